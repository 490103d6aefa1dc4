// Stand-in for the Wi-Fi Direct file library (github.leavesc.wifip2p): turns Wi-Fi P2P broadcasts into DirectActionListener calls.
package github.leavesc.wifip2p.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import github.leavesc.wifip2p.callback.DirectActionListener;

import java.util.Collections;

public class DirectBroadcastReceiver extends BroadcastReceiver {

    private final WifiP2pManager wifiP2pManager;
    private final WifiP2pManager.Channel channel;
    private final DirectActionListener listener;

    public DirectBroadcastReceiver(WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, DirectActionListener listener) {
        this.wifiP2pManager = wifiP2pManager;
        this.channel = channel;
        this.listener = listener;
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        return filter;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
            boolean enabled = state == WifiP2pManager.WIFI_P2P_STATE_ENABLED;
            listener.wifiP2pEnabled(enabled);
            if (!enabled) {
                listener.onPeersAvailable(Collections.emptyList());
            }
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            WifiP2pDeviceList peers = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
            if (peers != null) {
                listener.onPeersAvailable(peers.getDeviceList());
            } else {
                wifiP2pManager.requestPeers(channel, list -> listener.onPeersAvailable(list.getDeviceList()));
            }
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
            if (info != null && info.groupFormed) {
                listener.onConnectionInfoAvailable(info);
            } else {
                listener.onDisconnection();
            }
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
            if (device != null) {
                listener.onSelfDeviceAvailable(device);
            }
        }
    }
}
