package com.dallevex.mint.capture.bitmap;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class BitmapCaptureConfig extends IVideoCapture.VideoCaptureConfig {

    /**
     * in_frameRect becomes frameRect and out_frameRect becomes secondaryFrameRect; BitmapCapture
     * draws only with secondaryFrameRect.
     */
    public BitmapCaptureConfig(Context contextRef, int width, int height, int maxFrameRate, FullFrameRect in_frameRect, FullFrameRect out_frameRect) {
        super(contextRef, width, height, maxFrameRate, in_frameRect, out_frameRect);
        this.frameRect = in_frameRect;
        this.secondaryFrameRect = out_frameRect;
    }

}
