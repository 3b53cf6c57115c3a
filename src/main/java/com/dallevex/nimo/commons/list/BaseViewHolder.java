package com.dallevex.nimo.commons.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of a BaseRecycleViewAdapter: binds one item, and reports clicks through
 * itemClickListener, which the adapter sets on every bind.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected IOnRecycleViewItemClickListener itemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setItemClickListener(IOnRecycleViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract void bindData(T data, int position);
}
