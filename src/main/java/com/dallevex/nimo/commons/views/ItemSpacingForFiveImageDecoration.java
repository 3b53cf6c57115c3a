/*
 * Supplies RecyclerView item offsets that spread a horizontal gap between columns and add a fixed
 * bottom gap. getItemOffsets picks one of three branches by layout manager type, reading span
 * index, span size or full-span state from the child's layout params. Each branch writes left,
 * right and bottom into the Rect it is given, and in right-to-left locales the computed left and
 * right values are swapped.
 */
package com.dallevex.nimo.commons.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.nimo.utils.CommonUtil;

public class ItemSpacingForFiveImageDecoration extends RecyclerView.ItemDecoration {
    /**
     * item之间的左右横向间距,px
     */
    private int horizontalSpacing;

    /**
     * item之间的底部间距,px
     */
    private int bottomSpacing;

    /**
     * 是否是右往左模式
     */
    private boolean isRtl = false;

    /**
     * 构造方法
     * @param bottomSpacing     item之间的底部间距,px
     * @param horizontalSpacing item之间的左右横向间距,px
     */
    public ItemSpacingForFiveImageDecoration(int bottomSpacing, int horizontalSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.horizontalSpacing = horizontalSpacing;
        isRtl = CommonUtil.isRtlLocale();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager != null) {
            // Staggered and grid managers are checked before the fallback because
            // GridLayoutManager is itself a LinearLayoutManager; the casts assume the child's
            // layout params belong to that manager type.
            if (manager instanceof StaggeredGridLayoutManager) {
                int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                boolean isFullSpan = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan();
                applyStaggeredOffsets(outRect, isFullSpan, spanIndex, spanCount);
            } else if (manager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) manager).getSpanCount();
                int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                int spanSize = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize();
                applyGridOffsets(outRect, spanIndex, spanSize, spanCount);
            } else {
                // Any other manager, such as a plain LinearLayoutManager, gets the same spacing on
                // both sides.
                applyLinearOffsets(outRect);
            }
        } else {
            // Without a layout manager the base decoration's offsets are used.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    private void applyGridOffsets(Rect outRect, int spanIndex, int spanSize, int spanCount) {
        // An item spanning the whole row gets no side gaps, and its bottom offset is not set here.
        if (spanSize == spanCount) {
            //满宽的item ，将左右间隔设置为0
            outRect.left = 0;
            outRect.right = 0;
        } else {
            //普通item
            int col = spanIndex % spanCount;
            if (col == 0) {
                //第1列（即最左侧）
                outRect.left = 0;
                outRect.right = horizontalSpacing * (col + 1) / spanCount;
            } else if (col == spanCount - 1) {
                //最后1列（即最右侧）
                outRect.left = horizontalSpacing / spanCount;
                outRect.right = 0;
            } else {
                outRect.left = horizontalSpacing - horizontalSpacing * col / spanCount;
                outRect.right = horizontalSpacing * (col + 1) / spanCount;
            }
            outRect.bottom = bottomSpacing;
            // Mirrors the offsets so the first column's flush edge ends up on the right in
            // right-to-left layouts.
            if (CommonUtil.isRtlLocale()) {
                int saveLeft = outRect.left;
                outRect.left = outRect.right;
                outRect.right = saveLeft;
            }
        }
    }

    private void applyLinearOffsets(Rect outRect) {
        // Both sides get the full horizontalSpacing, so two neighbouring items are separated by
        // twice that value.
        outRect.left = outRect.right = horizontalSpacing;
        outRect.bottom = bottomSpacing;
        if (CommonUtil.isRtlLocale()) {
            int saveLeft = outRect.left;
            outRect.left = outRect.right;
            outRect.right = saveLeft;
        }
    }

    private void applyStaggeredOffsets(Rect outRect, boolean isFullSpan, int spanIndex, int spanCount) {
        if (isFullSpan) {
            //满宽的item ，将左右间隔设置为0
            outRect.left = 0;
            outRect.right = 0;
        } else {
            //普通item
            int col = spanIndex % spanCount;
            // Every column uses the same formula here: with spanCount 2 and horizontalSpacing 20,
            // column 0 gets left 20 and right 10, and column 1 gets left 10 and right 20.
            outRect.left = horizontalSpacing - horizontalSpacing * col / spanCount;
            outRect.right = horizontalSpacing * (col + 1) / spanCount;
            if (CommonUtil.isRtlLocale()) {
                int saveLeft = outRect.left;
                outRect.left = outRect.right;
                outRect.right = saveLeft;
            }
        }
        // Unlike the grid branch, full-span staggered items also receive the bottom gap.
        outRect.bottom = bottomSpacing;
    }
}
