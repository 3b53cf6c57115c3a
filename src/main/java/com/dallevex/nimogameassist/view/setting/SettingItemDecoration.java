/*
 * Draws a divider drawable after each visible child of a RecyclerView and reserves space for it:
 * below each child in vertical mode, to the right of each child in horizontal mode. The drawable
 * comes from a default resource or from a given id, fixed at construction. The orientation is
 * checked by setOrientation. onDraw and getItemOffsets both branch on orientation, so each divider
 * sits in the gap reserved for it. setOffsets only changes where the divider is drawn, not how
 * much space is reserved.
 */
package com.dallevex.nimogameassist.view.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;

public class SettingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel insets applied when drawing; both are 0 until setOffsets is called.
     */
    private int startOffset;
    private int endOffset;

    public void setOffsets(int start, int end) {
        startOffset = start;
        endOffset = end;

    }

    /**
     * Current orientation. Either {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    private int orientation;

    /**
     * Drawable to use for dividers.
     */
    private Drawable divider;

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    /**
     * Default divider will be used
     */
    public SettingItemDecoration(Context context, int orientation) {
        this.divider = context.getResources().getDrawable(R.drawable.br_custom_list_divider);
        setOrientation(orientation);
    }

    /**
     * Custom divider will be used
     */
    public SettingItemDecoration(Context context, int orientation, int resId) {
        this.divider = context.getResources().getDrawable(resId);
        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation
     *            {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public void setOrientation(int orientation) {
        // Only the two LinearLayout orientation constants are accepted; any other value throws and
        // leaves the old orientation.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // setOrientation guarantees that any value other than VERTICAL is HORIZONTAL.
        if (orientation == VERTICAL) {
            drawVerticalList(c, parent);
        } else {
            drawHorizontalList(c, parent);
        }
    }

    public void drawVerticalList(Canvas c, RecyclerView parent) {
        // The divider spans the padded width, shrunk by the offsets: a width of 1080 with no
        // padding and both offsets at 30 gives 30 to 1050.
        final int left = parent.getPaddingLeft() + startOffset;
        final int right = parent.getWidth() - parent.getPaddingRight() - endOffset;

        final int childCount = parent.getChildCount();
        // Only attached children are visited, and each one, including the last, gets a divider
        // after it.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            new RecyclerView(parent.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Placed right below the child's bottom margin, inside the space getItemOffsets added,
            // and as tall as the drawable's intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontalList(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // startOffset moves the left edge, and endOffset is subtracted from the intrinsic
            // width; with both at 0, a child ending at 200 with an intrinsic width of 4 gives 200
            // to 204.
            final int left = child.getRight() + params.rightMargin + startOffset;
            final int right = left + divider.getIntrinsicWidth() - endOffset;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Reserves the divider's intrinsic size after every item, including the last, so the gap and
     * the drawn divider match.
     */
    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

}
