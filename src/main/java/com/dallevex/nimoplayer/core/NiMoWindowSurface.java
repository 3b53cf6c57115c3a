/*
 * Wraps an EGL window surface, built by the base class on either a Surface or a SurfaceTexture.
 * release frees the EGL surface and also the Surface when asked to own it, and setEglCore rebuilds
 * the window surface on another core, which works only for the Surface-backed form.
 */
package com.dallevex.nimoplayer.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class NiMoWindowSurface extends NiMoEglSurfaceBase {
    private Surface surface;
    private boolean releaseSurface;

    public NiMoWindowSurface(NiMoEglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    /**
     * The SurfaceTexture form leaves surface null, so release only frees the EGL surface and
     * setEglCore throws.
     */
    public NiMoWindowSurface(NiMoEglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
    }

    public void release() {
        releaseEglSurface();
        if (surface != null) {
            if (releaseSurface) {
                surface.release();
            }
            surface = null;
        }
    }

    public void setEglCore(NiMoEglCore eglCore) {
        if (surface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        // The new core is stored before the window surface is rebuilt, so the rebuild uses it.
        this.eglCore = eglCore;
        createWindowSurface(surface);
    }
}
