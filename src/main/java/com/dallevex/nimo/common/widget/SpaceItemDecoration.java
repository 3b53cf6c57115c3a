/*
 * Gives every RecyclerView item spacing on its left, right and bottom, and gives the item at
 * adapter position 0 spacing on top as well.
 */
package com.dallevex.nimo.common.widget;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset applied to the item sides, in pixels, as ItemDecoration reads outRect.
     */
    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
