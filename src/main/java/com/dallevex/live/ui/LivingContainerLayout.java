/*
 * Touch dispatch first offers each event to a listener; if the listener consumes it, normal
 * dispatch is skipped. The listener and the normal dispatch each run in their own try block, so an
 * exception in either is logged instead of thrown.
 */
package com.dallevex.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.duowan.auk.util.L;

/**
 * FrameLayout that lets a listener consume touch events before normal dispatch,
 * and logs instead of propagating exceptions thrown during dispatch.
 */

public class LivingContainerLayout extends FrameLayout {

    public LivingContainerLayout(Context context) {
        super(context);
    }

    public LivingContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns false when no listener is set, so events go through normal dispatch. Subclasses can
     * override this.
     */
    protected boolean handleTouchEvent(MotionEvent motionEvent) {
        if (touchListener != null) {
            return touchListener.onTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stays false if the listener throws, so the event then falls through to normal dispatch.
        boolean result = false;
        try {
            result = handleTouchEvent(ev);
        } catch (Exception e) {
            L.error("LivingContainerLayout", e);
        }
        // When the listener consumes the event, child views never see it.
        if (result) {
            return true;
        }
        try {
            // An exception from child dispatch is logged, and the event then counts as not
            // handled.
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            L.error("LivingContainerLayout", e);
        }

        return result;
    }


    /**
     * Only one listener is kept; each setOnTouchEvent call replaces the last one, and null removes
     * it.
     */
    protected OnTouchEvent touchListener;

    public interface OnTouchEvent {
        boolean onTouchEvent(MotionEvent event);
    }

    public void setOnTouchEvent(final OnTouchEvent listener) {
        this.touchListener = listener;
    }
}
