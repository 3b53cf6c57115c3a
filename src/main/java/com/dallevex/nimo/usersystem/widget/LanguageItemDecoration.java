/*
 * Adds a one-dp gap below every RecyclerView row and paints a divider into it, inset twelve dp
 * from the start edge. The first row also gets a sixteen-dp top gap unless the constructor flag
 * skips it. All sizes are converted to pixels once, using the application context.
 */
package com.dallevex.nimo.usersystem.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

public class LanguageItemDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint = new Paint();
    private int dividerStartInset;
    private int dividerHeight;
    private int topSpacing;
    private boolean skipTopSpacing;

    public LanguageItemDecoration(boolean skipTopSpacing) {
        this.skipTopSpacing = skipTopSpacing;
        dividerStartInset = DensityUtil.dip2px(NiMoApplication.getContext(), 12);
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1);
        topSpacing = DensityUtil.dip2px(NiMoApplication.getContext(), 16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns -1 for a view that is being removed, so such views get
        // the plain offsets.
        if (parent.getChildAdapterPosition(view) == 0 && !skipTopSpacing) {
            outRect.set(0, topSpacing, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        dividerPaint.setColor(parent.getResources().getColor(R.color.common_bg_divider));
        // Stopping at childCount - 1 leaves the last visible child without a line; with zero or
        // one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            // In right-to-left layouts the inset moves to the right end, so the line runs from 0
            // to right minus twelve dp.
            if (CommonUtil.isLayoutRTL()) {
                c.drawRect(0, child.getBottom(), child.getRight() - dividerStartInset,
                            child.getBottom() + dividerHeight, dividerPaint);
            } else {
                c.drawRect(dividerStartInset, child.getBottom(),
                        child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
            }
        }
    }
}
