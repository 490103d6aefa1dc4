/*
 * Shows two bottom popups. showElectric fills a grid of three-column rows from
 * AnElectricApplianceEntity.ALL, and each cell dismisses the popup before passing its index and
 * type to the listener. showConfirm offers yes and no, dismisses, then reports the literal "yes"
 * or "no" to the callback. Each call inflates a new root and sets it as the content view.
 */
package com.sollavio.remotecontrol.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.entitys.AnElectricApplianceEntity;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.popup.BasePopup;

import java.util.List;

/**
 * Bottom popups of the remote flow: the appliance-type picker and the "did the device react" question.
 */
public class ElectricPopup extends BasePopup {
    private static final int COLUMNS = 3;

    public ElectricPopup(Activity activity) {
        super(activity);
    }

    public void showElectric(View anchor, ItemClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.popup_electric, null);
        LinearLayout grid = root.findViewById(R.id.ll_electric);
        List<AnElectricApplianceEntity> types = AnElectricApplianceEntity.ALL;
        LinearLayout row = null;
        // A new row starts at indexes 0, 3 and 6. With the nine types in ALL, this gives three
        // full rows of three cells.
        for (int i = 0; i < types.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                // The row's weight sum equals the column count, so any cells sized by weight share
                // its width in thirds.
                row.setWeightSum(COLUMNS);
                grid.addView(row);
            }
            AnElectricApplianceEntity type = types.get(i);
            // Copies the loop index into an effectively final local so the click lambda can
            // capture it.
            int position = i;
            // Inflating against the row gives the cell the row's layout params without attaching
            // it. The addView call below does the attaching.
            TextView cell = (TextView) inflater.inflate(R.layout.item_electric, row, false);
            cell.setText(type.getName());
            cell.setOnClickListener(v -> {
                dismiss();
                listener.baseOnClick(v, position, type);
            });
            row.addView(cell);
        }
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(root);
        // Anchored at the bottom of the window that holds the caller's view, with no offset.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void showConfirm(ResultCallback callback) {
        View root = LayoutInflater.from(activity).inflate(R.layout.popup_confirm, null);
        root.findViewById(R.id.tv_yes).setOnClickListener(v -> {
            dismiss();
            callback.onResult("yes");
        });
        root.findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            callback.onResult("no");
        });
        setContentView(root);
        // Anchored to the activity's decor view, so unlike showElectric the caller supplies no
        // anchor.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
