/*
 * onCreate reads the path, initializes the P2P channel, registers a DirectBroadcastReceiver that
 * forwards framework events to directActionListener, and starts discovery. Found peers fill the
 * list, and a tap connects with this side asking to be the client. Connection info that carries a
 * group owner address then starts the transfer on a background thread. A dialog shows progress,
 * and a successful send is stored as a type "3" record.
 */
package com.sollavio.remotecontrol.ui.mime.transfer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionUtils;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivitySendBinding;
import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.sollavio.remotecontrol.utils.VTBStringUtils;
import com.sollavio.remotecontrol.utils.VTBTimeUtils;

import github.leavesc.wifip2p.broadcast.DirectBroadcastReceiver;
import github.leavesc.wifip2p.callback.DirectActionListener;
import github.leavesc.wifip2p.service.WifiServerService;
import github.leavesc.wifip2p.task.FileSender;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wi-Fi Direct client: finds the receiver, connects to it and sends the chosen file to the group
 * owner's WifiServerService.
 */
@SuppressLint("MissingPermission")
public class SendActivity extends WrapperBaseActivity<ActivitySendBinding, BasePresenter> {

    /**
     * Intent key for the file path; startActivity writes it and onCreate reads it.
     */
    private static final String EXTRA_PATH = "path";

    private String path;
    private WifiP2pManager wifiP2pManager;
    private WifiP2pManager.Channel channel;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Kept in the same order as deviceAdapter's rows, so a tapped row's position indexes this
     * list.
     */
    private final List<WifiP2pDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> deviceAdapter;
    private ProgressDialog progressDialog;
    /**
     * True from the start of a transfer until its result reaches the main thread. It blocks a
     * second send and stops disconnection from overwriting the status.
     */
    private boolean sending;

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, SendActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    private final DirectActionListener directActionListener = new DirectActionListener() {
        @Override
        public void wifiP2pEnabled(boolean enabled) {
            if (!enabled) {
                setStatus("请先打开WLAN");
            }
        }

        @Override
        public void onConnectionInfoAvailable(WifiP2pInfo info) {
            // Only a client sends. If this side became group owner, or no owner address is known,
            // nothing is sent and the user is asked to create the group on the receiver.
            if (info.isGroupOwner || info.groupOwnerAddress == null) {
                setStatus("请先在接收端创建群组");
                return;
            }
            sendFile(info.groupOwnerAddress.getHostAddress());
        }

        @Override
        public void onDisconnection() {
            if (!sending) {
                setStatus("未连接");
            }
        }

        @Override
        public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
        }

        @Override
        public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
            // Rebuilds both lists from scratch in one pass, so positions stay matched. Each row
            // shows the device name and address on two lines.
            devices.clear();
            devices.addAll(wifiP2pDeviceList);
            deviceAdapter.clear();
            for (WifiP2pDevice device : devices) {
                deviceAdapter.add(device.deviceName + "\n" + device.deviceAddress);
            }
            setStatus(devices.isEmpty() ? "未找到设备" : "点击设备开始发送");
        }

        @Override
        public void onChannelDisconnected() {
            setStatus("Wi-Fi直连已断开");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_PATH);
        setDataBindingLayout(R.layout.activity_send);
        wifiP2pManager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
        // Devices without Wi-Fi Direct close at once, and broadcastReceiver then stays null, which
        // onDestroy checks.
        if (wifiP2pManager == null) {
            showToast("当前设备不支持Wi-Fi直连");
            finish();
            return;
        }
        channel = wifiP2pManager.initialize(this, getMainLooper(), directActionListener);
        broadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, directActionListener);
        // Stays registered for the activity's whole life and turns framework broadcasts into the
        // listener calls above.
        registerReceiver(broadcastReceiver, DirectBroadcastReceiver.getIntentFilter());
        discoverPeers();
    }

    @Override
    public void initView() {
        initToolBar("发送文件");
        binding.tvFile.setText("文件：" + new File(path).getName());
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        binding.lvDevices.setAdapter(deviceAdapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The user cannot cancel the dialog, so it stays until the transfer's result or onDestroy
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("正在发送文件");
        progressDialog.setMax(100);
    }

    @Override
    public void bindEvent() {
        binding.btnSearch.setOnClickListener(this);
        binding.lvDevices.setOnItemClickListener((parent, view, position, id) -> connect(devices.get(position)));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.btn_search) {
            discoverPeers();
        }
    }

    private void discoverPeers() {
        // Discovery needs NEARBY_WIFI_DEVICES from Android 13 and fine location before that. It
        // starts only once the permission is granted.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.NEARBY_WIFI_DEVICES : Manifest.permission.ACCESS_FINE_LOCATION;
        PermissionUtils.requestPermissionWithDialog(this, true, true, "", "搜索附近设备需要使用相关权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), allGranted -> {
                    if (!allGranted) {
                        return;
                    }
                    setStatus("正在搜索设备...");
                    wifiP2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(int reason) {
                            setStatus("搜索失败，请确认已打开WLAN");
                        }
                    });
                }, permission);
    }

    private void connect(WifiP2pDevice device) {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = device.deviceAddress;
        config.wps.setup = WpsInfo.PBC;
        // 0 is the lowest wish to own the group, which leaves ownership to the other device so
        // that this side gets its address as client.
        config.groupOwnerIntent = 0;
        setStatus("正在连接 " + device.deviceName);
        wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reason) {
                setStatus("连接失败");
            }
        });
    }

    private void sendFile(String host) {
        // Connection info can arrive more than once; this check makes later calls return while a
        // transfer runs.
        if (sending) {
            return;
        }
        sending = true;
        setStatus("正在发送...");
        progressDialog.setProgress(0);
        progressDialog.show();
        File file = new File(path);
        new Thread(() -> {
            boolean ok;
            try {
                // Blocks this worker thread until the file is sent, and posts each progress value
                // to the main thread for the dialog.
                FileSender.send(host, WifiServerService.PORT, file, progress -> runOnUiThread(() -> progressDialog.setProgress(progress)));
                RecordEntity recordEntity = new RecordEntity();
                // RecordAdapter labels type "3" as a sent file. The record is written only after
                // send returns without an IOException.
                recordEntity.setType("3");
                recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                recordEntity.setPath(file.getPath());
                DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            // ok is assigned in both try and catch, so it is not effectively final; this copy lets
            // the lambda capture it.
            boolean success = ok;
            runOnUiThread(() -> {
                // Cleared before the destroyed check, so the flag resets even after teardown, when
                // the dialog and views must no longer be touched.
                sending = false;
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                setStatus(success ? "发送成功" : "发送失败");
                showToast(success ? "发送成功" : "发送失败");
            });
        }).start();
    }

    private void setStatus(String status) {
        binding.tvStatus.setText(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (progressDialog != null) {
            // Dismissing keeps the dialog's window from leaking if the activity is destroyed
            // during a transfer.
            progressDialog.dismiss();
        }
    }
}
