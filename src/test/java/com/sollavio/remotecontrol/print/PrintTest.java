/*
 * End-to-end tests of the print section: PDF and photo printing, collages, ID-card pages through
 * the picture editor, and the print history. A proxy IPrintManager records the job name of each
 * print call, and withPrintService installs it behind the detail screen's PrintManager.
 * MediaStoreStandIn answers MediaStore queries with a PDF path or saved album files and keeps its
 * state in static fields that setUp resets, so tests can read what the app saved. follow builds
 * whichever activity the previous one started, and pick answers picker requests, so each screen is
 * entered with the intent the app itself produced.
 */
package com.sollavio.remotecontrol.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lib.picture_editor.EditorActivity;
import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.print.PdfSelectActivity;
import com.sollavio.remotecontrol.ui.mime.print.PrintActivity;
import com.sollavio.remotecontrol.ui.mime.print.PrintDetailActivity;
import com.sollavio.remotecontrol.ui.mime.print.bitmap.BitmapSeActivity;
import com.sollavio.remotecontrol.ui.mime.print.bitmap.ImagePingJieActivity;
import com.sollavio.remotecontrol.ui.mime.print.card.IdCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {
    /**
     * Bit shifts of each colour channel within an ARGB int, passed as the channel argument of
     * hasPixel.
     */
    private static final int RED = 16;
    private static final int GREEN = 8;
    private static final int BLUE = 0;
    /**
     * Content URIs for picked photos are built with this FileProvider authority.
     */
    private static final String AUTHORITY = "cni.wukongvtbtyu.jinyityfl.fileprovider";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> printJobs = new ArrayList<>();
    /**
     * Every call on the proxy returns null. Only print calls are recorded, by their first
     * argument, the job name.
     */
    private final IPrintManager printService = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
            new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                if (method.getName().equals("print")) {
                    printJobs.add((String) args[0]);
                }
                return null;
            });

    /** The device's media store: PDF files found on the device, and the album that saved pictures go to. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so the test seeds and reads
         * these fields directly. setUp clears them before each test.
         */
        static String pdfPath;
        static final List<File> album = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI with a "file" segment is the PDF lookup and always answers pdfPath. Any other
            // URI is an album item whose id is a 1-based index into album, as insert assigns.
            String path = uri.getPathSegments().contains("file") ? pdfPath : album.get((int) ContentUris.parseId(uri) - 1).getPath();
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                // Only the DATA column is filled, so any other requested column reads as null.
                row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? path : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Records where a saved picture lands on external storage, RELATIVE_PATH plus "/" plus
            // DISPLAY_NAME. It returns the item's URI with an id equal to the new album size, so
            // the first insert gets id 1.
            album.add(new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return ContentUris.withAppendedId(uri, album.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = album.get((int) ContentUris.parseId(uri) - 1);
            // Creates the album folder on first write, since the relative path may not exist yet.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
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
        // Camera is granted along with storage so that no permission dialog interrupts the picker
        // flows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // FileProvider keeps its roots across tests, and each test has its own directories.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Without this reset, the static provider state would carry the previous test's PDF path
        // and album into this one.
        MediaStoreStandIn.pdfPath = null;
        MediaStoreStandIn.album.clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // The message includes the whole intent, so a wrong target shows where the app actually
        // went.
        assertEquals(next.toString(), type.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The print system service, as the activity's PrintManager reaches it on a device. */
    private PrintDetailActivity withPrintService(PrintDetailActivity activity) {
        // Unwraps every ContextWrapper layer down to the base context, because the service
        // override is set on that context's shadow.
        Context base = activity;
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(Context.PRINT_SERVICE, new PrintManager(activity, printService, 0, 0));
        return activity;
    }

    private ActivityController<PrintActivity> openPrint() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        View entry = TestSupport.waitFor(() -> main.findViewById(R.id.cl_print));
        entry.performClick();
        // Returns the controller so a test can later pause and resume the print screen to reload
        // its history.
        return Robolectric.buildActivity(PrintActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static View settle(Activity activity, int id) {
        // Advances the main looper's clock by 100 ms, so posted and slightly delayed UI work has
        // run before the view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.findViewById(id);
    }

    private File photo(String name, int color) throws Exception {
        // A 300 by 200 bitmap in one colour, saved as JPEG at quality 95. JPEG shifts pixel values
        // slightly, which is why hasPixel works with a margin rather than exact colours.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Answers the picker opened from the activity as the system's picker would, with the given file. */
    private void pick(Activity from, File file) {
        EasyPhotosActivity picker = follow(from, EasyPhotosActivity.class);
        // The picker activity itself launches the system content chooser, and the test answers
        // that request in place of a real picker.
        Intent system = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        // The result data is a FileProvider content URI, as a system picker would return, and not
        // a file path.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(app, AUTHORITY, file)));
    }

    private static void choose(String item) {
        // Looks for the item in the most recently shown popup window, which the preceding click is
        // expected to have opened.
        View row = TestSupport.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
        assertNotNull(item, row);
        row.performClick();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text from the toast's own view through android.R.id.message, and returns null
        // when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether some pixel has the channel (16 red, 8 green, 0 blue) well above the other two. */
    private static boolean hasPixel(Bitmap bitmap, int channel) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                int value = (p >> channel) & 0xff;
                // Compares the chosen channel with the larger of the other two, found by shifting
                // 8 and 16 bits further modulo 24. For GREEN (8) these are red (16) and blue (0),
                // so 0xFF20C030 gives 192 minus 48, which is 144 and above 60.
                if (value - Math.max((p >> ((channel + 8) % 24)) & 0xff, (p >> ((channel + 16) % 24)) & 0xff) > 60) {
                    return true;
                }
            }
        }
        return false;
    }

    private void assertListed(ActivityController<PrintActivity> print, String type, String path, String label) {
        // Pausing and resuming makes the print screen reload its history before the checks.
        print.pause().resume();
        // Takes the first record the DAO returns; the test expects it to be the job just printed.
        RecordEntity record = DatabaseManager.getInstance(app).getRecordDao().getAll().get(0);
        assertEquals(type, record.getType());
        assertEquals(path, record.getPath());
        assertEquals(View.GONE, settle(print.get(), R.id.tv_error).getVisibility());
        assertNotNull(TestSupport.withText(print.get().findViewById(R.id.ry_history), label));
    }

    @Test
    public void anEmptyHistoryShowsItsEmptyState() throws Exception {
        PrintActivity print = openPrint().get();
        View empty = settle(print, R.id.tv_error);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((RecyclerView) print.findViewById(R.id.ry_history)).getAdapter().getItemCount());
    }

    @Test
    public void aPdfFoundOnTheDevicePrintsAndJoinsTheHistory() throws Exception {
        File pdf = new File(app.getExternalFilesDir(null), "manual.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // A minimal PDF document, written as ASCII, with a catalog and an empty page tree.
            out.write("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".getBytes("US-ASCII"));
        }
        MediaStoreStandIn.pdfPath = pdf.getPath();
        ActivityController<PrintActivity> print = openPrint();
        print.get().findViewById(R.id.print_word).performClick();
        PdfSelectActivity select = follow(print.get(), PdfSelectActivity.class);
        RecyclerView files = select.findViewById(R.id.ry_flies);
        // Waits for the file name to appear in the list. The match is the text view, so
        // findContainingItemView climbs to the whole item view, which is what gets clicked.
        View row = TestSupport.waitFor(() -> TestSupport.withText(settle(select, R.id.ry_flies), "manual.pdf"));
        files.findContainingItemView(row).performClick();

        PrintDetailActivity detail = withPrintService(follow(select, PrintDetailActivity.class));
        assertEquals(View.VISIBLE, settle(detail, R.id.pdf_view).getVisibility());
        detail.findViewById(R.id.tv_print).performClick();
        // Exactly one job is expected, named "test pdf print".
        assertEquals(List.of("test pdf print"), printJobs);
        // Type "2" with the PDF's path and the "文档打印" label is the history entry expected for a
        // document.
        assertListed(print, "2", pdf.getPath(), "文档打印");
    }

    @Test
    public void aPhotoFromTheAlbumPrintsAndJoinsTheHistory() throws Exception {
        ActivityController<PrintActivity> print = openPrint();
        print.get().findViewById(R.id.print_photo).performClick();
        BitmapSeActivity source = follow(print.get(), BitmapSeActivity.class);
        source.findViewById(R.id.con_01).performClick();
        // con_01 leads straight to the picker, and the picked blue photo then opens the detail
        // screen.
        pick(source, photo("holiday.jpg", Color.BLUE));

        PrintDetailActivity detail = withPrintService(follow(source, PrintDetailActivity.class));
        String path = detail.getIntent().getStringExtra("path");
        assertTrue(path, path.endsWith("holiday.jpg"));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_img)).getDrawable());
        detail.findViewById(R.id.tv_print).performClick();
        // The photo job is expected under the name "droids.jpg - test print", whichever file was
        // picked.
        assertEquals(List.of("droids.jpg - test print"), printJobs);
        // Type "1" marks a photo entry, stored with the picked file's path.
        assertListed(print, "1", path, "图片打印");
    }

    @Test
    public void aCollageWithPicturesInItsSlotsIsSavedAndOpened() throws Exception {
        PrintActivity print = openPrint().get();
        print.findViewById(R.id.print_photo).performClick();
        BitmapSeActivity source = follow(print, BitmapSeActivity.class);
        // con_02 leads to the collage screen instead of the picker.
        source.findViewById(R.id.con_02).performClick();
        ImagePingJieActivity collage = follow(source, ImagePingJieActivity.class);
        int[] slots = {R.id.item_pingjie_one, R.id.item_pingjie_two, R.id.item_pingjie_three};
        // Each slot opens its own picker and gets a green photo named after the slot id.
        for (int slot : slots) {
            collage.findViewById(slot).performClick();
            pick(collage, photo("slot" + slot + ".jpg", Color.GREEN));
        }
        settle(collage, R.id.tv_title_right).performClick();

        // Saving must insert exactly one picture through the media store, and that file must
        // contain green from the slot photos.
        assertEquals(1, MediaStoreStandIn.album.size());
        File saved = MediaStoreStandIn.album.get(0);
        assertTrue(hasPixel(BitmapFactory.decodeFile(saved.getPath()), GREEN));
        assertTrue(collage.isFinishing());
        PrintDetailActivity detail = follow(collage, PrintDetailActivity.class);
        assertEquals(saved.getPath(), detail.getIntent().getStringExtra("path"));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_img)).getDrawable());
    }

    @Test
    public void bothSidesOfAnIdCardGoThroughTheEditorToTheDetailScreen() throws Exception {
        PrintActivity print = openPrint().get();
        print.findViewById(R.id.print_card).performClick();
        // The card button opens a popup menu, and the chosen item then starts IdCardActivity.
        choose("身份证");
        IdCardActivity card = follow(print, IdCardActivity.class);
        int[] sides = {R.id.con_01, R.id.con_02};
        for (int side : sides) {
            card.findViewById(side).performClick();
            choose("相册");
            pick(card, photo("side" + side + ".jpg", Color.BLUE));
            // A side's placeholder becomes invisible once a photo has been picked for it.
            assertEquals(View.INVISIBLE, card.findViewById(side).getVisibility());
        }
        settle(card, R.id.tv_title_right).performClick();

        // The combined card image is saved first, as the first album item, and must have no red
        // yet, since both photos are blue.
        assertFalse(hasPixel(BitmapFactory.decodeFile(MediaStoreStandIn.album.get(0).getPath()), RED));
        Intent edit = shadowOf(card).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), edit.getComponent().getClassName());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, edit).setup().get();
        // The text tool opens a dialog. The entered text is committed and drawn onto the image, so
        // the result gains red pixels while keeping the blue ones.
        settle(editor, R.id.pe_text).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etText)).setText("ZHANG SAN 110101");
        dialog.findViewById(R.id.tvCommit).performClick();
        settle(editor, R.id.pe_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        Bitmap edited = BitmapFactory.decodeFile(result.getStringExtra("imagePath"));
        assertTrue(hasPixel(edited, BLUE));
        assertTrue("the added text is drawn in", hasPixel(edited, RED));

        // Feeds the editor's result back to the card screen, which is then expected to open the
        // detail screen with the edited file's path.
        shadowOf(card).receiveResult(edit, Activity.RESULT_OK, result);
        PrintDetailActivity detail = follow(card, PrintDetailActivity.class);
        assertEquals(result.getStringExtra("imagePath"), detail.getIntent().getStringExtra("path"));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_img)).getDrawable());
    }

    @Test
    public void theCardScreenRefusesToPrintBeforeBothSidesAreChosen() throws Exception {
        // Built directly with a type extra of "id" instead of through the print screen's menu.
        IdCardActivity card = Robolectric.buildActivity(IdCardActivity.class, new Intent(app, IdCardActivity.class).putExtra("type", "id")).setup().get();
        View print = settle(card, R.id.tv_title_right);
        print.performClick();
        settle(card, R.id.tv_title_right);
        // With no side chosen, printing shows a toast and starts nothing.
        assertEquals("请先选择需要打印的图片", toastText());
        assertNull(shadowOf(card).getNextStartedActivity());

        // Clears the first toast so that the next assertion sees a newly shown one.
        ShadowToast.reset();
        card.findViewById(R.id.con_01).performClick();
        choose("相册");
        pick(card, photo("front.jpg", Color.BLUE));
        print.performClick();
        settle(card, R.id.tv_title_right);
        assertEquals("请先选择需要打印的图片", toastText());
        assertNull(shadowOf(card).getNextStartedActivity());
        // One side is still not enough: the same toast appears, nothing is started and nothing is
        // saved to the album.
        assertTrue(MediaStoreStandIn.album.isEmpty());
    }

    @Test
    public void theEditorReturnsNothingWhenCancelledOrGivenNoImage() throws Exception {
        Uri input = FileProvider.getUriForFile(app, AUTHORITY, photo("card.jpg", Color.BLUE));
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent(app, EditorActivity.class)
                .putExtra("com.lib.picture_editor.InputUri", input)).setup().get();
        // Cancel must finish the editor with RESULT_CANCELED.
        settle(editor, R.id.pe_cancel).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());

        // A content URI for a file that was never written. The editor must finish during setup
        // with RESULT_CANCELED and show the load-failure toast.
        Uri missing = FileProvider.getUriForFile(app, AUTHORITY, new File(app.getExternalFilesDir(null), "gone.jpg"));
        EditorActivity broken = Robolectric.buildActivity(EditorActivity.class, new Intent(app, EditorActivity.class)
                .putExtra("com.lib.picture_editor.InputUri", missing)).setup().get();
        assertTrue(broken.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(broken).getResultCode());
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
    }
}
