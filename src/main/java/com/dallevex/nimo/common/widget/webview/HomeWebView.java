/*
 * Web view for nesting inside a scrolling parent. On each touch down it asks the parent not to
 * intercept, and scroll deltas mark the gesture as horizontal or vertical. Once the content hits
 * an edge along that axis, the parent gets the touch back. A gesture detector sees each touch
 * before normal web view handling and reports fling velocities to an optional listener. Scroll
 * changes go to a second listener that pauseListener can mute.
 */
package com.dallevex.nimo.common.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dallevex.nimo.base.NiMoAppApi;

public class HomeWebView extends NimoWebView {

    private static final int DIRECTION_HORIZONTAL = 1;
    private static final int DIRECTION_VERTICAL = 2;
    private boolean mPauseListener = false;
    private int mDirection = 0;
    private OnFlingListener mFlingListener;
    private OnScrollChangeListener mScrollChangeListener;
    private GestureDetector mGestureDetector = new GestureDetector(NiMoAppApi.getApplication(), new GestureDetector.SimpleOnGestureListener(){

        @Override
        public boolean onDown(MotionEvent e) {
            // Each gesture starts with no direction, so before any scroll only a vertical edge
            // releases the parent.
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
            // Horizontal only when x distance exceeds twice y distance; for example, dx 30 with dy
            // 10 is horizontal, and dx 30 with dy 20 is vertical.
            if (Math.abs(distanceX) > Math.abs(distanceY) * 2) {
                mDirection = DIRECTION_HORIZONTAL;
            } else {
                mDirection = DIRECTION_VERTICAL;
            }
            return false;
        }

    });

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
        // A horizontal edge releases the parent only during a horizontal gesture, while a vertical
        // edge always does, letting the parent take the rest of the swipe.
        if ((clampedX && mDirection == DIRECTION_HORIZONTAL) || clampedY) {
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
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector only observes; its result is ignored, and the web view still handles the
        // event.
        mGestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    public void pauseListener(boolean isPause) {
        mPauseListener = isPause;
    }

    public void setOnFlingListener(OnFlingListener flingListener){
        this.mFlingListener = flingListener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener){
        this.mScrollChangeListener = scrollChangeListener;
    }

    public interface OnFlingListener {
        void onFling(float velocityX, float velocityY);
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

}
