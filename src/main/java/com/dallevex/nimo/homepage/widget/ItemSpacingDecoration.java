/*
 * Sets RecyclerView item offsets according to the layout manager. In staggered and regular grids,
 * each span gets a share of sideSpacing on its left and right, and bottomSpacing is added below.
 * Linear layouts get sideSpacing on both sides. In right-to-left layouts the left and right
 * offsets are swapped.
 */
package com.dallevex.nimo.homepage.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import huya.com.libcommon.utils.CommonUtil;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpacing;
    private int sideSpacing;

    public ItemSpacingDecoration(int bottomSpacing, int sideSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof StaggeredGridLayoutManager) {// 瀑布流
                int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                boolean fullSpan = lp.isFullSpan();
                int spanIndex = lp.getSpanIndex();
                setStaggeredOffsets(outRect, fullSpan, spanIndex, spanCount);
            } else if (layoutManager instanceof GridLayoutManager) {// grid
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = lp.getSpanIndex();
                int spanSize = lp.getSpanSize();
                setGridOffsets(outRect, spanIndex, spanSize, spanCount);
            } else {// linear
                // Any manager that is neither grid kind, including a null-free custom one, gets
                // the linear treatment.
                setHorizontalOffsets(outRect);
            }
        } else {
            // With no layout manager the default offsets apply, which are all zero.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    private void setHorizontalOffsets(Rect outRect) {
        outRect.left = sideSpacing;
        outRect.right = sideSpacing;
        if(CommonUtil.isLayoutRTL()){
            int temp = outRect.left;
            outRect.left = outRect.right;
            outRect.right = temp;
        }
    }

    private void setStaggeredOffsets(Rect outRect, boolean fullSpan, int spanIndex, int spanCount) {
        // Full-span items lose their side offsets but still receive the bottom spacing set after
        // this branch.
        if (fullSpan) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // Example with 2 spans and sideSpacing 20: span 0 gets left 20 and right 10, span 1
            // gets left 10 and right 20. The outer edges get the full spacing and the middle gap
            // totals 20.
            outRect.left = sideSpacing - spanIndex % spanCount * sideSpacing / spanCount;
            outRect.right = (spanIndex % spanCount + 1) * sideSpacing / spanCount;

            if(CommonUtil.isLayoutRTL()){
                int temp = outRect.left;
                outRect.left = outRect.right;
                outRect.right = temp;
            }
        }
        outRect.bottom = bottomSpacing;
    }

    private void setGridOffsets(Rect outRect, int spanIndex, int spanSize, int spanCount) {
        // A full-row grid item gets no side offsets and, unlike the staggered case, no bottom
        // spacing. A partial-span item uses only its starting span index.
        if (spanSize == spanCount) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            outRect.left = sideSpacing - spanIndex % spanCount * sideSpacing / spanCount;
            outRect.right = (spanIndex % spanCount + 1) * sideSpacing / spanCount;
            outRect.bottom = bottomSpacing;

            if(CommonUtil.isLayoutRTL()){
                int temp = outRect.left;
                outRect.left = outRect.right;
                outRect.right = temp;
            }
        }
    }
}
