/*
 * Provides a Glide bitmap transformation that picks one of three BitmapUtils operations by an int
 * code. Its disk cache key combines the class name with that code, so results with different codes
 * are cached apart.
 */
package com.dallevex.nimo.features.edit_video.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dallevex.mtp.utils.BitmapUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideTransformForSdk extends BitmapTransformation {
    /**
     * The class name in UTF-8 serves as the fixed prefix of the disk cache key.
     */
    private final byte[] cacheKeyBytes = "com.dallevex.nimo.features.edit_video.utils.GlideTransformForSdk".getBytes(Charset.forName("UTF-8"));

    public int transformType;

    public GlideTransformForSdk(Context context, int type) {
        transformType = type;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Codes outside 1 to 3 return the input bitmap itself; for example, 0 leaves the image
        // untouched.
        switch (transformType) {
            case 1:
                return BitmapUtils.transformBitmap(toTransform);
            case 2:
                return BitmapUtils.resizeBitmap(toTransform, outWidth, outHeight);
            case 3:
                return BitmapUtils.convertBitmap(toTransform);
        }
        return toTransform;
    }

    /**
     * The hash is a fixed constant; the disk cache key holds the class name and transformType.
     */
    @Override
    public int hashCode() {
        return -691486031;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // The code is written as four big-endian bytes, so for example type 2 adds 00 00 00 02 and
        // gives a different key from type 1.
        messageDigest.update(ByteBuffer.allocate(4).putInt(transformType).array());
    }
}
