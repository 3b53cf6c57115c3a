/*
 * Callback receiving the rectangle produced after a matrix change.
 */
package com.dallevex.nimo.common.widget.picviewer;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
