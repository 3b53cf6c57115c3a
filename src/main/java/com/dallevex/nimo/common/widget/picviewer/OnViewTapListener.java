package com.dallevex.nimo.common.widget.picviewer;

import android.view.View;

/**
 * Reports a tap on the view with its coordinates.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a view.
     */
    void onViewTap(View view, float x, float y);
}
