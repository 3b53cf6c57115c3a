/*
 * Adapts Android's GestureDetector callbacks to a MoveListener. Each callback passes its arguments
 * to the listener and returns the listener's result. When the listener is null, the boolean
 * callbacks return false and the void ones do nothing.
 */
package com.dallevex.nimo.commons.views.widget.movescale;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class MoveGesture implements GestureDetector.OnGestureListener{
    /**
     * May be null; every callback checks it before forwarding.
     */
    private MoveListener listener;

    public MoveGesture(MoveListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if(listener != null){
            return listener.onDown(e);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if(listener != null){
            return listener.onFling(e1, e2, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if(listener != null){
            listener.onLongPress(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if(listener != null){
            return listener.onScroll(e1, e2, distanceX, distanceY);
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if(listener != null){
            listener.onShowPress(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if(listener != null){
            return listener.onSingleTapUp(e);
        }
        return false;
    }
}
