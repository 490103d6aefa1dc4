/*
 * Robolectric tests for the tools tab of the main screen. Each test grants the permissions it
 * needs and calls openToolsTab, which builds MainActivity, switches to the second tab and keeps
 * the fragment view. open then clicks a tile, checks that the started intent targets the expected
 * screen, and builds that screen from the intent. The main and tab fields are set by openToolsTab
 * and read by open, so openToolsTab must run first in every test. The screens are driven through
 * shadowed sensors, audio input, camera service and touches. Tests that add sensors register them
 * before opening the screen.
 */
package com.sollavio.remotecontrol.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.main.fra.TwoMainFragment;
import com.sollavio.remotecontrol.ui.mime.tool.ArRulerActivity;
import com.sollavio.remotecontrol.ui.mime.tool.CompassActivity;
import com.sollavio.remotecontrol.ui.mime.tool.DecibelActivity;
import com.sollavio.remotecontrol.ui.mime.tool.FlashlightActivity;
import com.sollavio.remotecontrol.ui.mime.tool.GlassActivity;
import com.sollavio.remotecontrol.ui.mime.tool.MirrorActivity;
import com.sollavio.remotecontrol.ui.mime.tool.ProofreadActivity;
import com.sollavio.remotecontrol.ui.mime.tool.ProtractorActivity;
import com.sollavio.remotecontrol.ui.mime.tool.RulerActivity;
import com.sollavio.remotecontrol.ui.mime.tool.SpiritActivity;
import com.sollavio.remotecontrol.ui.mime.tool.WeatherActivity;
import com.sollavio.remotecontrol.widget.view.PlateView;
import com.sollavio.remotecontrol.widget.view.RulerView;
import com.sollavio.remotecontrol.widget.view.SpiritView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;
import java.util.Arrays;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openToolsTab. Its started-activity queue tells open which screen a tile launched.
     */
    private MainActivity main;
    /**
     * Root view of the tools fragment. Tiles are looked up here.
     */
    private View tab;

    /**
     * Permissions are granted before the activity is built, so the screens see them as already
     * held.
     */
    private void openToolsTab(String... granted) throws Exception {
        shadowOf(app).grantPermissions(granted);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        // The lambda yields null until a TwoMainFragment with a created view is attached after the
        // tab click.
        tab = TestSupport.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TwoMainFragment && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /**
     * Builds the screen from the very intent the tile started, so it receives the same extras as
     * on a device. Fails if the tile launched a different class.
     */
    private <A extends Activity> A open(int tile, Class<A> screen) throws Exception {
        tab.findViewById(tile).performClick();
        Intent next = TestSupport.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void assertTitle(Activity screen, String title) {
        // Passes if any view under the decor view shows the title text.
        assertNotNull(title, TestSupport.withText(screen.getWindow().getDecorView(), title));
    }

    private static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // The sensor becomes visible through the application's SensorManager for any screen that
        // queries it later.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Each event goes to every listener currently registered with the manager, stamped with
        // the current elapsed time.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    private static void touch(View view, int action, float x) {
        // y is fixed at 100 and only x varies. The event is recycled after dispatch because obtain
        // takes it from a pool.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    @Config(shadows = CanvasSurfaceView.class)
    public void rulerReadsTheDraggedLength() throws Exception {
        openToolsTab();
        RulerActivity screen = open(R.id.ll_cz, RulerActivity.class);
        assertTitle(screen, "尺子");
        RulerView ruler = screen.findViewById(R.id.ruler_view);
        TestSupport.waitFor(() -> ruler.getWidth() > 0);
        // Position of the measuring line before any drag.
        float start = ruler.getLineX();
        // The ruler learns its right end from its first drawing, which a released touch makes.
        touch(ruler, MotionEvent.ACTION_DOWN, start);
        touch(ruler, MotionEvent.ACTION_UP, start);
        touch(ruler, MotionEvent.ACTION_DOWN, start);
        touch(ruler, MotionEvent.ACTION_MOVE, start + 25 * ruler.tickSpacing);
        touch(ruler, MotionEvent.ACTION_UP, start + 25 * ruler.tickSpacing);
        assertEquals(25, ruler.getKedu());

        float line = ruler.getLineX();
        // A press three margins right of the line doesn't take hold of it, so the following move
        // leaves the reading at 25.
        touch(ruler, MotionEvent.ACTION_DOWN, line + 3 * ruler.margin);
        touch(ruler, MotionEvent.ACTION_MOVE, line + 20 * ruler.tickSpacing);
        assertEquals(25, ruler.getKedu());
        // A press on the line that drags to x = 0 brings the reading back to 0.
        touch(ruler, MotionEvent.ACTION_DOWN, line);
        touch(ruler, MotionEvent.ACTION_MOVE, 0);
        assertEquals(0, ruler.getKedu());
    }

    /** Robolectric's surface holder gives no canvas; this one gives a bitmap's, so the ruler draws. */
    @Implements(SurfaceView.class)
    public static class CanvasSurfaceView extends ShadowSurfaceView {
        /**
         * Each lock hands out a fresh 320 by 470 bitmap canvas. Nothing is shown, but the view's
         * drawing code runs.
         */
        private final SurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Test
    public void spiritLevelBubbleFollowsTheAccelerometer() throws Exception {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        openToolsTab();
        SpiritActivity screen = open(R.id.ll_spy, SpiritActivity.class);
        assertTitle(screen, "水平仪");
        SpiritView level = screen.findViewById(R.id.spirit_view);
        // At rest the bubble's x and y offsets both hold the centre value.
        int centre = level.offsetX;
        assertEquals(centre, level.offsetY);

        // Gravity entirely along z means a level device: the bubble stays centred and both angles
        // read 0.
        send(accelerometer, 0, 0, SensorManager.GRAVITY_EARTH);
        assertEquals(centre, level.offsetX);
        assertEquals(centre, level.offsetY);
        assertNotNull(TestSupport.withText(screen.getWindow().getDecorView(), "X: 0.0°  Y: 0.0°"));

        // Half of g on x and minus half on y gives asin(0.5) = 30 degrees on each axis. The y
        // angle shows as -30, yet both offsets move above the centre.
        float half = SensorManager.GRAVITY_EARTH / 2;
        send(accelerometer, half, -half, 6.9f);
        assertTrue(level.offsetX > centre);
        assertTrue(level.offsetY > centre);
        assertNotNull(TestSupport.withText(screen.getWindow().getDecorView(), "X: 30.0°  Y: -30.0°"));
    }

    /** Gravity as the accelerometer reads it when the back camera is tilted this far from straight down. */
    private static void tilt(Sensor accelerometer, double degrees) {
        // Splits g between y and z: at 45 degrees both are about 6.93, at 120 degrees z turns
        // negative.
        double r = Math.toRadians(degrees);
        send(accelerometer, 0, (float) (SensorManager.GRAVITY_EARTH * Math.sin(r)), (float) (SensorManager.GRAVITY_EARTH * Math.cos(r)));
    }

    private static int centrePixel(View view) {
        // Draws the view into its own bitmap and samples the middle. It needs native graphics mode
        // to produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void arRulerReadsTheFloorDistanceFromTheTilt() throws Exception {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        openToolsTab(Manifest.permission.CAMERA);
        ArRulerActivity screen = open(R.id.ll_clgj, ArRulerActivity.class);
        TextView reading = screen.findViewById(R.id.tv_distance);
        View dot = screen.findViewById(R.id.cicle_view);
        tilt(accelerometer, 45);
        // The readings match a height of 150 times tan(tilt): tan 45° = 1 gives 150.0, and tan 60°
        // ≈ 1.732 gives 259.8.
        assertEquals("距离：150.0cm", reading.getText().toString());
        int aimed = centrePixel(dot);
        tilt(accelerometer, 60);
        assertEquals("距离：259.8cm", reading.getText().toString());
        // Past 90 degrees the camera points above the horizon, so no distance is given and the
        // aiming dot's colour changes.
        tilt(accelerometer, 120);
        assertEquals("镜头未朝向地面，无法测量", reading.getText().toString());
        assertNotEquals(aimed, centrePixel(dot));
        ((TextView) screen.findViewById(R.id.et_height)).setText("");
        tilt(accelerometer, 45);
        assertEquals("请输入相机离地高度", reading.getText().toString());
    }

    @Test
    public void compassDialTurnsWithTheHeading() throws Exception {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        openToolsTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CompassActivity screen = open(R.id.ll_znz, CompassActivity.class);
        assertTitle(screen, "指南针");
        View dial = screen.findViewById(R.id.iv_dial);
        TextView heading = screen.findViewById(R.id.tv_heading);

        // Device held flat with the field pointing north gives "北 0°" and an unrotated dial.
        send(accelerometer, 0, 0, SensorManager.GRAVITY_EARTH);
        send(magnetometer, 0, 30, -40);
        assertEquals("北 0°", heading.getText().toString());
        assertEquals(0f, dial.getRotation(), 0.5f);

        // Moving the horizontal field onto x turns the heading to west, 270 degrees. The dial
        // rotates by the negative heading, -270.
        send(magnetometer, 30, 0, -40);
        assertEquals("西 270°", heading.getText().toString());
        assertEquals(-270f, dial.getRotation(), 0.5f);
    }

    @Test
    public void decibelMeterShowsTheMicrophoneLevel() throws Exception {
        // One-element array so the anonymous source reads the current level, which the test
        // changes later.
        short[] amplitude = {1000};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every read fills the requested range with the same sample and reports the whole
                // range as read.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, amplitude[0]);
                return sizeInShorts;
            }
        });
        openToolsTab(Manifest.permission.RECORD_AUDIO);
        DecibelActivity screen = open(R.id.ll_fby, DecibelActivity.class);
        assertTitle(screen, "分贝仪");
        TextView value = screen.findViewById(R.id.value);
        // Lets the screen's scheduled reads run for 300 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A constant amplitude of 1000 reads as 60 dB, which matches 20 × log10(1000) = 60.
        assertEquals("60.00分贝", value.getText().toString());
        assertEquals("MAX:60.00", ((TextView) screen.findViewById(R.id.maxvalue)).getText().toString());
        amplitude[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Silence reads 0.00, while the maximum keeps the earlier 60.00.
        assertEquals("0.00分贝", value.getText().toString());
        assertEquals("MAX:60.00", ((TextView) screen.findViewById(R.id.maxvalue)).getText().toString());

        // A dial built directly in code formats setValue the same way as the dial on the screen.
        PlateView made = new PlateView(screen);
        made.setValue(60);
        assertEquals("60.00分贝", ((TextView) made.findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void flashlightSwitchesTheTorch() throws Exception {
        openToolsTab();
        // No camera is registered yet, so pressing the torch button only shows the unsupported
        // toast.
        open(R.id.ll_sdt, FlashlightActivity.class).findViewById(R.id.btn_torch).performClick();
        assertEquals("设备不支持闪光灯", ShadowToast.getTextOfLatestToast());

        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Registers camera "0" with a flash. The screen is opened again so it sees the new camera.
        shadowOf(cameras).addCamera("0", flash);
        FlashlightActivity screen = open(R.id.ll_sdt, FlashlightActivity.class);
        assertTitle(screen, "手电筒");
        TextView button = screen.findViewById(R.id.btn_torch);

        // Each press flips the torch on camera "0" and switches the button label between off and
        // on.
        button.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals("关闭手电筒", button.getText().toString());
        button.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals("打开手电筒", button.getText().toString());
    }

    @Test
    public void weatherOpensTheForecastPage() throws Exception {
        openToolsTab(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherActivity screen = open(R.id.ll_tqyb, WeatherActivity.class);
        assertTitle(screen, "天气预报");
        WebView web = screen.findViewById(R.id.webview);
        // The web view must load the hosted weather widget page.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://widget-page.qweather.net/"));
    }

    /** JPEG output as the camera HAL lists it (the map builder takes HAL formats). */
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;

    /**
     * Registers a camera that has a facing, a 90 degree sensor orientation, 4x maximum digital
     * zoom, full hardware level, and 320 by 240 outputs in private and JPEG formats.
     */
    private static void addCamera(CameraManager cameras, String id, int facing) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(camera).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240)).addOutputSize(HAL_PIXEL_FORMAT_BLOB, new Size(320, 240)).build());
        shadowOf(cameras).addCamera(id, camera);
    }

    private void openCameraScreens(boolean bound) throws Exception {
        // The tiles, screen classes and titles are parallel arrays: index i of each describes the
        // same tool.
        int[] tiles = {R.id.ll_chjd, R.id.ll_clgj, R.id.ll_fdj, R.id.ll_jz, R.id.ll_ljq};
        Class<?>[] screens = {ProofreadActivity.class, ArRulerActivity.class, GlassActivity.class, MirrorActivity.class, ProtractorActivity.class};
        String[] titles = {"校对", "测量工具", "放大镜", "镜子", "量角器"};
        for (int i = 0; i < tiles.length; i++) {
            Activity screen = open(tiles[i], screens[i].asSubclass(Activity.class));
            assertTitle(screen, titles[i]);
            PreviewView preview = screen.findViewById(R.id.preview_view);
            assertTrue(preview.isShown());
            // With cameras present, each screen must bind a preview, which adds a child to the
            // PreviewView.
            if (bound) {
                TestSupport.waitFor(() -> preview.getChildCount() > 0);
                if (screen instanceof GlassActivity) {
                    ((SeekBar) screen.findViewById(R.id.sb_zoom)).setProgress(50);
                    CameraInfo back = ProcessCameraProvider.getInstance(app).get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA);
                    TestSupport.waitFor(() -> Math.abs(back.getZoomState().getValue().getLinearZoom() - 0.5f) < 0.01f);
                }
            } else {
                // Without cameras, half a second of idle time passes and the preview must still
                // have no child.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                assertEquals(0, preview.getChildCount());
            }
        }
        // Shuts down the shared camera provider and waits for it, so the next pass or test starts
        // unbound.
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get();
    }

    @Test
    public void cameraScreensBindAPreviewWhereACameraExists() throws Exception {
        // Display-bound activity contexts, as on a device: ProtractorActivity reads getDisplay().
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            ShadowEnvironment.addExternalDir("media");  // ProtractorActivity saves under getExternalMediaDirs()[0]
            openToolsTab(Manifest.permission.CAMERA);
            // First pass with no camera registered, then a second pass after adding a back and a
            // front camera.
            openCameraScreens(false);

            CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
            addCamera(cameras, "0", CameraMetadata.LENS_FACING_BACK);
            addCamera(cameras, "1", CameraMetadata.LENS_FACING_FRONT);
            openCameraScreens(true);
        } finally {
            // Cleared in finally so the property never leaks into later tests, even when an
            // assertion fails.
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void protractorFrameCoversTheScreenOutsideTheDial() throws Exception {
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            ShadowEnvironment.addExternalDir("media");
            openToolsTab(Manifest.permission.CAMERA);
            // The preview's parent holds the camera preview and the protractor frame drawn over
            // it.
            View root = (android.view.ViewGroup) open(R.id.ll_ljq, ProtractorActivity.class).findViewById(R.id.preview_view).getParent();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Translucent white over the black screen, not cleared to transparent.
            int corner = bitmap.getPixel(2, 2);
            // The corner must be fully opaque with a blue channel near 0x5f, give or take 2.
            assertEquals(0xff, corner >>> 24);
            assertEquals(0x5f, corner & 0xff, 2);
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    @Test
    public void deniedPermissionOpensNothing() throws Exception {
        openToolsTab();
        // The compass needs location, which this test hasn't granted, so the tile shows an
        // explanation dialog instead of opening.
        tab.findViewById(R.id.ll_znz).performClick();
        Dialog explain = TestSupport.waitFor(() -> ShadowDialog.getLatestDialog());
        assertNotNull(TestSupport.withText(explain.getWindow().getDecorView(), "当前功能需要使用定位权限,点击确定获取"));
        TestSupport.withText(explain.getWindow().getDecorView(), "确定").performClick();
        // Pressing confirm triggers a permission request. The test waits for it and checks that
        // fine location is included.
        var request = TestSupport.waitFor(() -> shadowOf(main).getLastRequestedPermission());
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // One denied result for each requested permission, in the same order.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Takes the permission request intent off the started-activity queue, so the null check
        // after the denial sees only what the denial launched.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // Feeds the denial back as the system would. The screen must then open nothing and show no
        // toast.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
