// Stand-in for the viterbi app framework (com.viterbi.common): binding of its view_toolbar title bar.
package com.viterbi.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivToolbarBack;

    @NonNull
    public final TextView tvTitleRight;

    @NonNull
    public final TextView tvToolbarTitle;

    protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivToolbarBack, TextView tvTitleRight, TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivToolbarBack = ivToolbarBack;
        this.tvTitleRight = tvTitleRight;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
