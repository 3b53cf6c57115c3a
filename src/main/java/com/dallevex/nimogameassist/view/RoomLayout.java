/*
 * Lets the user drag any child view freely with ViewDragHelper: the layout's intercept and touch
 * handlers both feed events to the helper, whose callback captures whatever child is touched and
 * accepts every proposed position.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

public class RoomLayout extends RelativeLayout{
    private ViewDragHelper dragHelper;
    public RoomLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public RoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public RoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        // Sensitivity 1f keeps the normal touch slop; the clamp methods return left and top
        // unchanged, so children can be dragged past the layout edges.
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true claims the gesture, so the helper keeps receiving the moves and the up
        // that follow the down.
        return true;
    }
}
