package com.dallevex.nimo.commons.views.widget.touch;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The room's draggable floating layout (music, sound effects, inspection entrance). It is the
 * streamer's touch layout under the names the room's panels use: the drag mode, snapping and
 * content callbacks, a drag that begins and moves, an offset for the grab point, vertical bounds
 * and a tap on a child that the panel handles itself.
 */
public abstract class BaseTouchLayout extends com.dallevex.nimogameassist.view.touch.BaseTouchLayout {

    private boolean dragging;

    private long downTime;

    private final PointF childPoint = new PointF();

    protected int screenWidth = getResources().getDisplayMetrics().widthPixels;

    public BaseTouchLayout(Context context) {
        super(context);
    }

    public BaseTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0: both directions, 1: horizontal only, 2: vertical only
     */
    public abstract int getDragMode();

    /**
     * true: on release the layout slides back inside its parent.
     */
    public abstract boolean isSnapEnabled();

    public abstract void onContentAttached(View contentLayout);

    @Override
    public int getMoveMode() {
        return getDragMode();
    }

    @Override
    public boolean isAutoReset() {
        return !isSnapEnabled();
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public void onContentAdded(View contentLayout) {
        onContentAttached(contentLayout);
    }

    /**
     * true keeps the layout inside its parent's height while dragging.
     */
    protected boolean isYLimited() {
        return isVerticalBounded();
    }

    protected boolean isVerticalBounded() {
        return false;
    }

    /**
     * How far the grab point moves from where the finger went down: 0 keeps it.
     */
    protected float getOffsetCorrection(MotionEvent downEvent, MotionEvent curEvent) {
        return 0;
    }

    /**
     * Told of a tap on a TYPE_UP child, beside the click the layout gives it; true when the panel
     * handled the tap itself.
     */
    protected boolean isChildClickConsumed(MotionEvent event, View eventView, PointF childPoint) {
        return false;
    }

    protected void onMoveEvent(MotionEvent moveEvent) {
    }

    public void onDragBegin(MotionEvent downEvent, MotionEvent curEvent, float xAxis, float yAxis) {
    }

    /**
     * Moves the layout so the finger stays on the grab point, offset by getOffsetCorrection.
     */
    public void onDragMove(MotionEvent prev, MotionEvent current, float x, float y) {
        int mode = getDragMode();
        if (mode == 0 || mode == 1) {
            translateX(this, getTranslationX() + current.getX() - prev.getX() + getOffsetCorrection(prev, current));
        }
        if (mode == 0 || mode == 2) {
            float translationY = getTranslationY() + current.getY() - prev.getY();
            if (isYLimited()) {
                translationY = Math.max(-getTop(), Math.min(translationY, getParentHeight() - getMeasuredHeight() - getTop()));
            }
            moveVertically(this, translationY);
        }
    }

    public void translateX(View view, float value) {
        moveHorizontally(view, value);
    }

    @Override
    public void onTouchMove(MotionEvent prevEvent, MotionEvent currEvent, float distanceX, float distanceY) {
        if (!dragging) {
            dragging = true;
            onDragBegin(prevEvent, currEvent, distanceX, distanceY);
        }
        onDragMove(prevEvent, currEvent, distanceX, distanceY);
        onMoveEvent(currEvent);
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        dragging = false;
        super.onTouchUp(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - downTime < 200) {
            for (ViewAction action : getViewActions()) {
                if (action != null && action.getView() != null && action.getType() == TYPE_UP
                        && isPointInView(ev.getX(), ev.getY(), action.getView(), childPoint)) {
                    isChildClickConsumed(ev, action.getView(), childPoint);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * onTouched is told of each touch that reaches the layout.
     */
    public static class TouchViewListenerAdapter extends com.dallevex.nimogameassist.view.touch.BaseTouchLayout.TouchViewListenerAdapter {

        public void onTouched(MotionEvent event) {
        }

        @Override
        public void onTouchDown(MotionEvent event) {
            onTouched(event);
        }
    }
}
