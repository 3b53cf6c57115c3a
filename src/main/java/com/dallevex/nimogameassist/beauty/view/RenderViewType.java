/*
 * Source-only integer constants that CameraLiveView uses to pick a SurfaceView (0) or a
 * TextureView (1) preview.
 */
package com.dallevex.nimogameassist.beauty.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RenderViewType {
    int VIEW_TYPE_SURFACE = 0;
    int VIEW_TYPE_TEXTURE = 1;
}
