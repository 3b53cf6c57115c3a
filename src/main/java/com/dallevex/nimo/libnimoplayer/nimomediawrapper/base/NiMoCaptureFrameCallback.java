/*
 * Single-method callback handed a captured frame as an Android Bitmap.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.graphics.Bitmap;

public interface NiMoCaptureFrameCallback {
    void onCaptureFrame(Bitmap bitmap);
}
