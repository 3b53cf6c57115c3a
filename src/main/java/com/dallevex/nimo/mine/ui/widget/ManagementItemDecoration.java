/*
 * Decorates a RecyclerView list so that the item at adapter position 0 gets a top band filled with
 * common_bg_dark, and each later item gets a bottom divider. Each divider is drawn in two pieces:
 * a side strip in common_bg and the rest in common_bg_divider, with the strip on the left, or on
 * the right in RTL locales. Items whose R.id.tag_recycle_view tag holds one of two reserved sort
 * values are skipped and get no divider. The three sizes are read as plain fields and are not
 * assigned anywhere in this class.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.CommonUtil;

import huya.com.libcommon.R;

public class ManagementItemDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private int sideWidth;
    private int topOffset;
    private Paint dividerPaint = new Paint();

    /**
     * Paints into the bottom gap that getItemOffsets reserves for non-first items. The side strip
     * is painted first and the main line second, and the two spans share only their boundary x.
     */
    private void drawItemDivider(Canvas canvas, RecyclerView parent, View view) {

        int startX = sideWidth;
        int stopX = view.getRight();

        if (CommonUtil.isRtlLocale()) {
            startX = 0;
            stopX = view.getRight() - sideWidth;

            // In RTL the strip covers from right minus sideWidth to right, and the main line
            // covers from 0 to that point.
            dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(stopX, view.getBottom(), view.getRight(), view.getBottom() + dividerHeight, dividerPaint);
        } else {
            dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg));
            canvas.drawRect(0, view.getBottom(), sideWidth, view.getBottom() + dividerHeight, dividerPaint);
        }

        dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_divider));
        canvas.drawRect(startX, view.getBottom(), stopX, view.getBottom() + dividerHeight, dividerPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        // The first item reserves only the top band that onDraw fills and has no bottom gap, so no
        // divider is drawn under it.
        if (adapterPosition == 0) {
            outRect.set(0, topOffset, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(child);
            if (adapterPosition == 0) {
                dividerPaint.setColor(parent.getContext().getResources().getColor(R.color.common_bg_dark));
                c.drawRect(0, child.getTop() - topOffset, child.getRight(), child.getTop(), dividerPaint);
            } else {
                // The tag must be an Integer if present: the int cast unboxes it and would throw
                // ClassCastException for any other type.
                Object tag = child.getTag(R.id.tag_recycle_view);
                if (tag != null) {
                    int sort = (int) tag;
                    // Integer.MAX_VALUE and the value one below it are both excluded, so rows
                    // tagged with either draw no divider, though their bottom gap is still
                    // reserved.
                    if (sort == Integer.MAX_VALUE||sort == 2147483646) {
                        continue;
                    }
                }
                drawItemDivider(c, parent, child);
            }
        }
    }

}
