/*
 * Shows saved remote records as tiles, putting each record's name into tv_name. The caller
 * supplies both the list and the item layout.
 */
package com.sollavio.remotecontrol.ui.adapter;

import android.content.Context;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.entitys.BrandRecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Tiles of the saved remotes on the home tab.
 */
public class BrandRecordAdapter extends BaseRecylerAdapter<BrandRecordEntity> {

    public BrandRecordAdapter(Context context, List<BrandRecordEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, BrandRecordEntity item) {
        // Only the name is shown, and no other record field reaches the tile.
        holder.setText(R.id.tv_name, item.getName());
    }
}
