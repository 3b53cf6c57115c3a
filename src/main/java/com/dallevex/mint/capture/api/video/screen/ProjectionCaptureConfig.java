/*
 * Adds an activity result code and its data Intent to the shared capture settings for
 * projection-based screen capture. Both are final, so they cannot change after construction.
 */
package com.dallevex.mint.capture.api.video.screen;

import android.content.Context;
import android.content.Intent;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class ProjectionCaptureConfig extends IVideoCapture.VideoCaptureConfig {
    public final int resultCode;
    public final Intent resultData;

    public ProjectionCaptureConfig(Context context, FullFrameRect frameRect,
                                   FullFrameRect secondaryFrameRect, int width, int height,
                                   int frameRate, int resultCode, Intent resultData) {
        super(context, width, height, frameRate, frameRect, secondaryFrameRect);
        this.resultCode = resultCode;
        this.resultData = resultData;
    }
}
