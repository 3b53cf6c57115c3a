/*
 * Adds fixed-size coloured gaps between RecyclerView items for either a vertical or a horizontal
 * list. getItemOffsets reserves the space and onDraw fills a band of the same thickness next to
 * each visible child with the configured colour. The two factory methods pick the orientation; the
 * same spacing value drives both the offsets and the painted band.
 */
package com.dallevex.nimogameassist.voice_room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final int ORIENTATION_VERTICAL = 1;
    private static final int ORIENTATION_HORIZONTAL = 0;

    private int orientation;
    /**
     * Stays 1 when the factories receive zero or a negative size.
     */
    private int spacing = 1;
    /**
     * One Rect is reused and reset for every child on every draw pass.
     */
    private Rect dividerRect = new Rect(0, 0, 0, 0);
    private Paint dividerPaint = new Paint();

    public static SpaceItemDecoration createVertical(Context context, int color, int height) {
        return new SpaceItemDecoration(context, ORIENTATION_VERTICAL, color, height);
    }

    public static SpaceItemDecoration createHorizontal(Context context, int color, int width) {
        return new SpaceItemDecoration(context, ORIENTATION_HORIZONTAL, color, width);
    }

    private SpaceItemDecoration(Context context, int orientation, int color, int spacing) {
        this.orientation = orientation;
        if (spacing > 0) {
            this.spacing = spacing;
        }
        dividerPaint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == ORIENTATION_VERTICAL) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }
    }

    /**
     * Paints a band spacing pixels tall under each child, spanning the list's width inside its
     * left and right padding and starting below the child's bottom margin.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + spacing;
            dividerRect.set(left, top, right, bottom);
            c.drawRect(dividerRect, dividerPaint);
        }
    }

    /**
     * Paints a band spacing pixels wide right of each child's right margin, spanning the list's
     * height inside its top and bottom padding.
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + spacing;
            dividerRect.set(left, top, right, bottom);
            c.drawRect(dividerRect, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Vertical lists reserve the gap above each item, e.g. with spacing 4 the item at adapter
        // position 2 gets a top offset of 4. A view with no adapter position reports -1, which is
        // not 0, so it also gets the gap.
        if (orientation == ORIENTATION_VERTICAL) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(0, spacing, 0, 0);
            } else {
                //第一个ITEM不要空白
                outRect.set(0, 0, 0, 0);
            }
        } else {
            // Horizontal lists reserve the gap on the right of every item, the last one included.
            outRect.set(0, 0, spacing, 0);
        }
    }
}
