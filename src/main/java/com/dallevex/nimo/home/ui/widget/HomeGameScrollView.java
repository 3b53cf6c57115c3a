/*
 * Horizontal scroller that reports to optional listeners how its visible window moves. A layout
 * pass with a changed frame sends the view's left and right edges to the expose listener. Each
 * scroll change forwards the raw offsets to the scroll listener, then sends the scroll delta and
 * the visible content range to the expose listener. Its own measuring sizes children against the
 * parent width and sets its height from the tallest visible child. Both listeners are plain fields
 * set through setters and may be null, in which case the matching callback is skipped.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class HomeGameScrollView extends HorizontalScrollView {
    private OnChildExposeChangeListener onChildExposeChangeListener;
    private OnScrollChangeListener onScrollChangeListener;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Fires only when the frame changed, so a relayout at the same bounds does not repeat the
        // range callback; l and r are in the parent's coordinates.
        if(changed){
            if (onChildExposeChangeListener != null) {
                onChildExposeChangeListener.onExposeRangeChanged(l, r);
            }
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量所有可见的子view
        int count = getChildCount();
        // Horizontal padding is part of the space taken from the parent width for each child,
        // together with that child's own left and right margins.
        int space = getPaddingRight() + getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children must carry FrameLayout-style margin params, or this cast fails.
                LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                int childMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, space + childParams.leftMargin + childParams.rightMargin, childParams.width);
                // The parent's height spec is passed through unchanged, so padding and margins do
                // not shrink children vertically.
                int childHeightMeasureSpec = heightMeasureSpec;
                child.measure(childMeasureSpec, childHeightMeasureSpec);
            }
        }

        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE) {
                //获取子控件的高，以及上下边值
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                //取子view高度最大值
                height = Math.max(height, childHeight);
            }
        }
        // Example: a tallest child of 80 with margins of 5 and 5, plus padding of 8 top and 8
        // bottom, gives 106.
        height += getPaddingTop() + getPaddingBottom();
        height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged2(l, t, oldl, oldt);
        }
        if (onChildExposeChangeListener != null) {
            // Example: scrolling from 100 to 160 in a view 300 wide reports offset 60 and a
            // visible range of 160 to 460 in content coordinates.
            onChildExposeChangeListener.onScrollExposeChanged(l - oldl, l, l + getMeasuredWidth());
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);

    }

    public void setOnChildExposeChangeListener(OnChildExposeChangeListener onChildExposeChangeListener) {
        this.onChildExposeChangeListener = onChildExposeChangeListener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public interface OnChildExposeChangeListener {
        void onScrollExposeChanged(int offest, int start, int end);

        void onExposeRangeChanged(int start, int end);
    }

    public HomeGameScrollView(Context context) {
        super(context);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
