/*
 * Blurs a bitmap for Glide in two steps: it draws the source shrunk by the sampling factor onto a
 * pooled ARGB_8888 bitmap, then runs FastBlur with the configured radius over that smaller copy.
 * Radius and sampling are its only per-instance state. equals, hashCode and the disk cache key all
 * derive from both, so instances with the same settings compare equal and produce the same key.
 */
package huya.com.image.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import huya.com.image.transformations.base.BitmapTransformation;
import huya.com.image.transformations.base.FastBlur;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";
    private static final int VERSION = 1;

    private static int defaultRadius = 25;
    private static int defaultSampling = 1;

    /**
     * Blur radius passed to FastBlur; together with sampling it makes up the transformation's
     * identity.
     */
    private int radius;
    private int sampling;

    public BlurTransformation() {
        this(defaultRadius, defaultSampling);
    }

    public BlurTransformation(int radius) {
        this(radius, defaultSampling);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division truncates, so a 1080 x 721 source with sampling 4 becomes 270 x 180,
        // and a sampling of zero throws ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmapOut = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        // Downsample before blurring
        Canvas canvas = new Canvas(bitmapOut);
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fill
        // the smaller target exactly; the filter flag smooths the reduction.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return FastBlur.blur(bitmapOut, radius, true);
    }


    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both fields that equals compares, so equal instances hash alike; radius 25 with
        // sampling 1 adds 25010 to the ID hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius 25 with sampling 1 appends "(radius=25,sampling=1)" to the ID, so any change to
        // either setting yields a different key.
        messageDigest.update((ID + "(radius=" + radius + ",sampling=" + sampling + ")").getBytes(CHARSET));
    }
}
