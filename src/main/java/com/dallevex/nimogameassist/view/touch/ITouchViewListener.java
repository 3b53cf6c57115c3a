package com.dallevex.nimogameassist.view.touch;

import android.view.MotionEvent;

/**
 * Told of each touch on a BaseTouchLayout: down, move and up.
 */
public interface ITouchViewListener {
    void onTouchDown(MotionEvent event);

    void onTouchMove(MotionEvent prevEvent, MotionEvent currEvent, float distanceX, float distanceY);

    void onTouchUp(MotionEvent event);
}
