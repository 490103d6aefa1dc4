/*
 * Lists media files with at most one highlighted row, whose index selectIndex holds. A value of -1
 * means no row is highlighted.
 */
package com.sollavio.remotecontrol.ui.adapter;

import android.content.Context;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.databinding.ItemMedialBinding;
import com.sollavio.remotecontrol.entitys.FileEntity;

public class FileRecycleAdapter extends BaseRecyclerAdapter<FileEntity, ItemMedialBinding> {
    private int selectIndex = -1;

    public FileRecycleAdapter(Context context) {
        super(context, R.layout.item_medial);
    }

    /**
     * Redraws only the old and new rows. For example, moving from 2 to 5 refreshes rows 2 and 5,
     * and the old row is skipped when it was -1.
     */
    public void setSelectIndex(int index) {
        int old = selectIndex;
        selectIndex = index;
        if (old >= 0) {
            notifyItemChanged(old);
        }
        notifyItemChanged(index);
    }

    @Override
    protected void convert(ItemMedialBinding binding, int position, FileEntity item) {
        binding.setFileEntity(item);
        binding.setIsSelected(position == selectIndex);
    }
}
