package com.dallevex.nimogameassist.view.movescale;

import android.view.MotionEvent;

/**
 * Hears what the user does to a MoveScaleView sticker: selecting it, dragging it (positions are the
 * view's edges in its parent), letting it go and scaling it with its handle.
 */
public interface IIconShowListener {

    /** The sticker was touched; the others may drop their controls. */
    default void onIconSelected(MoveScaleView moveScaleView) {
    }

    void onLayoutChanged(MoveScaleView moveScaleView, int left, int top, int right, int bottom);

    void onMove(MoveScaleView moveScaleView, MotionEvent ev, int left, int top, int right, int bottom);

    void onUp(MoveScaleView moveScaleView, MotionEvent ev, int left, int top, int right, int bottom);

    void onScale(MoveScaleView moveScaleView, float scale);

    /** The width, in pixels, an icon from this url should have; 0 keeps the view's own size. */
    default int getIconWidth(String url) {
        return 0;
    }
}
