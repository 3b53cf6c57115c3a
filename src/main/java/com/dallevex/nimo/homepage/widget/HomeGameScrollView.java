/*
 * Extends HorizontalScrollView with two callbacks: one gets every scroll change, and one gets the
 * visible horizontal window, used to track which children are exposed, after each scroll and after
 * each layout that changes the view's bounds. onMeasure measures children against the view's own
 * width spec and sizes the view's height from the tallest visible child.
 */
package com.dallevex.nimo.homepage.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

/**
 * 重写 HorizontalScrollView 添加滚动回调
 */
public class HomeGameScrollView extends HorizontalScrollView {

    /**
     * Optional; receives raw scroll positions on each scroll change.
     */
    private OnScrollChangeListener scrollChangeListener;
    /**
     * Optional; receives the shown horizontal range on scroll and on changed layouts.
     */
    private OnChildExposeChangeListener childExposeListener;

    public HomeGameScrollView(Context context) {
        super(context);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGameScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeGameScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each child gets a width spec from getChildMeasureSpec, using this view's width spec less
     * padding and margins and the child's layout width, plus this view's height spec unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //放开x轴限制
        final int paddingHorizontal = getPaddingRight() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Children must carry FrameLayout.LayoutParams for this cast, which
            // HorizontalScrollView gives its children by default.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            final int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                    paddingHorizontal + lp.leftMargin + lp.rightMargin,
                    lp.width);
            child.measure(childWidthMeasureSpec, heightMeasureSpec);
        }
        // Gone children are skipped; the height is the largest measured height plus vertical
        // margins, then the vertical padding is added.
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE) {
                maxHeight = Math.max(maxHeight,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);

            }
        }

        // Account for padding too
        maxHeight += getPaddingTop() + getPaddingBottom();

        // The height goes in wrapped as an EXACTLY spec, and the width spec is passed through as
        // given.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null)
            scrollChangeListener.onScrolled(l, t, oldl, oldt);
        if (childExposeListener != null)
            childExposeListener.onScrollExpose(l - oldl, l, l + getMeasuredWidth());
    }

    public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public void setOnChildExposeChangeListener(OnChildExposeChangeListener childExposeListener) {
        this.childExposeListener = childExposeListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Fires only when the bounds changed, passing the left and right layout edges, which are
        // the view's place in its parent rather than a scroll position.
        if (changed && childExposeListener != null) {
            childExposeListener.onLayoutExpose(l, r);
        }
    }

    public interface OnScrollChangeListener {
        void onScrolled(int newX, int newY,
                        int oldX, int oldY);
    }

    public interface OnChildExposeChangeListener {
        void onLayoutExpose(int left, int right);

        void onScrollExpose(int dx, int left, int right);

    }
}
