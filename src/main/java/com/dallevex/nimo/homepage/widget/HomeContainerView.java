/*
 * Hosts up to two children stacked vertically: child 0 fills the top, and child 1 is laid out just
 * above it, out of view. A vertical drag changes the scroll offset between minus child 1's height
 * and 0, so a downward drag pulls child 1 into view. onInterceptTouchEvent takes over a gesture
 * once it passes the touch slop and is mostly vertical; onTouchEvent then scrolls by finger
 * movement and, on release, flings or settles through a Scroller that computeScroll drives frame
 * by frame. canDragBy limits the range and defers to child 0 when it is a SnapPlayRecyclerView.
 */
package com.dallevex.nimo.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

/**
 * 首页 容器view
 */
public class HomeContainerView extends ViewGroup {

    /**
     * Shared by both touch methods: once set, every later move is intercepted and handled in
     * onTouchEvent.
     */
    private boolean isDragging = false;

    /**
     * Minimum finger travel in pixels before a move counts as a drag.
     */
    private int touchSlop;

    private int minFlingVelocity;

    private int maxFlingVelocity;

    private Scroller scroller;

    private int downX;

    private int downY;

    private int lastX;

    private int lastY;

    /**
     * -1 means no pointer is tracked; moves then skip the drag check.
     */
    private int activePointerId = -1;

    /**
     * Obtained lazily and recycled on up or cancel, so it may be null between gestures.
     */
    private VelocityTracker velocityTracker;

    public HomeContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HomeContainerView(Context context) {
        this(context, null);
    }

