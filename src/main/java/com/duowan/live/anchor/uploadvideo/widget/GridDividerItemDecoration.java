/*
 * Gives grid items offsets that make column widths and gaps equal. Each item's left and right
 * offsets are slices of spacing chosen by its column, and rows are separated vertically. The span
 * count is read from the layout manager on every call. With reverse, the outer edges, the top of
 * the first row and the bottom of every item also get the full spacing.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 等距离RecyclerView ItemDecoration
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean reverse;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The span count is re-read on every call, and any layout manager that is not a grid
            // is treated as one column.
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 1;
        }
        // Assumes each item takes one span. For example, spanCount 3 and position 7 give column 1.
        int column = position % spanCount; // item column

        if (reverse) {
            // With spacing 30 and 3 columns, left/right are 30/10, 20/20 and 10/30: each pair sums
            // to 40, and adjacent items are 10+20=30 apart.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spacing 30 and 3 columns, left/right are 0/20, 10/10 and 20/0: the outer edges
            // are flush and the gaps are 20+10=30.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            // Only rows after the first get a top offset, so the first row touches the top edge.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
