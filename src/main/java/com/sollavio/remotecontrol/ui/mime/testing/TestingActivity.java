/*
 * Walks the user through candidate IR code sets for a chosen brand and category until the device
 * responds. initView loads the candidates from the database. Each tap on the button takes the
 * entry at buttonIndex, opens its binary file, sends a power code through ConsumerIrManager, and
 * asks in a popup whether it worked. On yes, a BrandRecordEntity is saved and the control screen
 * for the category key opens; on no, buttonIndex advances, and when the list runs out the warning
 * dialog shows. onResume posts a message from a worker thread to ActivityHandler, which calls
 * showRemote and hides the loading dialog. The click handler, showRemote and the popup callback
 * share buttonIndex, index and buttonList.
 */
package com.sollavio.remotecontrol.ui.mime.testing;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PathUtils;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.popup.BasePopup;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.databinding.ActivityTestingBinding;
import com.sollavio.remotecontrol.dialog.WarnDialog;
import com.sollavio.remotecontrol.entitys.BrandRecordEntity;
import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;
import com.sollavio.remotecontrol.popup.ElectricPopup;
import com.sollavio.remotecontrol.ui.mime.control.AirActivity;
import com.sollavio.remotecontrol.ui.mime.control.ControlActivity;
import com.sollavio.remotecontrol.ui.mime.control.FanActivity;
import com.sollavio.remotecontrol.ui.mime.control.TvActivity;
import com.sollavio.remotecontrol.utils.MessageUtil;
import com.sollavio.remotecontrol.utils.VTBStringUtils;
import com.sollavio.remotecontrol.utils.VTBTimeUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import net.dalbero.decode.sdk.IRDecode;
import net.dalbero.decode.sdk.bean.ACStatus;
import net.dalbero.decode.sdk.utils.Constants;

public class TestingActivity extends WrapperBaseActivity<ActivityTestingBinding, BasePresenter> {

    private IRDecode mIRDecode;// 解码类
    private WarnDialog dialog;
    private static final int CMD_GET_REMOTE_CONTROL = 0;
    private ActivityHandler mHandler;
    /**
     * Static, so the IR service reference is shared by every instance of this activity.
     */
    private static ConsumerIrManager IR;
    private boolean irAvailable;
    /**
     * Zero-based position in buttonList; the UI shows it plus one, so index 0 reads as "1/size".
     */
    private int buttonIndex = 0;
    private List<RemoteIndexEntity> buttonList;
    private String mKey;// 选择的设备类别
    private String mBrand;// 选择的品牌
    private int size;
    private WarnDialog.Builder warnBuilder;
    private RemoteIndexEntity index;


    /**
     * The worker thread only posts the command, and the work runs later in handleMessage on the
     * handler's thread.
     */
    private void getRemote() {
        new Thread() {
            @Override
            public void run() {
                MessageUtil.postMessage(mHandler, CMD_GET_REMOTE_CONTROL);
            }
        }.start();
    }

    // IRDecoder需要openFile才能调用decodeBinary
    @Nullable
    private int[] irControl(int value) {
        // For air conditioners only value 0 is accepted. It becomes the power-toggle function
        // applied to a fixed state (off, cool, 24 degrees, auto speed, swing on), and any other
        // value returns null. Other categories pass value through with a default ACStatus.
        ACStatus status = new ACStatus();
        if (Constants.CategoryID.AIR_CONDITIONER.getValue() == index.getCategory_id()) {
            status.setAcPower(Constants.ACPower.POWER_OFF.getValue());
            status.setAcMode(Constants.ACMode.MODE_COOL.getValue());
            status.setAcTemp(Constants.ACTemperature.TEMP_24.getValue());
            status.setAcWindSpeed(Constants.ACWindSpeed.SPEED_AUTO.getValue());
            status.setAcWindDir(Constants.ACSwing.SWING_ON.getValue());
            status.setAcDisplay(0);
            status.setAcTimer(0);
            status.setAcSleep(0);
            if (value != 0) {
                return null;
            } else {
                value = Constants.ACFunction.FUNCTION_SWITCH_POWER.getValue();
            }

        }
        return mIRDecode.decodeBinary(value, status, 0);
    }

    private ElectricPopup pop;
    /**
     * 发送编码
     *
     * @param code code
     */
    private void sendIR(int[] code) {
        // irAvailable stays false below API 19 because hasIrEmitter is only queried from there. A
        // null or empty pattern sends nothing, which covers the null from irControl.
        if (irAvailable && code != null && code.length > 0) {
            Log.e("----------Code", Arrays.toString(code));
            // The first argument is the carrier frequency in Hz, and the array is the on/off
            // pattern.
            IR.transmit(38000, code);
        }
    }

