/*
 * Rounds the corners of each bitmap Glide passes through it by drawing the image into a same-size
 * ARGB_8888 bitmap, taken from the pool or newly created. The corner mode chosen at construction
 * decides which corners stay square: mode 2 squares both bottom corners, mode 4 only the
 * bottom-left, and any other value rounds all four. Radius and mode feed equals, hashCode and the
 * disk cache key, so Glide keeps separate cached results for each setting.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 *@description：glide圆角配置
 */

public class RoundGlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in bitmap pixels; the constructor stores its int argument here unchanged.
     */
    private float radius = 0f;

    private int cornerMode = 2;

    /**
     * Prefix shared by hashCode and the disk cache key; every instance uses the same value.
     */
    private static final String cacheKey = MsgGlideCircleTransform.class.getName();

    /**
     * Defaults to a radius of 4 with both bottom corners square.
     */
    public RoundGlideRoundTransform(Context context) {
        this(context, 4, 2);
    }

    public RoundGlideRoundTransform(Context context, int dp, int gravity) {
        super();
        this.radius = dp;
        this.cornerMode = gravity;
    }

    /**
     * outWidth and outHeight are ignored, so the result keeps the source bitmap's size.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    /**
     * bitmap圆角化
     *
     * @param pool
     * @param bitmap
     * @return
     */
    private Bitmap roundCorners(BitmapPool pool, Bitmap bitmap) {
        // A null input is returned as null rather than failing the load.
        if (bitmap == null) {
            return null;
        }
        try {
            final Rect rect;
            Bitmap roundedBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (roundedBitmap == null) {
                roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(roundedBitmap);
            Paint paint = new Paint();
            // The shader paints the clamped source image wherever a shape is drawn, so the shapes
            // drawn below already carry the picture.
            paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            RectF rectF = new RectF(rect);

            // 圆角裁剪
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // Example with radius 4 on a 100x50 bitmap: mode 2 draws the full-width strip y
            // 46..50, which fills in both bottom rounded corners; mode 4 stops the strip at x 96,
            // so the bottom-left corner is squared and the bottom-right stays round.
            if (cornerMode == 2) {
                // 底部两角保持直角
                canvas.drawRect(0f, bitmap.getHeight() - radius, bitmap.getWidth(), bitmap.getHeight(), paint);
            } else if (cornerMode == 4) {
                canvas.drawRect(0f, bitmap.getHeight() - radius, bitmap.getWidth() - radius, bitmap.getHeight(), paint);
            }

            // SRC_IN keeps only the area already painted and fills it with the source bitmap, so
            // pixels outside the shape stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rectF, paint);
            return roundedBitmap;
        } catch (Exception e) {
            // On any drawing failure the untouched source is returned, so the image shows without
            // rounded corners.
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * 填充左下角
     *
     * @param canvas
     * @param paint
     * @param borderSize
     * @param width
     * @param height
     */
    private static void fillLeftEdge(Canvas canvas, Paint paint, int borderSize, int width, int height) {
        Rect rect = new Rect(
                0,
                height - borderSize,
                borderSize,
                height);
        canvas.drawRect(rect, paint);
    }

    /**
     * 填充右下角
     *
     * @param canvas
     * @param paint
     * @param borderSize
     * @param width
     * @param height
     */
    private static void fillRightEdge(Canvas canvas, Paint paint, int borderSize, int width, int height) {
        Rect rect = new Rect(
                width - borderSize,
                height - borderSize,
                width,
                height);
        canvas.drawRect(rect, paint);
    }

    /**
     * Instances compare equal and share one hash and one disk-cache key only when their radius
     * and mode match.
     */
    @Override
    public int hashCode() {
        return (cacheKey.hashCode() * 31 + Float.floatToIntBits(radius)) * 31 + cornerMode;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // Example: radius 4 and mode 2 append "4.0_2" to the prefix, because the float radius
            // prints with a decimal.
            messageDigest.update((cacheKey + radius + "_" + cornerMode).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundGlideRoundTransform
                && ((RoundGlideRoundTransform) o).radius == radius
                && ((RoundGlideRoundTransform) o).cornerMode == cornerMode;
    }
}
