/*
 * Carries the output size, the draw helpers and a weakly held context into ISurface.init.
 * SurfaceTextureImpl sizes its output texture from width and height and runs its portrait check on
 * the context.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.content.Context;

import com.dallevex.mint.common.gles.FullFrameRect;

import java.lang.ref.WeakReference;

public class SurfaceConfig {
    public WeakReference<Context> contextRef;
    public int width;
    public int height;
    public FullFrameRect frameRect;
    public FullFrameRect secondaryFrameRect;

    public SurfaceConfig(Context context, int width, int height,
                         FullFrameRect frameRect, FullFrameRect secondaryFrameRect) {
        this.contextRef = new WeakReference<>(context);
        this.width = width;
        this.height = height;
        this.frameRect = frameRect;
        this.secondaryFrameRect = secondaryFrameRect;
    }

}
