/*
 * Drives an air-conditioner remote screen that turns button taps into infrared patterns. initView
 * looks up the remote record from the intent "id", takes the IRDecode instance and checks for an
 * IR emitter. On every onResume a background thread posts a command to the handler, which calls
 * showRemote to open the remote's binary file. Taps are mapped to local key codes, irControl turns
 * them into air-conditioner functions decoded against one shared ACStatus, and any pattern
 * returned is sent through ConsumerIrManager at 38000 Hz. The power flag and temperature shown on
 * screen are tracked separately from ACStatus, and onDestroy closes the binary.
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

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityAirBinding;
import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;
import com.sollavio.remotecontrol.utils.MessageUtil;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import java.lang.ref.WeakReference;

import net.dalbero.decode.sdk.IRDecode;
import net.dalbero.decode.sdk.bean.ACStatus;
import net.dalbero.decode.sdk.utils.Constants;

public class AirActivity extends WrapperBaseActivity<ActivityAirBinding, BasePresenter> {
    /**
     * Local key codes passed to irControl; for an air-conditioner category, codes without a case
     * there (left, back, home, menu) return null, so nothing is sent.
     */
    private static final int KEY_POWER = 0;             // 开关机
    private static final int KEY_UP = 1;
    private static final int KEY_DOWN = 2;
    private static final int KEY_LEFT = 3;
    private static final int KEY_RIGHT = 4;
    private static final int KEY_OK = 5;
    private static final int KEY_PLUS = 6;
    private static final int KEY_MINUS = 7;
    private static final int KEY_BACK = 8;
    private static final int KEY_HOME = 9;
    private static final int KEY_MENU = 10;
    /**
     * Command number placed in messages for AirActivityHandler.
     */
    private static final int CMD_GET_REMOTE_CONTROL = 0;
    /**
     * Loaded in initView from the intent "id"; showRemote does nothing while it is null.
     */
    private RemoteIndexEntity index;
    private IRDecode mIRDecode;
    /**
     * Temperature shown on screen, kept within 16 to 30 by the plus and minus handlers; it starts
     * at 16, the same as the TEMP_16 value given to a new ACStatus.
     */
    private int temperature = 16;
    /** The air conditioner's state, given its starting values on the first press; each press changes it in place. */
    private ACStatus acStatus;
    /**
     * Local on/off flag toggled by the power button; every other button except iv_home is refused
     * while it is false.
     */
    private Boolean is_open = false;
    private static final int VIB_TIME = 60;
    private AirActivityHandler mHandler;
    /**
     * Static and reassigned on every initView, so it holds the manager from the latest AirActivity
     * created.
     */
    private static ConsumerIrManager IR;
    /**
     * True only on API 19 or later on a device that reports an IR emitter; every transmit checks
     * it first.
     */
    private boolean irAvailable;

    /**
     * Posts from a new thread, but the handler was created in initView, so handleMessage and
     * showRemote run on the thread that created it; the binary is opened again on every resume.
     */
    private void getRemote() {
        new Thread() {
            public void run() {
                MessageUtil.postMessage(mHandler, CMD_GET_REMOTE_CONTROL);
            }
        }.start();
    }

    /**
     * For the air-conditioner category, creates acStatus on the first call and maps the local key
     * to a decoder function, e.g. KEY_PLUS (6) becomes FUNCTION_TEMPERATURE_UP; for any other
     * category the code goes to decodeBinary unchanged with acStatus as it stands.
     */
    @Nullable
    private int[] irControl(int type) {
        int id = type;
        if (Constants.CategoryID.AIR_CONDITIONER.getValue() == index.getCategory_id()) {
            if (acStatus == null) {
                acStatus = new ACStatus();
                acStatus.setAcPower(Constants.ACPower.POWER_OFF.getValue());
                acStatus.setAcMode(Constants.ACMode.MODE_COOL.getValue());
                acStatus.setAcTemp(Constants.ACTemperature.TEMP_16.getValue());
                acStatus.setAcWindSpeed(Constants.ACWindSpeed.SPEED_AUTO.getValue());
                acStatus.setAcWindDir(Constants.ACSwing.SWING_ON.getValue());
                acStatus.setAcDisplay(0);
                acStatus.setAcTimer(0);
                acStatus.setAcSleep(0);
            }
            switch (type) {
                case KEY_POWER:
                    id = Constants.ACFunction.FUNCTION_SWITCH_POWER.getValue();
                    break;
                case KEY_PLUS:
                    id = Constants.ACFunction.FUNCTION_TEMPERATURE_UP.getValue();
                    break;
                case KEY_MINUS:
                    id = Constants.ACFunction.FUNCTION_TEMPERATURE_DOWN.getValue();
                    break;
                case KEY_OK:
                    id = Constants.ACFunction.FUNCTION_SWITCH_SWING.getValue();
                    break;
                case KEY_UP:
                    id = Constants.ACFunction.FUNCTION_SWITCH_WIND_SPEED.getValue();
                    break;
                case KEY_DOWN:
                    id = Constants.ACFunction.FUNCTION_SWITCH_WIND_DIR.getValue();
                    break;
                case KEY_RIGHT:
                    id = Constants.ACFunction.FUNCTION_CHANGE_MODE.getValue();
                    break;
                default:
                    // 没有对应空调功能的按键不发送
                    return null;
            }
        }
        // Decodes with the file opened by showRemote; the returned array is the pattern that the
        // click handler transmits.
        return mIRDecode.decodeBinary(id, acStatus, 0);
    }

    private void showRemote() {
        int ret;
        String file;
        if (index != null) {
            // Example: a remote_map of "abc" gives the path of the "bin" directory followed by
            // "/irda_abc.bin".
            file = "/irda_" + index.getRemote_map() + ".bin";
            String path = PathUtils.getDirPath(mContext, "bin") + file;
            // The open result is only logged here; nothing below checks it before decoding.
            ret = mIRDecode.openFile(index.getCategory_id(), index.getSub_cate(), path);
            Log.d("Air", "binary opened : " + ret);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Vibrates on every tap, including taps that are then refused or send nothing.
        VTBStringUtils.Vibrator(mContext);
        // Power toggles the local flag and label. Every other button requires the flag to be on,
        // except iv_home.
        if (view.getId() == R.id.iv_open) {
            // Both directions send the same switch-power function; only the local flag and label
            // differ between on and off.
            if (is_open) {
                is_open = false;
                binding.tvTmp.setText("暂无开启");
            } else {
                is_open = true;
                binding.tvTmp.setText(temperature + "°C");
            }
            int[] power = irControl(KEY_POWER);
            if (irAvailable) {
                if (power != null && power.length > 0) {
                    // 38000 is the carrier frequency in hertz; the array is the on/off pattern
                    // returned by the decoder.
                    IR.transmit(38000, power);
                }
            }
        } else {
            // iv_home is let through while off so the screen can always be closed.
            if (is_open || view.getId() == R.id.iv_home) {
                int[] key = null;
                switch (view.getId()) {
                    case R.id.iv_plus:
                        // At 30 the plus tap only shows a toast and leaves key null, so nothing is
                        // transmitted; minus works the same way at 16.
                        if (temperature < 30) {
                            temperature++;
                            binding.tvTmp.setText(temperature + "°C");
                            key = irControl(KEY_PLUS);
                        } else {
                            showToast("已经最高温度了");
                        }
                        break;
                    case R.id.iv_reduce:
                        if (temperature > 16) {
                            temperature--;
                            binding.tvTmp.setText(temperature + "°C");
                            key = irControl(KEY_MINUS);
                        } else {
                            showToast("已经最低温度了");
                        }
                        break;
                    case R.id.tv_weep:
                        key = irControl(KEY_OK);
                        break;
                    case R.id.tv_position:
                        key = irControl(KEY_DOWN);
                        break;
                    case R.id.tv_ref:
                        key = irControl(KEY_RIGHT);
                        break;
                    // Closes the screen; key stays null, so the transmit step below sends nothing.
                    case R.id.iv_home:
                        finish();
                        break;
                    case R.id.tv_speed:
                        key = irControl(KEY_UP);
                        break;
                }
                // key is null when a limit was reached, when no case matched, or when irControl
                // returned null, and then nothing is sent.
                if (irAvailable) {
                    if (key != null && key.length > 0) {
                        IR.transmit(38000, key);
                    }
                }
            } else {
                showToast("请先开启空调");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_air);
    }

    @Override
    public void initView() {
        // Falls back to -1 when the intent carries no "id".
        int id = getIntent().getIntExtra("id", -1);
        index = DatabaseManager.getInstance(mContext).getRemoteIndexDao().queryById(id);
        mIRDecode = IRDecode.getInstance();
        mHandler = new AirActivityHandler(this);
        initToolBar("空调");
        getToolBar().setBackground(null);
        IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // ConsumerIrManager needs API 19. Below that, hasIrEmitter is never called and irAvailable
        // stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irAvailable = IR.hasIrEmitter();
            if (!irAvailable) {
                showToast("对不起，该设备上没有红外功能!");
            } else {
                showToast("红外设备就绪");
            }
        }
        CoreHelper.getInstance().attachToContainer(this, binding.container);
    }

    @Override
    public void bindEvent() {
        // Routes every click bound in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void onResume() {
        super.onResume();
        getRemote();
    }


    /**
     * Releases the binary opened by showRemote; called from onDestroy.
     */
    public void closeIRBinary() {
        mIRDecode.closeBinary();
    }

    /**
     * Static with a WeakReference, so a pending message does not keep a finished activity alive.
     */
    private static class AirActivityHandler extends Handler {
        WeakReference<AirActivity> activityRef;

        AirActivityHandler(AirActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the command from the "CMD" int of the message's data bundle; a missing key
            // reads as 0, which equals CMD_GET_REMOTE_CONTROL.
            int cmd = msg.getData().getInt("CMD");
            AirActivity activity = activityRef.get();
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
        // Stops any running vibration and closes the binary once the screen is destroyed.
        super.onDestroy();
        VTBStringUtils.cancelVibrator();
        closeIRBinary();
    }
}
