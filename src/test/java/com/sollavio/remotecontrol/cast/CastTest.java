/*
 * Tests casting local media from the third main tab to the built-in local renderer. A MediaRows
 * provider registered under the MediaStore authority stands in for the device's media tables.
 * addMedia writes a real file and inserts its path and name, so the screen's queries and the
 * renderer's file reads both find data. Each test reaches tab three and picks the renderer from
 * the device popup, which leaves it in App.deviceLiveData. It then opens LocalScreenActivity,
 * clicks a row and waits on the renderer, a toast or a dialog for the outcome.
 */
package com.sollavio.remotecontrol.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dlna.cast.dmc.LocalRenderer;
import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.common.App;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.touping.LocalScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * The Robolectric application cast to App, which exposes deviceLiveData holding the chosen
     * renderer.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** The device's MediaStore: rows inserted per content URI, returned in the asked projection. */
    public static class MediaRows extends ContentProvider {
        /**
         * Keyed by the exact content URI, so video and image tables stay apart and a URI with no
         * inserts queries as empty.
         */
        private final Map<Uri, List<ContentValues>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends rather than replaces, so inserting the same file twice gives two rows.
            rows.computeIfAbsent(uri, u -> new ArrayList<>()).add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns, and a column never put into a row
            // comes back null. Asking for DATA, DISPLAY_NAME and SIZE yields the path, the name
            // and null. Selection, arguments and sort order are ignored, so rows come back in
            // insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows.getOrDefault(uri, new ArrayList<>())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registers a fresh provider for each test, so rows never carry over from one test to the
        // next.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes the text as UTF-8, so the file's length, which the renderer must report, is the byte
     * count and not the character count.
     */
    private File addMedia(Uri table, String name, String text) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        app.getContentResolver().insert(table, values);
        return file;
    }

    private static MainActivity tabThree() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        // Waits for the casting entry to exist, since the tab's fragment view is created after the
        // click is handled.
        TestSupport.waitFor(() -> main.findViewById(R.id.cl_tp));
        return main;
    }

    private LocalRenderer chooseRenderer(MainActivity main) throws Exception {
        main.findViewById(R.id.cl_tp).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_devices);
        // Waits for the device list's first row, which is expected to be the local renderer
        // labelled "本机投屏电视". Clicking it must close the popup and publish the renderer.
        View row = TestSupport.waitFor(() -> list.getChildAt(0));
        assertTrue(TestSupport.withText(row, "本机投屏电视") != null);
        row.performClick();
        assertFalse(popup.isShowing());
        return (LocalRenderer) app.deviceLiveData.getValue();
    }

    private static RecyclerView shownList(LocalScreenActivity screen, int count) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_local);
        // Requires both visibility and an exact child count, so a list that is still loading or
        // shows extra rows keeps the wait going until the ten-second limit.
        return TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == count ? list : null);
    }

    @Test
    public void castsAChosenVideoToTheRenderer() throws Exception {
        // The display name has a space and non-ASCII characters, and the later endsWith check
        // compares against the raw path, so the renderer's URI must carry the path unencoded.
        File video = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "假 片.mp4", "video bytes 视频");
        MainActivity main = tabThree();
        LocalRenderer renderer = chooseRenderer(main);

        // Granted before the click, so the video button is expected to start LocalScreenActivity
        // at once rather than ask first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.video).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalScreenActivity.class.getName(), next.getComponent().getClassName());

        LocalScreenActivity screen = Robolectric.buildActivity(LocalScreenActivity.class, next).setup().get();
        assertEquals("点击视频可切换", ((TextView) screen.findViewById(R.id.tv_hint)).getText().toString());
        RecyclerView list = shownList(screen, 1);
        assertTrue(TestSupport.withText(list, "假 片.mp4") != null);

        list.getChildAt(0).performClick();
        TestSupport.waitFor(renderer::isPlaying);
        assertTrue(renderer.getUri().endsWith(video.getPath()));
        // The renderer is expected to report the served file's byte length, here the UTF-8 length
        // of "video bytes 视频".
        assertEquals(video.length(), renderer.getLength());
    }

    @Test
    public void mediaButtonsNeedARendererAndStoragePermission() throws Exception {
        MainActivity main = tabThree();
        // With no renderer chosen yet, a media button only shows a toast and opens no dialog.
        main.findViewById(R.id.photo).performClick();
        assertEquals("还未连接投屏设备", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        chooseRenderer(main);
        main.findViewById(R.id.audio).performClick();
        // Storage permission is not granted in this test, so the audio button is expected to ask
        // through a dialog. Cancelling it must start nothing.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        TestSupport.withText(ask.getWindow().getDecorView(), "取消").performClick();
        TestSupport.waitFor(() -> !ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void listFollowsTheTypeAndAFailedFetchDoesNotPlay() throws Exception {
        // The first image row stays in the provider while its file is deleted. The list below
        // still expects a single image row, so a row whose file is gone must not be listed.
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "gone.jpg", "x").delete();
        File photo = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.jpg", "jpeg");
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "mp4");
        LocalRenderer renderer = chooseRenderer(tabThree());

        // Opens the audio list directly. With no audio rows, the empty-state views show and the
        // list is hidden.
        Intent audio = new Intent(app, LocalScreenActivity.class).putExtra("INTENT_LOCAL_TYPE", LocalScreenActivity.TYPE_AUDIO);
        ActivityController<LocalScreenActivity> controller = Robolectric.buildActivity(LocalScreenActivity.class, audio).setup();
        LocalScreenActivity screen = controller.get();
        TestSupport.waitFor(() -> screen.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_local).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_nodata).getVisibility());

        // newIntent switches the same activity to pictures, so the hint and the list must follow
        // the new type without the screen being recreated.
        controller.newIntent(new Intent(audio).putExtra("INTENT_LOCAL_TYPE", LocalScreenActivity.TYPE_PICTUR));
        assertEquals("点击图片可切换", ((TextView) screen.findViewById(R.id.tv_hint)).getText().toString());
        RecyclerView list = shownList(screen, 1);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_nodata).getVisibility());
        assertTrue(TestSupport.withText(list, "photo.jpg") != null);

        // Deleting the listed file before the click makes the fetch fail. The test expects a
        // custom-view toast carrying "已断开连接" and a renderer that is not playing.
        photo.delete();
        list.getChildAt(0).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && TestSupport.withText(ShadowToast.getLatestToast().getView(), "已断开连接") != null);
        assertFalse(renderer.isPlaying());
    }

    @Test
    public void castsAgainAfterComingBackToTheList() throws Exception {
        File photo = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "back.jpg", "jpeg");
        LocalRenderer renderer = chooseRenderer(tabThree());
        // The intent carries no type extra, yet one image row is expected, so pictures are the
        // default list.
        ActivityController<LocalScreenActivity> controller = Robolectric.buildActivity(LocalScreenActivity.class,
                new Intent(app, LocalScreenActivity.class)).setup();
        RecyclerView list = shownList(controller.get(), 1);
        // A full pause-to-resume cycle before the click checks that the list still casts after the
        // screen returns to the foreground.
        controller.pause().stop().restart().start().resume();

        list.getChildAt(0).performClick();
        TestSupport.waitFor(renderer::isPlaying);
        assertEquals(photo.length(), renderer.getLength());
    }
}
