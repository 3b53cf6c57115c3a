/*
 * Turns the touch stream of a bound view into praise taps, double taps and direction-locked
 * horizontal or vertical swipes. bindTouchListener routes events into onTouch, which feeds an
 * internal GestureDetector that calls back into this listener; on finger up or cancel, onTouch
 * first reports the total drag along the locked axis and then resets the state. The direction is
 * chosen on the first onScroll of a gesture and kept in scrollDirection, which onScroll, onTouch,
 * onDown and resetScrollState share.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import huya.com.libcommon.log.LogManager;

/**
 * 触屏事件处理，主要是处理上下左右的手势
 */

public class NiMoShowLiveGesture extends GestureDetector.SimpleOnGestureListener {

    private static final String TAG = "NiMoShowLiveGesture";

    private PraiseActionEvent praiseListener;
    private DoubleClickActionEvent doubleClickListener;
    private HorizontalScrollEvent horizontalScrollListener;
    private VerticalScrollEvent verticalScrollListener;

    /**
     * Locked swipe direction for the current gesture; INVALID until the first onScroll, and reset
     * on down and on up or cancel.
     */
    private ScrollDirection scrollDirection = ScrollDirection.INVALID;
    /**
     * Raw screen position of the latest down, used to compute the drag offset at release.
     */
    private float mDownRawX = 0.0f, mDownRawY = 0;
    private GestureDetector gestureDetector;

    public NiMoShowLiveGesture(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    public interface PraiseActionEvent {
        void onPraiseClick();
    }

    public interface DoubleClickActionEvent {
        void onDoubleClick();
    }

    public interface HorizontalScrollEvent {
        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isLeft);

        void onHorizontalDrag(float offset, boolean isLeft);

        void onTouchStateChanged(boolean isDowned, MotionEvent e);
    }

    public interface VerticalScrollEvent {
        void onVerticalScroll(MotionEvent e1, MotionEvent e2, boolean isDown);

        void onVerticalDrag(float offset, boolean isDown);
    }

    public enum ScrollDirection {
        //无效方向，拦截时初始
        INVALID(-1),
        //水平向左
        HORIZONTAL_LEFT(1),
        //水平向右
        HORIZONTAL_RIGHT(2),
        //竖直向上
        VERTICAL_UP(3),
        //竖直向下
        VERTICAL_DOWN(4);

        /**
         * onScroll and onTouch compare this number rather than the enum constants themselves.
         */
        int value = -1;

        ScrollDirection(int value) {
            this.value = value;
        }
    }

    public void setPraiseListener(PraiseActionEvent listener) {
        praiseListener = listener;
    }

    public void setDoubleClickListener(DoubleClickActionEvent listener) {
        doubleClickListener = listener;
    }

    public void setHorizontalScrollListener(HorizontalScrollEvent listener) {
        horizontalScrollListener = listener;
    }

    public void setVerticalScrollListener(VerticalScrollEvent listener) {
        verticalScrollListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new gesture clears the locked direction and records where it started.
        scrollDirection = ScrollDirection.INVALID;
        mDownRawX = e.getRawX();
        mDownRawY = e.getRawY();
        if (horizontalScrollListener != null){
            horizontalScrollListener.onTouchStateChanged(true,e);
        }
        // The detector's result is returned by the touch listener, so true here makes the view
        // consume the down and keep receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Clears only the start position; the direction is left as is, and a tap normally never
        // set one.
        resetScrollState(false);
        if (praiseListener != null) {
            praiseListener.onPraiseClick();
        }
        if (horizontalScrollListener != null){
            horizontalScrollListener.onTouchStateChanged(false,e);
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (doubleClickListener != null) {
            doubleClickListener.onDoubleClick();
        }
        return super.onDoubleTap(e);
    }

    //本View只响应onScroll时的事件
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        float x1 = e1.getRawX();
        float y1 = e1.getRawY();

        float x2 = e2.getRawX();
        float y2 = e2.getRawY();
        // Direction is decided once per gesture from the dominant axis between the down event and
        // the current one. Example: down at (500,800), now at (300,820): |dx|=200 exceeds |dy|=20
        // and 500 > 300, so HORIZONTAL_LEFT.
        if (scrollDirection.value == ScrollDirection.INVALID.value) {
            if (Math.abs(x1 - x2) > Math.abs(y1 - y2)) {
                //水平移动
                updateScrollDirection(x1, x2, true);
            } else {
                //竖直移动
                updateScrollDirection(y1, y2, false);
            }
        }
        LogManager.d(TAG,"mScrollDirection.vale=%d",scrollDirection.value);
        // Horizontal gestures keep their first direction for the rest of the gesture.
        if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {
            if (horizontalScrollListener != null) {
                horizontalScrollListener.onHorizontalScroll(e1, e2, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
            }
        } else {
            if (verticalScrollListener != null) {
                // Vertical gestures re-evaluate up or down on every scroll against the down point,
                // so moving back past the start flips the direction.
                updateScrollDirection(y1, y2, false);
                verticalScrollListener.onVerticalScroll(e1, e2, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindTouchListener(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> onTouch(v, event));
    }

    private boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector == null) {
            return false;
        }
        int action = event.getAction();
        // Release handling runs before the event reaches the detector, so the drag callback still
        // sees the locked direction. Example: a left swipe from down x=500 released at x=250
        // reports offset -250 with isLeft true.
        if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
            if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {
                if (horizontalScrollListener != null) {
                    float dragOffset = event.getRawX() - mDownRawX;
                    horizontalScrollListener.onHorizontalDrag(dragOffset, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
                }
            } else if (scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value || scrollDirection.value == ScrollDirection.VERTICAL_UP.value) {
                if (verticalScrollListener != null) {
                    float dragOffset = event.getRawY() - mDownRawY;
                    verticalScrollListener.onVerticalDrag(dragOffset, (scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value));

                }
            }
            //抬手时重置滑动状态
            resetScrollState(true);
        }
        // The view consumes the event exactly when the detector reports it handled it.
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * The direction is cleared only when asked, because a single tap clears the start point alone.
     */
    private void resetScrollState(boolean isResetDirection) {
        mDownRawX = 0;
        mDownRawY = 0;
        if (isResetDirection) {
            scrollDirection = ScrollDirection.INVALID;
        }
    }

    private void updateScrollDirection(float value1, float value2, boolean isHorizontal) {
        // Equal start and current values count as right or down.
        if (value1 > value2) {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_LEFT : ScrollDirection.VERTICAL_UP;
        } else {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_RIGHT : ScrollDirection.VERTICAL_DOWN;

        }
    }
}
