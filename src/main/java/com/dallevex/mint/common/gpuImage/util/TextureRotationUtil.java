package com.dallevex.mint.common.gpuImage.util;

/**
 * Texture coordinates of an unrotated quad.
 */
public class TextureRotationUtil {

    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };
}
