/*
 * Shows its children as horizontal pages one container-width apart, moved by a Scroller, with a
 * row of page dots drawn under them. The container takes every touch. A GestureDetector turns
 * drags into clamped scrolls, flings into one-page moves and taps into a click on the current
 * page's child, and lifting the finger snaps to the nearest page. currentPage is recomputed from
 * scrollX after scrolling and is read by drawing, tapping and paging. While attached and not being
 * touched, run advances one page every five seconds and wraps from the last page to the first.
 * setShowViews replaces all pages and restarts that cycle.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.R;

import java.util.List;

/**
 * 活动轮播容器
 */
@Deprecated()
public class ActivitiesContainer extends FrameLayout implements Runnable {
    private final GestureDetector gestureDetector;
    private Scroller scroller;
    private Drawable indicatorDrawable;
    private int indicatorMargin;
    private int indicatorSize;
    /**
     * 所有指示器+边距的总宽度
     */
    private int indicatorWidth;
    /**
     * 所有指示器中最高指示器的高度
     */
    private int indicatorHeight;
    /**
     * Page index that updateCurrentPage derives from the scroll position, or that the paging
     * methods and run set ahead of an animation.
     */
    private int currentPage;
    private SlideListener slideListener;

    public ActivitiesContainer(@NonNull Context context) {
        this(context, null);
    }
    /**
     * True while a run callback is posted, so start and stop never post or remove it twice.
     */
    private boolean scheduled = false;
    private boolean showIndicator = true;

