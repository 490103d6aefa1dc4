/*
 * Builds a general remote screen from a button list and sends each button's infrared code when
 * tapped. initView reads "id", "name" and "key" from the intent, looks up the remote record, turns
 * the key into a list of buttons with VTBStringUtils.getButton and adds one row per pair of
 * buttons. Each onResume posts a command from a background thread to the handler, which opens the
 * remote's binary and stores the result in openResult. A tap decodes the button's code with a
 * fresh ACStatus and transmits it at 38000 Hz when the device has an emitter, and onDestroy closes
 * the binary.
 */
package com.sollavio.remotecontrol.ui.mime.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PathUtils;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityControlBinding;
import com.sollavio.remotecontrol.entitys.ButtonEntity;
import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;
import com.sollavio.remotecontrol.utils.MessageUtil;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import net.dalbero.decode.sdk.IRDecode;
import net.dalbero.decode.sdk.bean.ACStatus;

public class ControlActivity extends WrapperBaseActivity<ActivityControlBinding, BasePresenter> {
    private RemoteIndexEntity index;
    private static final int CMD_GET_REMOTE_CONTROL = 0;
    private ControlActivityHandler mHandler;
    private IRDecode mIRDecode;
    /**
     * Result of the latest openFile call; -1 blocks decoding in the click listeners, and before
     * showRemote first runs it is 0, which does not block them.
     */
    private int openResult;
    /**
     * Static and reassigned on every initView.
     */
    private static ConsumerIrManager IR;
    /**
     * True only on API 19 or later with an IR emitter; checked before every transmit.
     */
    private boolean irAvailable;

    /**
     * The handler was created in initView, so showRemote runs on the thread that created it even
     * though the post starts on a new thread; it runs again on every resume.
     */
    private void getRemote() {
        new Thread() {
            public void run() {
                MessageUtil.postMessage(mHandler, CMD_GET_REMOTE_CONTROL);
            }
        }.start();
    }

    /**
     * Vibrates, then decodes the button code with a new default ACStatus on each call, so no
     * air-conditioner state carries over between presses.
     */
    @Nullable
    private int[] irControl(int key) {
        VTBStringUtils.Vibrator(mContext);
        ACStatus acStatus = new ACStatus();
        return mIRDecode.decodeBinary(key, acStatus, 0);
    }

    /**
     * Builds the same "/irda_<remote_map>.bin" path as AirActivity and keeps the open result for
     * the click listeners.
     */
    private void showRemote() {
        if (index != null) {
            String file = "/irda_" + index.getRemote_map() + ".bin";
            String path = PathUtils.getDirPath(mContext, "bin") + file;
            openResult = mIRDecode.openFile(index.getCategory_id(), index.getSub_cate(), path);
            Log.d("Air", "binary opened : " + openResult);
        }
    }

    /**
     * Left empty; the buttons get their listeners in initView instead.
     */
    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_control);
    }

    @Override
    public void onResume() {
        super.onResume();
        getRemote();
    }


    @Override
    public void initView() {
        initToolBar("");
        getToolBar().setBackground(null);
        mIRDecode = IRDecode.getInstance();
        mHandler = new ControlActivityHandler(this);
        IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irAvailable = IR.hasIrEmitter();
            if (!irAvailable) {
                showToast("对不起，该设备上没有红外功能!");
            } else {
                showToast("红外设备就绪");
            }
        }
        // Falls back to -1 when the intent carries no "id".
        int id = getIntent().getIntExtra("id", -1);
        index = DatabaseManager.getInstance(mContext).getRemoteIndexDao().queryById(id);
        String name = getIntent().getStringExtra("name");
        String key = getIntent().getStringExtra("key");
        // The button list comes from the "key" extra; its names become labels and its keys become
        // the codes to send.
        List<ButtonEntity> buttons = VTBStringUtils.getButton(key);
        binding.tvName.setText(name);
        // With no buttons the content layout is left as the layout defines it.
        if (buttons.size() > 0) {
            LinearLayout ll_content = binding.llContent;
            LayoutInflater inflater = getLayoutInflater();
            View view;
            // Clears the container before adding rows.
            ll_content.removeAllViews();
            // Each row holds two buttons: the i++ inside the body plus the loop step move two
            // places; e.g. 5 buttons give rows (0,1), (2,3) and (4) with the second view hidden.
            for (int i = 0; i < buttons.size(); i++) {
                view = inflater.inflate(R.layout.item_button, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(buttons.get(i).getName());
                // The tag stores the code as an Integer; the listeners read it back through
                // toString and parse it again.
                tv_name.setTag(Integer.valueOf(buttons.get(i).getKey()));
                TextView tv_name02 = view.findViewById(R.id.tv_name02);
                if (i + 1 < buttons.size()){
                    tv_name02.setVisibility(View.VISIBLE);
                    tv_name02.setTag(Integer.valueOf(buttons.get(i + 1).getKey()));
                    tv_name02.setText(buttons.get(i + 1).getName());
                    i++;
                }else{
                    tv_name02.setVisibility(View.GONE);
                }
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decodes only for a non-negative code and only when the binary did not
                        // fail to open. Transmission also needs irAvailable and a decoded pattern.
                        if (Integer.valueOf(tv_name.getTag().toString()) >= 0 && openResult != -1) {
                            int[] keys = irControl(Integer.valueOf(tv_name.getTag().toString()));
                            if (irAvailable && keys != null && keys.length > 0) {
                                IR.transmit(38000, keys);
                                LogUtil.log("---------------", Arrays.toString(keys));
                            }
                        }
                    }
                });
                tv_name02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same checks as the first button of the row, using the code in
                        // tv_name02's tag.
                        if (Integer.valueOf(tv_name02.getTag().toString()) >= 0 && openResult != -1) {
                            int[] keys = irControl(Integer.valueOf(tv_name02.getTag().toString()));
                            if (irAvailable && keys != null && keys.length > 0) {
                                IR.transmit(38000, keys);
                                LogUtil.log("---------------", Arrays.toString(keys));
                            }
                        }
                    }
                });
                ll_content.addView(view);
            }
        }
        CoreHelper.getInstance().attach(this);
    }

    public void closeIRBinary() {
        mIRDecode.closeBinary();
    }

    /**
     * Static with a WeakReference, so a pending message does not keep a finished activity alive;
     * it reads "CMD" from the message data, where a missing key reads as 0.
     */
    private static class ControlActivityHandler extends Handler {
        WeakReference<ControlActivity> activityRef;

        ControlActivityHandler(ControlActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int cmd = msg.getData().getInt("CMD");
            ControlActivity activity = activityRef.get();
            switch (cmd) {
                case CMD_GET_REMOTE_CONTROL:
                    activity.showRemote();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running vibration and closes the binary once the screen is destroyed.
        VTBStringUtils.cancelVibrator();
        closeIRBinary();
    }
}
