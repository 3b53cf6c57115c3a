/*
 * Shows its children as horizontal pages, each one container width apart, and rotates through them
 * automatically with a row of dots drawn underneath. onMeasure adds a strip of height for the
 * dots, and onLayout puts child i at i times the width. dispatchDraw paints one dot per child and
 * highlights currentPosition. run advances currentPosition and starts a Scroller animation, which
 * computeScroll applies frame by frame, then reposts itself every 5000 ms while there is more than
 * one child. setShowViews and detaching both go through reset, which cancels pending advances and
 * clears the children.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.dallevex.nimo.R;

import java.util.List;

/**
 * Implements Runnable so this same instance can be posted as the auto-advance callback and removed
 * again by removeCallbacks.
 */
public class ActivitiesContainer extends FrameLayout implements Runnable {

    /**
     * Animates scrollX between pages; its values reach the view only through computeScroll.
     */
    private Scroller scroller;

    private int indicatorSpacing;
    private int indicatorSize;
    /**
     * Index of the page shown and of the highlighted dot; set back to 0 by reset.
     */
    private int currentPosition;
    private int indicatorAreaHeight;
    private int totalWidth;
    private Drawable indicatorDrawable;

    public ActivitiesContainer(@NonNull Context context) {
        this(context, null);
    }

    public ActivitiesContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivitiesContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.bg_floating_layout_indicator);
        indicatorSpacing = context.getResources().getDimensionPixelSize(R.dimen.dp2);
        indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.dp4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each dot takes its size plus spacing on both sides; e.g. size 4, spacing 2 and 3
        // children give a row of (4 + 4) * 3 = 24 px, which dispatchDraw centers.
        totalWidth = (indicatorSize + indicatorSpacing * 2) * getChildCount();
        indicatorAreaHeight = indicatorSpacing * 2 + indicatorSize;
        // Keeps FrameLayout's measured width but adds the dot strip to the height so the dots sit
        // below the content, then clamps both to the parent's specs.
        setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec),
                resolveSize(getMeasuredHeight() + indicatorAreaHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int paddingLeft = getPaddingLeft();
        int paddingRight = w - getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = bottom - top - getPaddingBottom();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Centers the child in the padded width, then shifts it by i whole widths so each
            // child is its own page; e.g. width 300 puts child 2 at 600 plus its centering offset.
            // A left margin moves the child right and a right margin moves it left.
            int cl = i * w + paddingLeft + (paddingRight - paddingLeft - cw) / 2 +
                    lp.leftMargin - lp.rightMargin;
            // Centers over the whole padded height, which includes the dot strip added in
            // onMeasure.
            int ct = paddingTop + (paddingBottom - paddingTop - ch) / 2 +
                    lp.topMargin - lp.bottomMargin;
            child.layout(cl, ct, cl + cw, ct + ch);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first automatic advance comes 5000 ms after attaching.
        postDelayed(this, 5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the pending advance and the children, so the detached view keeps no posted
        // callback.
        reset();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < getChildCount(); i++) {
            if (i == currentPosition) {
                // One drawable is reused for every dot, so its state is set before each draw.
                indicatorDrawable.setState(SELECTED_STATE_SET);
            } else {
                indicatorDrawable.setState(EMPTY_STATE_SET);
            }
            // Dot i sits after i dot slots and one leading spacing, offset so the row is centered
            // in the padded width, plus scrollX so the row stays still while pages scroll; e.g.
            // width 300, no padding, row 24 gives dot 0 at 2 + 138 = 140.
            int l = indicatorSpacing + (indicatorSpacing * 2 + indicatorSize) * i +
                    getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2
                    + getScrollX();
            // The dot's bottom edge sits one spacing above the view's bottom, also shifted by
            // scrollY.
            int b = getHeight() - indicatorSpacing + getScrollY();
            indicatorDrawable.setBounds(l, b - indicatorSize, l + indicatorSize, b);
            indicatorDrawable.draw(canvas);
        }
    }

    public void setShowViews(List<View> views) {
        // Resets first, so old children and position are dropped; a null or empty list leaves the
        // container empty.
        reset();
        if (views != null && views.size() > 0) {
            for (View v : views) {
                addView(v);
            }
        }
    }

    @Override
    public void run() {
        // Moves to the next page and wraps past the last child; e.g. with 3 children, position 2
        // becomes 0.
        currentPosition += 1;
        if (currentPosition < 0) {
            currentPosition = getChildCount() - 1;
        } else if(currentPosition > getChildCount() - 1) {
            currentPosition = 0;
        }
        // Stops any scroll still running so the new one starts from the current scrollX.
        if(!scroller.isFinished()) scroller.abortAnimation();
        // Distance from the current scroll to the target page; e.g. width 300, going from scrollX
        // 600 to page 0 gives -600.
        int dx = currentPosition * getWidth() - getScrollX();
        scroller.startScroll( getScrollX(), getScrollY(), dx, 0);
        invalidate();
        // With zero or one child there is nothing to rotate, so the chain of posts ends here.
        if (getChildCount() > 1) {
            postDelayed(this, 5000);
        }
    }

    private void reset() {
        removeCallbacks(this);
        currentPosition = 0;
        removeAllViews();
    }

    @Override
    public void computeScroll() {
        // Each frame copies the scroller's position into the view and invalidates again until the
        // animation ends.
        if(scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
