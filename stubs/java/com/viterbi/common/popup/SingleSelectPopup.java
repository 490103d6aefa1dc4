// Stand-in for the viterbi app framework (com.viterbi.common): single-choice list popup.
package com.viterbi.common.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.entity.SelectableItem;

import java.util.List;

public class SingleSelectPopup extends BasePopup {

    public SingleSelectPopup(Activity activity) {
        super(activity);
    }

    public void show(View anchor, List<SelectableItem> items, Object selected, ItemClickListener listener) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            int position = i;
            TextView row = row(item.getName(), selected == item || (selected != null && selected.equals(item.getKey())));
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.baseOnClick(v, position, item);
                }
            });
            list.addView(row);
        }
        TextView cancel = row("取消", false);
        cancel.setTextColor(0xFF999999);
        cancel.setOnClickListener(v -> dismiss());
        list.addView(cancel);
        setContentView(list);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private TextView row(String text, boolean checked) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(checked ? 0xFF0077FF : 0xFF333333);
        tv.setPadding(0, dp(14), 0, dp(14));
        return tv;
    }
}
