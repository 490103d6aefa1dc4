/*
 * Switches the device torch through the camera2 CameraManager. initView picks a camera with a
 * flash once, and the button flips the torch through setTorch. onDestroy turns the torch off if
 * this screen left it on.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityFlashlightBinding;

/**
 * Flashlight: one button switches the torch of the first camera with a flash unit. The torch is
 * switched off when the screen closes.
 */
public class FlashlightActivity extends WrapperBaseActivity<ActivityFlashlightBinding, BasePresenter> {
    private CameraManager cameraManager;
    private String cameraId;
    /**
     * Changes only after setTorchMode succeeds, so it and the button label follow the last state
     * that took effect.
     */
    private boolean torchOn;

    @Override
    public void initView() {
        initToolBar("手电筒");
        getToolBar().setBackground(null);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // A camera counts as having a flash unless the characteristic is explicitly false,
                // so a missing value also qualifies. The first match wins.
                if (!Boolean.FALSE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure here, including a null CameraManager, leaves cameraId null, so each
            // later toggle only shows the unsupported toast.
            Log.e("FlashlightActivity", "获取相机失败！" + e);
        }
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        binding.btnTorch.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.btn_torch) {
            setTorch(!torchOn);
        }
    }

    private void setTorch(boolean on) {
        if (cameraId == null) {
            showToast("设备不支持闪光灯");
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            torchOn = on;
        } catch (Exception e) {
            Log.e("FlashlightActivity", "闪光灯切换失败！" + e);
            showToast("闪光灯不可用");
        }
        // Also runs after a failed switch, which keeps the label in step with torchOn.
        binding.btnTorch.setText(torchOn ? "关闭手电筒" : "打开手电筒");
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy so the torch does not stay lit after the screen closes.
        if (torchOn) {
            setTorch(false);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_flashlight);
    }
}
