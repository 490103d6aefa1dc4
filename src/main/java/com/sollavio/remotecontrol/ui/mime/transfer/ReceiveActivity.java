/*
 * Receives files over Wi-Fi Direct as group owner, copies each finished file into an app folder
 * and logs a record of it. onCreate gets the WifiP2pManager, opens a channel, registers a
 * DirectBroadcastReceiver that reports to directActionListener, and binds WifiServerService, whose
 * binder callback installs progressChangListener. Once connection info shows a formed group with
 * this device as owner, the service is also started. Its progress updates drive a dialog, and its
 * completion calls saveFile. The two buttons create or remove the group on the channel. onDestroy
 * unbinds, unregisters, stops the service and removes the group if one was formed.
 */
package com.sollavio.remotecontrol.ui.mime.transfer;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import cni.wukongvtbtyu.jinyityfl.R;

import com.blankj.utilcode.util.LogUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PathUtils;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityReceiveBinding;
import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.sollavio.remotecontrol.utils.VTBTimeUtils;

import github.leavesc.wifip2p.callback.DirectActionListener;
import github.leavesc.wifip2p.broadcast.DirectBroadcastReceiver;
import github.leavesc.wifip2p.model.FileTransfer;
import github.leavesc.wifip2p.service.WifiServerService;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collection;

public class ReceiveActivity extends BaseActivity<ActivityReceiveBinding, BasePresenter> {

    private BroadcastReceiver broadcastReceiver;

    /**
     * 连接信息是否可用
     */
    private boolean connectionInfoAvailable;

    private WifiServerService wifiServerService;

    private WifiP2pManager wifiP2pManager;
    private WifiP2pManager.Channel channel;

    private ProgressDialog progressDialog;

    private void bindService() {
        Intent intent = new Intent(mContext, WifiServerService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * On an unexpected disconnect the listener is detached and the activity binds again, so a
     * restarted service gets the listener back.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            WifiServerService.LocalBinder binder = (WifiServerService.LocalBinder) iBinder;
            wifiServerService = binder.getService();
            wifiServerService.setProgressChangeListener(progressChangListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (wifiServerService != null) {
                wifiServerService.setProgressChangeListener(null);
                wifiServerService = null;
            }
            bindService();
        }
    };

    private final DirectActionListener directActionListener = new DirectActionListener() {

        @Override
        public void wifiP2pEnabled(boolean enabled) {
            LogUtils.d("wifiP2pEnabled: " + enabled);
        }

        @Override
        public void onConnectionInfoAvailable(WifiP2pInfo info) {
            // Only the group owner path does anything; if the binder has not arrived yet, the
            // service is not started on this callback.
            if (info.groupFormed && info.isGroupOwner) {
                connectionInfoAvailable = true;
                if (wifiServerService != null) {
                    startService(WifiServerService.class);
                }
            }
        }

        @Override
        public void onDisconnection() {
            connectionInfoAvailable = false;
        }

        @Override
        public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
            log("Device " + wifiP2pDevice.deviceName);
            log("Address: " + wifiP2pDevice.deviceAddress);
        }

        @Override
        public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
            log("onPeersAvailable,size:" + wifiP2pDeviceList.size());
            for (WifiP2pDevice wifiP2pDevice : wifiP2pDeviceList) {
                log(wifiP2pDevice.toString());
            }
        }

