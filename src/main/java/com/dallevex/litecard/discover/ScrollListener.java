package com.dallevex.litecard.discover;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll-progress callback. progress runs from 0 to 1.0 as the list moves from currentIndex toward
 * nextIndex.
 */
public interface ScrollListener<T extends RecyclerView.ViewHolder> {

    /**
     * listview滑动的时候，触发此接口
     *
     * @param progress      从0到1.0，用来表示滑动距离
     * @param currentIndex  当前被选中的item的位置
     * @param nextIndex     即将显示的item的位置
     * @param currentHolder 当前选中的item的viewholder
     * @param willShowHolder  即将选中的item的viewholder
     */
    void onScrolled(float progress, int currentIndex, int nextIndex,
            T currentHolder, T willShowHolder);
}
