/*
 * A HorizontalScrollView whose touch scrolling can be switched off at runtime with setScroll;
 * while off, touch events still reach this view but never get to the scrolling logic.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class UserCardHorizontalScrollView  extends HorizontalScrollView{


    private boolean scrollEnabled = true;



    public UserCardHorizontalScrollView(Context context) {
        super(context);
    }

    public UserCardHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserCardHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning true claims the event as handled even though nothing scrolls.
        return true;
    }

    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }


}
