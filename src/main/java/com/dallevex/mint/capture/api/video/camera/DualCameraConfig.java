/*
 * Pairs a full CameraConfig for the main camera with a second CameraConfig for the other camera.
 */
package com.dallevex.mint.capture.api.video.camera;

import android.content.Context;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.imagecollect.IImageCollect;

public class DualCameraConfig extends CameraConfig {
    public CameraConfig secondaryConfig;

    public DualCameraConfig(Context context, int orientation, int width, int height,
                            int frameRate, CameraConfig secondaryConfig,
                            IImageCollect imageCollect,
                            FullFrameRect frameRect, FullFrameRect secondaryFrameRect) {
        // frontFacing is fixed to false for this config, so the second camera's facing and other
        // options come only from secondaryConfig.
        super(context, orientation, width, height, frameRate, false, imageCollect,
                frameRect, secondaryFrameRect);
        this.secondaryConfig=secondaryConfig;

    }



}
