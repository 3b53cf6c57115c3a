/*
 * Callbacks that report touch gestures on a drawn rectangle: pointer down and up, the start,
 * movement and end of a drag, scaling with rotation, a click and a resize.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.listener;

import android.graphics.PointF;

public interface OnRectTouchListener {

    void onPointerDown(int count, PointF point);

    void onPointerUp();

    void onScaleRotate(float scale, PointF focus, float rotateAngle);

    void onDrag(PointF start, PointF offset);

    void onDragStart();

    void onDragEnd();

    void onRectClick();

    void onRectResize(float width, float height);
}
