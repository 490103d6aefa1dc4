/*
 * Shows each RecordEntity as a row of kind label, creation time and file path. The stored type
 * code becomes a label, and the millisecond timestamp becomes local date text to the minute.
 */
package com.sollavio.remotecontrol.ui.adapter;

import android.content.Context;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends BaseRecylerAdapter<RecordEntity> {
    /**
     * One formatter serves every row of this adapter; the pattern stops at minutes, so seconds are
     * dropped.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public RecordAdapter(Context context, List<RecordEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, RecordEntity item) {
        holder.setText(R.id.tv_record_type, typeName(item.getType()))
                .setText(R.id.tv_record_time, format.format(new Date(item.getCreateTime())))
                .setText(R.id.tv_record_path, item.getPath());
    }

    /**
     * Codes "1" to "4" map to the four labels, and SendActivity stores "3". Any other value,
     * including null, falls back to the generic record label.
     */
    private static String typeName(String type) {
        if ("1".equals(type)) {
            return "图片打印";
        } else if ("2".equals(type)) {
            return "文档打印";
        } else if ("3".equals(type)) {
            return "发送文件";
        } else if ("4".equals(type)) {
            return "接收文件";
        }
        return "记录";
    }
}
