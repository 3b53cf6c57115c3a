package com.dallevex.nimogameassist.view.movescale;

import android.view.MotionEvent;

/**
 * Told when a drag begins, moves and ends.
 */
public abstract class MoveListener {

    protected abstract boolean onMoveBegin(MotionEvent event);

    protected abstract boolean onMove(MotionEvent prevEvent, MotionEvent currEvent, float distanceX, float distanceY);

    protected void onMoveEnd(MotionEvent event) {
    }
}
