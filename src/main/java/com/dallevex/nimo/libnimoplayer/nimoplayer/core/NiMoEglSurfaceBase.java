package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * Base of the surfaces that draw through EGL.
 */
public abstract class NiMoEglSurfaceBase {
}
