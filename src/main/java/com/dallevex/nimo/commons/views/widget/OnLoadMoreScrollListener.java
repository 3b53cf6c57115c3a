/*
 * Detects when a RecyclerView has been scrolled to its last items and reports scroll progress to a
 * subclass through three callbacks. When scrolling settles, onScrollStateChanged reports the first
 * visible item's top offset and then, if isAtBottom holds, calls onLoadMore. Each onScrolled call
 * adds dy to a running distance and passes it to onScrollPositionChanged, together with a
 * first-item height that is cached once. Both position lookups branch on the layout manager type,
 * and any manager that is neither staggered nor grid is cast to LinearLayoutManager.
 */
package com.dallevex.nimo.commons.views.widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract  class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Running sum of every dy passed to onScrolled; nothing in this class resets it, so it equals
     * the list's scroll offset only if scrolling began at the top.
     */
    private int scrolledDistance;
    /**
     * Height of the first visible item, captured while this is still 0 and then reused for every
     * later onScrolled call.
     */
    private int itemHeight;
    private int spanCount;

    public abstract void onLoadMore(RecyclerView recyclerView);
    public abstract void onItemOffsetChanged(RecyclerView recyclerView, int yOffset);
    public abstract void onScrollPositionChanged(RecyclerView recyclerView,
                                             int distance, int itemHeight,
                                             boolean isTurningOn);

    /**
     * For staggered grids only the first span's entry is used, so the result can differ from the
     * smallest visible position across all spans; a negative result makes onScrollStateChanged
     * return early.
     */
    private int getFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int firstVisibleItemPosition;
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager)manager).getSpanCount();
            int[] firstPosition = new int[spanCount];
            ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(firstPosition);
            firstVisibleItemPosition = firstPosition[0];
        } else if (manager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
        } else {
            firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        return firstVisibleItemPosition;
    }

    /**
     * The array needs at least one element; for example, {7, 9} gives 9.
     */
    private int findMaxValue(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * For staggered grids the highest visible position over all spans is used. The adapter's
     * header/footer count, or 1 for other adapters, sets how near the end counts as the bottom:
     * with 20 items and a count of 1, the last visible position must be at least 19.
     */
    public boolean isAtBottom(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int lastVisibleItemPosition;
        if (manager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager)manager).getSpanCount();
            int[] lastPositions = new int[spanCount];
            ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
            lastVisibleItemPosition = findMaxValue(lastPositions);
        } else {
            lastVisibleItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int footerCount = adapter instanceof SnapPlayAdapter ? ((SnapPlayAdapter) adapter).getHeaderFooterCount() : 1;
        // Requiring at least one laid-out child means an empty list never counts as being at the
        // bottom.
        return manager.getChildCount() > 0
                && lastVisibleItemPosition >= manager.getItemCount() - footerCount
                && manager.getItemCount() > (manager.getChildCount() - 1);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Loading can only be triggered once scrolling has come to rest, never while the list is
        // still moving.
        boolean isBottom = recyclerView.getLayoutManager().getChildCount() > 0
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && isAtBottom(recyclerView);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = getFirstVisiblePosition(recyclerView);
            if (firstVisibleItemPosition < 0) return;
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
            try {
                // top offset of the first visible item
                int h = holder.itemView.getHeight();
                // Bottom minus height gives the view's top within the parent, which goes negative
                // once the item is partly scrolled off; bottom 40 with height 120 gives -80.
                int offset = holder.itemView.getBottom() - h;
                onItemOffsetChanged(recyclerView, offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // onLoadMore comes after the offset callback and uses the bottom state computed before it.
        if (isBottom) {
            onLoadMore(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledDistance += dy;
        if(itemHeight == 0) {
            // If no holder is found yet, the height stays 0 and the lookup is tried again on the
            // next scroll.
            RecyclerView.ViewHolder first = recyclerView.findViewHolderForAdapterPosition(getFirstVisiblePosition(recyclerView));
            if(first != null && first.itemView != null) {
                itemHeight = first.itemView.getHeight();
            }
        }
        // dy < 0 means the content moved back toward the top; dy values of 30 then -10 give a
        // distance of 20 with the flag true.
        onScrollPositionChanged(recyclerView, scrolledDistance, itemHeight, dy < 0);
    }

}
