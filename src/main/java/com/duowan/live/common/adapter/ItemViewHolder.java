package com.duowan.live.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a BaseRecyclerAdapter: it finds its views once, when it is made, and binds an item
 * of type T at each bind.
 */
public abstract class ItemViewHolder<T, A extends BaseRecyclerAdapter> extends RecyclerView.ViewHolder {

    protected final int mViewType;
    protected final A mAdapter;

    public ItemViewHolder(View itemView, int viewType) {
        this(itemView, viewType, null);
    }

    public ItemViewHolder(View itemView, int viewType, A adapter) {
        super(itemView);
        mViewType = viewType;
        mAdapter = adapter;
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    protected abstract void setData(T data, int position);

    protected View findItemView(View itemView, int id) {
        return itemView.findViewById(id);
    }
}
