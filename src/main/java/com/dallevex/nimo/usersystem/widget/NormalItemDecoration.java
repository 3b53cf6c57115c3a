/*
 * Reserves a one-dp gap under each RecyclerView row and paints it as a divider line inset 16 dp
 * from the start edge. getItemOffsets and onDraw apply the same rule. A row whose tag_recycle_view
 * tag holds Integer.MIN_VALUE gets neither gap nor line, while an untagged row or one tagged with
 * any other int gets both.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 默认line样式item的分割
 */
public class NormalItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();

    private int dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1.0F);

    private int dividerMargin = DensityUtil.dip2px(NiMoApplication.getContext(), 16.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A tag, when present, must be an Integer, since the casts here and in onDraw unbox it.
        Object recycleViewHead = view != null ? view.getTag(R.id.tag_recycle_view) : null;
        if (recycleViewHead != null) {
            if ((int) recycleViewHead != Integer.MIN_VALUE) {
                outRect.set(0, 0, 0, dividerHeight);
            }
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        Resources resources = parent.getResources();
        dividerPaint.setColor(resources.getColor(R.color.common_bg_divider));
        // Stops one short of childCount, so the last attached child keeps its gap but gets no
        // line.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            Object recycleViewHead = child.getTag(R.id.tag_recycle_view);
            if (recycleViewHead == null || (int) recycleViewHead != Integer.MIN_VALUE) {
                // In RTL the inset moves to the right end: with child right 1080 px and a 48 px
                // margin, RTL draws 0 to 1032 and LTR draws 48 to 1080.
                if (CommonUtil.isRtl()) {
                    c.drawRect(0, child.getBottom(), child.getRight() - dividerMargin, child.getBottom() + dividerHeight, dividerPaint);
                } else {
                    c.drawRect(dividerMargin, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, dividerPaint);
                }
            }
        }
    }
}
