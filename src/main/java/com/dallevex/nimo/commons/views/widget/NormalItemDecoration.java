/*
 * RecyclerView decoration that reserves a 1 dp gap under each item and fills it with a divider
 * line, inset from the start and end edges with the insets swapped for right-to-left locales.
 * Items whose tag under tag_recycle_view is Integer.MIN_VALUE get neither the gap nor the line.
 * That tag, when present, must be an Integer because it is cast.
 */
package com.dallevex.nimo.commons.views.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class NormalItemDecoration extends RecyclerView.ItemDecoration {
    private int startInset;
    private int endInset;
    private int dividerHeight = DensityUtil.dip2px(NiMoAppApi.getApplication(), 1);
    private Paint dividerPaint = new Paint();
    private int dividerColor;

    public NormalItemDecoration() {
        // Defaults to a 16 dp start inset and no end inset.
        startInset = (int) DensityUtil.dip2px(NiMoAppApi.getApplication(), 16);
        endInset = 0;
        dividerColor = ResourceUtils.getColor2(R.color.common_bg_divider);
    }

    public NormalItemDecoration(int startInset, int endInset) {
        this.startInset = startInset;
        this.endInset = endInset;
        dividerColor = ResourceUtils.getColor2(R.color.common_bg_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A missing view or an untagged item gets the gap.
        Object o = view != null ? view.getTag(R.id.tag_recycle_view) : null;
        if (o != null) {
            if ((int) o != Integer.MIN_VALUE) {
                outRect.set(0, 0, 0, dividerHeight);
            }
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        dividerPaint.setColor(dividerColor);
        // Stops before the last attached child, so that child gets no line even though its gap was
        // reserved.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            Object o = child.getTag(R.id.tag_recycle_view);
            if (o!=null&&(int) o==Integer.MIN_VALUE){
                continue;
            }
            if (CommonUtil.isRtlLocale()) {
                // In right-to-left locales the line spans from endInset on the left to startInset
                // short of the child's right edge, e.g. with a right edge of 1080 and startInset
                // 48, it ends at 1032.
                c.drawRect(endInset, child.getBottom(), child.getRight() - startInset,
                        child.getBottom() + dividerHeight, dividerPaint);
            } else {
                c.drawRect(startInset, child.getBottom(), child.getRight() - endInset,
                        child.getBottom() + dividerHeight, dividerPaint);
            }
        }
    }

}
