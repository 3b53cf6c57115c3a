package com.dallevex.litecard.discover;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fired when an item changes; afterChanged is the item's position after the change.
 */
public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {

    /**
     * item发生变化的时候，触发此接口
     * @param vh item view holder
     * @param afterChanged item 变化后的position
     */
    void onItemChanged(T vh, int afterChanged);
}
