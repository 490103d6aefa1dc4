/*
 * The preview binds asynchronously. The bind callback stores the Camera and applies the seek bar's
 * current position, and later seek bar changes zoom the same camera through applyZoom.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityGlassBinding;

/**
 * Magnifier: back-camera preview whose zoom follows the seek bar.
 */
public class GlassActivity extends WrapperBaseActivity<ActivityGlassBinding, BasePresenter> {
    /**
     * Null until CameraPreviewHelper binds the preview, and stays null if binding fails.
     */
    private Camera camera;

    @Override
    public void initView() {
        initToolBar("放大镜");
        getToolBar().setBackground(null);
        CameraPreviewHelper.bindPreview(this, binding.previewView, CameraSelector.DEFAULT_BACK_CAMERA, bound -> {
            camera = bound;
            applyZoom(binding.sbZoom.getProgress());
        });
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        binding.sbZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyZoom(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Zoom runs linearly from 0 at progress 0 to full at the bar's maximum, so progress 25 of 100
     * gives 0.25. Moves made before the camera is bound are dropped here, then picked up by the
     * bind callback.
     */
    private void applyZoom(int progress) {
        if (camera != null) {
            camera.getCameraControl().setLinearZoom(progress / (float) binding.sbZoom.getMax());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_glass);
    }
}