        @Override
        public void onChannelDisconnected() {
            log("onChannelDisconnected");
        }

    };

    private final WifiServerService.OnProgressChangeListener progressChangListener = new WifiServerService.OnProgressChangeListener() {

        @Override
        public void onProgressChanged(FileTransfer fileInfo, int progress) {
            // Posting to the UI thread keeps every dialog call on the main thread, whatever thread
            // the service reports from.
            runOnUiThread(() -> {
                progressDialog.setMessage("文件名： " + fileInfo.getFileName());
                progressDialog.setProgress(progress);
                // show() is called on every update so the dialog reappears for the next transfer
                // after an earlier one cancelled it.
                progressDialog.show();
            });
        }

        @Override
        public void onTransferFinished(File file) {
            runOnUiThread(() -> {
                progressDialog.cancel();
                // A null or missing file skips saving and shows no toast.
                if (file != null && file.exists()) {
                    saveFile(file);
                }
            });
        }

    };

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.btnRemoveGroup.setOnClickListener(view -> removeGroup());
        binding.btnCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without fine-location permission the tap does nothing; the permission is not
                // requested here.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                wifiP2pManager.createGroup(channel, new WifiP2pManager.ActionListener() {
                    @Override
                    public void onSuccess() {
                        showToast("创建成功,等待设备匹配...");
                    }

                    @Override
                    public void onFailure(int reason) {
                        LogUtils.e("createGroup onFailure: " + reason);
                        showToast("请先尝试删除连接");
                    }
                });

            }
        });
    }
    /**
     * 释放文件流
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reads the whole file into one array sized by the length cast to int; if opening fails it
     * returns null, and if readFully fails it returns the allocated array with the unread bytes
     * left as zero.
     */
    public static byte[] readFile(File file) {
        RandomAccessFile rf = null;
        byte[] data = null;
        try {
            rf = new RandomAccessFile(file, "r");
            data = new byte[(int) rf.length()];
            rf.readFully(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(rf);
        }
        return data;
    }

    /**
     * Copies the received file into the "wifi_file" folder under the same name and inserts a
     * record of type "4"; if readFile returned null, write throws, which is caught and shown as a
     * failure toast.
     */
    public void saveFile(File file) {
        String dirPath = PathUtils.getDirPath(mContext, "wifi_file");
        String fileName = file.getName();
        //创建文件夹并读取文件
        byte[] data = readFile(file);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //如果是相同文件先删除
            File targetFile = new File(dirPath, fileName);
            if (targetFile.exists()) {
                targetFile.delete();
            }
            fos = new FileOutputStream(targetFile);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
            RecordEntity recordEntity = new RecordEntity();
            recordEntity.setType("4");
            recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            // The record stores the folder path, not the path of the saved file.
            recordEntity.setPath(dir.getPath());
            DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
            showToast("接收成功-->"+dir.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("----------------", String.valueOf(e));
            showToast("接收失败");
        } finally {

            // bos is closed first so its buffered bytes are flushed into fos; closing fos again
            // afterwards has no further effect.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }
    }
    @Override
    public void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在接收文件");
        // The dialog's scale is 0–100, so the service's progress value is shown as a percentage.
        progressDialog.setMax(100);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receive);
        wifiP2pManager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
        // On a device without Wi-Fi P2P the screen closes before the channel, receiver or service
        // binding exist; onDestroy's null checks cover this case.
        if (wifiP2pManager == null) {
            finish();
            return;
        }
        channel = wifiP2pManager.initialize(this, getMainLooper(), directActionListener);
        broadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, directActionListener);
        registerReceiver(broadcastReceiver, DirectBroadcastReceiver.getIntentFilter());
        bindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wifiServerService != null) {
            wifiServerService.setProgressChangeListener(null);
            unbindService(serviceConnection);
        }
        // 设备不支持 Wi-Fi P2P 时接收器未注册
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        // stopService also covers the case where onConnectionInfoAvailable started the service,
        // which unbinding alone would not stop.
        stopService(new Intent(this, WifiServerService.class));
        if (connectionInfoAvailable) {
            // The group is removed only when this device formed it as owner, so leaving the screen
            // ends the session.
            removeGroup();
        }
    }

    private void log(String info) {
        // Each entry is followed by a dashed separator line in the on-screen log.
        binding.tvLog.append(info + "\n");
        binding.tvLog.append("----------" + "\n");
    }

    private void removeGroup() {
        wifiP2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                showToast("删除成功");
            }

            @Override
            public void onFailure(int reason) {
                showToast("请先尝试创建连接");
            }
        });
    }
    /**
     * Starts a service by its class only; nothing is passed to it.
     */
    protected <T extends Service> void startService(Class<T> clazz) {
        startService(new Intent(this, clazz));
    }
}
