/*
 * Adds item spacing in a RecyclerView. The first two positions get no offsets. From the third
 * position on, every item gets bottom spacing, and alternate items get left spacing; the sides are
 * mirrored in right-to-left locales.
 */
package com.dallevex.nimo.homepage.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.CommonUtil;

public class LivingPortraitRecommendItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpacing;
    private int leftSpacing;

    public LivingPortraitRecommendItemDecoration(int bottomSpacing, int leftSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions are counted from the third item. Position 5 gives i = 3, which is odd and
        // keeps leftSpacing, while position 4 (i = 2) gets none.
        int i = parent.getChildLayoutPosition(view) - 2;
        if (i < 0) {
            return;
        }
        outRect.left = leftSpacing;
        outRect.bottom = bottomSpacing;
        outRect.right = 0;
        if (i % 2 == 0) {
            outRect.left = 0;
        }

        // Swapping left and right moves the gap to the right side.
        if (CommonUtil.isRtlLocale()) {
            int left = outRect.left;
            outRect.left = outRect.right;
            outRect.right = left;
        }
    }
}
