package com.duowan.live.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a BaseRecyclerAdapter: it finds its views once, when it is made, and binds an item
 * of type T at each bind, asking its adapter (the callback) for what the row shows beyond the item.
 */
public abstract class ItemViewHolder<T, A extends BaseRecyclerAdapter> extends RecyclerView.ViewHolder {

    protected final int mViewType;
    protected final A mCallback;

    public ItemViewHolder(View itemView, int viewType) {
        this(itemView, viewType, null);
    }

    public ItemViewHolder(View itemView, int viewType, A adapter) {
        super(itemView);
        mViewType = viewType;
        mCallback = adapter;
        initView(itemView);
    }

    protected A getCallback() {
        return mCallback;
    }

    protected abstract void initView(View itemView);

    protected abstract void setData(T data, int position);

    protected View findItemView(View itemView, int id) {
        return itemView.findViewById(id);
    }
}