    public HomeContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        scroller = new Scroller(context);

        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }


    @Override
    public void addView(View child, int index, LayoutParams params) {
        final int childCount = getChildCount();
        // The check runs before the new child is added, so a third child is refused with an
        // exception.
        if (childCount > 1)
            throw new IllegalStateException("HomeContainerView can host only tow child");
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //竖向排列
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                int paddingLeft = getPaddingLeft();
                int paddingTop = getPaddingTop();
                // Each child is shifted up by i times its own height, so child 1 ends with its
                // bottom at the top padding, e.g. a 600 px child 1 spans -600 to 0.
                int top = paddingTop - i * child.getMeasuredHeight();
                child.layout(paddingLeft, top, paddingLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        // Once a drag has begun, later moves go straight to onTouchEvent without rechecking.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }
        final boolean interceptedBySuper = super.onInterceptTouchEvent(ev);
        if (interceptedBySuper) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // A down outside the children leaves the id unset, so moves then never start a
                // drag here.
                final int activePointerId = this.activePointerId;
                if (activePointerId == -1) {
                    break;
                }
                final int index = ev.findPointerIndex(activePointerId);
                if (index == -1) {
                    break;
                }
                final int x = (int) ev.getX(index);
                final int y = (int) ev.getY(index);
                int dx = lastX - x;
                int dy = lastY - y;
                // The candidate distance is half the finger travel, rounded, so the range check
                // here is looser than the full distance onTouchEvent later applies.
                final boolean canDragBy = canDragBy((int) (dy * 0.5f + 0.5f));
                int ady = Math.abs(dx);
                int adx = Math.abs(dy);
                //若 需要滑动并且是竖向滑动并且滑动距离大于滑动阈值判定为  drag
                if (canDragBy && adx > touchSlop && adx * 0.5 > ady) {
                    isDragging = true;
                    // lastY is set one slop from the down point, so the first scroll in
                    // onTouchEvent covers only the travel beyond the slop, not the whole distance
                    // so far.
                    lastX = x;
                    //以免初始时会跳动
                    lastY = y - downY > 0 ? downY + touchSlop : downY - touchSlop;
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(ev);
                    // Stops ancestors from taking the gesture once this view has claimed it.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                //若没有点到子view 忽略
                if (!isInChildBounds(x, y)) {
                    isDragging = false;
                    break;
                }
                // Both the down point and the last point start here; downY also feeds the
                // slow-release rule in onTouchEvent.
                downX = lastX = x;
                downY = lastY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                // A touch while a fling or settle is still running is intercepted at once, so the
                // finger can catch the moving content.
                isDragging = !scroller.isFinished();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(ev);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // True only when a drag is under way, so taps and horizontal swipes still reach the
        // children.
        return isDragging;
    }


    /**
     * Returns true for every event, so this view keeps the rest of any gesture it receives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A still-running animation is stopped and the touch continues as a drag from the
                // current offset.
                isDragging = !scroller.isFinished();
                if (isDragging) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    scroller.abortAnimation();
                }
                lastX = downX = (int) ev.getX();
                lastY = downY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;

            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(activePointerId);
                if (index == -1) {
                    break;
                }
                final int x = (int) ev.getX(index);
                final int y = (int) ev.getY(index);
                int dx = lastX - x;
                int dy = lastY - y;
                //是否可以滑动dy距离
                final boolean canDragBy = canDragBy(dy);

                // Same start rule as interception; the slop is then taken off dy, e.g. dy -40 with
                // slop 24 becomes -16, so content does not jump by the slop.
                if (!isDragging && Math.abs(dy) > touchSlop && Math.abs(dy) * 0.5 > Math.abs(dx)) {
                    isDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }
                // lastX and lastY move only when a scroll is applied, so while blocked the travel
                // keeps adding up from the last applied point.
                if (canDragBy) {
                    if (isDragging && getChildCount() > 1) {
                        lastX = x;
                        lastY = y;
                        scrollBy(0, dy);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                isDragging = false;
                break;

            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    // Velocity in pixels per second, capped at the system maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                    // Finger speed is negated for the fling because scrolling runs opposite to
                    // finger motion.
                    final int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);

                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        if (getChildCount() > 1) {
                            final View child = getChildAt(1);
                            final int height = child.getHeight();
                            //以动画速度滑动
                            scroller.fling(getScrollX(), getScrollY(), 0,
                                    -initialVelocity, 0, 0, -height, 0);
                            // The fling is bounded between minus child 1's height and 0, so it
                            // never passes the fully open or fully closed position.
                            postInvalidateOnAnimation();
                        }
                    } else {
                        if (getChildCount() > 1) {
                            final View child = getChildAt(1);
                            final int height = child.getMeasuredHeight();
                            // A slow release uses the distance from the down point and scrolls by
                            // it when it is under half the child's height, otherwise opens fully.
                            int dy = (int) ev.getY(ev.findPointerIndex(activePointerId)) - downY;
                            // For example, with a 600 px child, 200 px of travel is under the 300
                            // px half and the offset is moved by those 200 px.
                            if (dy < height * 0.5) {
                                scroller.startScroll(getScrollX(), getScrollY(), 0, dy);
                                postInvalidateOnAnimation();
                            } else {
                                // Ends at minus the full height: with offset -350 and height 600,
                                // the scroll is by -250 and stops at -600.
                                scroller.startScroll(getScrollX(), getScrollY(), 0, -height - getScrollY());
                                postInvalidateOnAnimation();
                            }
                        }
                    }
                    activePointerId = -1;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                }
                // Without a drag the tracker is kept and cleared or refilled by the next gesture.
                isDragging = false;
                break;
            }
        }
        return true;
    }

    /**
     * When the tracked finger lifts, the other of the first two pointers takes over; resetting
     * lastX and lastY to it keeps the next move from jumping, and velocity restarts from there.
     */
    private void onPointerUp(MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();

        if (ev.getPointerId(actionIndex) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            lastX = (int) ev.getX(newIndex);
            lastY = (int) ev.getY(newIndex);
            activePointerId = ev.getPointerId(newIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Called each frame while the Scroller runs; invalidate asks for the next frame until the
     * animation ends.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 根据子view 是否包含了 点击x y
     */
    private boolean isInChildBounds(int x, int y) {
        // With fewer than two children every point is outside, so a down never begins tracking.
        if (getChildCount() > 1) {
            final View child = getChildAt(1);
            if (y > child.getBottom() - getScrollY() && y < child.getTop() - getScrollY()) {
                return false;
            }

            // A down left of 0 or right of the view's width is refused.
            if (x < 0 || x > getWidth()) {
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * 是否可以滑动 dy距离
     */
    private boolean canDragBy(int dy) {
        // Both the range check and child 0's refresh state must allow the move.
        boolean cannotDrag = false;
        if (getChildCount() > 1) {
            //当前容器view可移动最大距离
            final int maxY = -getChildAt(1).getHeight();
            //滑动dy的距离
            final int desY = getScrollY() + dy;

            // For any child 0 other than SnapPlayRecyclerView only the range check applies.
            final View child = getChildAt(0);

            // Blocked when the list cannot trigger refresh, or when it can but the refresh
            // header's parent is no taller than the header.
            if (child instanceof SnapPlayRecyclerView) {
                SnapPlayRecyclerView childRecyclerView = (SnapPlayRecyclerView) child;
                //列表不支持下拉刷新
                cannotDrag = !childRecyclerView.canTriggerRefresh();

                View refreshHeadView = childRecyclerView.getRefreshHeaderView();
                View parent = null;
                if (refreshHeadView != null)
                        parent = (View) refreshHeadView.getParent();

                //refresh 刷新头
                if (parent != null) {
                    //不支持下啦刷新 或者
                    // 支持下拉刷新，但是顶部未刷新出头布局
                    cannotDrag = cannotDrag ||
                            (childRecyclerView.canTriggerRefresh()  &&
                                    ((parent.getMeasuredHeight() - refreshHeadView.getMeasuredHeight()) <= 0));
                }
            }
            // The target must lie strictly inside the range, e.g. child 1 height 600 and offset
            // -100: dy -50 gives -150, allowed; dy -550 gives -650, refused.
            return !cannotDrag && desY > maxY && desY < 0;
        }
        return false;
    }
}
