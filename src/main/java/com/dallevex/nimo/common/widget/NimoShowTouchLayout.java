/*
 * Refuses vertical drags that start in or cross into a screen-edge strip, so this layout's
 * children get no touches there. On ACTION_DOWN the start point and flags are reset. Each MOVE or
 * UP compares raw distances from that start, and a mostly vertical move past 10 px whose current x
 * is inside the strip makes dispatchTouchEvent return false. The static touchIntercepted flag
 * records that result for the current gesture and is shared by every instance.
 * setForceInterceptTouchEvent(true) turns the filtering off.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import huya.com.libcommon.log.LogManager;

public class NimoShowTouchLayout extends FrameLayout {
    private float downRawX;
    private float downRawY;
    private boolean forceIntercept = false;
    private boolean horizontalMove = false;
    private boolean verticalMove = false;
    private int splitX;
    private int edgeWidth;
    private boolean fromLeft;
    /**
     * Static, so one value is shared by all instances and readable from other classes; it is reset
     * on each ACTION_DOWN.
     */
    public static boolean touchIntercepted;

    public NimoShowTouchLayout(@NonNull Context context) {
        super(context);
    }

    public NimoShowTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NimoShowTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setForceInterceptTouchEvent(boolean forceInterceptTouchEvent){
        forceIntercept  = forceInterceptTouchEvent;
    }

    /**
     * Values are in raw screen pixels. With fromLeft the strip is x ≤ edgeWidth; otherwise it is x
     * ≥ splitX − edgeWidth. For example, splitX 1080 and edgeWidth 60 refuse x ≥ 1020.
     */
    public void setSplitParams(int splitX,int edgeWidth,boolean fromLeft){
        this.splitX = splitX;
        this.edgeWidth = edgeWidth;
        this.fromLeft = fromLeft;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means neither this view nor its children handle
        // the event; ACTION_DOWN is never refused here.
        if (shouldInterceptTouch(ev)){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldInterceptTouch(MotionEvent event) {
        // getAction keeps the pointer-index bits, so secondary-pointer actions match no case and
        // are never refused.
        int action = event.getAction();
        boolean shouldIntercept = false;
        float eventRawX = event.getRawX();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                touchIntercepted = false;
                verticalMove = false;
                horizontalMove = false;
                downRawX = eventRawX;
                downRawY = event.getRawY();
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                float xDistance = Math.abs(eventRawX - downRawX);
                float yDistance =  Math.abs(event.getRawY() - downRawY);
                // A move must exceed 10 px and dominate the other axis. For example, dx 5 and dy
                // 30 is vertical, while dx 10 and dy 10 counts as neither.
                horizontalMove = xDistance > 10 && xDistance > yDistance;
                verticalMove = yDistance > 10 && yDistance > xDistance;
                if (verticalMove && !forceIntercept){
                    int xLine = splitX - edgeWidth;
                    if (fromLeft){
                        if (eventRawX <= edgeWidth){
                            shouldIntercept = true;
                            LogManager.d("dq-touch","eventRawX1=%f,xLine=%d",eventRawX,xLine);
                            touchIntercepted = true;
                        }
                    }else {
                        if (eventRawX >= xLine){
                            shouldIntercept = true;
                            touchIntercepted = true;
                            LogManager.d("dq-touch","eventRawX2=%f,xLine=%d",eventRawX,xLine);
                        }
                    }
                }
            break;
        }
        return shouldIntercept;
    }
}
