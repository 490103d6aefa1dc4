/*
 * Exercises the fourth main tab: its cache-size row and clearing dialog, a switch whose state must
 * survive new activity instances, and the rows that open the about, feedback, agreement and
 * privacy pages. openMyTab builds a fresh MainActivity on each call and stores it in main. The row
 * test reads main to find the started intents, so each call replaces the activity that later
 * checks look at.
 */
package com.sollavio.remotecontrol.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.main.fra.MyMainFragment;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;

    private View openMyTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.clickTab(main, 3);
        return MainScreenTest.tab(main, MyMainFragment.class).requireView();
    }

    /**
     * Writes a zero-filled file of exactly the given size, creating any missing parent folders
     * such as the img subfolder.
     */
    private static File write(File dir, String name, int bytes) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static Dialog shownDialog() throws Exception {
        return TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
    }

    @Test
    public void showsTheCacheSizeAndClearsItAfterConfirming() throws Exception {
        // Files go into both the internal and the external cache directory, one of them in a
        // subfolder. 10 KB plus 2 KB gives the expected "12KB", so the size counts both roots
        // recursively.
        File inner = write(context.getCacheDir(), "img/a.bin", 10 * 1024);
        File outer = write(context.getExternalCacheDir(), "b.bin", 2 * 1024);
        View my = openMyTab();
        TextView size = my.findViewById(R.id.tv_cache);
        assertEquals("12KB", size.getText().toString());

        my.findViewById(R.id.ll_mine_clear).performClick();
        View dialog = shownDialog().getWindow().getDecorView();
        assertNotNull(TestSupport.withText(dialog, "是否清除缓存"));
        // Cancelling must leave the files and the shown size unchanged and show no toast.
        TestSupport.withText(dialog, "取消").performClick();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(inner.exists() && outer.exists());
        assertEquals("12KB", size.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        my.findViewById(R.id.ll_mine_clear).performClick();
        TestSupport.withText(shownDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming must empty both caches, subfolder included, while the internal cache
        // directory itself stays.
        TestSupport.waitFor(() -> "0KB".contentEquals(size.getText()));
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(inner.exists() || inner.getParentFile().exists() || outer.exists());
        assertTrue(context.getCacheDir().isDirectory());

        // 1258291 bytes is 1.2 × 1048576 rounded down, so a fresh tab is expected to show "1.2MB"
        // with one decimal.
        write(context.getCacheDir(), "big.bin", 1258291);
        assertEquals("1.2MB", ((TextView) openMyTab().findViewById(R.id.tv_cache)).getText().toString());
    }

    @Test
    public void personalisedAdsSwitchIsKeptAcrossRestarts() throws Exception {
        // The switch starts checked on a first run.
        Switch gxh = openMyTab().findViewById(R.id.st_gxh);
        assertTrue(gxh.isChecked());
        gxh.performClick();
        assertFalse(gxh.isChecked());
        // Finishing the activity and building a new one checks that the stored value is read again
        // rather than kept in the old view.
        main.finish();

        gxh = openMyTab().findViewById(R.id.st_gxh);
        assertFalse(gxh.isChecked());
        gxh.performClick();

        // A second toggle returns it to checked, so the value is stored on each change, not only
        // the first.
        assertTrue(((Switch) openMyTab().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void rowsOpenAboutFeedbackTermsAndPrivacy() throws Exception {
        View my = openMyTab();
        // Each row holds a view id, the activity expected to start, the expected "type" extra
        // (null when none is set) and a text the opened page must show.
        Object[][] rows = {
                {R.id.ll_mine_about_us, AboutActivity.class, null, "关于我们"},
                {R.id.ll_mine_message, FeedbackActivity.class, null, "意见反馈"},
                {R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class, "agreement", "用户协议"},
                {R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class, "privacy", "隐私政策"},
        };
        for (Object[] row : rows) {
            my.findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("type"));
            // Builds the started page through setup(), so the check covers what the page shows and
            // not only the intent.
            Activity page = Robolectric.buildActivity(((Class<?>) row[1]).asSubclass(Activity.class), next).setup().get();
            assertNotNull((String) row[3], TestSupport.withText(page.getWindow().getDecorView(), (String) row[3]));
        }
    }
}
