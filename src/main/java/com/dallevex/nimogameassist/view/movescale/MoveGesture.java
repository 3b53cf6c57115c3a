package com.dallevex.nimogameassist.view.movescale;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns GestureDetector callbacks into a MoveListener's drag: down begins it, scrolls move it and
 * a fling ends it.
 */
public class MoveGesture implements GestureDetector.OnGestureListener {
    private final MoveListener listener;

    public MoveGesture(MoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listener != null && listener.onMoveBegin(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return listener != null && listener.onMove(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (listener != null) {
            listener.onMoveEnd(e2);
        }
        return false;
    }
}
