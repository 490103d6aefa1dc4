/*
 * Only sets the layout, the toolbar title and the CoreHelper attachment. bindEvent is empty
 * because the activity itself handles no input.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.os.Bundle;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.CoreHelper;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityRulerBinding;

/**
 * Hosts the full-screen RulerView, which drives itself by touch.
 */
public class RulerActivity extends WrapperBaseActivity<ActivityRulerBinding, BasePresenter> {

    @Override
    public void initView() {
        initToolBar("尺子");
        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, the same order every tool screen here
        // uses.
        setDataBindingLayout(R.layout.activity_ruler);
    }
}
