/*
 * Base for the discovery row holders: binds annotated views in the constructor and keeps the
 * callback through which subclasses report a click together with its position.
 */
package com.dallevex.nimo.discovery.view.adpater.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 *RecycleView的 BaseViewHolder封装
 */

public abstract class BaseViewHolder<Item> extends RecyclerView.ViewHolder{

    /**
     * Set by the adapter on each bind; subclasses call it from their click handlers.
     */
    protected ItemClickListenerFromViewHolder itemClickListener;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setItemClickListener(ItemClickListenerFromViewHolder l) {
        this.itemClickListener = l;
    }

    public abstract void bindItem(Item item, int position);


    public interface ItemClickListenerFromViewHolder{
        void onViewHolderItemClick(View view, int position);
    }
}
