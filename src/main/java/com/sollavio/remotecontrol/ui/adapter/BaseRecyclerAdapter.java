/*
 * Base for RecyclerView adapters whose rows are data-bound layouts. The adapter owns its item
 * list, inflates layoutId into a binding for each holder, and has subclasses fill that binding
 * through convert. Each holder gets its click handler once, and the handler looks up the item at
 * tap time, so it stays right after rows move. Whole-list replacement goes through addAllAndClear,
 * which notifies every row.
 */
package com.sollavio.remotecontrol.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder<B>> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    protected final Context mContext;
    /**
     * Owned by the adapter. A subclass that changes it directly must send the matching notify call
     * itself.
     */
    protected final List<T> mDatas = new ArrayList<>();
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    protected BaseRecyclerAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAllAndClear(List<T> datas) {
        // The copy is taken first so that passing mDatas itself still works. For example,
        // addAllAndClear(mDatas) with 3 items keeps all 3 instead of clearing them away.
        List<T> copy = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    protected abstract void convert(B binding, int position, T item);

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is attached here rather than in onBindViewHolder, so each holder has one
        // listener instead of a new one per bind.
        BindingHolder<B> holder = new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an item, for example during
            // removal. The tap is then dropped, as it also is when no listener is set.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        convert(holder.binding, position, mDatas.get(position));
        // Applies the values convert just set immediately, so the row never shows a previous
        // item's data until the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        /**
         * Typed binding, so convert can reach the layout's views and variables without casting.
         */
        public final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
