/*
 * A Glide transformation that rounds a bitmap's corners, after an optional centre-crop. It paints
 * a mask with the bitmap shader and then redraws the bitmap with SRC_IN so only pixels inside the
 * mask remain. cornerType 2 squares off both bottom corners, cornerType 4 squares only the
 * bottom-left, and any other value rounds all four.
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

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * radius and cornerType belong to each instance and are set once at construction.
     */
    private int cornerType = 2;
    private boolean useCenterCrop;
    private float radius;

    public GlideRoundTransform(Context context) {
        // Defaults to a radius of 4 and cornerType 2; the dp value is stored as is and used
        // directly as the drawing radius.
        this(context, 4, 2);
    }

    public GlideRoundTransform(Context context, int dp, int type) {
        super();
        this.radius = (float) dp;
        this.cornerType = type;
        this.useCenterCrop = false;
    }

    public GlideRoundTransform(Context context, int dp, int type, boolean centerCrop) {
        super();
        this.radius = (float) dp;
        this.cornerType = type;
        this.useCenterCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        try {
            if (this.useCenterCrop) {
                Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
                return roundBitmap(pool, bitmap);
            } else {
                return roundBitmap(pool, toTransform);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when cropping or rounding throws; the uncropped input is then rounded
        // instead.
        return roundBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        try {
            if (bitmap == null) return null;
            // Reuses a pooled bitmap of the same size when one is available, otherwise allocates a
            // new one.
            Bitmap mRoundBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap
                    .Config.ARGB_8888);
            if (mRoundBitmap == null)
                mRoundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap
                        .Config.ARGB_8888);
            Canvas canvas = new Canvas(mRoundBitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            Bitmap outBitmap = bitmap;
            if (cornerType == 2) {
                // With a 200x100 bitmap and radius 4, this fills (0,96)-(200,100), covering both
                // rounded bottom corners; type 4 stops at x=196, leaving the bottom-right rounded.
                canvas.drawRect(0f, bitmap.getHeight() - radius, bitmap.getWidth(), bitmap.getHeight(), paint);
            } else if (cornerType == 4) {
                canvas.drawRect(0f, bitmap.getHeight() - radius, bitmap.getWidth() - radius,
                        bitmap.getHeight(), paint);
            }
            // SRC_IN keeps source pixels only where the canvas is already painted, clipping the
            // redraw to the mask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(outBitmap, rect, rectF, paint);
            return mRoundBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any error the input bitmap is returned without rounding.
        return bitmap;
    }

    /**
     * 不画左下角的圆角矩形
     */
    private static void drawBottomLeftRect(Canvas canvas, Paint paint, int radius, int width, int height) {
        // Fills a radius-by-radius square at the bottom-left, covering that corner's rounding.
        Rect rect = new Rect();
        rect.set(0, height - radius, radius, height);
        canvas.drawRect(rect, paint);
    }

    /**
     * 不绘制bottom-right的圆角矩形
     */
    private static void drawBottomRightRect(Canvas canvas, Paint paint, int radius, int width, int height) {
        // Fills a radius-by-radius square at the bottom-right, covering that corner's rounding.
        Rect rect = new Rect();
        rect.set(width - radius, height - radius, width, height);
        canvas.drawRect(rect, paint);
    }
}
