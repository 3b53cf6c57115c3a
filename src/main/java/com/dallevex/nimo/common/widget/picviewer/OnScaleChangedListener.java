package com.dallevex.nimo.common.widget.picviewer;

/**
 * Receives each scale change together with the point it centres on.
 */
public interface OnScaleChangedListener {
    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
     * @param focusX focal point X position
     * @param focusY focal point Y position
     */
    void onScaleChanged(float scaleFactor, float focusX, float focusY);
}
