/*
 * RecyclerView decoration that reserves and paints a 1dp divider below every item except the last.
 * getItemOffsets adds the bottom space, and onDraw fills it under each visible child, inset 16dp
 * from the left unless the layout is RTL.
 */
package com.dallevex.nimo.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint = new Paint();
    // 设置分割线宽度
    private int dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1.0F);
    private int leftMargin = DensityUtil.dip2px(NiMoApplication.getContext(), 16.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The last adapter position is itemCount - 1; every other item gets dividerHeight of
        // bottom space for onDraw to paint into.
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(childView) != state.getItemCount() - 1) {
                dividerPaint.setColor(parent.getResources().getColor(R.color.common_bg_divider));
                // In RTL layouts the rect starts at x = 0 with no inset, otherwise at leftMargin;
                // both end at the child's right edge.
                if (CommonUtil.isLayoutRTL()) {
                    c.drawRect(0,
                            childView.getBottom(),
                            childView.getRight(),
                            childView.getBottom() + dividerHeight,
                            dividerPaint);
                } else {
                    c.drawRect(leftMargin,
                            childView.getBottom(),
                            childView.getRight(),
                            childView.getBottom() + dividerHeight,
                            dividerPaint);
                }
            }
        }
    }
}
