/*
 * Adds spacing around RecyclerView items. Horizontal gaps are split by column, so grid and
 * staggered columns end up with equal gutters between and outside them. getItemOffsets picks the
 * strategy from the layout manager type and falls back to the default offsets when none is
 * attached. Left and right offsets are swapped in right-to-left locales.
 */
package com.dallevex.nimo.commons.views.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.utils.CommonUtil;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpacing;
    private int horizontalSpacing;

    public ItemSpacingDecoration(int bottomSpacing, int horizontalSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (null == layoutManager) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int columnCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams pn = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            boolean fullSpan = pn.isFullSpan();
            applyStaggeredOffsets(outRect, fullSpan, pn.getSpanIndex(), columnCount);
        } else if (layoutManager instanceof GridLayoutManager) {
            int columnCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams pn = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = pn.getSpanIndex();
            int spanSize = pn.getSpanSize();
            applyGridOffsets(outRect, spanIndex, spanSize, columnCount);
        } else {
            applyLinearOffsets(outRect);
        }
    }

    private void applyLinearOffsets(Rect outRect) {
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = bottomSpacing;

        if (CommonUtil.isRtlLocale()) {
            int temp = outRect.left;
            outRect.left = outRect.right;
            outRect.right = temp;
        }
    }

    /**
     * Each column gives up part of its left gap and takes the same share on its right, so
     * neighbouring gaps always add up to horizontalSpacing. Example with spacing 30 and 3 columns:
     * column 0 gets left 30 and right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30.
     */
    private void applyGridOffsets(Rect outRect, int spanIndex, int itemSpanSize, int columnCount) {
        // Only an item spanning every column counts as full width; it keeps no horizontal offset,
        // and this branch sets no bottom offset for it.
        if (itemSpanSize == columnCount) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // Integer division rounds down, so with spacing 10 and 3 columns, column 1 gets left 7
            // (10 - 3) and right 6.
            int column = spanIndex % columnCount;
            outRect.left = horizontalSpacing - column * horizontalSpacing / columnCount;
            outRect.right = (column + 1) * horizontalSpacing / columnCount;
            outRect.bottom = bottomSpacing;

            if (CommonUtil.isRtlLocale()) {
                int temp = outRect.left;
                outRect.left = outRect.right;
                outRect.right = temp;
            }
        }
    }

    /**
     * Uses the same column split as the grid case, with the full-span flag from the staggered
     * layout params.
     */
    private void applyStaggeredOffsets(Rect outRect, boolean isFullSpan, int spanIndex, int columnCount) {
        if (isFullSpan) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            int column = spanIndex % columnCount;
            outRect.left = horizontalSpacing - column * horizontalSpacing / columnCount;
            outRect.right = (column + 1) * horizontalSpacing / columnCount;

            if (CommonUtil.isRtlLocale()) {
                int temp = outRect.left;
                outRect.left = outRect.right;
                outRect.right = temp;
            }
        }
        // Unlike the grid case, staggered full-span items still get the bottom gap.
        outRect.bottom = bottomSpacing;
    }
}
