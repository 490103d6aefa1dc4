/*
 * onResume creates and starts an AudioRecord and schedules the sampler. Every 100 ms the sampler
 * reads the samples that are ready, turns their RMS into decibels for the PlateView and
 * reschedules itself. onPause removes the pending sampler and releases the recorder, and the reset
 * button clears the plate's maximum.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityDecibelBinding;

/**
 * Decibel meter: samples the microphone every 100 ms on the main thread and shows the level of
 * each batch on the PlateView. Recording runs only while the screen is resumed.
 */
public class DecibelActivity extends WrapperBaseActivity<ActivityDecibelBinding, BasePresenter> {
    /**
     * At 8000 Hz, one 100 ms interval covers about 800 samples.
     */
    private static final int SAMPLE_RATE = 8000;
    private static final long INTERVAL_MS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null whenever not recording; the sampler checks it and then stops rescheduling itself.
     */
    private AudioRecord audioRecord;
    private short[] buffer;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            if (audioRecord == null) {
                return;
            }
            // From Android M the read is non-blocking and returns only what is ready, so the main
            // thread does not wait on it. Earlier releases use the blocking read.
            int read = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? audioRecord.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING)
                    : audioRecord.read(buffer, 0, buffer.length);
            if (read > 0) {
                double sum = 0;
                for (int i = 0; i < read; i++) {
                    sum += (double) buffer[i] * buffer[i];
                }
                // RMS of the 16-bit samples, turned into decibels relative to an amplitude of 1,
                // so an RMS of 1000 shows 60. An RMS of 1 or less shows 0, which keeps the log
                // away from zero and negative results.
                double rms = Math.sqrt(sum / read);
                binding.plateView.setValue(rms > 1 ? 20 * Math.log10(rms) : 0);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    @Override
    public void initView() {
        initToolBar("分贝仪");
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        binding.btnReset.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.btn_reset) {
            binding.plateView.setmMaxValue(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRecording();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRecording();
    }

    private void startRecording() {
        try {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Capacity in bytes is twice the larger of the platform minimum and 1600. A 640-byte
            // minimum gives 3200 bytes, which buffer holds as 1600 shorts, or 0.2 s of audio.
            int size = Math.max(minSize, SAMPLE_RATE / 5) * 2;
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            // Without microphone access or hardware the recorder stays uninitialized. Throwing
            // sends control to the catch, which releases the recorder and shows a toast.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            buffer = new short[size / 2];
            audioRecord.startRecording();
            handler.postDelayed(sampler, INTERVAL_MS);
        } catch (Exception e) {
            Log.e("DecibelActivity", "录音启动失败！" + e);
            stopRecording();
            showToast("无法使用麦克风");
        }
    }

    private void stopRecording() {
        handler.removeCallbacks(sampler);
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_decibel);
    }
}
