/*
 * Lays out a vertical RecyclerView list with a 1dp gap under every item and, unless told to skip
 * it, a 16dp gap above the first item. It then paints a divider into each bottom gap. The divider
 * is inset 12dp on the side where the text starts, so it is on the left in left-to-right locales
 * and on the right in RTL ones. Sizes are converted once, in the constructor, from the application
 * context's density.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class LanguageItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * When true, the first item gets no 16dp top gap and starts flush with the list top.
     */
    private boolean skipFirstTop;
    private int topInset;
    private int sideInset;
    private int dividerHeight;
    private Paint dividerPaint = new Paint();

    public LanguageItemDecoration(boolean skipFirstTop){
        this.skipFirstTop = skipFirstTop;
        // For example, at a density of 2.0 these become 24px of side inset, 2px of divider and
        // 32px of top gap.
        sideInset = DensityUtil.dpToPx(CommonApplication.getContext(), 12f);
        dividerHeight = DensityUtil.dpToPx(CommonApplication.getContext(), 1f);
        topInset = DensityUtil.dpToPx(CommonApplication.getContext(), 16f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns NO_POSITION, -1, for a view being removed, so such a
        // view falls into the else branch and gets only the bottom gap.
        if (adapterPosition == 0 && !skipFirstTop) {
            outRect.set(0, topInset, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        dividerPaint.setColor(parent.getResources().getColor(R.color.common_bg_divider));
        // Stops one short of the child count, so the last attached child gets no divider even
        // though getItemOffsets reserved a gap under it.
        for (int i=0; i<childCount-1; i++){
            View child = parent.getChildAt(i);
            // In RTL the inset is cut from the right end, for example from 0 to right minus 24px.
            // Otherwise it runs from 24px to the right edge.
            if (CommonUtil.isRtlLocale()){
                c.drawRect(0, child.getBottom(), child.getRight() - sideInset, child.getBottom() + dividerHeight, dividerPaint);
            } else {
                c.drawRect(sideInset, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
            }
        }
    }
}
