/*
 * Fan remote screen that turns button presses into infrared signals. initView loads the remote
 * record named by the "id" extra, gets the decoder, creates FanHandler and checks for an IR
 * emitter. Each onResume starts a thread that posts CMD_GET_REMOTE_CONTROL to the handler, and the
 * handler's call to showRemote opens the remote's .bin code file in the decoder. A click maps its
 * button to a key number, decodes that key into a pulse pattern and transmits it when an emitter
 * is present. onDestroy closes the file.
 */
package com.sollavio.remotecontrol.ui.mime.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityFanBinding;
import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;
import com.sollavio.remotecontrol.utils.MessageUtil;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import net.dalbero.decode.sdk.IRDecode;
import net.dalbero.decode.sdk.bean.ACStatus;

public class FanActivity extends WrapperBaseActivity<ActivityFanBinding, BasePresenter> {
    private boolean irAvailable;

    private IRDecode mIRDecode;
    /**
     * Static, so one field is shared by every FanActivity instance, and each initView reassigns
     * it.
     */
    private static ConsumerIrManager IR;

    private static final int VIB_TIME = 60;
    private int temperature = 16;
    private static final int CMD_GET_REMOTE_CONTROL = 0;
    private FanHandler mHandler;

    private Boolean is_open = false;

    private RemoteIndexEntity index;

    /**
     * Holds the activity only through a weak reference, so a queued message does not keep a
     * finished screen reachable. The no-argument Handler constructor binds it to the looper of the
     * thread that builds it, which is the thread running initView.
     */
    private  static class FanHandler extends Handler {
        WeakReference<FanActivity> activityRef;
        FanHandler(FanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // The command is read from the message's "CMD" data entry, not from msg.what. A
            // message without that entry reads as 0, which equals CMD_GET_REMOTE_CONTROL.
            int cmd = msg.getData().getInt("CMD");
            FanActivity activity = activityRef.get();
            switch (cmd) {
                case CMD_GET_REMOTE_CONTROL:
                    activity.showRemote();

                    break;
                default:
                    break;
            }
        }
    }
    /**
     * The thread only posts the command; the file is opened later by showRemote on the handler's
     * thread. This needs initView to have set mHandler first.
     */
    public void getRemote() {
        new Thread() {
            @Override
            public void run() {
                MessageUtil.postMessage(mHandler, CMD_GET_REMOTE_CONTROL);
            }
        }.start();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }
    /**
     * Releases the file that showRemote opened on the decoder; called from onDestroy.
     */
    public void closeIRBinary() {
        mIRDecode.closeBinary();
    }
    /**
     * Builds the code-file path from the remote's map value under the app's "bin" directory, so a
     * map value m gives <bin dir>/irda_m.bin. It opens that file with the remote's category and
     * sub-category, so later decodeBinary calls use this remote's codes. Nothing is opened when no
     * record matched, and the result is only logged.
     */
    public void showRemote(){
        if (index != null) {
            String filename = "/irda_" + index.getRemote_map() + ".bin";
            String filepath = PathUtils.getDirPath(mContext, "bin") + filename;
    
            int ret = mIRDecode.openFile(index.getCategory_id(), index.getSub_cate(), filepath);
            Log.d("Air", "binary opened : " + ret);
        }
    }
    @Override
    public void initView() {
        //根据传递过来的id获取遥控器
        int id = getIntent().getIntExtra("id", -1);
        // A missing "id" extra queries with -1; showRemote skips opening when index is null.
        index = DatabaseManager.getInstance(mContext).getRemoteIndexDao().queryById(id);
        mIRDecode = IRDecode.getInstance();
        mHandler = new FanHandler(this);
        initToolBar("风扇");
        getToolBar().setBackground(null);
        // irAvailable stays false unless the device reports an emitter. onClickCallback sends only when
        // it is true.
        IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // ConsumerIrManager needs KitKat, so on older releases the check is skipped and
        // irAvailable keeps its default of false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!IR.hasIrEmitter()) {
                irAvailable = false;
                showToast("对不起，该设备上没有红外功能!");
            } else {
                irAvailable = true;
                showToast("红外设备就绪");
            }
        }
        AdManager.getInstance().showBannerAd(this,binding.container);
    }

    // region 获取红外编码
    @Nullable

    public int[] irControl(int cmd) {
    
        // A fresh default ACStatus is passed on every call, so no state carries between presses.
        // The result is the decoder's pattern for key number cmd and may be null.
        ACStatus acStatus = new ACStatus();

        return mIRDecode.decodeBinary(cmd, acStatus, 0);
    }
    // endregion

    @Override
    public void onClickCallback(View view) {
        // Vibrates before decoding, so every press gives feedback even when nothing is sent.
        VTBStringUtils.Vibrator(mContext);
        int[] pattern = null;

        // Buttons map to fixed key numbers 0 to 13; for example R.id.ok gives irControl(5). A view
        // not listed here leaves pattern null, so nothing is sent.
        switch (view.getId()){
            case R.id.iv_power:
                pattern = irControl(0);
                break;
            case R.id.top:
                pattern = irControl(1);
                break;
            case R.id.down:
                pattern = irControl(2);
                break;
            case R.id.left:
                pattern = irControl(3);
                break;
            case R.id.right:
                pattern = irControl(4);
                break;
            case R.id.ok:
                pattern = irControl(5);
                break;
            case R.id.iv_plus:
                pattern = irControl(6);
                break;
            case R.id.iv_miute:
                pattern = irControl(7);
                break;
            case R.id.tv_shaking:
                pattern = irControl(8);
                break;
            case R.id.tv_wind:
                pattern = irControl(9);
                break;
            case R.id.tv_classes:
                pattern = irControl(10);
                break;
            case R.id.tv_back:
                pattern = irControl(11);
                break;
            case R.id.iv_home:
                pattern = irControl(12);
                break;
            case R.id.tv_muse:
                pattern = irControl(13);
                break;
        }

        // The pattern is sent on a 38000 Hz carrier, and ConsumerIrManager reads it as alternating
        // on and off durations in microseconds.
        if (irAvailable && pattern != null && pattern.length > 0) {
            Log.e("----------Code", Arrays.toString(pattern));
            IR.transmit(38000, pattern);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        setDataBindingLayout(R.layout.activity_fan);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the decoder's file is closed, so showRemote must run again before presses
        // produce codes.
        VTBStringUtils.cancelVibrator();
        closeIRBinary();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the code file is reopened each time the screen returns to the
        // foreground.
        getRemote();
    }
}
