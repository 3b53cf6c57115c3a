/*
 * Decorates a RecyclerView of account details. The first item gets a gap above it, filled with the
 * dark background colour. Each later item gets a one-dp divider below it. getItemOffsets reserves
 * this space and onDraw paints into it, so the two must agree on which positions get which offset.
 * The divider is inset on the leading side by 16 dp, and that inset strip is painted in the plain
 * background colour, mirrored for right-to-left layouts.
 */
package com.dallevex.nimo.payment.balance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

public class AccountDetailItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is reused for every rectangle, and its colour is reset before each draw.
     */
    private Paint paint = new Paint();

    /**
     * All three sizes are in pixels, converted from dp once at construction using the application
     * context.
     */
    private int topOffset;
    private int dividerHeight;
    private int paddingWidth;

    public AccountDetailItemDecoration(Context context) {
        topOffset = DensityUtil.dip2px(NiMoApplication.getContext(), 12f);
        paddingWidth = DensityUtil.dip2px(NiMoApplication.getContext(), 16f);
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1f);
    }

    /**
     * topOffset is given in dp and converted here; for example, 8 gives 8 dp of space above the
     * first item.
     */
    public AccountDetailItemDecoration(Context context, int topOffset) {
        this.topOffset = DensityUtil.dip2px(NiMoApplication.getContext(), topOffset);
        paddingWidth = DensityUtil.dip2px(NiMoApplication.getContext(), 16f);
        dividerHeight = DensityUtil.dip2px(NiMoApplication.getContext(), 1f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns -1 (NO_POSITION) for a view not bound to an adapter
        // position, and that falls into the else branch as a divider offset.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
            // Position 0 gets only top space, so no divider is reserved or drawn below the first
            // item.
            outRect.set(0, topOffset, 0, 0);
        } else {
            // Every other item reserves dividerHeight pixels under its bottom edge, which
            // drawDivider fills.
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        View child;
        for (int index = 0; index < childCount; index++) {
            child = parent.getChildAt(index);
            int adapterPosition = parent.getChildAdapterPosition(child);
            if (adapterPosition == 0) {
                paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
                // Fills the band from topOffset above the child's top down to its top, which is
                // the space reserved in getItemOffsets.
                c.drawRect(0, child.getTop() - topOffset, child.getRight(), child.getTop(), paint);
            } else {
                Object itemType = child.getTag(R.id.tag_recycle_view);
                // Children tagged with Integer.MAX_VALUE or MAX_VALUE - 1 skip the divider
                // painting, though getItemOffsets still reserves their bottom space.
                if (itemType != null && ((int) itemType == Integer.MAX_VALUE || (int) itemType == Integer.MAX_VALUE - 1)) {
                    continue;
                } else {
                    drawDivider(c, parent, child);
                }
            }
        }
    }

    /**
     * Paints a two-part divider under the child. Example with paddingWidth 48 px and right 1080:
     * in LTR the strip covers 0–48 and the line covers 48–1080; in RTL the line covers 0–1032 and
     * the strip covers 1032–1080.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View child) {
        int outLeft;
        int outRight;
        if (CommonUtil.isLayoutRTL()) {
            outLeft = 0;
            outRight = child.getRight() - paddingWidth;

            //画右边空出来的区域
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            c.drawRect(outRight, child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
        } else {
            outLeft = paddingWidth;
            outRight = child.getRight();

            //画左边空出来的区域
            paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            c.drawRect(0, child.getBottom(), paddingWidth, child.getBottom() + dividerHeight, paint);
        }

        // The line's range outLeft..outRight meets the strip only at its edge, so the two
        // rectangles do not overlap.
        paint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
        c.drawRect(outLeft, child.getBottom(), outRight, child.getBottom() + dividerHeight, paint);
    }
}
