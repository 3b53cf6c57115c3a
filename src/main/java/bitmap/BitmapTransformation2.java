/*
 * A Glide bitmap transformation base class that resolves the requested size and wraps the
 * subclass's output bitmap in a pooled resource.
 */
package bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation2 implements Transformation<Bitmap> {

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Glide rejects non-positive sizes unless they equal the original-size marker, which is
        // replaced below by the source bitmap's dimension.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool pool = Glide.get(context).getBitmapPool();
            Bitmap toTransform = (Bitmap)resource.get();
            // Integer.MIN_VALUE stands for Target.SIZE_ORIGINAL
            if (outWidth == -2147483648) {
                outWidth = toTransform.getWidth();
            }

            if (outHeight == -2147483648) {
                outHeight = toTransform.getHeight();
            }

            // Subclasses receive the application context and the shared pool, so they can reuse
            // pooled bitmaps for their output.
            Bitmap transformed = this.applyBitmap(context.getApplicationContext(), pool, toTransform, outWidth, outHeight);
            // If the subclass returns a bitmap equal to its input, the original resource is
            // returned unchanged; otherwise the new bitmap is wrapped with the pool.
            return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
        }
    }

    protected abstract Bitmap applyBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
