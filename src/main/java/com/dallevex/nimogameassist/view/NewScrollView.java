/*
 * A ScrollView whose intercept rule lets children receive down and up events while still taking
 * over once its own drag detection sees a move.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NewScrollView extends ScrollView {
    public NewScrollView(Context context) {
        super(context);
    }

    public NewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //按下和抬起事件不拦截，交给子 View 处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The base call still runs so ScrollView records the touch start that later move
                // events are measured against; only its return value is ignored.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
