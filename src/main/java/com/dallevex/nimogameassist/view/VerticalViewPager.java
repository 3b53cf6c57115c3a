/*
 * ViewPager that can page vertically. Touch coordinates are mapped between axes, and a page
 * transformer turns the horizontal slide into a vertical one. setOrientation(true) installs the
 * transformer and a gesture detector. setOrientation(false) only clears the flag and leaves any
 * transformer that was installed earlier. setScrollable(false) turns off paging by touch in either
 * mode.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    private boolean vertical = false;
    private boolean scrollable = true;

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * The gesture detector is created only here, so it stays null until vertical mode has been
     * switched on once.
     */
    public void setOrientation(boolean vertical) {
        this.vertical = vertical;
        if(!this.vertical) {
            return;
        }
        setPageTransformer(true, new VerticalPageTransformer());
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Reports true when the movement is mostly vertical, which makes onTouchEvent mark
                // the event as consumed.
                return Math.abs(distanceY) > Math.abs(distanceX);
            }
        });
    }

    private static final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {

            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();

            if (position < -1) { // 页面在屏幕左边，不可见
                page.setAlpha(0);

            } else if (position <= 1) { // 页面在屏幕中
                page.setAlpha(1);
                page.setTranslationX(pageWidth * -position);

                page.setTranslationY(position * pageHeight);

            } else { // 页面在屏幕右边，不可见
                // This page is way off-screen to the right.
                page.setAlpha(0);

            }

        }
    }

    private GestureDetector gestureDetector;
    @Override
    public boolean canScrollHorizontally(int direction) {
        return !canScrollVertically(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, nothing is intercepted, so child views receive all touches.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        // ViewPager sees the axis-swapped event, and the second swapAxes call maps it back.
        // Example: on a 1080×1920 view, (540, 480) becomes (270, 960) and then returns to (540,
        // 480), so the gesture detector sees the original coordinates.
        boolean intercept = super.onTouchEvent(swapAxes(ev));
        swapAxes(ev);

        // The detector is consulted only in vertical mode.
        if(vertical && scrollable) {
            if(gestureDetector.onTouchEvent(ev)) {
                return true;
            }
        }

        return intercept;
    }

    /**
     * Changes the event in place and returns the same object. In horizontal mode it returns the
     * event untouched.
     */
    private MotionEvent swapAxes(MotionEvent event) {
        if(!vertical) {
            return event;
        }
        float width = getWidth();
        float height = getHeight();

        // Scales each coordinate to the other axis's length, so a point's fraction across the
        // height becomes its fraction across the width, and the other way round.
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;
        event.setLocation(newX, newY);
        return event;
    }
}
