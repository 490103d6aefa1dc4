/*
 * Hosts four tab fragments in a ViewPager2 and keeps a row of radio buttons in step with the
 * visible page, in both directions. initView builds the fragment list and the button list in the
 * same order, so a page position also indexes its button. Checking a button moves the pager
 * through onCheckedChangeListener, and a page change checks the matching button with that listener
 * detached. The activity also registers with CoreManager as a network listener, but its callback
 * does nothing.
 */
package com.sollavio.remotecontrol.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.NetworkListener;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.sollavio.remotecontrol.databinding.ActivityMainBinding;
import com.sollavio.remotecontrol.ui.mime.main.fra.MyMainFragment;
import com.sollavio.remotecontrol.ui.mime.main.fra.OneMainFragment;
import com.sollavio.remotecontrol.ui.mime.main.fra.ThreeMainFragment;
import com.sollavio.remotecontrol.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements NetworkListener {

    /**
     * Tab buttons in page order; onPageSelected looks a button up by page position, so this order
     * must match mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    /**
     * Page order here must also match the id-to-index mapping in onCheckedChangeListener: 0 one, 1
     * two, 2 three, 3 my.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    @Override
    public void bindEvent() {

    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(((ActivityMainBinding) binding).rbOne);
        radiobuttons.add(((ActivityMainBinding) binding).rbTwo);
        radiobuttons.add(((ActivityMainBinding) binding).rbThree);
        radiobuttons.add(((ActivityMainBinding) binding).rbMy);


        // An offscreen limit of 4 keeps all four pages alive, and with swiping turned off the page
        // changes only through the buttons or skipMy.
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        ((ActivityMainBinding) binding).mainPage.setOffscreenPageLimit(4);
        ((ActivityMainBinding) binding).mainPage.setAdapter(adapter);
        ((ActivityMainBinding) binding).mainPage.setUserInputEnabled(false);
        ((ActivityMainBinding) binding).mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Check the tab without letting the listener switch the page again
                RadioButton rad = radiobuttons.get(position);
                // Detaching first stops setChecked from firing onCheckedChanged, which would call
                // setCurrentItem again for the page just selected; the listener is put back so
                // later taps still switch pages.
                rad.setOnCheckedChangeListener(null);
                rad.setChecked(true);
                rad.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        ((ActivityMainBinding) binding).rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        ((ActivityMainBinding) binding).rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // Registers with CoreManager for network callbacks, which arrive in networkstateChange and
        // are ignored there.
        CoreManager.getInstance().addListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Shared by all four buttons; only the event for the newly checked button acts, so the button
     * losing its check does not move the pager. Example: tapping rbThree gives index 2,
     * setCurrentItem(2) runs, and onPageSelected(2) then rechecks rbThree without recursion.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int index;
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        index = 0;
                        break;
                    case R.id.rb_two:
                        index = 1;
                        break;
                    case R.id.rb_three:
                        index = 2;
                        break;
                    case R.id.rb_my:
                        index = 3;
                        break;
                    // An id that is not one of the four tab buttons leaves the pager unchanged.
                    default:
                        return;
                }
                ((ActivityMainBinding) binding).mainPage.setCurrentItem(index);
            }
        }
    };

    @Override
    public void networkstateChange(boolean isok) {
    }

    /**
     * Moves to page 3, MyMainFragment; OneMainFragment calls this from its iv_my click, and
     * onPageSelected then checks rbMy.
     */
    public void skipMy() {
        ((ActivityMainBinding) binding).mainPage.setCurrentItem(3);
    }
}
