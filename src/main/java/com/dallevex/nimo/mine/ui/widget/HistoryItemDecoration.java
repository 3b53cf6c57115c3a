/*
 * Spaces history list rows that carry a HistoryItemBean tag under tag_history_item, and paints
 * their dividers. getItemOffsets reserves a 5dp gap above section rows (view type 0) and 1dp below
 * other rows, unless a row marks a type change. onDraw paints into exactly those gaps, so the two
 * methods must stay in step. Untagged rows get no space and no paint.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.HistoryItemBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * @desction: 历史记录分割线
 */

public class HistoryItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Shared paint; its color is reset before each rectangle is drawn.
     */
    private Paint dividerPaint = new Paint();
    /**
     * Sizes are converted from dp once, when the decoration is created, using the application
     * context.
     */
    private int dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(),1);
    private int dividerInset = DensityUtil.dip2px(NiMoApplication.getContext(),9);
    private int sectionSpacing = DensityUtil.dip2px(NiMoApplication.getContext(),5);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Object tag = view.getTag(R.id.tag_history_item);
        if(tag != null && tag instanceof HistoryItemBean){
            HistoryItemBean item = (HistoryItemBean) tag;
            int top = 0;
            int bottom = 0;

            // 子项的间隔
            if(item.getViewType() == 0){
                top = sectionSpacing;
            }
            // item之间的间隔
            else if(!item.isChangeType()){
                // Rows flagged as a type change get no bottom gap, which matches onDraw skipping
                // their divider.
                bottom = dividerHeight;
            }

            outRect.set(0, top, 0, bottom);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);

            Object tag = child.getTag(R.id.tag_history_item);
            if(tag != null && tag instanceof HistoryItemBean){
                HistoryItemBean item = (HistoryItemBean) tag;
                // 间隔绘制
                if(item.getViewType() == 0){
                    dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
                    // Fills the band above the child that getItemOffsets reserved with
                    // sectionSpacing.
                    c.drawRect(child.getLeft(),
                            child.getTop() - sectionSpacing,
                            child.getRight(),
                            child.getTop(),
                            dividerPaint);
                }
                // item之间的间隔
                else {
                    // 边界情况，不添加分割线
                    if(item.isChangeType()) {
                        continue;
                    }
                    dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
                    // In right-to-left layouts the 9dp inset moves to the right end. For example,
                    // a child spanning 0 to 1080 gets a divider from 0 to 1080 minus 9dp, instead
                    // of from 9dp to 1080.
                    if (CommonUtil.isRtl()) {
                        c.drawRect(0,
                                child.getBottom(),
                                child.getRight() - dividerInset,
                                child.getBottom() + dividerHeight,
                                dividerPaint);
                    } else {
                        c.drawRect(dividerInset,
                                child.getBottom(),
                                child.getRight(),
                                child.getBottom() + dividerHeight,
                                dividerPaint);
                    }
                }

            }
        }
    }
}
