package com.sollavio.remotecontrol.ui.mime.tool;

import android.os.Bundle;

import androidx.camera.core.CameraSelector;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityArRulerBinding;

public class ArRulerActivity extends WrapperBaseActivity<ActivityArRulerBinding, BasePresenter> {

    @Override
    public void initView() {
        initToolBar("测量工具");
        getToolBar().setBackground(null);
        CameraPreviewHelper.bindPreview(this, binding.previewView, CameraSelector.DEFAULT_BACK_CAMERA, null);
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_ar_ruler);
    }
}
