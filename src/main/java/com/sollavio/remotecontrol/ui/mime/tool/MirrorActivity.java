/*
 * Shows the front camera's live preview as a mirror under a transparent toolbar.
 * CameraPreviewHelper binds it to this activity's lifecycle, and no camera controls are used
 * afterwards.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.os.Bundle;

import androidx.camera.core.CameraSelector;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityMirrorBinding;

public class MirrorActivity extends WrapperBaseActivity<ActivityMirrorBinding, BasePresenter> {

    @Override
    public void initView() {
        initToolBar("镜子");
        getToolBar().setBackground(null);
        // No callback is passed, since the screen never needs the bound Camera.
        CameraPreviewHelper.bindPreview(this, binding.previewView, CameraSelector.DEFAULT_FRONT_CAMERA, null);
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mirror);
    }
}
