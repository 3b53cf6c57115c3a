package com.dallevex.litecard.discover;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll state callback interface.
 */
public interface ScrollStateChangeListener<T extends RecyclerView.ViewHolder> {

    /**
     * Called when an item is released.
     */
    void onItemReleased(T holder, int position);

    /**
     * Called when an item is selected.
     */
    void onItemSelected(T holder, int position);

    /**
     * Called when an items is scrolled.
     */
    void onScrolled(float progress, int currentIndex, int nextIndex,
            T currentHolder, T willShowHolder);

    /**
     * Called when scroll state is changed.
     */
    void onScrollingChanged(boolean isScrolling);
}
