/*
 * Binds each PdfEntity to one list row, writing its name and its path into the row's two text
 * views. The row layout is whatever layoutId the caller passes in.
 */
package com.sollavio.remotecontrol.ui.adapter;

import android.content.Context;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.entitys.PdfEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class PdfFileAdapter extends BaseRecylerAdapter<PdfEntity> {

    public PdfFileAdapter(Context context, List<PdfEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, PdfEntity item) {
        holder.setText(R.id.tv_file_name, item.getName())
                .setText(R.id.tv_file_path, item.getPath());
    }
}
