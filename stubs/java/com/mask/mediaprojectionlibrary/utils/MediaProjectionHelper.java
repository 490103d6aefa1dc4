// Stand-in for MediaProjectionLibrary's MediaProjectionHelper: asks for screen capture and records screen and/or microphone with MediaRecorder.
package com.mask.mediaprojectionlibrary.utils;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.mask.mediaprojectionlibrary.service.MediaProjectionService;

import java.io.File;

import media.projection.lib.callback.MediaRecorderCallback;
import media.projection.lib.callback.NotificationEngine;

public class MediaProjectionHelper {
    public static final int REQUEST_CODE = 0x2b1e;
    private static final MediaProjectionHelper INSTANCE = new MediaProjectionHelper();
    private NotificationEngine notificationEngine;
    private Activity activity;
    private MediaProjectionService service;
    private MediaRecorderCallback callback;
    private boolean audio;
    private boolean video;
    private MediaProjection projection;
    private VirtualDisplay display;
    private MediaRecorder recorder;
    private File file;

    public static MediaProjectionHelper getInstance() {
        return INSTANCE;
    }

    public void setNotificationEngine(NotificationEngine notificationEngine) {
        this.notificationEngine = notificationEngine;
    }

    public Notification getNotification() {
        return notificationEngine.getNotification();
    }

    public void attach(MediaProjectionService service) {
        this.service = service;
    }

    public void detach(MediaProjectionService service) {
        if (this.service == service) {
            this.service = null;
        }
    }

    public void startService(Activity activity) {
        this.activity = activity;
        activity.startService(new Intent(activity, MediaProjectionService.class));
    }

    public void stopService(Context context) {
        stopMediaRecorder();
        activity = null;
        callback = null;
        context.stopService(new Intent(context, MediaProjectionService.class));
    }

    public void startMediaRecorder(MediaRecorderCallback callback, boolean audio, boolean video) {
        this.callback = callback;
        this.audio = audio;
        this.video = video;
        if (activity == null || recorder != null) {
            callback.onFail();
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    public void createVirtualDisplay(int requestCode, int resultCode, Intent data, boolean screenCaptureEnabled, boolean mediaRecorderEnabled) {
        if (requestCode != REQUEST_CODE || callback == null || recorder != null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || service == null) {
            fail();
            return;
        }
        try {
            service.startProjectionForeground();
            MediaProjectionManager manager = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = manager.getMediaProjection(resultCode, data);
            if (projection == null) {
                throw new IllegalStateException("screen capture not granted");
            }
            projection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    stopMediaRecorder();
                }
            }, new Handler(Looper.getMainLooper()));
            DisplayMetrics metrics = service.getResources().getDisplayMetrics();
            int width = metrics.widthPixels / 16 * 16;
            int height = metrics.heightPixels / 16 * 16;
            File dir = service.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            file = new File(dir != null ? dir : service.getFilesDir(), "record_" + System.currentTimeMillis() + (video ? ".mp4" : ".m4a"));
            recorder = new MediaRecorder();
            if (audio) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            if (video) {
                recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            }
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (video) {
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.setVideoSize(width, height);
                recorder.setVideoFrameRate(30);
                recorder.setVideoEncodingBitRate(5 * width * height);
            }
            if (audio) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioSamplingRate(44100);
                recorder.setAudioEncodingBitRate(128000);
            }
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            if (video) {
                display = projection.createVirtualDisplay("ScreenRecord", width, height, metrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            }
            recorder.start();
        } catch (Exception e) {
            fail();
        }
    }

    public void stopMediaRecorder() {
        if (recorder == null) {
            return;
        }
        boolean stopped;
        try {
            recorder.stop();
            stopped = true;
        } catch (RuntimeException e) {
            stopped = false;
        }
        if (stopped) {
            File result = file;
            file = null;
            release();
            callback.onSuccess(result);
        } else {
            fail();
        }
    }

    private void fail() {
        release();
        if (file != null) {
            file.delete();
            file = null;
        }
        if (callback != null) {
            callback.onFail();
        }
    }

    private void release() {
        MediaRecorder oldRecorder = recorder;
        VirtualDisplay oldDisplay = display;
        MediaProjection oldProjection = projection;
        recorder = null;
        display = null;
        projection = null;
        if (oldRecorder != null) {
            oldRecorder.release();
        }
        if (oldDisplay != null) {
            oldDisplay.release();
        }
        if (oldProjection != null) {
            oldProjection.stop();
        }
    }
}