    public ActivitiesContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivitiesContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.vector_drawable_indicator);
        indicatorMargin = context.getResources().getDimensionPixelSize(R.dimen.dp2);
        indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.dp4);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A positive X velocity means the finger moved right, which goes back a page. Any
                // other fling, including a purely vertical one, goes forward.
                if (velocityX > 0) {
                    scrollToPrevious();
                } else {
                    scrollToNext();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A single page cannot scroll.
                if (getChildCount() <= 1) {
                    return true;
                }
                // Each scroll event moves at most 20 px. The step is then cut so scrollX stays
                // between 0 and the last page's offset, (childCount - 1) * width, which is 600 for
                // three 300 px pages.
                if (distanceX < -20) {
                    distanceX = -20;
                } else if (distanceX > 20) {
                    distanceX = 20;
                }
                if (getScrollX() + distanceX < 0) {
                    distanceX = -getScrollX();
                }
                if (getScrollX() + distanceX > (getChildCount() - 1) * getWidth()) {
                    distanceX = (getChildCount() - 1) * getWidth() - getScrollX();
                }
                scrollBy((int) distanceX, 0);
                updateCurrentPage();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps are passed to the current page's child by performClick, because
                // onInterceptTouchEvent keeps the children from receiving touches themselves.
                if (currentPage < getChildCount()) {
                    getChildAt(currentPage).performClick();
                    return true;
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * 更新当前页
     */
    private void updateCurrentPage() {
        if (getWidth() > 0) {
            // Rounds to the nearest page: with width 300, scrollX 460 gives (460 + 150) / 300 = 2.
            // A zero width before layout leaves the page unchanged and avoids dividing by zero.
            currentPage = (getScrollX() + getWidth() / 2) / getWidth();
        }
    }

    /**
     * 停止自动滚动
     */
    private void stopAutoScroll() {
        if (!scheduled) {
            return;
        }
        scheduled = false;
        removeCallbacks(this);
    }

    /**
     * 重置全部页面
     */
    private void resetPages() {
        stopAutoScroll();
        currentPage = 0;
        removeAllViews();
        setScrollX(0);
    }

    /**
     * 滚动到最近的页面
     */
    private void snapToNearestPage() {
        if (getWidth() <= 0) {
            return;
        }
        // Moves to the nearer page edge. With width 300 and scrollX 460, the offset is 160, more
        // than half, so it scrolls 140 forward to 600. An offset of 100 would scroll back to 300.
        int offset = getScrollX() % getWidth();
        scrollBy(offset * 2 > getWidth() ? getWidth() - offset : -offset, 0);
        updateCurrentPage();
    }

    /**
     * 去下一页
     */
    private void scrollToNext() {
        if (getChildCount() <= 1) {
            return;
        }
        // Stops at the last page; unlike run, a fling does not wrap around.
        if (currentPage >= getChildCount() - 1) {
            return;
        }
        // If a drag already went more than half a page into the next page, currentPage was rounded
        // to it, so snapping finishes the move. Otherwise a 100 ms animation goes to the following
        // page.
        if (getWidth() > 0 && getScrollX() % getWidth() * 2 > getWidth()) {
            snapToNearestPage();
        } else {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            currentPage++;
            scroller.startScroll(getScrollX(), getScrollY(), currentPage * getWidth() - getScrollX(), 0, 100);
        }
    }

    /**
     * 去上一页
     */
    private void scrollToPrevious() {
        if (getChildCount() <= 1) {
            return;
        }
        if (currentPage == 0) {
            return;
        }
        // Mirror of scrollToNext. When the offset is under half a page, currentPage was already
        // rounded back to the page at that boundary, so snapping lands there.
        if (getWidth() > 0 && getScrollX() % getWidth() * 2 < getWidth()) {
            snapToNearestPage();
        } else {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            currentPage--;
            scroller.startScroll(getScrollX(), getScrollY(), currentPage * getWidth() - getScrollX(), 0, 100);
        }
    }

    /**
     * 开始自动滚动
     */
    private void startAutoScroll() {
        if (scheduled) {
            return;
        }
        scheduled = true;
        postDelayed(this, 5000);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its position and requests another draw. Once
        // it finishes, currentPage is recomputed from where it stopped.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else {
            updateCurrentPage();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showIndicator) {
            return;
        }
        // Draws one dot per child, with the current one in the selected state. Each dot sits in a
        // slot of indicatorSize + 2 * indicatorMargin, and the row is centered in the padded
        // width. For example, size 4 and margin 2 with three pages on a 300 px view give a 24 px
        // row whose first dot starts at 2 + 138 = 140. Adding scrollX and scrollY keeps the row
        // fixed while the pages move.
        for (int i = 0; i < getChildCount(); i++) {
            if (i == currentPage) {
                indicatorDrawable.setState(FrameLayout.SELECTED_STATE_SET);
            } else {
                indicatorDrawable.setState(FrameLayout.EMPTY_STATE_SET);
            }
            int left = getPaddingLeft()
                    + indicatorMargin
                    + (indicatorMargin * 2 + indicatorSize) * i
                    + (getWidth() - getPaddingLeft() - getPaddingRight() - indicatorWidth) / 2
                    + getScrollX();
            // Dots are aligned to the view's bottom edge, inside the extra height that onMeasure
            // reserves.
            int top = getHeight() + getScrollY();
            indicatorDrawable.setBounds(left, top - indicatorSize, left + indicatorSize, top);
            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event, including the first down, is taken from the children, and the parent is
        // told not to intercept, so horizontal drags stay with this view even inside a scrolling
        // parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        // Example: a width of 300 with no padding and a 200 px child puts page 1's child at 300 +
        // 50 = 350. The left margin shifts it right and the right margin shifts it left.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (null != child) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth(), childHeight = child.getMeasuredHeight();
                // 每个子View占一页宽度，水平居中排列
                int childLeft = width * i + getPaddingLeft() + (availableWidth - childWidth) / 2 + lp.leftMargin - lp.rightMargin;
                int childTop = getPaddingTop() + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both indicator sizes depend on the child count, so they are recomputed on each measure.
        // The height then grows by one indicator row, which resolveSize still caps to the height
        // spec.
        indicatorWidth = (indicatorSize + indicatorMargin * 2) * getChildCount();
        indicatorHeight = indicatorMargin * 2 + indicatorSize;
        setMeasuredDimension(
                resolveSize(getMeasuredWidth(), widthMeasureSpec),
                resolveSize(getMeasuredHeight() + indicatorHeight, heightMeasureSpec));
    }


    /**
     * 上一页
     */
    private int previousPage = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Down remembers the page the gesture started on and pauses auto scrolling, so pages do
        // not move under the finger.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            previousPage = currentPage;
            stopAutoScroll();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // An animation started by a fling is left to finish; otherwise the pages snap. The
            // listener is told on every up or cancel, even when the page did not change, and auto
            // scrolling resumes.
            if (scroller.isFinished()) {
                snapToNearestPage();
            } else {
                invalidate();
            }
            if (slideListener != null) {
                slideListener.onPageSlid(previousPage, currentPage);
            }
            startAutoScroll();
        }
        return true;
    }

    @Override
    public void run() {
        // Auto advance wraps to page 0 after the last page. It reposts itself only while there are
        // at least two pages, and it uses the Scroller's default duration instead of the 100 ms
        // used by flings.
        currentPage++;
        if (currentPage < 0) {
            currentPage = getChildCount() - 1;
        } else if (currentPage > getChildCount() - 1) {
            currentPage = 0;
        }
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scroller.startScroll(getScrollX(), getScrollY(), currentPage * getWidth() - getScrollX(), 0);
        invalidate();
        if (getChildCount() > 1) {
            postDelayed(this, 5000);
        }
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    public void setShowViews(List<View> showViews) {
        // Old pages, scroll position, page index and any pending auto scroll are all cleared
        // before the new views are added, so a null or empty list leaves the container empty.
        resetPages();
        LogUtil.info("ActivitiesContainer", "setShowViews");
        if (showViews != null && showViews.size() > 0) {
            LogUtil.info("ActivitiesContainer", "setShowViews Count :" + showViews.size());
            for (View view : showViews) {
                addView(view);
                LogUtil.debugFormat("ActivitiesContainer", "Activity Container.addView=%s", view);
            }
        }
        startAutoScroll();
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public interface SlideListener {
        void onPageSlid(int preIndex, int curIndex);
    }
}
