/*
 * Stacks its non-gone children into a left-aligned column from the bottom up, with childGap pixels
 * between neighbours. onMeasure adds up child heights, margins and gaps and takes the widest child
 * plus padding. onLayout places children in index order, so child 0 sits lowest. The generate
 * overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import huya.com.libcommon.R;

public class FloatingLayoutContainer extends ViewGroup {
    private int childGap;

    public FloatingLayoutContainer(Context context) {
        this(context, null);
    }

    public FloatingLayoutContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap defaults to dp6; setChildGap only stores a new value and does not request a new
        // layout itself.
        childGap = context.getResources().getDimensionPixelSize(R.dimen.dp6);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }


    // Stacks visible children upward, starting from the bottom edge.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Starts at the inner bottom edge in this view's own coordinates. For example, with a
        // height of 200 and bottom padding of 10, the first child's bottom is at 190.
        int childTop = b - t - getPaddingBottom();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            // Only left padding and leftMargin position a child horizontally; right margins affect
            // measuring but not placement.
            int childLeft = getPaddingLeft() + layoutParams.leftMargin;
            // Moves up by the child's height and bottom margin, then, after placing it, by its top
            // margin and the gap. For example, with gap 6 and no margins, a 40px child spans 150
            // to 190 and the next child's bottom is at 144.
            childTop = childTop - child.getMeasuredHeight() - layoutParams.bottomMargin;
            child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight()
            );
            childTop = childTop - layoutParams.topMargin - childGap;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        int childState = 0;
        int gap = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            // Merging child states lets resolveSizeAndState carry a too-small flag up when a child
            // wanted more space than the specs allowed.
            childState = combineMeasuredStates(childState, child.getMeasuredState());

            width = Math.max(
                    width,
                    child.getMeasuredWidth()
                            + getPaddingLeft()
                            + getPaddingRight()
                            + layoutParams.leftMargin
                            + layoutParams.rightMargin
            );
            height += child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // One gap is counted per visible child and the extra one is removed below, so n
            // children get n-1 gaps. For example, three children with gap 6 add 12, and zero
            // children add nothing because of Math.max.
            gap += childGap;
        }

        height += Math.max(0, gap - childGap);

        setMeasuredDimension(
                resolveSizeAndState(width, widthMeasureSpec, childState),
                resolveSizeAndState(height, heightMeasureSpec, childState)
        );
    }

    public void setChildGap(int childGap) {
        this.childGap = childGap;
    }
}
