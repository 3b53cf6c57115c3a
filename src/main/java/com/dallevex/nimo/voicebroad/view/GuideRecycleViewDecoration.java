/*
 * Gives each grid item a fixed bottom gap and a left gap, except items at even layout positions,
 * which get no left gap.
 */
package com.dallevex.nimo.voicebroad.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GuideRecycleViewDecoration extends RecyclerView.ItemDecoration {

    private int spacingLeft;
    private int spacingBottom;

    public GuideRecycleViewDecoration(int spacingLeft, int spacingBottom) {
        this.spacingLeft = spacingLeft;
        this.spacingBottom = spacingBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int bottom = parent.getChildLayoutPosition(view);

        outRect.left = spacingLeft;
        outRect.bottom = spacingBottom;

        // In the two-span grid StreamerLanguageView sets up, even positions start each row:
        // position 0 gets left 0, position 1 gets spacingLeft.
        if(bottom % 2 == 0){
            outRect.left = 0;
        }
    }
}
