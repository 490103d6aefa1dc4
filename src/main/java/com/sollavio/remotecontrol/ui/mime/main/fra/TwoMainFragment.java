/*
 * A tab of measuring and utility tools. Each click is mapped by view id to one of three gates
 * before skipAct opens the tool: a runtime permission request, an interstitial ad, or, for the
 * compass, a permission request followed by an ad. A refused permission or an unfinished ad flow
 * leaves the user on this tab with nothing opened. Ads are also shown outside clicks: a banner
 * once when the view is initialized, and a page ad on every resume.
 */
package com.sollavio.remotecontrol.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtils;
import com.sollavio.remotecontrol.databinding.FraMainTwoBinding;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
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
import com.sollavio.remotecontrol.utils.VTBStringUtils;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        // Item clicks from the layout go to onClickCallback, while iv_my gets the fragment itself
        // as its click listener.
        binding.setOnItemClickListener(this::onClickCallback);
        binding.ivMy.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Loads the banner into container5 once per view initialization, not on every resume.
        AdManager.getInstance().showBannerAd(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this tab from a tool screen shows the page ad
        // again.
        AdManager.getInstance().showPageAd(getActivity(), AdPosition.SECOND_TAB);
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_my) {
            ((MainActivity) getActivity()).skipMy();
        } else if (id == R.id.ll_chjd) {
            // Camera permission gates ProofreadActivity. A refusal falls through silently, with no
            // retry or message.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用相机权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                skipAct(ProofreadActivity.class);
                            }
                        }
                    }, Manifest.permission.CAMERA);
        } else if (id == R.id.ll_clgj) {
            // The AR ruler is gated only by camera permission; no ad is shown on this path.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用相机权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                skipAct(ArRulerActivity.class);
                            }
                        }
                    }, Manifest.permission.CAMERA);
        } else if (id == R.id.ll_cz) {
            // The ruler needs no permission and opens once the interstitial ad flow finishes.
            AdManager.getInstance().showInterstitialAd(getActivity(), new AdManager.AdCallback() {
                @Override
                public void onAdFinished() {
                    skipAct(RulerActivity.class);
                }
            });
        } else if (id == R.id.ll_fby) {
            // Requests only the audio-recording permission before opening the decibel screen.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                skipAct(DecibelActivity.class);
                            }
                        }
                    }, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.ll_fdj) {
            // The magnifier needs the camera and opens straight after the grant, with no ad.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用相机权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                skipAct(GlassActivity.class);
                            }
                        }
                    }, Manifest.permission.CAMERA);
        } else if (id == R.id.ll_jz) {
            // The mirror is gated by camera permission alone.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用相机权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                skipAct(MirrorActivity.class);
                            }
                        }
                    }, Manifest.permission.CAMERA);
        } else if (id == R.id.ll_ljq) {
            // The protractor also asks for the camera only, with no ad on this path.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用相机权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                skipAct(ProtractorActivity.class);
                            }
                        }
                    }, Manifest.permission.CAMERA);
        } else if (id == R.id.ll_sdt) {
            // The flashlight needs no runtime permission here; the interstitial ad is the only
            // gate.
            AdManager.getInstance().showInterstitialAd(getActivity(), new AdManager.AdCallback() {
                @Override
                public void onAdFinished() {
                    skipAct(FlashlightActivity.class);
                }
            });
        } else if (id == R.id.ll_spy) {
            // The spirit level, like the ruler and flashlight, is opened only from the ad
            // callback.
            AdManager.getInstance().showInterstitialAd(getActivity(), new AdManager.AdCallback() {
                @Override
                public void onAdFinished() {
                    skipAct(SpiritActivity.class);
                }
            });
        } else if (id == R.id.ll_tqyb) {
            // Asks for both fine and coarse location. Weather opens only when the whole request
            // reports granted.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用定位权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                skipAct(WeatherActivity.class);
                            }
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (id == R.id.ll_znz) {
            // The compass is the one entry with both gates, in a fixed order: location permission
            // first, then the ad inside the grant callback. A refusal therefore skips the ad as
            // well as the screen.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用定位权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                AdManager.getInstance().showInterstitialAd(getActivity(), new AdManager.AdCallback() {
                                    @Override
                                    public void onAdFinished() {
                                        skipAct(CompassActivity.class);
                                    }
                                });
                            }
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }
}
