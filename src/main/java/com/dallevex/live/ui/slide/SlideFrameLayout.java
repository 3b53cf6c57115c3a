/*
 * Detects horizontal drags in a container layout and, once one starts, takes the gesture from
 * child views and streams it to the inherited touchListener. While enabled, handleTouchEvent
 * forwards downs, ups and cancels and passes moves to handleMove. handleMove sets isSliding and
 * then isIntercepted, which onInterceptTouchEvent reports. slideTouchEnabled is read from
 * SlideProperties at construction, then kept current by the observer that setLifecycleOwner
 * registers.
 */
package com.dallevex.live.ui.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.duowan.auk.util.L;
import com.dallevex.live.ui.LivingContainerLayout;

public class SlideFrameLayout extends LivingContainerLayout {

    private boolean enabled;
    private int lastRawX;
    private int downRawX;
    private boolean isSliding;
    private boolean isIntercepted;
    private boolean slideTouchEnabled;

    public SlideFrameLayout(Context context) {
        super(context);
        slideTouchEnabled = SlideProperties.isSlideTouch();
    }

    public SlideFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        slideTouchEnabled = SlideProperties.isSlideTouch();
    }

    public SlideFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slideTouchEnabled = SlideProperties.isSlideTouch();
    }

    /**
     * Each move is compared only with the previous event, not the down point. Going from x=100 to
     * x=111 (11 px) starts a slide, but a drag of 5 px per event never does. Moves before that
     * point are not forwarded.
     */
    private void handleMove(MotionEvent event) {
        int moveRawX = (int) event.getRawX();
        // 横向移动超过10像素即视为滑动
        if (!isSliding && Math.abs(moveRawX - lastRawX) > 10) {
            isSliding = true;
        }
        if (isSliding && slideTouchEnabled) {
            touchListener.onTouchEvent(event);
            if (!isIntercepted) {
                isIntercepted = true;
                L.info("SlideFrameLayout", "拦截事件!!!");
            }
        }
        lastRawX = moveRawX;
    }

    /**
     * When disabled, the parent class handles the event. With no listener, enabled events are
     * dropped and false is returned.
     */
    @Override
    protected boolean handleTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.handleTouchEvent(event);
        }
        if (touchListener == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = (int) event.getRawX();
                touchListener.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSliding) {
                    isSliding = false;
                }
                // Clearing this lets children receive the next gesture. A shared flag left false
                // is reset to true here, which the observer copies back into this view.
                isIntercepted = false;
                if (!slideTouchEnabled) {
                    SlideProperties.setSlideTouch(true);
                }
                touchListener.onTouchEvent(event);
                break;
        }
        return false;
    }

    /**
     * Returning true makes Android cancel the child holding the gesture and send the rest of it to
     * this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 已开始滑动时拦截事件
        if (isIntercepted) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // The cast unboxes the value, so slideTouchState must not hold null. LiveData drops this
        // observer when the owner is destroyed.
        SlideProperties.slideTouchState.observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                slideTouchEnabled = (boolean) o;
            }
        });
    }

    @Override
    public void setOnTouchEvent(OnTouchEvent event) {
        touchListener = event;
    }
}
