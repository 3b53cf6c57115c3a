/*
 * Fling callback whose boolean result reports whether it was handled.
 */
package com.dallevex.nimo.common.widget.picviewer;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
