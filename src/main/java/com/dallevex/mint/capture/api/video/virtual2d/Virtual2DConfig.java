/*
 * Holds capture settings for a 2D virtual source. It adds a style code, a model path, a mirror
 * flag and a second frame rate to the base context, size, frame rate and frame rects, all public
 * and mutable after construction.
 */
package com.dallevex.mint.capture.api.video.virtual2d;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class Virtual2DConfig extends IVideoCapture.VideoCaptureConfig {

    public Virtual2DConfig(Context contextRef, int width, int height, FullFrameRect frameRect, FullFrameRect secondaryFrameRect,
                           int frameRate, int style, String modelPath, boolean mirror, int frameRate2) {
        // Only frameRate is handed to the base config; frameRate2 is kept in this subclass alone.
        super(contextRef, width, height, frameRate, frameRect, secondaryFrameRect);
        this.style = style;
        this.modelPath = modelPath;
        this.mirror = mirror;
        this.frameRate2 = frameRate2;
    }

    public int style;
    public String modelPath;
    public boolean mirror;
    public int frameRate2;
}
