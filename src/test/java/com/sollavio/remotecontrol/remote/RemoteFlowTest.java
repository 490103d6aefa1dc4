/*
 * Runs the remote-control flows end to end under Robolectric: adding a remote by category and
 * brand, trying candidate codes, saving, and reopening saved remotes. A stub emitter from
 * TestSupport collects every transmitted pattern into sent. Each expected pattern is rebuilt
 * independently by decode(), which opens the remote's binary file and asks the IR decoder for the
 * same key. Helpers poll for popups, list rows and started activities, because the screens fill
 * them asynchronously. The decoder is a shared singleton, so its binary is closed before each test
 * and before each screen is opened.
 */
package com.sollavio.remotecontrol.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.entitys.BrandRecordEntity;
import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;
import com.sollavio.remotecontrol.ui.mime.brand.BrandActivity;
import com.sollavio.remotecontrol.ui.mime.control.AirActivity;
import com.sollavio.remotecontrol.ui.mime.control.ControlActivity;
import com.sollavio.remotecontrol.ui.mime.control.FanActivity;
import com.sollavio.remotecontrol.ui.mime.control.TvActivity;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.testing.TestingActivity;
import com.sollavio.remotecontrol.utils.FileUtils;
import com.viterbi.common.utils.PathUtils;

import net.dalbero.decode.sdk.IRDecode;
import net.dalbero.decode.sdk.bean.ACStatus;
import net.dalbero.decode.sdk.utils.Constants;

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
import java.util.ArrayList;
import java.util.List;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
public class RemoteFlowTest {
    /**
     * Both storage permissions, in the order the denial test answers them.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One int array per transmission, in send order; the tests index it to match each press with
     * its expected code.
     */
    private List<int[]> sent;

    @Before
    public void setUp() {
        sent = TestSupport.publishIrEmitter();
        // Closes whatever binary an earlier test left open in the shared decoder.
        IRDecode.getInstance().closeBinary();
    }

    private PopupWindow popup() throws Exception {
        return TestSupport.waitFor(() -> {
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            // Only a popup that is actually showing counts, so a dismissed earlier popup does not
            // satisfy the wait.
            return p != null && p.isShowing() ? p : null;
        });
    }

    private static void tap(View root, String text) {
        View v = TestSupport.withText(root, text);
        assertNotNull(text, v);
        // performClick returns true only when a click listener handled the tap, so this also
        // proves the view is wired.
        assertTrue(v.performClick());
    }

    private static List<String> rows(RecyclerView list) throws Exception {
        // Waits for the adapter to lay out at least one row; only attached children are read, so
        // rows that are not laid out are not listed.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = TestSupport.waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume on the started screen, using the exact intent the
        // previous screen sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T openFromGrid(MainActivity main, int position, Class<T> type) throws Exception {
        // Closing first means the wait below can only pass once the new screen has opened its own
        // binary, not the previous remote's.
        IRDecode.getInstance().closeBinary();
        ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(position).performClick();
        T screen = next(main, type);
        // A non-null decode with key 0 is the sign that some binary is loaded.
        TestSupport.waitFor(() -> IRDecode.getInstance().decodeBinary(0, new ACStatus(), 0) != null);
        return screen;
    }

    private int[] decode(int remoteId, int key, ACStatus status) {
        RemoteIndexEntity r = DatabaseManager.getInstance(app).getRemoteIndexDao().queryById(remoteId);
        // The file name is built from the remote's map value, following the same path scheme as
        // the file the adding test waits for.
        String path = PathUtils.getDirPath(app, "bin") + "/irda_" + r.getRemote_map() + ".bin";
        // A return of 0 means the file opened; any other value fails here instead of comparing
        // against a null pattern.
        assertEquals(0, IRDecode.getInstance().openFile(r.getCategory_id(), r.getSub_cate(), path));
        return IRDecode.getInstance().decodeBinary(key, status, 0);
    }

    private RemoteIndexEntity candidate(String brand, String category, int n) {
        // Returns the n-th remote of that brand and category in the DAO's order; an index beyond
        // the list throws.
        return DatabaseManager.getInstance(app).getRemoteIndexDao().queryByBrandAndCategory(brand, category).get(n);
    }

    private void saveRecord(String key, RemoteIndexEntity remote) {
        BrandRecordEntity record = new BrandRecordEntity();
        record.setKey(key);
        record.setBrand(remote.getBrand());
        // The stored name is brand plus category name, which is the text the main grid shows for
        // the record.
        record.setName(remote.getBrand() + remote.getCategory_name());
        record.setRemote_index_id(remote.getId());
        DatabaseManager.getInstance(app).getBrandRecordDao().insert(record);
    }

