/*
 * A tab screen with entries for casting local media, printing, transfer and screen recording.
 * Clicks are dispatched by view id. Casting a photo, video or audio first needs a device already
 * stored in the App's deviceLiveData, then storage permission, then an interstitial ad, and only
 * then opens LocalScreenActivity. Devices are picked in a lazily built full-screen popup: its
 * adapter listens for DLNA devices while the popup is shown, and a pick is written back to the
 * shared LiveData. The cast service is bound in onStart and unbound in onStop, so device searches
 * run only while the fragment is started.
 */
package com.sollavio.remotecontrol.ui.mime.main.fra;

import upnp.core.model.meta.device.Device;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cni.wukongvtbtyu.jinyityfl.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dlna.cast.dmc.DLNACastManager;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtil;
import com.sollavio.remotecontrol.common.App;
import com.sollavio.remotecontrol.databinding.FraMainThreeBinding;
import com.sollavio.remotecontrol.databinding.PopupWindowDevicesSearchBinding;
import com.sollavio.remotecontrol.ui.adapter.DeviceRecycleAdapter;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;
import com.sollavio.remotecontrol.ui.mime.print.PrintActivity;
import com.sollavio.remotecontrol.ui.mime.record.RecordScreenActivity;
import com.sollavio.remotecontrol.ui.mime.touping.LocalScreenActivity;
import com.sollavio.remotecontrol.ui.mime.transfer.TransferActivity;
import com.sollavio.remotecontrol.utils.VTBStringUtils;

import io.reactivex.rxjava3.annotations.NonNull;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter>  implements DeviceRecycleAdapter.OnItemSelectedListener {
    private PopupWindow devicesSearchPopupWindow;
    private PopupWindowDevicesSearchBinding popupWindowDevicesSearchBinding;

    private DeviceRecycleAdapter deviceRecycleAdapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.audio) {
            selectMediaFile(LocalScreenActivity.TYPE_AUDIO);
        } else if (id == R.id.cl_print) {
            skipAct(PrintActivity.class);
        } else if (id == R.id.cl_tp) {
            searchDevicesPopupWindow();
        } else if (id == R.id.cl_transfer) {
            skipAct(TransferActivity.class);
        } else if (id == R.id.iv_my) {
            ((MainActivity) getActivity()).skipMy();
        } else if (id == R.id.photo) {
            selectMediaFile(LocalScreenActivity.TYPE_PICTUR);
        } else if (id == R.id.screen_video) {
            // Asks for storage and audio-recording permissions together. RecordScreenActivity
            // opens only when they are granted; a refusal just returns with no message.
            PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用存储和录音权限,点击确定获取",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if(granted){
                                skipAct(RecordScreenActivity.class);
                            }
                        }
                    },"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO");

        } else if (id == R.id.video) {
            selectMediaFile(LocalScreenActivity.TYPE_VIDEO);
        }
    }

    private int type = 0;

    // 选择文件
    private void selectMediaFile(int type) {
        // A null LiveData value means no device has been picked in the popup yet. In that case it
        // shows a toast and returns before any permission request or ad, so the user must connect
        // first.
        if (((App) mContext.getApplicationContext()).deviceLiveData.getValue() == null) {
            ToastUtil.show("还未连接投屏设备");
            return;
        }
        PermissionUtils.requestFragmentPermissionWithDialog(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            // The local media screen opens only from onAdFinished, so the launch
                            // waits for the ad flow to report completion. The type passed is this
                            // method's parameter, captured by the callbacks.
                            AdManager.getInstance().showInterstitialAd(getActivity(), new AdManager.AdCallback() {
                                @Override
                                public void onAdFinished() {
                                    LocalScreenActivity.goLocalScreenActivity(mContext, type);
                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onItemSelected(Device<?, ?, ?> device, boolean isMediaRenderer) {
        ((App) mContext.getApplication()).deviceLiveData.setValue(device);
        // Dismissing fires the OnDismissListener set in searchDevicesPopupWindow, which stops the
        // adapter from receiving further device updates.
        devicesSearchPopupWindow.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with the unbind in onStop, so every start binds the service once and
        // every stop releases it.
        DLNACastManager.getInstance().bindCastService(mContext);
    }

    @Override
    public void onStop() {
        super.onStop();
        DLNACastManager.getInstance().unbindCastService(mContext);
    }

    public void searchDevicesPopupWindow() {
        // The popup, its binding and its adapter are built only on the first call. Later calls
        // skip straight to re-registering the listener and showing the same window, so the device
        // list built earlier is reused.
        if (ObjectUtils.isEmpty(devicesSearchPopupWindow)) {
            popupWindowDevicesSearchBinding = PopupWindowDevicesSearchBinding.inflate(getLayoutInflater());
            popupWindowDevicesSearchBinding.rvDevices.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            popupWindowDevicesSearchBinding.rvDevices.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Gives 8dp above and 8dp below each row, so neighbouring rows sit 16dp apart,
                    // with 28dp inset on each side.
                    int topDecoration = ConvertUtils.dp2px(8);
                    outRect.left = ConvertUtils.dp2px(28);
                    outRect.right = ConvertUtils.dp2px(28);
                    outRect.top = topDecoration;
                    outRect.bottom = topDecoration;
                }
            });
            deviceRecycleAdapter = new DeviceRecycleAdapter(mContext, this);
            popupWindowDevicesSearchBinding.rvDevices.setAdapter(deviceRecycleAdapter);

            // Fills the whole screen in both directions rather than wrapping its content.
            devicesSearchPopupWindow = new PopupWindow(popupWindowDevicesSearchBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 点击搜索设备按钮
            popupWindowDevicesSearchBinding.btSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts a new search with the same arguments as the automatic search made
                    // when the popup is first built.
                    DLNACastManager.getInstance().search(null, 60);
                }
            });
            popupWindowDevicesSearchBinding.ivFault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    devicesSearchPopupWindow.dismiss();
                }
            });

            // Setting a background drawable together with focusable lets the popup be dismissed by
            // the back key and by outside touches; a transparent one leaves the layout's own look
            // unchanged.
            devicesSearchPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            devicesSearchPopupWindow.setFocusable(true);
            devicesSearchPopupWindow.setOutsideTouchable(true);

            // Unregistering on every dismiss balances the registration made on every show, so
            // repeated openings don't stack listeners.
            devicesSearchPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DLNACastManager.getInstance().unregisterListener(deviceRecycleAdapter);
                }
            });
            // This automatic search runs only on first creation; reopening the popup relies on the
            // search button to refresh.
            DLNACastManager.getInstance().search(null, 60);
        }
        // Registration happens on each show, after the popup is ready, because each dismiss
        // removes it.
        DLNACastManager.getInstance().registerDeviceListener(deviceRecycleAdapter);
        // The popup is anchored to the decor view of mContext's window at the bottom, which
        // requires mContext to be an Activity here.
        devicesSearchPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM , 0, 0);
    }
}