    /**
     * 弹出确认框,确认后保存记录并进入对应遥控页
     */
    private void showPop(int id) {
        pop.showConfirm(new BasePopup.ResultCallback() {
            @Override
            public void onResult(Object object) {
                // The popup result is matched by its string form, and anything other than "yes"
                // counts as a rejection.
                if ("yes".equals(object.toString())){
                    BrandRecordEntity entity = new BrandRecordEntity();
                    entity.setBrand(mBrand);
                    entity.setKey(mKey);
                    entity.setName(binding.tvName.getText().toString());
                    entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    entity.setRemote_index_id(id);
                    // The record is saved before navigation and stores the id of the matched
                    // candidate.
                    DatabaseManager.getInstance(mContext).getBrandRecordDao().insert(entity);

                    Bundle bundle = new Bundle();
                    bundle.putInt("id",id);
                    bundle.putString("name",binding.tvName.getText().toString());
                    bundle.putString("key",mKey);
                    // Key "1" opens FanActivity, "2"–"3" TvActivity, "4" AirActivity and "5"–"9"
                    // ControlActivity. Any other key opens nothing, but the record is still saved
                    // and the screen still finishes.
                    switch (mKey){
                        case "1":
                            skipAct(FanActivity.class,bundle);
                            break;
                        case "2":
                        case "3":
                            skipAct(TvActivity.class,bundle);
                            break;
                        case "4":
                            skipAct(AirActivity.class,bundle);
                            break;
                        case "5":
                        case "6":
                        case "7":
                        case "8":
                        case "9":
                            skipAct(ControlActivity.class,bundle);
                            break;
                    }
                    finish();
                }else {
                    // Advances to the next candidate; for example, buttonIndex going from 0 to 1
                    // makes the label read "电源2".
                    buttonIndex++;
                    binding.tvButton.setText("电源" + (buttonIndex + 1));
                    // Checked after the increment: with 3 candidates, rejecting the third gives
                    // buttonIndex 3 ≥ 3, so the warning shows instead of a count.
                    if (buttonIndex >= buttonList.size()) {
                        SpannableStringBuilder text = new SpannableStringBuilder("1.经对码检测,您的手机可能没有内置红外发射器或没有机型匹配,所以无法使用遥控器APP\n" +
                                "2.如若您有手机外置红外发射器,请把外置红外插入手机,然后再来使用遥控器APP\n" +
                                "3.如果没有手机外置红外发射器,您可以自行购买后,再来使用遥控器APP");
                        ForegroundColorSpan red = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorRedDE4));
                        // The span end is exclusive, so offsets 12 to 20 are coloured; change them
                        // together with the message text.
                        text.setSpan(red, 12, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The warning dialog created in initView is reused, with only its content
                        // replaced.
                        warnBuilder.setContent(text);
                        dialog.show();
                    } else {
                        binding.tvNum.setText((buttonIndex + 1) + "/" + size);
                    }
                }
            }
        });

    }

    /**
     * index is null until the first tap, so a resume before any tap sends nothing and shows no
     * popup.
     */
    private void showRemote() {
        if (index!=null){
            String map = index.getRemote_map();
            // For example, a remote_map of "12" gives "irda_12.bin" inside the app's "bin"
            // directory.
            String fileName = "/irda_" + map + ".bin";
            String path = PathUtils.getDirPath(mContext, "bin");
            String binPath = path + fileName;
            int openIndex = mIRDecode.openFile(index.getCategory_id(), index.getSub_cate(), binPath);
            Log.d("Air", "binary opened : " + openIndex);
            // A result of -1 means the file did not open, so no code is sent, yet the popup still
            // appears for the user to confirm or reject.
            if (openIndex != -1) {
                int[] powerCode = irControl(0);
                sendIR(powerCode);
                LogUtil.log("------------------",Arrays.toString(powerCode));
            }
            showPop(index.getId());
        }
    }

    @Override
    public void bindEvent() {
        binding.tvButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below API 19 irAvailable keeps its default false, which blocks every transmit.
            irAvailable = IR.hasIrEmitter();
        }
        mIRDecode = IRDecode.getInstance();
        mHandler = new ActivityHandler(this);
        pop = new ElectricPopup(this);
        warnBuilder = new WarnDialog.Builder(this);
        dialog = warnBuilder.create();
        initToolBar("");
        getToolBar().setBackground(null);
        SpannableStringBuilder text = new SpannableStringBuilder("请用手机对准设备,匹配时靠近设备");
        ForegroundColorSpan red1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorRedDE4));
        ForegroundColorSpan red2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorRedDE4));
        text.setSpan(red1, 4, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(red2, 12, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        warnBuilder.setContent(text);
        // The dialog opens on entry with aiming guidance; the same dialog later carries the
        // no-match text.
        dialog.show();

        mKey = getIntent().getStringExtra("key");
        mBrand = getIntent().getStringExtra("brand");
        String category_name = getIntent().getStringExtra("category_name");
        buttonList = DatabaseManager.getInstance(mContext).getRemoteIndexDao().queryByBrandAndCategory(mBrand, category_name);
        // size is cached for the counter text, while the bounds checks read buttonList.size()
        // directly.
        size = buttonList.size();
        binding.tvButton.setText("电源" + (buttonIndex + 1));
        binding.tvNum.setText((buttonIndex + 1) + "/" + size);
        binding.tvName.setText(mBrand+category_name);
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

        if (id == R.id.tv_button) {
            // Once every candidate is rejected, further taps do nothing.
            if (buttonIndex >= buttonList.size())
                return;
            VTBStringUtils.Vibrator(mContext);
            // Selects the candidate for this tap; showRemote then sends its power code and asks
            // for confirmation.
            index = buttonList.get(buttonIndex);
            showRemote();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_testing);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VTBStringUtils.cancelVibrator();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so after a tap, returning to this screen sends the current
        // candidate's code again.
        getRemote();
    }



    /**
     * 静态内部类防内存泄漏
     */
    private static class ActivityHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a finished activity reachable.
         */
        WeakReference<TestingActivity> activityRef;

        ActivityHandler(TestingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The command comes from the "CMD" entry of the message's data bundle, not from
            // msg.what.
            int cmd = msg.getData().getInt("CMD");

            final TestingActivity activity = activityRef.get();
            switch (cmd) {
                case CMD_GET_REMOTE_CONTROL:
                    activity.showRemote();
                    activity.hideLoadingDialog();
                    break;
            }
        }
    }
}
