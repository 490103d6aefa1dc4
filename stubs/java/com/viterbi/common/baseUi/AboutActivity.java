// Stand-in for the viterbi app framework (com.viterbi.common): "about us" page.
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutActivity extends PageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(0, dp(48), 0, 0);
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        content.addView(icon, new LinearLayout.LayoutParams(dp(72), dp(72)));
        TextView name = new TextView(this);
        name.setText(appName());
        name.setTextSize(20);
        name.setTextColor(0xFF333333);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, dp(16), 0, dp(8));
        content.addView(name);
        TextView ver = new TextView(this);
        ver.setText("版本号：" + (version == null ? "" : version));
        ver.setTextColor(0xFF999999);
        ver.setGravity(Gravity.CENTER);
        content.addView(ver);
        setPage("关于我们", content);
    }
}
