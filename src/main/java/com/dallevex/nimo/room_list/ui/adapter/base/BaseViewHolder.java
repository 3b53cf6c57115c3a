package com.dallevex.nimo.room_list.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 功能描述：所有RecycleView 的 ViewHolder
 */
public abstract class BaseViewHolder<Item> extends RecyclerView.ViewHolder {

    /**
     * Assigned by the adapter in onBindViewHolder; null before the first bind.
     */
    protected ItemClickListenerFromViewHolder itemClickListener;

    /**
     * Abstract ViewHolder.
     *
     * @param itemView The inflated view
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binds the subclass's annotated views once, so they are ready before any bindItem call.
        ButterKnife.bind(this, itemView);
    }

    public void setItemClickListener(ItemClickListenerFromViewHolder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Binds the provided data with the view.
     *
     * @param data     The data
     * @param position The position
     */
    public abstract void bindItem(Item data, int position);

    /**
     * Lets the holder report a click and its position to the adapter.
     */
    public interface ItemClickListenerFromViewHolder {
        void onItemClick(View view, int position);
    }

}
