package com.dallevex.nimo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps for icons, badges and barrage images: scaled, drawn from a drawable, laid over one
 * another or cut round. A null or recycled source gives null.
 */
public class BitmapUtils {

    private static boolean unusable(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }

    /**
     * Scales to a square of size pixels.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        return scaleBitmap(bitmap, size, size);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (unusable(bitmap) || width <= 0 || height <= 0) {
            return null;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size, or
     * 1x1 when it has none.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(old);
        return bitmap;
    }

    /**
     * front drawn over the middle of background, on a copy of the background's size.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap front) {
        return mergeBitmap(background, front, -1);
    }

    /**
     * front drawn inside background with padding pixels left free on each side; a negative
     * padding keeps front's own size, centered.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap front, int padding) {
        if (unusable(background) || unusable(front)) {
            return null;
        }
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        Rect dst;
        if (padding < 0) {
            int left = (width - front.getWidth()) / 2;
            int top = (height - front.getHeight()) / 2;
            dst = new Rect(left, top, left + front.getWidth(), top + front.getHeight());
        } else {
            dst = new Rect(padding, padding, width - padding, height - padding);
        }
        canvas.drawBitmap(front, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * A round copy, cut from the middle of the bitmap, for the images shown in barrages.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        if (unusable(bitmap)) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    /**
     * A copy with horizontalMargin transparent pixels added left and right.
     */
    public static Bitmap resize(Bitmap bitmap, int horizontalMargin) {
        if (unusable(bitmap)) {
            return null;
        }
        int margin = Math.max(horizontalMargin, 0);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2 * margin, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, margin, 0, null);
        return result;
    }
}
