/*
 * Contract for covers: updateData feeds new data, draw renders into a viewport for one layer type,
 * and release frees GL resources.
 */
package com.dallevex.mint.client.base.video.cover;

import com.dallevex.mint.common.gles.FullFrameRect;

public abstract class IVideoCover {

    public abstract void updateData(CoverData coverData);

    public abstract boolean isEmpty();

    public abstract void draw(FullFrameRect backTexture, FullFrameRect frontTexture, int width, int height, int type);

    public abstract void release();

}
