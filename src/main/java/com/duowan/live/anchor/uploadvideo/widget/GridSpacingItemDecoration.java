package com.duowan.live.anchor.uploadvideo.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// use RecyclerView.ItemDecoration to make Recyclerview`s item space different
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int leftSpacing;
    private int topSpacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int leftSpacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
    }


    /**
     * @param outRect the offset which you will set to view
     * @param parent the current recyclerView
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item outside the first column gets the left gap, so the grid starts flush; every
        // item gets the top gap. With spanCount 3, positions 0, 3 and 6 get no left gap.
        int itemPosition = parent.getChildAdapterPosition(view);

        if (itemPosition % spanCount != 0) {
            outRect.left = leftSpacing;
        }
        outRect.top = topSpacing;
    }
}
