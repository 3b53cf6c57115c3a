/*
 * Stacks its visible children in one left-aligned column from the bottom up, with a fixed gap
 * between neighbours. onMeasure adds up the children's heights and margins plus one gap per
 * adjacent pair, and takes the widest child as the width. onLayout goes through the children in
 * index order and puts the first one at the bottom. Child margins are honored because children get
 * MarginLayoutParams.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;

public class FloatingLayoutContainer extends ViewGroup {

    /**
     * Gap between neighbouring children, from the dp10 dimension.
     */
    private int spacing;

    public FloatingLayoutContainer(Context context) {
        this(context, null);
    }

    public FloatingLayoutContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = context.getResources().getDimensionPixelSize(R.dimen.dp10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int state = 0;
        int spacingHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take neither space nor a gap.
            if (child.getVisibility() == GONE) continue;
            // Measured with no used space, so each child sees the parent's full specs.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            state = combineMeasuredStates(state, child.getMeasuredState());
            // Padding is added per child, so the width is the widest child plus its margins plus
            // the horizontal padding.
            int cw = child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight() +
                    layoutParams.leftMargin + layoutParams.rightMargin;
            width = Math.max(width, cw);
            int ch = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            height += ch;
            spacingHeight += spacing;
        }
        // n visible children need n - 1 gaps; e.g. three children with spacing 10 add 20, and with
        // none the max keeps it at 0.
        height += Math.max(0, spacingHeight - spacing);
        // The merged child states let a too-small flag pass up to the parent.
        setMeasuredDimension(
                resolveSizeAndState(width, widthMeasureSpec, state),
                resolveSizeAndState(height, heightMeasureSpec, state)
        );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top, left;
        final int paddingBottom = b - t - getPaddingBottom();
        // Starts at the inner bottom edge and moves up, so child 0 ends up lowest.
        top = paddingBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            left = getPaddingLeft() + params.leftMargin;
            // Places the child above its bottom margin; e.g. inner bottom 500, height 100 and no
            // margins put it at 400 to 500, and after spacing 10 the next child's bottom is at
            // 390.
            top -= child.getMeasuredHeight() + params.bottomMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top -= params.topMargin + spacing;
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

}
