/*
 * Settings tab showing the cache size, a switch whose state is stored through CoreManager, and
 * rows that clear the cache or open the about, feedback, agreement and privacy screens. bindEvent
 * makes the fragment the click listener for each row, so every tap is routed to onClickCallback by
 * view id. initView fills the cache label and restores the switch before any user input arrives.
 */
package com.sollavio.remotecontrol.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.DialogListener;
import com.viterbi.common.widget.dialog.DialogUtils;
import com.sollavio.remotecontrol.common.App;
import com.sollavio.remotecontrol.databinding.FraMainMyBinding;
import com.sollavio.remotecontrol.utils.CacheUtils;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.llMineClear.setOnClickListener(this);
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);

        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);

    }

    @Override
    public void initView() {

        try {
            // Reading the cache size can throw; the exception is only printed, so the label keeps
            // whatever text the layout gave it.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }


        boolean gxhChecked = CoreManager.getInstance().isGxhChecked(getActivity());
        // The stored state is applied before the listener is attached, so restoring it does not
        // write the same value back to CoreManager.
        binding.stGxh.setChecked(gxhChecked);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written through at once, with no separate save step.
                CoreManager.getInstance().setGxhChecked(getActivity(), isChecked);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_clear:
                DialogUtils.showConfirmDialog(mContext, "清理缓存", "是否清除缓存", new DialogListener.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The label is set straight to 0KB after clearing rather than measuring
                        // the cache again.
                        CacheUtils.clearAllCache(mContext);
                        ToastUtil.show("已清除缓存");
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            // The agreement screen gets the type plus display names for the app and company as
            // extras; the privacy branch below adds the channel and privacy URL taken from App.
            case R.id.ll_mine_tiaokuan:
            {
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "星河示例工作室");
                intent.putExtra("replayAppName", "悟空助手");
                startActivity(intent);
            }
            break;

            case R.id.ll_mine_yinsi:
            {
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "星河示例工作室");
                intent.putExtra("replayAppName", "悟空助手");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }
                break;
            // Ids not listed above fall through and do nothing.
            default:

        }
    }

    private String gxhAd = "gxhAd";

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
