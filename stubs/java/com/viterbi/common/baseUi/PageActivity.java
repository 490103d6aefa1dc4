// Stand-in for the viterbi app framework (com.viterbi.common): shared shell of its built-in pages.
package com.viterbi.common.baseUi;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

abstract class PageActivity extends AppCompatActivity {

    protected void setPage(String title, View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        getLayoutInflater().inflate(R.layout.view_toolbar, root, true);
        ((TextView) root.findViewById(R.id.tv_toolbar_title)).setText(title);
        root.findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> finish());
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    protected int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    protected String appName() {
        return String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
    }
}
