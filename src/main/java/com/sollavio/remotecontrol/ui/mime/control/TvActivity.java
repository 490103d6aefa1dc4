/*
 * TV and set-top-box remote screen that turns button presses into infrared signals. initView loads
 * the remote record named by the "id" extra, titles the toolbar by its category, creates TvHandler
 * and checks for an IR emitter. Each onResume posts CMD_GET_REMOTE_CONTROL from a background
 * thread. The handler calls showRemote, which adjusts the layout for a set-top box, opens the
 * remote's .bin code file and stores the result in openResult. Clicks decode the pressed key into
 * a pulse pattern and transmit it, unless the open returned -1.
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
import com.sollavio.remotecontrol.databinding.ActivityTvBinding;
import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;
import com.sollavio.remotecontrol.utils.MessageUtil;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import net.dalbero.decode.sdk.IRDecode;
import net.dalbero.decode.sdk.bean.ACStatus;

public class TvActivity extends WrapperBaseActivity<ActivityTvBinding, BasePresenter> {
    private boolean irAvailable;


    private IRDecode mIRDecode;
    /**
     * Static, so one field is shared by every TvActivity instance, and each initView replaces it.
     */
    private static ConsumerIrManager IR;
    private static final int VIB_TIME = 60;
    private int temperature = 16;
    private static final int CMD_GET_REMOTE_CONTROL = 0;
    private TvHandler mHandler;
    private Boolean is_open = false;

    private RemoteIndexEntity index;
    /**
     * Starts at -2, so presses made before showRemote runs are not blocked. onClickCallback stops
     * early only when openFile returned -1.
     */
    private int openResult = -2;

    /**
     * Holds the activity through a weak reference, so pending messages do not keep a finished
     * screen reachable. It uses the looper of the thread that constructs it in initView.
     */
    private static class TvHandler extends Handler {
        WeakReference<TvActivity> activityRef;

        TvHandler(TvActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the command from the "CMD" data entry; if the entry is absent, the value is 0,
            // which is CMD_GET_REMOTE_CONTROL.
            int cmd = msg.getData().getInt("CMD");
            TvActivity activity = activityRef.get();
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
     * Only posts the command from a new thread; opening the file happens in showRemote on the
     * handler's thread, once initView has created mHandler.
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
     * Called from onDestroy to release the file that showRemote opened.
     */
    public void closeIRBinary() {
        mIRDecode.closeBinary();
    }

    public void showRemote() {
        if (index != null) {

            //遥控器为机顶盒
            if (index.getCategory_name().equals("机顶盒")) {
                // For a set-top box, the page button is shown and home is hidden. Both send key
                // 12, so the visible control changes but the code sent does not. tv_set gets the
                // page-back label and still sends key 13.
                binding.tvPagr.setVisibility(View.VISIBLE);
                binding.home.setVisibility(View.INVISIBLE);
                binding.tvSet.setText("上一页");
            }

            // A map value m gives the path <bin dir>/irda_m.bin under the app's "bin" directory.
            String filename = "/irda_" + index.getRemote_map() + ".bin";
            String filepath = PathUtils.getDirPath(mContext, "bin") + filename;

            // The result is stored, not just logged, so onClickCallback can refuse to decode from
            // a file that failed to open.
            openResult = mIRDecode.openFile(index.getCategory_id(), index.getSub_cate(), filepath);
            Log.d("Air", "binary opened : " + openResult);
        }
    }

    @Override
    public void initView() {
        //根据传递过来的id获取遥控器
        int id = getIntent().getIntExtra("id", -1);
        // A missing "id" extra queries with -1.
        index = DatabaseManager.getInstance(mContext).getRemoteIndexDao().queryById(id);
        mIRDecode = IRDecode.getInstance();
        mHandler = new TvHandler(this);

        //机顶盒复用电视的页面，标题为机顶盒
        if (index.getCategory_name().equals("机顶盒")) {
            initToolBar("机顶盒");
        } else {
            initToolBar("电视");
        }
        getToolBar().setBackground(null);
        // The emitter check below runs only on KitKat or later; on older releases irAvailable
        // keeps its default of false.
        IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // irAvailable stays false unless the device reports an emitter. Presses then vibrate but send
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!IR.hasIrEmitter()) {
                irAvailable = false;
                showToast("对不起，该设备上没有红外功能!");
            } else {
                irAvailable = true;
                showToast("红外设备就绪");
            }
        }


        AdManager.getInstance().showInterstitialAd(this, null);
    }

    // region 获取红外编码
    @Nullable

    public int[] irControl(int cmd) {
        // A fresh default ACStatus is used on every call; the decoded pattern for key number cmd
        // may be null.
        ACStatus acStatus = new ACStatus();
        return mIRDecode.decodeBinary(cmd, acStatus, 0);
    }
    // endregion

    @Override
    public void onClickCallback(View view) {
        // Vibrates before the openResult check, so a press still gives feedback after a failed
        // open even though nothing is decoded.
        VTBStringUtils.Vibrator(mContext);
        if(openResult == -1) return;
        int[] pattern = null;
        // Key numbers do not follow layout order: iv_power sends 0, iv_voice sends 1 and the
        // directions send 2 to 5. Digits num0 to num9 send 14 to 23, so num7 gives 21. A view not
        // listed leaves pattern null and nothing is sent.
        switch (view.getId()) {
            case R.id.iv_power:
                pattern = irControl(0);
                break;
            case R.id.top:
                pattern = irControl(2);
                break;
            case R.id.down:
                pattern = irControl(3);
                break;
            case R.id.left:
                pattern = irControl(4);
                break;
            case R.id.right:
                pattern = irControl(5);
                break;
            case R.id.iv_voice:
                pattern = irControl(1);
                break;
            case R.id.tv_back:
                pattern = irControl(9);
                break;
            case R.id.tv_signal:
                pattern = irControl(10);
                break;
            case R.id.tv_muse:
                pattern = irControl(11);
                break;
            case R.id.home:
            case R.id.tv_pagr:
                pattern = irControl(12);
                break;
            case R.id.tv_set:
                //上一页
                pattern = irControl(13);
                break;
            case R.id.num0:
                pattern = irControl(14);
                break;
            case R.id.num1:
                pattern = irControl(15);
                break;
            case R.id.num2:
                pattern = irControl(16);
                break;
            case R.id.num3:
                pattern = irControl(17);
                break;
            case R.id.num4:
                pattern = irControl(18);
                break;
            case R.id.num5:
                pattern = irControl(19);
                break;
            case R.id.num6:
                pattern = irControl(20);
                break;
            case R.id.num7:
                pattern = irControl(21);
                break;
            case R.id.num8:
                pattern = irControl(22);
                break;
            case R.id.num9:
                pattern = irControl(23);
                break;

        }

        // Sent on a 38000 Hz carrier; ConsumerIrManager reads the pattern as alternating on and
        // off durations in microseconds.
        if (irAvailable && pattern != null && pattern.length > 0) {
            Log.e("----------Code", Arrays.toString(pattern));
            IR.transmit(38000, pattern);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        setDataBindingLayout(R.layout.activity_tv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VTBStringUtils.cancelVibrator();
        // Once the file is closed, presses produce codes again only after showRemote reopens it.
        closeIRBinary();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the code file on every resume, which also re-applies the set-top-box layout
        // changes.
        getRemote();
    }
}
