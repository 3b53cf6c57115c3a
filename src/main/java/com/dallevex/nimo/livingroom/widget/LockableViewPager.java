/*
 * Pager whose swiping can be switched off: while swipeable is false, both touch hooks return false
 * instead of passing the event to the pager's own handling, so a drag never turns pages.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dallevex.nimo.commons.views.widget.NiMoViewPager;

public class LockableViewPager extends NiMoViewPager  {

    private boolean swipeable;

    public LockableViewPager(Context context) {
        super(context);

    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeable = true;
    }

    @Override
    public boolean onTouchEvent (MotionEvent event) {
        if (this.swipeable) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (this.swipeable) {
            return super.onInterceptTouchEvent(event);
        }

        return false;

    }

    public void setSwipeable(boolean swipeable) {
        // Takes effect from the next touch event, because each event checks the flag again,
        // including events in a gesture already under way.
        this.swipeable = swipeable;
    }
}
