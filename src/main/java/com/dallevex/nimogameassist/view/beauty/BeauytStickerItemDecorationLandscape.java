/*
 * Adds item spacing for a grid of sticker items laid out in spanCount (two) columns. Outer columns
 * get wide edge padding, the first row gets a top gap, and every item gets a bottom gap.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.view.verticaltablayout.util.DisplayUtil;

public class BeauytStickerItemDecorationLandscape extends RecyclerView.ItemDecoration {

    private int edgeSpacing ;
    private int verticalSpacing;
    private int spanCount;
    private int innerSpacing;
    public BeauytStickerItemDecorationLandscape(Context context) {
        spanCount = 2;
        edgeSpacing =  DisplayUtil.dpToPx(context, 38);
        verticalSpacing =  DisplayUtil.dpToPx(context, 18);
        innerSpacing = DisplayUtil.dpToPx(context, 28);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemChildPosition = parent.getChildAdapterPosition(view);
        // Column index from the adapter position; e.g. position 5 % 2 = 1, which equals spanCount
        // - 1, so that item gets edgeSpacing on its right.
        int paddingWhitchIsLeft = itemChildPosition % spanCount;
        if (paddingWhitchIsLeft == 0) {
            outRect.left = edgeSpacing;
        } else if (paddingWhitchIsLeft == spanCount - 1) {
            outRect.right = edgeSpacing;
        } else {
            outRect.left = innerSpacing;
        }
        // Only the first row (positions 0 and 1) gets a top gap; later rows rely on the bottom gap
        // of the row above.
        if (itemChildPosition < spanCount) {
            outRect.top = verticalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }
}
