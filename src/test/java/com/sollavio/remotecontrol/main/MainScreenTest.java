/*
 * Checks that MainActivity keeps its four radio buttons and its ViewPager2 pages in step in both
 * directions. It also checks that the iv_my icon on each of the first three tabs switches to the
 * fourth. TABS lists the radio ids in page order, so index i means both TABS[i] and page i. tab
 * and clickTab are package-visible so that MyTabTest can reuse them.
 */
package com.sollavio.remotecontrol.main;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.sollavio.remotecontrol.TestSupport;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.main.fra.OneMainFragment;
import com.sollavio.remotecontrol.ui.mime.main.fra.ThreeMainFragment;
import com.sollavio.remotecontrol.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cni.wukongvtbtyu.jinyityfl.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final int[] TABS = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};

    /**
     * Polls the fragment manager until a fragment of the asked type has a view, since ViewPager2
     * creates page fragments after the page is selected.
     */
    static <F extends Fragment> F tab(MainActivity main, Class<F> type) throws Exception {
        return TestSupport.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    static void clickTab(MainActivity main, int index) throws Exception {
        main.findViewById(TABS[index]).performClick();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Waits on the pager rather than on the radio button, because the click reaches the page
        // through queued work.
        TestSupport.waitFor(() -> pager.getCurrentItem() == index);
    }

    private static void assertOnPage(MainActivity main, int index) {
        assertEquals(index, ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            // Exactly one radio may be checked: for page 2 the expected values are false, false,
            // true, false.
            assertEquals("radio " + i, i == index, ((RadioButton) main.findViewById(TABS[i])).isChecked());
        }
    }

    @Test
    public void radioButtonsAndPagesStayInStep() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOnPage(main, 0);
        for (int i : new int[]{3, 1, 2, 0}) {
            clickTab(main, i);
            assertOnPage(main, i);
        }
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Moves the pager directly, so the radio group must follow the pager as well as drive it.
        pager.setCurrentItem(2);
        TestSupport.waitFor(() -> ((RadioButton) main.findViewById(R.id.rb_three)).isChecked());
        assertOnPage(main, 2);
    }

    @Test
    public void myIconsOnTabsOneToThreeOpenTheMyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Class<? extends Fragment>> tabs = List.of(OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class);
        for (int i = 0; i < tabs.size(); i++) {
            clickTab(main, i);
            tab(main, tabs.get(i)).requireView().findViewById(R.id.iv_my).performClick();
            TestSupport.waitFor(() -> ((RadioButton) main.findViewById(R.id.rb_my)).isChecked());
            assertOnPage(main, 3);
        }
    }
}