    @Test
    public void addingARemoteMatchesSavesListsAndReopensIt() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainCtl.get();
        // A fresh install lists zero remotes.
        assertEquals("全部遥控(0)", ((TextView) main.findViewById(R.id.tv_size)).getText().toString());
        main.findViewById(R.id.iv_add).performClick();
        tap(popup().getContentView(), "空调");

        BrandActivity brands = next(main, BrandActivity.class);
        RecyclerView list = brands.findViewById(R.id.recycler_list);
        assertEquals(List.of("奥克斯", "格力", "海尔", "美的"), rows(list));
        // The row's parent is the clickable item; picking a brand finishes the brand screen before
        // the candidate screen opens.
        assertTrue(((View) TestSupport.withText(list, "格力").getParent()).performClick());
        assertTrue(brands.isFinishing());

        TestingActivity testing = next(brands, TestingActivity.class);
        // The counter starts at the first of two candidates for this brand and category.
        assertEquals("1/2", ((TextView) testing.findViewById(R.id.tv_num)).getText().toString());
        File bin = new File(PathUtils.getDirPath(app, "bin"), "irda_ac_01.bin");
        // Waits until the copied binary is complete at 27 bytes, so the test press below can
        // decode it.
        TestSupport.waitFor(() -> bin.length() == 27);
        testing.findViewById(R.id.tv_button).performClick();
        assertEquals(1, sent.size());
        // Confirming a response finishes the candidate screen and opens the air-conditioner remote
        // for that candidate.
        tap(popup().getContentView(), "有响应");
        assertTrue(testing.isFinishing());

        Intent air = shadowOf(testing).getNextStartedActivity();
        assertEquals(AirActivity.class.getName(), air.getComponent().getClassName());
        RemoteIndexEntity gree = candidate("格力", "空调", 0);
        assertEquals(gree.getId(), air.getIntExtra("id", 0));
        ACStatus off = new ACStatus();
        off.setAcPower(Constants.ACPower.POWER_OFF.getValue());
        off.setAcTemp(Constants.ACTemperature.TEMP_24.getValue());
        // The candidate's test press is the power-switch code, computed from an off state at 24°C.
        assertArrayEquals(decode(gree.getId(), Constants.ACFunction.FUNCTION_SWITCH_POWER.getValue(), off), sent.get(0));

        // Pausing and resuming the main screen makes it reload the saved record.
        mainCtl.pause().resume();
        RecyclerView grid = main.findViewById(R.id.recycler);
        assertEquals(List.of("格力空调"), rows(grid));
        assertEquals("全部遥控(1)", ((TextView) main.findViewById(R.id.tv_size)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.iv_warn).getVisibility());
        grid.getChildAt(0).performClick();
        Intent reopened = TestSupport.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(AirActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(gree.getId(), reopened.getIntExtra("id", 0));
    }

