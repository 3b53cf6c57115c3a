/*
 * Sets item offsets for a grid: spacing above each item, horizontal gaps split evenly across
 * columns, and optional edge space on the first and last rows. Hidden items and TableLayout items
 * get no vertical space.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int edgeSpacing;

    /**
     * 等宽边框间隔
     * @param spacing 间隔宽度px
     * @param spanCount 每行item数量，类型为 Integer.MAX_VALUE tab布局
     */
    public SpaceItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    private boolean isInFirstRow(int pos) {
        return pos < spanCount;
    }

    /**
     * The last spanCount positions count as the last row. For example, 7 items in 3 columns give
     * positions 4, 5 and 6, not only 6.
     */
    private boolean isInLastRow(int pos, int totalCount) {
        return (totalCount - pos) <= spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        final int itemPos = parent.getChildLayoutPosition(view);
        // The last-row test compares the layout position against the adapter's item count,
        // not the number of attached children.
        final int itemCount = state.getItemCount();

        if (isInFirstRow(itemPos)) {
            outRect.top = includeEdge ? edgeSpacing : 0;
        }

        if (isInLastRow(itemPos, itemCount)) {
            outRect.bottom = includeEdge ? 5 : 0;
        }

        // A spanCount of Integer.MAX_VALUE skips horizontal offsets. Otherwise each item gets
        // spanWidth in total, split by column. Spacing 12 with 3 columns gives spanWidth 8: column
        // 0 gets 0 and 8, column 1 gets 4 and 4, column 2 gets 8 and 0, so neighbours add up to
        // 12.
        if (spanCount != Integer.MAX_VALUE) {
            float spanWidth = spacing * (spanCount - 1) * 1f / spanCount;
            outRect.left = (int) (itemPos % spanCount * (spacing - spanWidth));
            outRect.right = (int) (spanWidth - itemPos % spanCount * (spacing - spanWidth));
        }

        // 隐藏的item（TableLayout、GONE、INVISIBLE）不占用垂直间隔
        int visibility = view.getVisibility();
        if ((view instanceof TableLayout) || (visibility == View.GONE) || visibility == View.INVISIBLE) {
            outRect.top = 0;
            outRect.bottom = 0;
            LogUtil.debugWithTag("dq-chat", "chat item height 0");
        }
    }

    /**
     * edgeSpacing is 10 dp in pixels. With the two-argument constructor includeEdge stays false,
     * so the first and last rows get no edge space.
     */
    public SpaceItemDecoration(int spacing, int spanCount, boolean includeEdge, Context context) {
        this(spacing, spanCount);
        this.includeEdge = includeEdge;
        this.edgeSpacing = DensityUtil.dip2px(context, 10);
    }
}
