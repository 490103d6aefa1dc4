// Stand-in for the viterbi app framework (com.viterbi.common): activity base with the view_toolbar title bar.
package com.viterbi.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {
    private View toolBar;
    private ImageView imageViewLeft;
    private TextView titleView;
    private TextView rightTitle;

    @Override
    void onBindingReady() {
        View root = binding.getRoot();
        if (root.findViewById(R.id.tv_toolbar_title) == null) {
            ViewGroup content = (ViewGroup) root.getParent();
            content.removeView(root);
            LinearLayout wrapper = new LinearLayout(this);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            getLayoutInflater().inflate(R.layout.view_toolbar, wrapper, true);
            wrapper.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        titleView = findViewById(R.id.tv_toolbar_title);
        toolBar = (View) titleView.getParent();
        imageViewLeft = findViewById(R.id.iv_toolbar_back);
        rightTitle = toolBar.findViewById(R.id.tv_title_right);
        imageViewLeft.setOnClickListener(v -> finish());
    }

    public void initToolBar(String title) {
        titleView.setText(title);
    }

    public View getToolBar() {
        return toolBar;
    }

    public ImageView getImageViewLeft() {
        return imageViewLeft;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public void showRightTitle() {
        rightTitle.setVisibility(View.VISIBLE);
    }

    public void setRightTitleOnClickListener() {
        rightTitle.setOnClickListener(this);
    }
}
