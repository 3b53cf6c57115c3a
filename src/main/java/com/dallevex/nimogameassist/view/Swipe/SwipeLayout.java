package com.dallevex.nimogameassist.view.Swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that slides its surface (the last child) to the left to show its bottom view (the first
 * child) at the right edge. Listeners hear when it starts to open or close, opens, closes, moves and
 * is let go; OnLayout listeners hear each layout pass, so a recycled row can be set open or closed.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle,
        Open,
        Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private boolean swipeEnabled = true;
    private int surfaceLeft;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getDragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-getDragDistance(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                surfaceLeft = left;
                dispatchSwipeEvent(left, top);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    l.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                boolean open = xvel < 0 || (xvel == 0 && surfaceLeft < -getDragDistance() / 2);
                dragHelper.settleCapturedViewAt(open ? -getDragDistance() : 0, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        onLayoutListeners.add(listener);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public Status getOpenStatus() {
        if (surfaceLeft == 0) {
            return Status.Close;
        }
        return surfaceLeft <= -getDragDistance() ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void close() {
        close(true, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveSurfaceTo(-getDragDistance(), smooth, notify);
    }

    public void close(boolean smooth, boolean notify) {
        moveSurfaceTo(0, smooth, notify);
    }

    private void moveSurfaceTo(int left, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        surface.offsetLeftAndRight(left - surface.getLeft());
        surfaceLeft = left;
        if (notify) {
            dispatchSwipeEvent(left, surface.getTop());
        } else {
            lastStatus = getOpenStatus();
        }
    }

    private void dispatchSwipeEvent(int left, int top) {
        Status status = getOpenStatus();
        List<SwipeListener> listeners = new ArrayList<>(swipeListeners);
        if (status == Status.Middle && lastStatus == Status.Close) {
            for (SwipeListener l : listeners) {
                l.onStartOpen(this);
            }
        } else if (status == Status.Middle && lastStatus == Status.Open) {
            for (SwipeListener l : listeners) {
                l.onStartClose(this);
            }
        }
        for (SwipeListener l : listeners) {
            l.onUpdate(this, left, top);
        }
        if (status != lastStatus) {
            if (status == Status.Open) {
                for (SwipeListener l : listeners) {
                    l.onOpen(this);
                }
            } else if (status == Status.Close) {
                for (SwipeListener l : listeners) {
                    l.onClose(this);
                }
            }
        }
        lastStatus = status;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = right - left;
            bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null && bottomView != null) {
            surface.offsetLeftAndRight(surfaceLeft - surface.getLeft());
        }
        for (OnLayout l : new ArrayList<>(onLayoutListeners)) {
            l.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
