package com.dallevex.mtp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap helpers for image loading: a circle cut from the middle of a bitmap, a bitmap scaled to a
 * size, and a bitmap converted to 32-bit colour.
 */
public class BitmapUtils {

    /** The largest centred circle of the bitmap, transparent around it. */
    public static Bitmap transformBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    /** The bitmap scaled to width x height; the same bitmap when it has that size already. */
    public static Bitmap resizeBitmap(Bitmap source, int width, int height) {
        if (width <= 0 || height <= 0 || (source.getWidth() == width && source.getHeight() == height)) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /** The bitmap in ARGB_8888; the same bitmap when it is in that form already. */
    public static Bitmap convertBitmap(Bitmap source) {
        if (source.getConfig() == Bitmap.Config.ARGB_8888) {
            return source;
        }
        return source.copy(Bitmap.Config.ARGB_8888, false);
    }
}
