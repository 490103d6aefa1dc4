/*
 * Binds brand rows of an A–Z list from a list the caller passes in. The adapter keeps that
 * reference rather than a copy, so the caller's changes appear after a notify. getSortLetters and
 * getSortLettersFirstPosition let a caller map between positions and letters. A row tap passes the
 * row's adapter position and its BrandEntity to the listener.
 */
package com.sollavio.remotecontrol.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.entitys.AZItemEntity;
import com.sollavio.remotecontrol.entitys.BrandEntity;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;

import java.util.List;

/**
 * Brand rows of the A–Z list. A click on a row (con_item) hands its BrandEntity to the listener.
 */
public class AZItemAdapter extends RecyclerView.Adapter<AZItemAdapter.Holder> {
    private final Context mContext;
    /**
     * This is the caller's own list. Rows are bound straight from it by position.
     */
    private final List<AZItemEntity<BrandEntity>> mDatas;
    private final ItemClickListener mListener;

    public AZItemAdapter(Context context, List<AZItemEntity<BrandEntity>> datas, ItemClickListener listener) {
        mContext = context;
        mDatas = datas;
        mListener = listener;
    }

    public String getSortLetters(int position) {
        return mDatas.get(position).getSortLetters();
    }

    /**
     * Scans linearly and returns the first position whose letters equal the given ones. For
     * example, "B" in [A, B, B] gives 1, and no match gives -1. A null sort letter reached during
     * the scan throws NullPointerException.
     */
    public int getSortLettersFirstPosition(String letter) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getSortLetters().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_az_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BrandEntity brand = mDatas.get(position).getValue();
        holder.tvName.setText(brand.getName());
        // The brand is captured at bind time, but the position is read at click time. That
        // position can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> mListener.baseOnClick(v, holder.getAdapterPosition(), brand));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;

        /**
         * Looks up tv_name once per holder, so binding a row does not repeat findViewById.
         */
        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
