package com.dallevex.mint.client.base.video.mirror;

import com.dallevex.mint.common.gles.FullFrameRect;

/**
 * Output size, mirror type (see MirrorType) and the two drawers that MirrorManager renders with.
 */
public class MirrorConfig {

    public int width;

    public int height;

    public int mirrorType;

    public FullFrameRect oesDrawer;

    public FullFrameRect texture2dDrawer;

    public MirrorConfig(int width, int height, int mirrorType, FullFrameRect oesDrawer, FullFrameRect texture2dDrawer) {
        this.width = width;
        this.height = height;
        this.mirrorType = mirrorType;
        this.oesDrawer = oesDrawer;
        this.texture2dDrawer = texture2dDrawer;
    }
}
