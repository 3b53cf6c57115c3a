package com.dallevex.nimo.room_list.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A gesture listener for views that react to flings and scrolls: it claims the down event, so the
 * detector follows the whole gesture. Subclasses override what they react to.
 */
public class NimoGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
