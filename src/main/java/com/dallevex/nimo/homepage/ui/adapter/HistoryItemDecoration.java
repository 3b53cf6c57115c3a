/*
 * Draws the separators of the watch-history list from the HistoryItemBean that the adapter stores
 * on each row under R.id.tag_history_item. getItemOffsets reserves a gap above rows of view type 0
 * and a thin strip below other rows whose isChangeType() is false. onDraw paints into exactly that
 * reserved space, so both methods must apply the same tests and sizes. Rows without such a tag get
 * neither offset nor paint.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.HistoryItemBean;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

public class HistoryItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is reused for every rectangle, so its color is set right before each draw.
     */
    private Paint paint = new Paint();
    private int dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1.0F);
    private int dividerInset = DensityUtil.dip2px(NiMoApplication.getContext(), 9.0F);
    private int titleOffset = DensityUtil.dip2px(NiMoApplication.getContext(), 5.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Object tag = view.getTag(R.id.tag_history_item);
        if (tag != null && tag instanceof HistoryItemBean) {
            // offset is the top gap and offset1 the bottom gap; both stay 0 for a non-title row
            // whose isChangeType() is true.
            int offset = 0;
            int offset1 = 0;
            HistoryItemBean bean = (HistoryItemBean) tag;
            if (bean.getViewType() == 0) {
                offset = titleOffset;
            } else {
                if (!bean.isChangeType()) {
                    offset1 = dividerHeight;
                }
            }
            outRect.set(0, offset, 0, offset1);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag(R.id.tag_history_item);
            if (tag != null && tag instanceof HistoryItemBean) {
                HistoryItemBean bean = (HistoryItemBean) tag;
                if (bean.getViewType() == 0) {
                    paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
                    // The band fills the top gap reserved in getItemOffsets: with a titleOffset of
                    // 10 px and a child top of 200, it spans y 190 to 200 across the child's
                    // width.
                    c.drawRect(child.getLeft(), child.getTop() - titleOffset, child.getRight(), child.getTop(), paint);
                } else {
                    if (!bean.isChangeType()) {
                        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
                        // In right-to-left layouts the inset moves to the other edge: the strip
                        // runs from x 0 to the child's right minus dividerInset, instead of from
                        // dividerInset to the child's right.
                        if (CommonUtil.isLayoutRTL()) {
                            c.drawRect(0, child.getBottom(), child.getRight() - dividerInset, child.getBottom() + dividerHeight, paint);
                        } else {
                            c.drawRect(dividerInset, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
                        }
                    }
                }
            }
        }
    }
}
