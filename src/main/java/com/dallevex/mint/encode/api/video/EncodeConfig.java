package com.dallevex.mint.encode.api.video;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;

/**
 * Everything an encoder needs: the GL context, the sizes and rates, and the drawing of each
 * frame into the encoder's input.
 */
public class EncodeConfig {

    public final EglCore eglCore;
    public final int width;
    public final int height;
    public final int bitrate;
    public final int orientation;
    public final int frameRate;
    public final int keyFrameInterval;
    public final int codecType;
    public final boolean useHuyaEncode;
    public final DrawData drawData;
    public final FullFrameRect oesDrawer;
    public final FullFrameRect texture2dDrawer;
    public final boolean asyncMode;
    public final boolean lowLatency;

    public EncodeConfig(EglCore eglCore, int width, int height, int bitrate, int orientation, int frameRate,
            int keyFrameInterval, int codecType, boolean useHuyaEncode, DrawData drawData,
            FullFrameRect oesDrawer, FullFrameRect texture2dDrawer, boolean asyncMode, boolean lowLatency) {
        this.eglCore = eglCore;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.orientation = orientation;
        this.frameRate = frameRate;
        this.keyFrameInterval = keyFrameInterval;
        this.codecType = codecType;
        this.useHuyaEncode = useHuyaEncode;
        this.drawData = drawData;
        this.oesDrawer = oesDrawer;
        this.texture2dDrawer = texture2dDrawer;
        this.asyncMode = asyncMode;
        this.lowLatency = lowLatency;
    }
}
