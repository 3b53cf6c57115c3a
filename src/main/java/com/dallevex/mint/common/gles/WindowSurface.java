package com.dallevex.mint.common.gles;

import android.view.Surface;

/**
 * The EGL surface of a window; part of the stand-in renderer. With releaseSurface the Surface is
 * released together with it.
 */
public class WindowSurface extends EglSurfaceBase {

    private Surface mSurface;

    private final boolean mReleaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public void release() {
        releaseEglSurface();
        if (mSurface != null && mReleaseSurface) {
            mSurface.release();
        }
        mSurface = null;
    }
}
