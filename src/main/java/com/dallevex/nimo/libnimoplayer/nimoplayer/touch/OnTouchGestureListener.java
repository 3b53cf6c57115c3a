package com.dallevex.nimo.libnimoplayer.nimoplayer.touch;

import android.view.MotionEvent;

/**
 * Consumers that implement this get the gestures made on the player's container.
 */
public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onSingleTapConfirmed(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onEndGesture(MotionEvent event);
}
