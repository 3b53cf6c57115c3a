/*
 * Horizontal spacing for list items: the first item gets a left inset and every item a right gap.
 * Both are given in dp and converted to pixels once in the constructor.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.one.util.SystemUI;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int firstItemLeft;
    private int rightMargin;

    public SpaceItemDecoration(int left, int right) {
        super();
        this.firstItemLeft = SystemUI.dpToPx(left);
        this.rightMargin = SystemUI.dpToPx(right);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.left = firstItemLeft;
        } else {
            // Every position other than 0 gets no left inset, including NO_POSITION (-1).
            outRect.left = 0;
        }
        outRect.right = rightMargin;
    }
}
