/*
 * Reports a captured live room frame. The constructor leaves the Bitmap data null until setData is
 * called.
 */
package com.dallevex.nimo.event;

import android.graphics.Bitmap;

/**
 * 直播间截屏成功
 */
public class LivingOnCaptureFrameEvent extends EventCenter<Bitmap> {
    public LivingOnCaptureFrameEvent(int code) {
        super(code);
    }
}
