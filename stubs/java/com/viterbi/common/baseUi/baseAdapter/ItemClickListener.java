// Stand-in for the viterbi app framework (com.viterbi.common): click on a list entry.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface ItemClickListener {
    void baseOnClick(View v, int position, Object value);
}
