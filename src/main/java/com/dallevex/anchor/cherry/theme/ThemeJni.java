package com.dallevex.anchor.cherry.theme;

/**
 * Stand-in for the JNI bridge of the native theme renderer (not part of this build). No native
 * theme can start, so start returns the empty handle 0 and the other calls have nothing to act on.
 */
public class ThemeJni {

    public long start(boolean mirrored, int rotation, int blendMode, int width, int height,
            byte[] bottomRgba, byte[] topRgba, int cropX, int cropY, int cropWidth, int cropHeight) {
        return 0;
    }

    public void stop(long handle) {
    }

    public void setVideoTransform(long handle, float[] transform) {
    }

    public void updateInputParams(long handle, int width, int height, byte[] bottomRgba, byte[] topRgba,
            int cropX, int cropY, int cropWidth, int cropHeight) {
    }

    public int drawOffscreen(long handle, int textureId) {
        return -1;
    }

    public void draw(long handle, int textureId) {
    }
}
