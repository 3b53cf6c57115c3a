/*
 * Paints the gaps between RecyclerView items. getItemOffsets reserves a top gap of firstItemOffset
 * above adapter position 0 and a dividerHeight gap below every other item, and onDraw fills those
 * same gaps. The first item's gap is filled with common_bg_dark. Each other gap gets a line in
 * common_bg_divider, inset by sideMargin on the leading edge, and the inset itself is painted
 * common_bg. One Paint is shared, and its color is set before every drawRect.
 */
package com.dallevex.nimo.payments.ui.widget;

import android.content.Context;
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

public class AccountDetailItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int sideMargin;
    private int dividerHeight;
    private int firstItemOffset;

    /**
     * firstItemTopOffset goes through DensityUtil.dip2px just like the fixed 16 and 1 values, so
     * callers must give it in that same unit.
     */
    public AccountDetailItemDecoration(Context context, int firstItemTopOffset) {
        paint = new Paint();
        firstItemOffset = DensityUtil.dip2px(CommonApplication.getContext(),firstItemTopOffset);
        sideMargin = DensityUtil.dip2px(CommonApplication.getContext(),16f);
        dividerHeight = DensityUtil.dip2px(CommonApplication.getContext(),1f);
    }

    /**
     * Splits the strip under the child at sideMargin. In left-to-right layout, 0..sideMargin is
     * common_bg and sideMargin..right is the divider; in RTL the inset moves to the right end. For
     * example, with right 1080 and sideMargin 48, LTR paints 0..48 and 48..1080, and RTL paints
     * 1032..1080 and 0..1032.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View childView) {
        int startX = sideMargin;
        int endX = childView.getRight();
        if(CommonUtil.isLayoutRTL()){
            startX = 0;
            endX = childView.getRight() - sideMargin;
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            c.drawRect(endX, childView.getBottom(), childView.getRight(), childView.getBottom() + dividerHeight, paint);
        } else {
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            c.drawRect(0, childView.getBottom(), sideMargin, childView.getBottom() + dividerHeight, paint);
        }
        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
        c.drawRect(startX, childView.getBottom(), endX, childView.getBottom() + dividerHeight, paint);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position reports -1 here and gets the divider gap, not the top
        // gap.
        int itemPosition = parent.getChildAdapterPosition(view);
        if(itemPosition == 0){
            outRect.set(0,firstItemOffset,0,0);
        } else {
            outRect.set(0,0,0,dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            if(parent.getChildAdapterPosition(childView) == 0){
                paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
                // Fills exactly the band that getItemOffsets reserved, from top minus
                // firstItemOffset down to the child's top.
                c.drawRect(0, childView.getTop() - firstItemOffset, childView.getRight(), childView.getTop(), paint);
            }else {
                Object tag = childView.getTag(R.id.tag_recycle_view);
                // Tagged items skip the divider but keep the dividerHeight gap from
                // getItemOffsets, so that gap is left unpainted. A non-null tag is cast to int, so
                // it must be an Integer.
                if(tag != null && (((int)tag == Integer.MAX_VALUE)||(int)tag == Integer.MAX_VALUE -1)){
                    continue;
                }
                drawDivider(c,parent,childView);
            }
        }

    }
}
