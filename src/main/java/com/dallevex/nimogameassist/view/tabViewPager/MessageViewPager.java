/*
 * A ViewPager whose swiping between pages can be switched off at run time through one flag checked
 * on every touch event.
 */
package com.dallevex.nimogameassist.view.tabViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MessageViewPager extends ViewPager{

    /**
     * When false, touches are neither intercepted nor handled, so child views still receive them
     * and the pager stays on its page; setCurrentItem still moves it.
     */
    private boolean canScroll = true;

    public MessageViewPager(Context context) {
        super(context);
    }

    public MessageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置 是否可以左右滑动
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }



}
