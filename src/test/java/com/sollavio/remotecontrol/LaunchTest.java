/*
 * Drives the app from its launcher entry through the first-run agreement dialog into MainActivity
 * under Robolectric, with native graphics so each tab can be drawn into a real PNG. Each test
 * starts the launcher, through launch(), which resolves the package's own launch intent, or
 * directly. It then idles the main looper through TestSupport.waitFor before checking the next
 * started activity, the latest dialog and the stored agreement flag. The four cases cover
 * agreeing, an earlier agreement, leaving during start-up and refusing.
 */
package com.sollavio.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.sollavio.remotecontrol.ui.mime.launcher.LauncherActivity;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.viterbi.common.utils.AgreementUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves the activity the package manager would start from the home screen, checks that it
     * is LauncherActivity, and builds that class through setup() with the same intent, so a change
     * to the manifest's launcher entry fails here first.
     */
    private Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("com.sollavio.remotecontrol.ui.mime.launcher.LauncherActivity", intent.getComponent().getClassName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Polls until the most recent dialog exists and is showing, since the launcher may post it
     * after setup() returns.
     */
    private static Dialog privacyDialog() throws Exception {
        return TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
    }

    /** The start command: launch, agree, reach MainActivity and write a PNG of each tab. */
    @Test
    public void startsAsTheLauncherWould() throws Exception {
        // Registers a consumer-IR service that reports an emitter, so the app starts as it would
        // on a device that has one.
        TestSupport.publishIrEmitter();
        Activity launcher = launch();
        TestSupport.withText(privacyDialog().getWindow().getDecorView(), "同意").performClick();
        Intent next = TestSupport.waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AgreementUtils.isAgreed(context));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("On screen: " + main.getClass().getName());
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            View root = main.getWindow().getDecorView();
            // Waits until the decor view has been laid out; with a zero width the screenshot would
            // be a 1 by 1 bitmap.
            TestSupport.waitFor(() -> root.getWidth() > 0);
            System.out.println("Wrote " + TestSupport.screenshot(root, "tab" + (i + 1)));
        }
    }

    @Test
    public void laterLaunchesSkipTheDialog() throws Exception {
        // Stores the agreement before launch, so the flow is expected to go straight to
        // MainActivity without any dialog ever being created.
        AgreementUtils.setAgreed(context, true);
        Activity launcher = launch();
        Intent next = TestSupport.waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backingOutDuringTheCountdownShowsNothing() throws Exception {
        // Runs the whole lifecycle through destroy at once, then sleeps and drains the main
        // looper, so work the launcher queued after starting gets its turn before the check that
        // no dialog appeared.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        Thread.sleep(2500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingDoesNotReachMain() throws Exception {
        Activity launcher = launch();
        TestSupport.withText(privacyDialog().getWindow().getDecorView(), "不同意并退出").performClick();
        // Advances the looper clock by three seconds so delayed launcher work runs before checking
        // that nothing was started and the flag stays unset.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(AgreementUtils.isAgreed(context));
    }
}
