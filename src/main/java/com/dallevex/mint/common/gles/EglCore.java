package com.dallevex.mint.common.gles;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;

/**
 * Stand-in for the media SDK's EGL display and context holder (part of the renderer, not rebuilt
 * here): it makes no EGL objects, so its surfaces are the EGL "none" values and its context is the
 * thread's current one (none on a device, where it makes none current).
 */
public class EglCore {

    private final String name;

    public EglCore() {
        this(null, 0);
    }

    public EglCore(EGLContext sharedContext, int flags) {
        this(sharedContext, flags, "EglCore");
    }

    public EglCore(EGLContext sharedContext, int flags, String name) {
        this.name = name;
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        return EGL14.EGL_NO_SURFACE;
    }

    public EGLSurface createWindowSurface(Object surface) {
        return EGL14.EGL_NO_SURFACE;
    }

    public void makeCurrent(EGLSurface surface) {
    }

    public void makeNothingCurrent() {
    }

    public boolean swapBuffers(EGLSurface surface) {
        return true;
    }

    public void releaseSurface(EGLSurface surface) {
    }

    public void setPresentationTime(EGLSurface surface, long nsecs) {
    }

    public EGLContext getEGLContext() {
        return EGL14.eglGetCurrentContext();
    }

    public void release() {
    }

    @Override
    public String toString() {
        return name;
    }
}
