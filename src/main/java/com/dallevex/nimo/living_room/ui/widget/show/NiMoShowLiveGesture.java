/*
 * Gesture listener that classifies a drag by its main axis and forwards it to horizontal or
 * vertical listeners. onDown records the raw start point. The first onScroll of a gesture fixes
 * the direction, and later scrolls report live progress. The detector gives no callback for finger
 * up or cancel, so the owner must pass those events to onTouchEnd. onTouchEnd reports the total
 * raw offset from the down point, resets the state and fires the praise callback.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class NiMoShowLiveGesture extends GestureDetector.SimpleOnGestureListener {

    /**
     * Directions are compared through value; INVALID means no scroll has been classified in the
     * current gesture yet.
     */
    public enum ScrollDirection {
        INVALID(-1),
        HORIZONTAL_LEFT(1),
        HORIZONTAL_RIGHT(2),
        VERTICAL_UP(3),
        VERTICAL_DOWN(4);
        int value;

        ScrollDirection(int i) {
            this.value = i;
        }
    }

    public interface VerticalScrollEvent {
        /**
         * 垂直滑动事件。
         *
         * @param e1 event 1.
         * @param e2 event 2.
         * @param isVerticalDown state.
         */
        void onVerticalScroll(MotionEvent e1, MotionEvent e2, boolean isVerticalDown);

        void onVerticalMove(float dis, boolean isVerticalDown);
    }
    public interface HorizontalScrollEvent {
        /**
         * 水平滑动事件。
         *
         * @param e1 event 1.
         * @param e2 event 2.
         * @param isLeftMove state.
         */
        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isLeftMove);

        void onHorizontalMove(float dis, boolean isLeftMove);
        void onHorizontalDown(MotionEvent e1);
        void onHorizontalSeek(Long seekTime);
    }

    public interface PraiseActionEvent {
        /**
         * 触摸结束（抬起或取消）时回调。
         */
        void onPraise();
    }

    public interface SingleTapUpEvent {
        /**
         * 单击回调
         */
        void onSingleTapUp();
    }

    /**
     * Shared by all callbacks of one gesture: set by onScroll, cleared by onDown and onTouchEnd.
     */
    private ScrollDirection scrollDirection = ScrollDirection.INVALID;
    private HorizontalScrollEvent horizontalListener;
    private VerticalScrollEvent verticalListener;
    private SingleTapUpEvent singleTapListener;
    private PraiseActionEvent praiseListener;

    /**
     * Raw screen coordinates, so the offset stays correct even if the touched view moves during
     * the drag.
     */
    private float downRawX = 0;
    private float downRawY = 0;

    /**
     * onSingleTapUp passes false so that it clears only the start point and keeps the direction.
     */
    private void resetScroll(boolean reSetDirection) {
        downRawX = 0;
        downRawY = 0;
        if (reSetDirection) {
            scrollDirection = ScrollDirection.INVALID;
        }
    }

    /**
     * begin > end means the finger moved toward smaller coordinates, that is left or up. For
     * example, x from 500 to 300 gives HORIZONTAL_LEFT. Equal values count as right or down.
     */
    private void setScrollDirection(float begin, float end, boolean isHorizontal) {
        boolean forward = begin > end;
        if (forward) {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_LEFT : ScrollDirection.VERTICAL_UP;
        } else {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_RIGHT : ScrollDirection.VERTICAL_DOWN;
        }
    }


    public void onTouchEnd(MotionEvent e) {
        final int action = e.getAction();

        // Only the end of a touch is handled; every other action is ignored.
        if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
            if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {
                /*检测及处理横向滑动*/
                if (null != horizontalListener) {
                    /*使用触屏的真实位置，算出滑动值*/
                    float delta = e.getRawX() - downRawX;
                    horizontalListener.onHorizontalMove(delta, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
                }
            } else if (scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value || scrollDirection.value == ScrollDirection.VERTICAL_UP.value) {
                /*检测及处理纵向滑动*/
                if (null != verticalListener) {
                    /*使用触屏的真实位置，算出滑动值*/
                    float delta = e.getRawY() - downRawY;
                    // The offset is positive for a downward drag, matching isVerticalDown true.
                    verticalListener.onVerticalMove(delta, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
                }
            }
            // The next gesture starts unclassified. Praise fires on every up or cancel, including
            // taps with no scroll.
            resetScroll(true);
            if (null != praiseListener) {
                praiseListener.onPraise();
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Clears any direction left over from a gesture that never reached onTouchEnd. Returning
        // true marks the down as consumed.
        scrollDirection = ScrollDirection.INVALID;
        downRawX = e.getRawX();
        downRawY = e.getRawY();
        if (null != horizontalListener) {
            // The horizontal listener hears every down, before it is known whether the drag will
            // be horizontal.
            horizontalListener.onHorizontalDown(e);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Without both events no offset can be computed, so the scroll is swallowed.
        if (null == e1 || null == e2) {
            return true;
        }
        float startRawX = e1.getRawX();
        float startRawY = e1.getRawY();
        float endRawX = e2.getRawX();
        float endRawY = e2.getRawY();

        // The direction is decided once per gesture, by the larger displacement. A tie goes to
        // vertical; for example, dx 40 and dy 40 is treated as vertical.
        if (scrollDirection.value == ScrollDirection.INVALID.value) {
            if (Math.abs(startRawX - endRawX) > Math.abs(startRawY - endRawY)) {
                setScrollDirection(startRawX, endRawX, true);
            } else {
                setScrollDirection(startRawY, endRawY, false);
            }
        }

        if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value
                || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {
            /*检测及处理横向滑动*/
            if (null != horizontalListener) {
                horizontalListener.onHorizontalScroll(e1, e2,
                        scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
            }
        } else {
            /*检测及处理纵向滑动*/
            if (null != verticalListener) {
                // Only the vertical direction is recomputed on every scroll, so up and down can
                // flip within one drag while a horizontal direction stays fixed. This happens only
                // when a vertical listener is set.
                setScrollDirection(startRawY, endRawY, false);
                verticalListener.onVerticalScroll(e1, e2, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap keeps the current direction and clears only the recorded start point.
        resetScroll(false);
        if (null != singleTapListener) {
            singleTapListener.onSingleTapUp();
        }
        // Returns the base result, so the tap is not reported as consumed.
        return super.onSingleTapUp(e);
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }

    public void setHorizontalScrollListener(HorizontalScrollEvent horizontalListener) {
        this.horizontalListener = horizontalListener;
    }

    public void setVerticalScrollListener(VerticalScrollEvent verticalListener) {
        this.verticalListener = verticalListener;
    }

    public void setSingleTapUpListener(SingleTapUpEvent singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setPraiseListener(PraiseActionEvent praiseListener) {
        this.praiseListener = praiseListener;
    }
}
