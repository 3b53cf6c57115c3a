package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Adds an abstract releaseSurface to the EGL surface base class.
 */
public abstract class NiMoWindowSurface extends NiMoEglSurfaceBase {
    public abstract void releaseSurface();
}
