/*
 * Robolectric tests for three things: the remote catalogue database, the IR decoder that turns a
 * remote file and a key into a pulse pattern, and the brand picker screen. The helpers build a
 * remote's file path from its map name, fetch the nth remote of a brand and category, and open
 * that file in the decoder singleton. Tests that open files first copy the "bin" assets into the
 * app's bin directory, because openFile reads from there. The decoder is one shared instance, so
 * each decodeBinary call encodes for whichever file was opened last; the order of open and decode
 * calls matters.
 */
package com.sollavio.remotecontrol.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.dao.DatabaseManager;
import com.sollavio.remotecontrol.dao.RemoteIndexDao;
import com.sollavio.remotecontrol.entitys.AnElectricApplianceEntity;
import com.sollavio.remotecontrol.entitys.BrandEntity;
import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;
import com.sollavio.remotecontrol.ui.adapter.AZItemAdapter;
import com.sollavio.remotecontrol.ui.mime.brand.BrandActivity;
import com.sollavio.remotecontrol.utils.FileUtils;
import com.viterbi.common.utils.PathUtils;

import net.dalbero.decode.sdk.IRDecode;
import net.dalbero.decode.sdk.bean.ACStatus;
import net.dalbero.decode.sdk.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
public class RemoteRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One decoder for the whole process: each openFile replaces the remote that later decodeBinary
     * calls encode for.
     */
    private final IRDecode decoder = IRDecode.getInstance();

    /**
     * Maps a remote map name to its copied file, e.g. "stb_05" gives "<bin dir>/irda_stb_05.bin".
     */
    private String bin(String map) {
        return PathUtils.getDirPath(app, "bin") + "/irda_" + map + ".bin";
    }

    /**
     * Throws if the brand has fewer than n + 1 remotes in that category; the catalogue test
     * asserts at least two, so indexes 0 and 1 are usable.
     */
    private RemoteIndexEntity remote(String brand, String category, int n) {
        return DatabaseManager.getInstance(app).getRemoteIndexDao().queryByBrandAndCategory(brand, category).get(n);
    }

    /**
     * Returns the decoder's status: 0 when the file opened, -1 for a missing file or a category
     * that doesn't match the file, as the decoder test shows.
     */
    private int open(RemoteIndexEntity r) {
        return decoder.openFile(r.getCategory_id(), r.getSub_cate(), bin(r.getRemote_map()));
    }

    @Test
    public void catalogueHoldsEveryTypeWithOpenableRemotes() throws Exception {
        // Without this copy no remote file exists at the paths bin() builds, and every open would
        // return -1.
        FileUtils.doCopy(app, "bin", PathUtils.getDirPath(app, "bin"));
        DatabaseManager db = DatabaseManager.getInstance(app);
        RemoteIndexDao dao = db.getRemoteIndexDao();
        // The appliance list has exactly nine types, and the loop below checks each one.
        assertEquals(9, AnElectricApplianceEntity.ALL.size());
        for (AnElectricApplianceEntity type : AnElectricApplianceEntity.ALL) {
            List<BrandEntity> brands = db.getBrandDao().queryBrands(type.getName());
            assertTrue(type.getName(), brands.size() >= 2);
            for (BrandEntity brand : brands) {
                assertEquals(type.getName(), brand.getCategory_name());
                List<RemoteIndexEntity> remotes = dao.queryByBrandAndCategory(brand.getName(), type.getName());
                assertTrue(brand.getName(), remotes.size() >= 2);
                for (RemoteIndexEntity r : remotes) {
                    assertEquals(type.getCategoryId(), r.getCategory_id());
                    // The remote map is the failure message, so a broken file is named in the
                    // report.
                    assertEquals(r.getRemote_map(), 0, open(r));
                    // Fetching by id must give back the same row as the brand and category query.
                    assertEquals(r.getRemote_map(), dao.queryById(r.getId()).getRemote_map());
                }
            }
        }
        List<String> ac = new ArrayList<>();
        for (BrandEntity b : db.getBrandDao().queryBrands("空调")) {
            ac.add(b.getName());
        }
        // Order is checked, not just membership: the brand query returns air conditioner brands in
        // this fixed sequence.
        assertEquals(Arrays.asList("格力", "美的", "海尔", "奥克斯"), ac);
        assertEquals(Constants.CategoryID.AIR_CONDITIONER.getValue(), remote("格力", "空调", 0).getCategory_id());
        List<RemoteIndexEntity> stb = dao.queryByBrandAndCategory("创维", "机顶盒");
        // Set-top remotes for this brand come back in order, stb_05 before stb_06.
        assertEquals(Arrays.asList("stb_05", "stb_06"), Arrays.asList(stb.get(0).getRemote_map(), stb.get(1).getRemote_map()));
        // An unknown category, a brand queried under a category it lacks, and a missing id give an
        // empty list or null, not an exception.
        assertTrue(db.getBrandDao().queryBrands("冰箱").isEmpty());
        assertTrue(dao.queryByBrandAndCategory("格力", "电视").isEmpty());
        assertNull(dao.queryById(-1));
    }

    @Test
    public void decoderGivesDistinctPatternsPerKeyAndRemoteAndRefusesBadFiles() throws Exception {
        FileUtils.doCopy(app, "bin", PathUtils.getDirPath(app, "bin"));
        RemoteIndexEntity tv1 = remote("海信", "电视", 0);
        RemoteIndexEntity tv2 = remote("海信", "电视", 1);
        Set<String> patterns = new HashSet<>();
        for (RemoteIndexEntity r : Arrays.asList(tv1, tv2)) {
            assertEquals(0, open(r));
            // Keys 0 to 23 must each yield a pattern with more than two entries on a TV remote.
            for (int key = 0; key < 24; key++) {
                int[] p = decoder.decodeBinary(key, new ACStatus(), 0);
                assertNotNull(r.getRemote_map() + " key " + key, p);
                assertTrue(p.length > 2);
                patterns.add(Arrays.toString(p));
            }
            // Key 99 is outside the decoder's key range and yields null, with the file still open.
            assertNull(decoder.decodeBinary(99, new ACStatus(), 0));
        }
        // Two remotes times 24 keys gives 48, so this checks that no pattern repeats across keys
        // or across the two remotes.
        assertEquals(48, patterns.size());

        // A missing file fails to open. The next line shows that the failed open leaves nothing to
        // decode, even though tv2 was opened just before.
        assertEquals(-1, decoder.openFile(tv1.getCategory_id(), tv1.getSub_cate(), bin("missing")));
        assertNull(decoder.decodeBinary(0, new ACStatus(), 0));
        // A TV file opened as an air conditioner is refused, so the category passed must match the
        // file.
        assertEquals(-1, decoder.openFile(Constants.CategoryID.AIR_CONDITIONER.getValue(), 1, bin(tv1.getRemote_map())));
    }

    @Test
    public void airConditionerFunctionsActOnTheStatus() throws Exception {
        FileUtils.doCopy(app, "bin", PathUtils.getDirPath(app, "bin"));
        assertEquals(0, open(remote("格力", "空调", 0)));
        ACStatus s = new ACStatus();
        // Starts from power off at 29 degrees, one step below the top temperature the next calls
        // reach.
        s.setAcPower(Constants.ACPower.POWER_OFF.getValue());
        s.setAcTemp(Constants.ACTemperature.TEMP_29.getValue());
        // The power function toggles the status in place: off becomes on. The returned pattern
        // encodes the new state.
        int[] on = decoder.decodeBinary(Constants.ACFunction.FUNCTION_SWITCH_POWER.getValue(), s, 0);
        assertEquals(Constants.ACPower.POWER_ON.getValue(), s.getAcPower());
        int[] up = decoder.decodeBinary(Constants.ACFunction.FUNCTION_TEMPERATURE_UP.getValue(), s, 0);
        assertEquals(Constants.ACTemperature.TEMP_30.getValue(), s.getAcTemp());
        // Raising from 30 leaves 30, so the temperature is capped, and the pattern equals the
        // previous one.
        int[] upAgain = decoder.decodeBinary(Constants.ACFunction.FUNCTION_TEMPERATURE_UP.getValue(), s, 0);
        assertEquals(Constants.ACTemperature.TEMP_30.getValue(), s.getAcTemp());
        assertTrue(Arrays.equals(up, upAgain));
        assertFalse(Arrays.equals(on, up));
        // Mode and swing changes also write into the same status object: mode becomes heat and
        // swing becomes off.
        decoder.decodeBinary(Constants.ACFunction.FUNCTION_CHANGE_MODE.getValue(), s, 0);
        assertEquals(Constants.ACMode.MODE_HEAT.getValue(), s.getAcMode());
        decoder.decodeBinary(Constants.ACFunction.FUNCTION_SWITCH_SWING.getValue(), s, 0);
        assertEquals(Constants.ACSwing.SWING_OFF.getValue(), s.getAcWindDir());
        decoder.decodeBinary(Constants.ACFunction.FUNCTION_SWITCH_POWER.getValue(), s, 0);
        assertEquals(Constants.ACPower.POWER_OFF.getValue(), s.getAcPower());
        assertNull(decoder.decodeBinary(99, s, 0));

        // This decodes with the Gree remote still open. The Midea remote is then opened, and the
        // same key on a fresh status must give a different pattern.
        ACStatus other = new ACStatus();
        int[] gree = decoder.decodeBinary(Constants.ACFunction.FUNCTION_SWITCH_POWER.getValue(), other, 0);
        assertEquals(0, open(remote("美的", "空调", 0)));
        other = new ACStatus();
        assertFalse(Arrays.equals(gree, decoder.decodeBinary(Constants.ACFunction.FUNCTION_SWITCH_POWER.getValue(), other, 0)));
    }

    @Test
    public void brandListGroupsByPinyinLetterWithHashLast() throws Exception {
        // The "key" and "name" extras choose the category whose brands the screen lists.
        Intent intent = new Intent(app, BrandActivity.class).putExtra("key", "9").putExtra("name", "空气净化器");
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        RecyclerView list = brands.findViewById(R.id.recycler_list);
        // Rows load asynchronously, so the test waits until all three brands are laid out.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // Brands sort by the pinyin initial of their name (F, X). A name starting with a
        // non-letter such as "3M" goes last under "#".
        assertEquals(Arrays.asList("飞利浦", "小米", "3M"), names);
        AZItemAdapter adapter = (AZItemAdapter) list.getAdapter();
        assertEquals(Arrays.asList("F", "X", "#"), Arrays.asList(adapter.getSortLetters(0), adapter.getSortLetters(1), adapter.getSortLetters(2)));
        // The side bar lookup gives the first row of a letter, and -1 for a letter with no brands.
        assertEquals(2, adapter.getSortLettersFirstPosition("#"));
        assertEquals(-1, adapter.getSortLettersFirstPosition("A"));

        // A catalogue row without a brand makes loading fail: the list stays empty and the side bar still answers.
        ContentValues broken = new ContentValues();
        broken.put("category_name", "台灯");
        broken.putNull("brand");
        // Inserted straight into remote_index with brand null, under a category no other row uses.
        DatabaseManager.getInstance(app).getWritableDatabase().insert("remote_index", null, broken);
        // Reuses the intent with only the name changed to the broken category.
        BrandActivity failed = Robolectric.buildActivity(BrandActivity.class, intent.putExtra("name", "台灯")).setup().get();
        assertNull(((RecyclerView) failed.findViewById(R.id.recycler_list)).getAdapter());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // A press on the side bar is still consumed, although the list has no adapter.
        assertTrue(failed.findViewById(R.id.bar_list).dispatchTouchEvent(down));
    }
}
