/*
 * Holds capture settings for a 3D virtual source, adding a mirror flag and a public modelPath to
 * the base video capture config.
 */
package com.dallevex.mint.capture.api.video.virtual3d;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class Virtual3DConfig extends IVideoCapture.VideoCaptureConfig {

    public Virtual3DConfig(Context contextRef, int width, int height, boolean mirror, int frameRate,
                           FullFrameRect frameRect, FullFrameRect secondaryFrameRect ) {
        super(contextRef, width, height,frameRate,  frameRect, secondaryFrameRect);
        this.mirror = mirror;
    }

    /**
     * The constructor leaves this null, so callers assign it directly.
     */
    public String modelPath;
    public boolean mirror;
}
