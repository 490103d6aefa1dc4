/*
 * Drives the screen-recording screen under Robolectric and checks what reaches the media stack.
 * Each test opens the recording activity through open(), which also starts the projection service
 * it launches. It then answers the capture request with a stub grant through answerCapture() and
 * inspects the recorder the helper singleton holds, read by reflection. Display counts taken
 * before and after show whether a virtual display was created and torn down. tearDown() closes the
 * activity controller so that each test starts from a fresh screen.
 */
package com.sollavio.remotecontrol.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mask.mediaprojectionlibrary.service.MediaProjectionService;
import com.mask.mediaprojectionlibrary.utils.MediaProjectionHelper;
import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.record.RecordScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Shared application context; its shadow records started services, granted permissions and
     * system services for every assertion below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<RecordScreenActivity> controller;
    /**
     * Projection service built in open(); kept so a test can read the foreground notification it
     * posted.
     */
    private MediaProjectionService service;

    /** The system's screen-capture grant, handed back in the capture intent's result. */
    static class Grant extends IMediaProjection.Stub {
        /**
         * Set by stop(), letting a test prove that ending a recording also ended the projection.
         */
        boolean stopped;

        public void start(IMediaProjectionCallback callback) {
        }

        public void stop() {
            stopped = true;
        }

        public boolean canProjectAudio() {
            return true;
        }

        public boolean canProjectVideo() {
            return true;
        }

        public boolean canProjectSecureVideo() {
            return false;
        }

        public int applyVirtualDisplayFlags(int flags) {
            return flags;
        }

        public void registerCallback(IMediaProjectionCallback callback) {
        }

        public void unregisterCallback(IMediaProjectionCallback callback) {
        }

        public android.app.ActivityOptions.LaunchCookie getLaunchCookie() {
            return null;
        }

        public int getTaskId() {
            return -1;
        }

        public void setLaunchCookie(android.app.ActivityOptions.LaunchCookie cookie) {
        }

        public void setTaskId(int taskId) {
        }

        public boolean isValid() {
            return true;
        }

        public void notifyVirtualDisplayCreated(int displayId) {
        }
    }

    /**
     * Runs only after open() has set the controller, walking the screen through its remaining
     * lifecycle so recording state does not leak into the next test.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private RecordScreenActivity open(Intent intent) {
        // setup() runs create, start and resume, which is when the screen starts the projection
        // service that the next line expects.
        controller = Robolectric.buildActivity(RecordScreenActivity.class, intent).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MediaProjectionService.class.getName(), started.getComponent().getClassName());
        // Rebuilds that service from the very intent the screen sent, then runs onCreate and
        // onStartCommand (flags 0, start id 1) so the helper has a live service before any
        // recording starts.
        service = Robolectric.buildService(MediaProjectionService.class, started).create().startCommand(0, 1).get();
        return controller.get();
    }

    /** Checks the capture request the last start made and answers it. */
    private static void answerCapture(RecordScreenActivity screen, int resultCode, Grant grant) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The manager builds the same intent the screen should have used, so comparing components
        // confirms the request really was a screen-capture request.
        Intent capture = ((MediaProjectionManager) screen.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        assertEquals(capture.getComponent(), asked.intent.getComponent());
        Bundle extras = new Bundle();
        // The grant travels as a binder under the projection extra, which is where the platform
        // looks when it turns a capture result into a MediaProjection.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, grant);
        shadowOf(screen).receiveResult(asked.intent, resultCode, new Intent().putExtras(extras));
    }

    private static MediaRecorder recorder() throws Exception {
        // The helper keeps its recorder in a private field; reading it directly is the only way to
        // reach the shadow, and it is null while no recording has started.
        Field field = MediaProjectionHelper.class.getDeclaredField("recorder");
        field.setAccessible(true);
        return (MediaRecorder) field.get(MediaProjectionHelper.getInstance());
    }

    private int displays() {
        // A screen recording adds a virtual display, so this count goes up by one while video is
        // captured and returns to its old value afterwards.
        return app.getSystemService(DisplayManager.class).getDisplays().length;
    }

    private static String time(RecordScreenActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void recordsTheScreenFromTabThree() throws Exception {
        // Granting storage and microphone up front keeps any permission prompt out of the
        // recording path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        // The tab's content is polled until the recording entry view exists, because it may not be
        // laid out right after the tab click.
        TestSupport.<android.view.View>waitFor(() -> main.findViewById(R.id.screen_video)).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordScreenActivity.class.getName(), next.getComponent().getClassName());
        RecordScreenActivity screen = open(next);
        int screens = displays();

        screen.findViewById(R.id.start).performClick();
        Grant grant = new Grant();
        answerCapture(screen, Activity.RESULT_OK, grant);
        ShadowMediaRecorder recording = shadowOf(recorder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recording.getAudioSource());
        assertEquals(MediaRecorder.VideoSource.SURFACE, recording.getVideoSource());
        // Exactly one virtual display was added for the video surface.
        assertEquals(screens + 1, displays());
        assertEquals("system", shadowOf(service).getLastForegroundNotification().getChannelId());
        assertEquals("00:00:00", time(screen));
        // Advancing the main looper by three seconds drives the on-screen timer from 00:00:00 to
        // 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", time(screen));

        String path = recording.getOutputPath();
        // The file must sit under the parent of the app's external files directory and carry the
        // video extension, since both audio and video were on.
        assertTrue(path, path.startsWith(app.getExternalFilesDir(null).getParent()) && path.endsWith(".mp4"));
        // A second press on the same button stops the recording rather than starting a new one.
        screen.findViewById(R.id.start).performClick();
        assertEquals("录屏已保存到：" + path, ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.getState());
        assertTrue(grant.stopped);
        assertEquals(screens, displays());
        // Two more seconds later the timer label has gone back to the start text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("开始录屏", time(screen));
    }

    @Test
    public void recordsOnlyWhatIsSwitchedOnAndOnlyWhenGranted() throws Exception {
        RecordScreenActivity screen = open(new Intent(app, RecordScreenActivity.class));
        int screens = displays();
        CompoundButton audio = screen.findViewById(R.id.sw_audio);
        CompoundButton video = screen.findViewById(R.id.sw_screnn);
        audio.setChecked(false);
        video.setChecked(false);
        screen.findViewById(R.id.start).performClick();
        // With both switches off the screen refuses with a toast and never asks for capture.
        assertEquals("请任意打开一个功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        audio.setChecked(true);
        screen.findViewById(R.id.start).performClick();
        // A cancelled capture must create no recorder and show no new toast: the count stays at
        // the one from the refusal above.
        answerCapture(screen, Activity.RESULT_CANCELED, new Grant());
        assertNull(recorder());
        assertEquals(1, ShadowToast.shownToastCount());

        screen.findViewById(R.id.start).performClick();
        answerCapture(screen, Activity.RESULT_OK, new Grant());
        ShadowMediaRecorder recording = shadowOf(recorder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recording.getAudioSource());
        // With only audio on, the video source is not the surface and no virtual display is added,
        // and the saved file takes the audio extension.
        assertTrue(recording.getVideoSource() != MediaRecorder.VideoSource.SURFACE);
        assertEquals(screens, displays());
        screen.findViewById(R.id.start).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(".m4a"));
    }
}
