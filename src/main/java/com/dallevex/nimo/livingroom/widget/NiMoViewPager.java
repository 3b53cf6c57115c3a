/*
 * Pager that, once a DragListener is set and the last page is showing, turns a leftward horizontal
 * swipe into listener callbacks (start, distance, end) instead of paging. Touch state lives in
 * startX and startY (NO_TOUCH before a gesture starts), dragging and touchAllowed, and is reset on
 * up or cancel. atLastPage is kept by a page-change listener installed in setDragListener.
 * Exceptions thrown while intercepting or dispatching are caught, logged, passed to crashIfDebug
 * and answered with false.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CrashUtil;

import java.util.Arrays;

public class NiMoViewPager extends ViewPagerWrapper {

    private final static String TAG = "NiMoViewPager";
    private final static float NO_TOUCH = -1;

    private float startX = NO_TOUCH;
    private float startY = NO_TOUCH;

    private boolean dragging = false;
    private boolean atLastPage = false;
    private boolean touchAllowed = true;

    private DragListener dragListener;

    public NiMoViewPager(Context context) {
        super(context);
    }

    public NiMoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
        // Removing first keeps repeated calls from adding the same page listener twice.
        removeOnPageChangeListener(pageChangeListener);
        addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // While a drag runs, every event is intercepted, so children stop receiving the
            // gesture.
            return dragging || super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            LogManager.e(TAG, Arrays.toString(e.getStackTrace()));
            CrashUtil.crashIfDebug("got exception in ViewPager.onInterceptTouchEvent", e);
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogManager.e(TAG, Arrays.toString(e.getStackTrace()));
            CrashUtil.crashIfDebug("got exception in ViewPager.dispatchTouchEvent", e);
            return false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogManager.d(TAG, "[onTouchEvent] ev=%s", ev);

        // Without a listener, or away from the last page, this acts as an ordinary pager.
        if (!shouldHandleDrag()) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            // Down is consumed without reaching the pager; the start point is taken from the first
            // move instead.
            case MotionEvent.ACTION_DOWN: {
                LogManager.d(TAG, "[TestEvent] ACTION_DOWN");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                LogManager.d(TAG, "[TestEvent] ACTION_MOVE");
                if (isTouchReset()) {
                    // no start point yet: remember it and let the pager handle this move
                    startX = ev.getRawX();
                    startY = ev.getRawY();
                    return super.onTouchEvent(ev);
                }
                if (!touchAllowed) {
                    return super.onTouchEvent(ev);
                }

                // isHorizontalDrag passes only before dragging starts, so the first leftward,
                // mostly horizontal move starts the drag and later moves report distance. Example:
                // startX 500 and rawX 420 give onDrag(80).
                if (isHorizontalDrag(ev)) {
                    dragging = true;
                    dragListener.onDragStart();
                } else if (dragging) {
                    dragListener.onDrag(startX - ev.getRawX());
                } else {
                    // A first move that is vertical or rightward locks out dragging until the
                    // gesture ends.
                    touchAllowed = false;
                    return super.onTouchEvent(ev);
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                LogManager.d(TAG, "[TestEvent] ACTION_UP or ACTION_CANCEL");
                touchAllowed = true;
                // startX is copied before the reset, because the end distance still needs it.
                float lastX = startX;
                startX = startY = NO_TOUCH;
                if (dragging) {
                    dragging = false;
                    dragListener.onDragEnd(lastX - ev.getRawX());
                    // A finished drag is consumed here and never reaches the pager.
                    return true;
                }
                return super.onTouchEvent(ev);
            }
            default:
                return super.onTouchEvent(ev);
        }
        return true;

    }

    private boolean isTouchReset() {
        return startX == NO_TOUCH && startY == NO_TOUCH;
    }

    private boolean shouldHandleDrag() {
        if (dragListener == null) {
            return false;
        }

        PagerAdapter adapter = getAdapter();

        // Example: with 5 pages, the flag must be set and getCurrentItem() must equal 4.
        return atLastPage && adapter != null && getCurrentItem() == adapter.getCount() - 1;
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        return dragListener != null && dragListener.isDragEnabled()
                && !dragging && startX > ev.getRawX()
                && (Math.abs(startX - ev.getRawX()) > Math.abs(startY - ev.getRawY()));
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerAdapter adapter = getAdapter();
            if (adapter == null) {
                return;
            }

            // An offset of 0 means the pager rests on a page, so the flag changes only then and
            // not partway through a scroll.
            if (positionOffsetPixels == 0) {
                atLastPage = getCurrentItem() == adapter.getCount() - 1;
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
