/*
 * Callback base for MoveGesture. Subclasses must handle onDown and onScroll, while fling, single
 * tap up, long press and show press default to doing nothing and returning false.
 */
package com.dallevex.nimo.commons.views.widget.movescale;

import android.view.MotionEvent;

public abstract class MoveListener {

    protected abstract boolean onDown(MotionEvent e);

    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    protected void onLongPress(MotionEvent e) {
    }

    protected abstract boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    protected void onShowPress(MotionEvent e) {
    }

    protected boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
