/*
 * Web view that shares touch handling with its parent and forwards scroll and fling events. Every
 * touch goes first to a gesture detector. On down, the detector resets the drag direction and asks
 * the parent not to intercept. On scroll, it classifies the drag as horizontal or vertical, and on
 * fling it passes the velocities to the fling listener. When an over-scroll is clamped vertically,
 * or horizontally during a horizontal drag, the parent may intercept again, so it can take over at
 * the edge. Scroll changes reach the scroll listener unless pauseListener(true) is in effect.
 */
package com.dallevex.nimo.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dallevex.nimo.base.NiMoAppApi;

public class HomeWebView extends NimoWebView {

    private OnFlingListener mFlingListener;
    private boolean mPauseListener = false;
    private OnScrollChangeListener mScrollChangeListener;
    private static final int DIRECTION_HORIZONTAL = 1;
    private static final int DIRECTION_VERTICAL = 2;
    /**
     * Stays 0 from each down event until the first onScroll of that gesture sets it to horizontal
     * or vertical.
     */
    private int mDirection = 0;

    public HomeWebView(Context context) {
        super(context);
    }

    public HomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A horizontal drag clamped at a side edge releases the parent. A clampedX during a
        // vertical drag, or before any scroll, does not. Any clampedY releases it.
        if ((clampedX && mDirection == DIRECTION_HORIZONTAL) || clampedY) { // 到边界了
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null && !mPauseListener) {
            mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event before super, so direction and the disallow request are
        // already set when the web view handles it. Its result is ignored, and every callback
        // returns false, so the detector never consumes a touch.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void pauseListener(boolean pause) {
        this.mPauseListener = pause;
    }

    public void setOnFlingListener(OnFlingListener listener) {
        mFlingListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    private GestureDetector mGestureDetector = new GestureDetector(NiMoAppApi.application, new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Reset per gesture so a previous drag's direction cannot let a side clamp release the
            // parent.
            mDirection = 0;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mFlingListener != null) {
                mFlingListener.onFling(velocityX, velocityY);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The drag counts as horizontal only when the x step exceeds twice the y step: dx 30
            // with dy 10 is horizontal, while dx 30 with dy 20 is vertical.
            if (Math.abs(distanceX) > Math.abs(distanceY) * 2) {
                mDirection = DIRECTION_HORIZONTAL;
            } else {
                mDirection = DIRECTION_VERTICAL;
            }
            return false;
        }
    });

    public interface OnFlingListener {
        void onFling(float velocityX, float velocityY);
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldL, int oldT);
    }
}
