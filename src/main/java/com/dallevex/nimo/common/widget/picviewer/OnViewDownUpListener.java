package com.dallevex.nimo.common.widget.picviewer;

import android.view.MotionEvent;

public interface OnViewDownUpListener {

    /**
     * A callback to receive when view has down event.
     */
    void onViewDown(float x, float y);

    /**
     * Release and drag counterparts of onViewDown; onTouchEnd gets the raw event.
     */
    void onViewUp(float x, float y);

    void onViewDrag(float x, float y);

    void onTouchEnd(MotionEvent event);
}
