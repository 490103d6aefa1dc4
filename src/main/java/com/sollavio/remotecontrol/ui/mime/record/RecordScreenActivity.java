/*
 * Screen that records the display through the MediaProjectionHelper singleton. onCreate starts the
 * projection service, wires two switches to the audio and video flags and a button that toggles
 * recording, and installs a notification engine that builds the service's ongoing notification
 * through NotificationHelper. The start branch runs the timer, sets is_screen and starts the
 * recorder, and the stop branch undoes all three. A failed start resets the same state from the
 * recorder callback. Activity results go to createVirtualDisplay, and onDestroy stops the service.
 */
package com.sollavio.remotecontrol.ui.mime.record;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cni.wukongvtbtyu.jinyityfl.R;

import com.mask.mediaprojectionlibrary.utils.MediaProjectionHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.sollavio.remotecontrol.databinding.ActivityRecordSrceenBinding;

import java.io.File;

import media.projection.lib.callback.MediaRecorderCallback;
import media.projection.lib.callback.NotificationEngine;

public class RecordScreenActivity extends WrapperBaseActivity<ActivityRecordSrceenBinding, BasePresenter> {
    /**
     * Both flags start true, and only the switches change them. They are read once when a
     * recording starts, so flipping a switch mid-recording does not change that recording.
     */
    private Boolean is_audio = true;
    private Boolean is_video = true;
    /**
     * This is true while a recording runs. The start button's click handler changes it, and a
     * failed start clears it.
     */
    private Boolean is_screen = false;

    /**
     * The flags are passed by value at this moment. onFail restores the stopped label, timer and
     * flag, so the next click starts again rather than stopping.
     */
    private void doMediaRecorderStart() {

        MediaProjectionHelper.getInstance().startMediaRecorder(new MediaRecorderCallback() {
            @Override
            public void onFail() {
                super.onFail();
                LogUtil.error("MediaRecorder onFail");
                // Nothing records, so the screen goes back to its stopped state.
                binding.tvTime.setText("开始录屏");
                binding.tvTime.stopTimer();
                is_screen = false;
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                LogUtil.debug("MediaRecorder onSuccess: " + file.getAbsolutePath());
                // The saved file's absolute path is inserted into a format string resource and
                // shown as a long toast.
                Toast.makeText(getApplication(), getString(R.string.content_media_recorder_result, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
            }
        }, is_audio, is_video);
    }

    private void doMediaRecorderStop() {
        MediaProjectionHelper.getInstance().stopMediaRecorder();
    }

    private void doServiceStart() {
        MediaProjectionHelper.getInstance().startService(this);
    }

    private void doServiceStop() {
        MediaProjectionHelper.getInstance().stopService(this);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void initView() {
        initToolBar("录屏");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
    }

    private void initListener(){
        binding.swAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                is_audio = isChecked;
            }
        });
        binding.swScrenn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                is_video = isChecked;
            }
        });
        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // is_screen selects the branch: false starts a recording and true stops it.
                if (!is_screen){
                    // With both switches off there is nothing to record, so the click is refused
                    // before the timer or flag change.
                    if (!is_audio && !is_video){
                        showToast("请任意打开一个功能");
                        return;
                    }
                    // The timer and flag are set before the start call, so onFail has state to
                    // undo if the start fails.
                    binding.tvTime.startTimer();
                    is_screen = true;
                    doMediaRecorderStart();
                }else {
                    // Resets the label to its start text before stopping, mirroring what onFail
                    // does on a failed start.
                    binding.tvTime.setText("开始录屏");
                    binding.tvTime.stopTimer();
                    doMediaRecorderStop();
                    is_screen = false;
                }
            }
        });
    }

    private void initData(){
        // The engine builds a new ongoing notification each time it is asked, with DEFAULT_ALL
        // sound, vibration and lights and the same text as ticker and content.
        MediaProjectionHelper.getInstance().setNotificationEngine(new NotificationEngine() {
            @Override
            public Notification getNotification() {
                String tickerText = getString(R.string.service_start);
                return NotificationHelper.getInstance().createSystemBuilder()
                        .setOngoing(true)
                        .setTicker(tickerText)
                        .setContentText(tickerText)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();
            }
        });
        // isExternalStorageLegacy exists only from API 29, so the check guards a log-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtil.debug("Environment.isExternalStorageLegacy: " + Environment.isExternalStorageLegacy());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initView and initListener, because both reach views
        // through binding.
        setDataBindingLayout(R.layout.activity_record_srceen);
        doServiceStart();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The service is stopped before the base class tears the activity down.
        doServiceStop();
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this activity is forwarded without a requestCode check here.
        MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data,
                true, true);
    }
}