    @Test
    public void deniedStorageOpensNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_add).performClick();
        Dialog explain = TestSupport.waitFor(ShadowDialog::getLatestDialog);
        tap(explain.getWindow().getDecorView(), "确定");
        TestSupport.waitFor(() -> shadowOf(main).getLastRequestedPermission());
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // Both permissions are denied through the activity's own callback, using the request code
        // it asked with.
        main.onRequestPermissionsResult(code, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestSupport.waitFor(() -> "请打开存储权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getLatestPopupWindow());
        // The permission request itself is recorded as a started activity with this action;
        // nothing after it means no add screen was opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noOnEveryCandidateEndsInTheWarning() throws Exception {
        // Copies the bundled binaries straight into place, since this test skips the main screen
        // that would otherwise copy them.
        FileUtils.doCopy(app, "bin", PathUtils.getDirPath(app, "bin"));
        Intent intent = new Intent(app, TestingActivity.class).putExtra("key", "2").putExtra("brand", "小米")
                .putExtra("category_name", "电视");
        TestingActivity testing = Robolectric.buildActivity(TestingActivity.class, intent).setup().get();
        // The screen shows its warning dialog as soon as it opens; it is dismissed first and
        // checked again at the end.
        Dialog warn = ShadowDialog.getLatestDialog();
        tap(warn.getWindow().getDecorView(), "我知道了");
        View button = testing.findViewById(R.id.tv_button);
        for (int i = 0; i < 2; i++) {
            button.performClick();
            tap(popup().getContentView(), "没有响应");
        }
        assertEquals(2, sent.size());
        // The second send is key 0 of the second candidate, so a "no response" answer moves on to
        // the next candidate.
        assertArrayEquals(decode(candidate("小米", "电视", 1).getId(), 0, new ACStatus()), sent.get(1));
        assertTrue(warn.isShowing());
        String text = ((TextView) warn.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("没有内置红外发射器"));
        // After every candidate has been rejected, further presses send nothing, finish nothing
        // and start nothing.
        button.performClick();
        assertEquals(2, sent.size());
        assertFalse(testing.isFinishing());
        assertNull(shadowOf(testing).getNextStartedActivity());
    }

    @Test
    public void eachSavedRemoteOpensItsScreenAndSendsItsOwnCodes() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        FileUtils.doCopy(app, "bin", PathUtils.getDirPath(app, "bin"));
        saveRecord("5", candidate("极米", "投影仪", 1));
        saveRecord("3", candidate("华为", "机顶盒", 0));
        // Records are inserted in the order projector, set-top box, fan, air conditioner.
        saveRecord("1", candidate("美的", "风扇", 1));
        saveRecord("4", candidate("海尔", "空调", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler);
        // The grid lists them newest first, the reverse of the insert order above.
        assertEquals(List.of("海尔空调", "美的风扇", "华为机顶盒", "极米投影仪"), rows(grid));

        AirActivity air = openFromGrid(main, 0, AirActivity.class);
        air.findViewById(R.id.iv_plus).performClick();
        // Pressing plus while powered off only shows a toast; sent.get(0) below is the power
        // press, so nothing was transmitted.
        assertEquals("请先开启空调", ShadowToast.getTextOfLatestToast());
        // Each press changes one kept state: on, 17 and 18°C, two modes, then off.
        int[] presses = {R.id.iv_open, R.id.iv_plus, R.id.iv_plus, R.id.tv_ref, R.id.tv_ref, R.id.iv_open};
        Constants.ACFunction[] functions = {Constants.ACFunction.FUNCTION_SWITCH_POWER, Constants.ACFunction.FUNCTION_TEMPERATURE_UP,
                Constants.ACFunction.FUNCTION_TEMPERATURE_UP, Constants.ACFunction.FUNCTION_CHANGE_MODE,
                Constants.ACFunction.FUNCTION_CHANGE_MODE, Constants.ACFunction.FUNCTION_SWITCH_POWER};
        ACStatus state = new ACStatus();
        // The same state object is passed to every decode, and the asserts after the loop show the
        // decoder leaves it updated, so each expected code uses the state left by the previous
        // press.
        state.setAcPower(Constants.ACPower.POWER_OFF.getValue());
        int haier = candidate("海尔", "空调", 0).getId();
        for (int i = 0; i < presses.length; i++) {
            air.findViewById(presses[i]).performClick();
            assertArrayEquals(decode(haier, functions[i].getValue(), state), sent.get(i));
        }
        assertEquals("暂无开启", ((TextView) air.findViewById(R.id.tv_tmp)).getText().toString());
        // Two temperature-up presses after power-on leave 18°C, and the last press turns the unit
        // off again.
        assertEquals(Constants.ACPower.POWER_OFF.getValue(), state.getAcPower());
        assertEquals(Constants.ACTemperature.TEMP_18.getValue(), state.getAcTemp());

        FanActivity fan = openFromGrid(main, 1, FanActivity.class);
        fan.findViewById(R.id.tv_wind).performClick();
        // Index 6 follows the six air-conditioner sends; the wind button uses key 9 of the fan
        // remote.
        assertArrayEquals(decode(candidate("美的", "风扇", 1).getId(), 9, new ACStatus()), sent.get(6));

        TvActivity stb = openFromGrid(main, 2, TvActivity.class);
        assertNotNull(TestSupport.withText(stb.getWindow().getDecorView(), "机顶盒"));
        // The set-top box reuses the TV screen, showing its own title and a different label on the
        // set button.
        assertEquals("上一页", ((TextView) stb.findViewById(R.id.tv_set)).getText().toString());
        stb.findViewById(R.id.num1).performClick();
        assertArrayEquals(decode(candidate("华为", "机顶盒", 0).getId(), 15, new ACStatus()), sent.get(7));

        ControlActivity projector = openFromGrid(main, 3, ControlActivity.class);
        tap(projector.findViewById(R.id.ll_content), "信号源");
        assertArrayEquals(decode(candidate("极米", "投影仪", 1).getId(), 1, new ACStatus()), sent.get(8));
        // Nine sends in all: six air conditioner, then one each for fan, set-top box and
        // projector.
        assertEquals(9, sent.size());

        // Without a remote id nothing decodes, so a press sends nothing.
        IRDecode.getInstance().closeBinary();
        // Only a key is passed and no remote id, with the decoder already closed, so the screen
        // has nothing loaded to decode.
        ControlActivity bare = Robolectric.buildActivity(ControlActivity.class, new Intent(app, ControlActivity.class).putExtra("key", "5")).setup().get();
        tap(bare.findViewById(R.id.ll_content), "信号源");
        assertEquals(9, sent.size());
    }
}
