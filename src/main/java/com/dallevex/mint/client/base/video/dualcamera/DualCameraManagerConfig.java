/*
 * Holds the output width and height and the main and sub drawers, which DualCameraImageManager
 * reads through package access.
 */
package com.dallevex.mint.client.base.video.dualcamera;

import com.dallevex.mint.common.gles.FullFrameRect;

public class DualCameraManagerConfig {
    int width;
    int height;
    FullFrameRect mainRect;
    FullFrameRect subRect;

    public DualCameraManagerConfig(int width, int height, FullFrameRect mainRect, FullFrameRect subRect) {
        this.width = width;
        this.height = height;
        this.mainRect = mainRect;
        this.subRect = subRect;
    }
}
