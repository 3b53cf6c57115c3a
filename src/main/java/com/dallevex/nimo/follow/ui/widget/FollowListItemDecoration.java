/*
 * Spaces and paints follow-list items in a RecyclerView according to an Integer item type stored
 * in each item view's tag. getItemOffsets reserves room around types 1, 3, 4 and 5 only under a
 * GridLayoutManager. onDraw paints behind the items: a strip above type 1, each type 3 or 4 cell
 * plus its spacing, and an inset divider below type 5. onDraw reuses the span count that
 * getItemOffsets last stored, and items without a tag are left alone.
 */
package com.dallevex.nimo.follow.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class FollowListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Space below each type 3 or 4 cell, used as given by the caller.
     */
    private int rowSpacing;
    /**
     * Total horizontal gap between two adjacent cells, with each side taking half; for example 21
     * gives 10 per side, a 20 gap, through integer division.
     */
    private int columnSpacing;
    /**
     * Starts at 2 and is overwritten from the GridLayoutManager in getItemOffsets; onDraw reads
     * whatever value was stored last.
     */
    private int spanCount = 2;
    private Paint paint;

    private int topSpacing;
    private int dividerInset;
    private int dividerSpacing;

    public FollowListItemDecoration(int rowSpacing, int columnSpacing) {
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;

        paint = new Paint();
        // Fixed sizes are converted with DensityUtil.dip2px from 3, 16 and 1 dp: the strip above
        // type 1, the divider's start inset and the divider's thickness.
        topSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 3.0F);
        dividerInset = DensityUtil.dip2px(CommonApplication.getContext(), 16.0F);
        dividerSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 1.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            final GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            if (view.getTag() != null) {
                // the view tag carries the item type
                int obj = (int) view.getTag();
                switch (obj) {
                    case 1:
                        // The item at adapter position 1 gets no top strip, and onDraw skips
                        // painting there too.
                        if (parent.getChildAdapterPosition(view) != 1) {
                            outRect.top = topSpacing;
                        } else {
                            outRect.top = 0;
                        }
                        break;
                    case 3:
                    case 4:
                        // Only span indexes 0 and 1 receive left and right values; a cell in any
                        // other column gets no horizontal offset here.
                        int spanIndex = params.getSpanIndex() % spanCount;
                        boolean rtl = CommonUtil.isRtlLocale();

                        // Example in left-to-right with columnSpacing 20: column 0 gets right 10
                        // and column 1 gets left 10, leaving a 20 gap between them. Right-to-left
                        // swaps the sides, keeping the half-gaps on the inner edges.
                        if (spanIndex == 0) {// 0、2、4、...
                            if (rtl) {
                                outRect.left = columnSpacing / 2;
                                outRect.right = 0;
                            } else {
                                outRect.left = 0;
                                outRect.right = columnSpacing / 2;
                            }
                        }
                        if (spanIndex == 1) {// 1、3、5、...
                            if (rtl) {
                                outRect.left = 0;
                                outRect.right = columnSpacing / 2;
                            } else {
                                outRect.left = columnSpacing / 2;
                                outRect.right = 0;
                            }
                        }
                        outRect.bottom = rowSpacing;
                        break;
                    case 5:
                        // Reserves the divider's thickness, which onDraw paints below the item.
                        outRect.bottom = dividerSpacing;
                        break;
                }
            }
        } else {
            // Other layout managers get the default, which leaves no offsets.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only the currently attached children are painted, and the painting happens behind them.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            // The column is the span index, the same one the offsets use.
            int column = childAt.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                    ? ((GridLayoutManager.LayoutParams) childAt.getLayoutParams()).getSpanIndex() % spanCount
                    : parent.getChildAdapterPosition(childAt) % spanCount;
            if (childAt.getTag() == null) continue;

            int obj = (int) childAt.getTag();
            switch (obj) {
                case 1:
                    if (parent.getChildAdapterPosition(childAt) != 1) {
                        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_level2));
                        // Fills the topSpacing strip reserved above the item.
                        c.drawRect(childAt.getLeft(), childAt.getTop() - topSpacing, childAt.getRight(), childAt.getTop(), paint);
                    }
                    break;
                case 3:
                case 4:
                    // The fill spreads past the cell by shares of columnSpacing. Example with
                    // columnSpacing 20 and spanCount 2: column 0 spans from left-20 to right+10,
                    // column 1 from left-10 to right+20, and both extend rowSpacing below.
                    int left = childAt.getLeft() - columnSpacing + column * columnSpacing / spanCount;
                    int right = childAt.getRight() + (column + 1) * columnSpacing / spanCount; // 计算出交错格子的宽度
                    int top = childAt.getTop();
                    int bottom = childAt.getBottom() + rowSpacing;
                    paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_level2));
                    c.drawRect(left, top, right, bottom, paint);
                    break;
                case 5:
                    paint.setColor(parent.getResources().getColor(R.color.common_bg_divider));
                    // The divider starts at the item's bottom edge and is dividerSpacing tall. It
                    // is inset by dividerInset on the start side: from x = 0 in left-to-right, and
                    // from the item's right edge in right-to-left.
                    if (CommonUtil.isRtlLocale()) {
                        c.drawRect(0, childAt.getBottom(), childAt.getRight() - dividerInset, childAt.getBottom() + dividerSpacing, paint);
                    } else {
                        c.drawRect(dividerInset, childAt.getBottom(), childAt.getRight(), childAt.getBottom() + dividerSpacing, paint);
                    }
                    break;
            }
        }
    }

    /**
     * Nothing is added above the items beyond the default.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
