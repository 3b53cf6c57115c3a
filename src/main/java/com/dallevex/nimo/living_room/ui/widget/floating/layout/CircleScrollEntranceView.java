/*
 * A horizontal carousel that shows one child per page, lets the user drag or fling between pages,
 * and draws a row of page dots under the children. The scroll position grows without limit in
 * either direction, and layoutChildren places the children in a ring around the current scroll
 * page, so paging wraps endlessly. A posted Runnable advances one page at a time through a
 * Scroller, and computeScroll then updates the current index and lays the ring out again around
 * the new page. All touches are intercepted; taps reach the current child through performClick,
 * and the listeners report page changes and selections.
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

import huya.com.libcommon.R;

import java.util.List;

public class CircleScrollEntranceView extends FrameLayout implements Runnable{

    private static final int DELAY = 5000;// 自动滚动延迟
    private boolean showIndicator = true;
    private SlideListener slideListener;
    private OnSelectListener onSelectListener;
    /**
     * Index current at ACTION_DOWN, passed with the final index to SlideListener when the finger
     * lifts.
     */
    private int pressedIndex = 0;
    /**
     * Index of the child on the page nearest the scroll position, recomputed from scrollX by
     * updateCurrentIndex.
     */
    private int currentIndex;
    /**
     * Distance dragged in the current gesture, clamped to plus or minus the view width so one drag
     * moves at most one page.
     */
    private float dragOffset;
    /**
     * Last index reported to OnSelectListener, kept apart from currentIndex so the same index is
     * never reported twice in a row.
     */
    private int selectedIndex = 0;
    private Scroller scroller;//滑动计算
    private Drawable indicatorDrawable;//轮动view 指针
    private int indicatorMargin;
    private int indicatorSize;
    /**
     * Total width of the dot row; with four children it is 4 * (indicatorSize + 2 *
     * indicatorMargin).
     */
    private int contentWidth;
    private int indicatorAreaHeight;
    private final GestureDetector gestureDetector;

    public CircleScrollEntranceView(@NonNull Context context) {
        this(context, null);
    }

    public CircleScrollEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleScrollEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        indicatorDrawable = ContextCompat.getDrawable(context, 2131231405);
        indicatorMargin = context.getResources().getDimensionPixelSize(R.dimen.dp2);
        indicatorSize = context.getResources().getDimensionPixelSize(R.dimen.dp3);
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

                    /**
                     * 用户轻触触摸屏，并迅速移开手指的时候触发
                     * @param e1  第1个ACTION_DOWN MotionEvent
                     * @param e2  最后一个ACTION_MOVE MotionEvent
                     * @param velocityX X轴上的移动速度，像素/秒
                     * @param velocityY Y轴上的移动速度，像素/秒
                     */
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        if (velocityX > 0) {
                            flingToPreviousPage();
                        } else {
                            flingToNextPage();
                        }
                        return true;
                    }

                    /**
                     * 手指在触摸屏上滑动时触发
                     * @param e1 第1个ACTION_DOWN MotionEvent
                     * @param e2 最后一个ACTION_MOVE MotionEvent
                     * @param distanceX 与上次事件的距离
                     * @param distanceY 与上次事件的距离
                     */
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        if (getChildCount() <= 1) {
                            return true;
                        }

                        // 剪去超出左右界限的距离
                        if (dragOffset + distanceX >= getWidth()) {
                            distanceX = getWidth() - dragOffset;
                        } else if (dragOffset + distanceX <= -getWidth()) {
                            distanceX = -getWidth() - dragOffset;
                        }
                        dragOffset += distanceX;
                        if (distanceX == 0) {
                            return true;
                        }
                        scrollBy((int) distanceX, 0);
                        updateCurrentIndex();

                        return true;
                    }

                    /**
                     * 单击抬起时触发，点击当前显示的子视图
                     * @param e MotionEvent
                     */
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Children never see touches themselves because onInterceptTouchEvent
                        // always returns true, so a tap is forwarded here to the current child.
                        if (currentIndex < getChildCount() ) {
                            getChildAt(currentIndex).performClick();
                            return true;
                        }
                        return super.onSingleTapUp(e);
                    }
                }
        );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every event of every gesture to onTouchEvent rather than to the
        // children.
        getParent().requestDisallowInterceptTouchEvent(true);// 避免父类抢事件
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout's own placement is skipped so that children sit on pages around the scroll
        // position.
        layoutChildren();
    }

    /**
     * 设置完measuredWidth和measuredHeight后，子视图就可以通过getMeasuredWidth()和getMeasuredHeight()方法来获取值
     * @param widthMeasureSpec 父视图的宽度模式
     * @param heightMeasureSpec 父视图的高度模式
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // The dot-row height is added below the children's measured height so the dots drawn
            // in dispatchDraw have room inside the view.
            contentWidth = (indicatorSize + indicatorMargin * 2) * getChildCount();
            indicatorAreaHeight = indicatorMargin * 2 + indicatorSize;
            setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(getMeasuredHeight() + indicatorAreaHeight, heightMeasureSpec));
        }
    }

    private void layoutChildren() {
        if (getChildCount() == 0) {
            return;
        }

        if (getWidth() == 0) {
            return;
        }

        int screenWidth = getWidth();
        int screenHeight = getHeight();
        int paddingStart = getPaddingLeft();
        int paddingEnd = screenWidth - getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = screenHeight - getPaddingBottom();
        int childWidth;
        int childHeight;
        // A single child is centred horizontally and never paged.
        if (getChildCount() == 1) {
            View child = getChildAt(0);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            FrameLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = paddingStart + ((paddingEnd - paddingStart) - childWidth) / 2 + lp.leftMargin - lp.rightMargin;
            int top = paddingTop + lp.topMargin;
            int right = left + childWidth;
            int bottom = top + childHeight;
            child.layout(left, top, right, bottom);
            return;
        }
        // The left edge is rounded down to a whole page. With more than two children, half of them
        // are placed before the current page. For example, at width 300 with 3 children,
        // currentIndex 0 and scrollX 0, child 2 goes at -300, child 0 at 0 and child 1 at 300.
        int firstChildIndex = currentIndex;
        int left = getScrollX() / screenWidth * screenWidth;
        if (getChildCount() > 2) {
            firstChildIndex = (currentIndex - getChildCount() / 2 + getChildCount()) % getChildCount();
            left = getScrollX() / screenWidth * screenWidth - getChildCount() / 2 * screenWidth;
        }
        // When the scroll is more than halfway into the next page, the ring is shifted one page
        // that way, matching the rounding in updateCurrentIndex. For example, scrollX 200 at width
        // 300 moves left from -300 to 0.
        if (getScrollX() > 0 && (getScrollX() % screenWidth) * 2 > screenWidth) {
            left = left + screenWidth;
        } else if (getScrollX() < 0 && (-getScrollX() % screenWidth) * 2 > screenWidth) {
            left = left - screenWidth;
        }
        // With two children the other one goes on the side the view is scrolled toward.
        if (getChildCount() == 2 && getScrollX() < left) {
            firstChildIndex = (currentIndex + 1) % getChildCount();
            left = left - screenWidth;
        }
        // Each child is placed one page to the right of the one before, wrapping through the
        // indices.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(firstChildIndex);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            FrameLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childTop = paddingTop + lp.topMargin;
            int childLeft = left + paddingStart + ((paddingEnd - paddingStart) - childWidth) / 2 + lp.leftMargin - lp.rightMargin;
            int childRight = childLeft + childWidth;
            int childBottom = childTop + childHeight;
            child.layout(childLeft, childTop, childRight, childBottom);

            left += screenWidth;
            firstChildIndex = (firstChildIndex + 1) % getChildCount();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (showIndicator && getChildCount() > 1) {
            for (int i = 0; i < getChildCount(); ++i) {
                if (i == currentIndex) {
                    indicatorDrawable.setState(SELECTED_STATE_SET);
                } else {
                    indicatorDrawable.setState(EMPTY_STATE_SET);
                }

                int cx;
                int cy;
                // Adding scrollX and scrollY cancels the scroll translation on the canvas, so the
                // centred dot row stays fixed at the bottom of the view while pages move.
                cx = indicatorMargin + (indicatorMargin * 2 + indicatorSize) * i + getPaddingLeft()
                        + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
                cx += getScrollX();
                cy = getHeight() + getScrollY();
                indicatorDrawable.setBounds(cx, cy - indicatorSize, cx + indicatorSize, cy);
                indicatorDrawable.draw(canvas);
            }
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
        cancelAutoScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // A new touch stops any scroll animation, pauses auto-scroll and lays out the ring around
        // the current page before dragging starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragOffset = 0;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            pressedIndex = currentIndex;
            cancelAutoScroll();
            if (getChildCount() > 1) {
                layoutChildren();
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On release the view always settles on a whole page, and auto-scroll restarts with a
            // fresh delay.
            snapToNearest();
            if (slideListener != null) {
                slideListener.onPageSlid(pressedIndex, currentIndex);
            }
            startAutoScroll();
        }

        return true;
    }

    private void cancelAutoScroll() {
        removeCallbacks(this);
    }

    public void startAutoScroll() {
        // Removing first keeps at most one pending auto-scroll post.
        removeCallbacks(this);
        postDelayed(this, DELAY);
    }

    private void snapToNearest() {
        if (getWidth() <= 0) {
            return;
        }
        // The remainder is the offset into the page. Past half a page, the scroll moves forward to
        // the next boundary; otherwise it moves back. For example, at width 300, scrollX 200 moves
        // by 100 to 300, scrollX 100 moves by -100 to 0, and scrollX -200 moves by -100 to -300.
        int left = Math.abs(getScrollX()) % getWidth();
        if (left * 2 > getWidth()) {
            left = getWidth() - left;
        } else {
            left = -left;
        }
        scrollBy(getScrollX() < 0 ? -left : left, 0);
        updateCurrentIndex();
    }

    private void scrollToNextPage() {
        if (getWidth() <= 0) {
            return;
        }
        int left = Math.abs(getScrollX()) % getWidth();
        if (left * 2 > getWidth()) {
            left = getWidth() - left;
        } else {
            left = -left;
        }
        // This snaps to the nearest page as snapToNearest does, then adds one more page.
        scrollBy((getScrollX() < 0 ? -left : left) + getWidth(), 0);
        updateCurrentIndex();
    }

    private void scrollToPreviousPage() {
        if (getWidth() <= 0) {
            return;
        }
        int left = Math.abs(getScrollX()) % getWidth();
        if (left * 2 > getWidth()) {
            left = getWidth() - left;
        } else {
            left = -left;
        }
        scrollBy((getScrollX() < 0 ? -left : left) - getWidth(), 0);
        updateCurrentIndex();
    }

    private void flingToNextPage() {
        if (getChildCount() <= 1) {
            return;
        }
        if (getWidth() <= 0) {
            return;
        }
        // When the nearest boundary already lies ahead, such as scrollX -100 at width 300, whose
        // nearest boundary is 0, snapping alone lands on the next page. Otherwise a full page is
        // added.
        if ((getScrollX() >= 0 && (getScrollX() % getWidth()) * 2 > getWidth())
                || (getScrollX() < 0 && (-getScrollX() % getWidth()) * 2 < getWidth())) {
            snapToNearest();
        } else {
            scrollToNextPage();
        }
    }

    private void flingToPreviousPage() {
        if (getChildCount() <= 1) {
            return;
        }
        if (getWidth() <= 0) {
            return;
        }
        // This mirrors flingToNextPage: when the nearest boundary already lies behind, snapping
        // alone lands on the previous page.
        if ((getScrollX() >= 0 && (getScrollX() % getWidth()) * 2 < getWidth())
                || (getScrollX() < 0 && (-getScrollX() % getWidth()) * 2 > getWidth())) {
            snapToNearest();
        } else {
            scrollToPreviousPage();
        }
    }

    @Override
    public void run() {
        if (getWidth() <= 0 || getChildCount() < 2) {
            return;
        }
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int destX = getWidth();
        int startX = getScrollX();
        // A very large scrollX is reduced to the same position inside one full cycle of children,
        // so later scrolling cannot overflow int while the same child stays current.
        if (startX >= 1 << 30) {// 防止越界
            startX = startX % (getChildCount() * getWidth());
        }
        int startY = getScrollY();
        int destY = 0;
        // This scrolls one page forward over 200 ms. For example, at width 300 from scrollX 600,
        // the view ends at 900. The Runnable posts itself again, so advancing repeats every DELAY.
        scroller.startScroll(startX, startY, destX, destY, 200);
        invalidate();// 要加上，否则scroller不滚动
        if (getChildCount() > 1) {
            postDelayed(this, DELAY);
        }
    }

    private void resetViews() {
        cancelAutoScroll();
        currentIndex = 0;
        if (scroller != null && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        removeAllViews();
        // The scroll offset is reset after the children are removed, so a new set starts on page
        // 0.
        setScrollX(0);
    }

    private void updateCurrentIndex() {
        if (getWidth() <= 0 || getChildCount() <= 0) {
            return;
        }
        // Rounding to the nearest page, then taking the result modulo the child count, maps any
        // scroll position to a child. For example, at width 300 with 3 children, scrollX 400 gives
        // (400+150)/300 % 3 = 1.
        int index = (Math.abs(getScrollX()) + getWidth() / 2) / getWidth() % getChildCount();
        if (getScrollX() < 0) {// 负向滚动时反向计算下标
            // Pages to the left count backwards. For example, scrollX -300 gives 1 before this
            // step and child 2 after it.
            index = (getChildCount() - index) % getChildCount();
        }
        setCurrentIndex(index);
    }

    private void setCurrentIndex(int index) {
        if (currentIndex != index) {
            currentIndex = index;
            notifySelected(index);
        }
    }

    private void notifySelected(int index) {
        if (selectedIndex == index) {
            return;
        }
        // Out-of-range indices are ignored and leave selectedIndex unchanged.
        if (index >= 0 && index < getChildCount()) {
            selectedIndex = index;
            if (onSelectListener != null) {
                onSelectListener.onItemSelected(index, getChildAt(index));
            }
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves the view and updates the index. Once it
        // finishes, the ring is laid out again around the new page so that neighbours exist on
        // both sides.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            updateCurrentIndex();
            invalidate();
        } else {
            updateCurrentIndex();
            if (getChildCount() > 1) {
                layoutChildren();
                invalidate();
            }
        }
    }

    public void setOnSelectListener(@Nullable OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    public void setShowViews(List<View> views) {
        resetViews();
        if (views != null && views.size() > 0) {
            for (View view : views) {
                addView(view);
            }
            // Index 0 is reported directly because currentIndex is already 0 after the reset, so
            // setCurrentIndex would not fire.
            if (onSelectListener != null) {
                selectedIndex = 0;
                onSelectListener.onItemSelected(0, views.get(0));
            }
        }
        startAutoScroll();
    }

    public void setSlideListener(@Nullable SlideListener listener) {
        slideListener = listener;
    }

    public interface SlideListener {
        void onPageSlid(int fromIndex, int toIndex);
    }

    public interface OnSelectListener {
        void onItemSelected(int index, View view);
    }

}
