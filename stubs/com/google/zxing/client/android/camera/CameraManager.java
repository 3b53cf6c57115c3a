/*
 * Stand-in for com.google.zxing.client.android.camera.CameraManager (the modified ZXing Android
 * scanner, which no registry serves). No camera opens here; the framing rect is kept.
 */
package com.google.zxing.client.android.camera;

import android.graphics.Rect;

/** The scanner's camera and the rect of the screen it decodes. */
public final class CameraManager {

    private Rect framingRect;

    /** Sets the rect of the screen that is scanned. */
    public void a(Rect rect) {
        framingRect = new Rect(rect);
    }
}
