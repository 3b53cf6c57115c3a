/*
 * A FrameLayout that, on every touch event it dispatches, tells its parent whether it may
 * intercept touches, using a flag that callers set through setDisallowInterceptTouchEvent. With
 * the flag set to true, ancestor views cannot take over a gesture that started inside this
 * container.
 */
package com.dallevex.hybrid.react.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GestureContainer extends FrameLayout {

    private boolean disallowIntercept = false;

    public GestureContainer(Context context) {
        super(context);
    }

    public GestureContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Applied again on every event, not just once, because a ViewGroup resets the
        // disallow-intercept request when a new gesture begins.
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.dispatchTouchEvent(event);
    }

}
