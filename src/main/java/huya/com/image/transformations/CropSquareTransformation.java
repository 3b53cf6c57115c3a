/*
 * Center-crops bitmaps to a square whose side is the larger of the two requested dimensions.
 * applyBitmap writes size on every call, and equals, hashCode, toString and the disk cache key all
 * read it. They therefore describe the most recent transform, and size is 0 before the first one.
 */
package huya.com.image.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import bitmap.BitmapTransformation2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CropSquareTransformation extends BitmapTransformation2 {

    private static final int VERSION = 1;
    private static final String ID =
            "jp.wasabeef.glide.transformations.CropSquareTransformation." + VERSION;
    private int size;

    @Override
    protected Bitmap applyBitmap(@NonNull Context context,
                                 @NonNull BitmapPool pool,
                                 @NonNull Bitmap toTransform,
                                 int outWidth,
                                 int outHeight) {
      // For example, outWidth 200 and outHeight 300 give size 300, so the result is a 300x300
      // center crop.
      size = Math.max(outWidth, outHeight);
        return TransformationUtils.centerCrop(pool, toTransform, size, size);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropSquareTransformation
                && ((CropSquareTransformation) o).size == size;
    }

    @Override
    public int hashCode() {
        // Equal sizes give equal hashes, which matches equals, since that compares only size.
        return size * 10 - 789843280;
    }

    @Override
    public String toString() {
        return "CropSquareTransformation(size=" + size + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID with the size appended, so size 300 adds the text "300" after the ID.
        messageDigest.update((ID + size).getBytes(Key.CHARSET));
    }
}
