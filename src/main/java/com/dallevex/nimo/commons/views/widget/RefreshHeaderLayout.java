/*
 * Holds a header view that can be taller than this layout and shows only the child's bottom part.
 * onMeasure measures the first child with an unbounded height, so the child keeps its full natural
 * height, and then sizes this layout from its own specs. onLayout shifts the child upward by the
 * amount it exceeds this layout's measured height, so making the layout taller reveals more of the
 * child's upper part. Only the first child is measured and laid out.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RefreshHeaderLayout extends ViewGroup {
    public RefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children get margin-aware params, so the MarginLayoutParams cast in layoutFirstChild holds.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RefreshHeaderLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * Children added without params fill this layout in both directions by default.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new RefreshHeaderLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new RefreshHeaderLayout.LayoutParams(lp);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutFirstChild();
    }

    // aligns the bottom of the first child with the bottom of this layout
    private void layoutFirstChild() {

        int finalHeight = getMeasuredHeight();

        int destLeft = getPaddingLeft();
        int destTop = getPaddingTop();

        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            int childWidth = firstChild.getMeasuredWidth();
            int childHeight = firstChild.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) firstChild.getLayoutParams();
            destLeft += lp.leftMargin;
            // The child's bottom lands at paddingTop + topMargin + measured height: with a height
            // of 100, a child of 300 and no padding or margin, the child spans -200 to 100, so
            // only its lowest 100 pixels show.
            destTop += lp.topMargin - (childHeight - finalHeight);

            int destRight = destLeft + childWidth;
            int destBottom = destTop + childHeight;

            firstChild.layout(destLeft, destTop, destRight, destBottom);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (getChildCount() > 0) {
            // UNSPECIFIED lets the child take its own height regardless of this layout's height.
            int heightMeasure = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // With zero used width and height, only margins and padding reduce the space offered
            // to the child.
            measureChildWithMargins(getChildAt(0), widthMeasureSpec, 0, heightMeasure, 0);
        }
        // This layout's own size comes from its specs, not from the child, so the child can be
        // taller than the layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Margin-aware params; layoutFirstChild reads the first child's left and top margins from
     * them.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
