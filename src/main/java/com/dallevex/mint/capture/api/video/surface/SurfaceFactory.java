/*
 * Maps a SurfaceType constant to a new ISurface implementation.
 */
package com.dallevex.mint.capture.api.video.surface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SurfaceFactory {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SurfaceType {
        int SURFACE_TEXTURE = 0;
        int EMPTY_SURFACE = 1;
    }

    public static ISurface create(@SurfaceType int type) {
        switch (type) {
            case SurfaceType.EMPTY_SURFACE:
                return new EmptySurfaceTexture();
            // Any value other than EMPTY_SURFACE, including SURFACE_TEXTURE or an unknown int,
            // yields SurfaceTextureImpl.
            default: // create by default
                return new SurfaceTextureImpl();
        }
    }

}
