package com.dallevex.nimo.commons.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose pages change by swiping only while setScanScroll(true); otherwise only
 * setCurrentItem changes them.
 */
public class NimoNoScrollViewPager extends ViewPagerWrapper {
    private boolean scanScroll = true;

    public NimoNoScrollViewPager(Context context) {
        super(context);
    }

    public NimoNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
