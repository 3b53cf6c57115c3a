package com.dallevex.nimogameassist.view.Swipe;

/**
 * Implemented by adapters that the item manager queries for layout ids and asks to refresh.
 */
public interface SwipeAdapterInterface {
    /**
     * @return the SwipeLayout id in this adapter for the given position.
     */
    int getSwipeLayoutId(int position);

    /**
     * call {@code notifyDataSetChanged} of super class.
     */
    void notifyAllChanged();
}
