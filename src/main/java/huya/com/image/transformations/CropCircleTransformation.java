/*
 * Crops bitmaps to a circle with Glide's circleCrop. All instances are interchangeable: equals
 * accepts any instance, hashCode is a constant, and the disk cache key is only the fixed ID bytes.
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

/**
 * 切个成圆形图片
 */
@Deprecated
public class CropCircleTransformation extends BitmapTransformation2 {

  private static final int VERSION = 1;
  /**
   * Only this string goes into the disk cache key, so changing VERSION changes the key and earlier
   * cached results stop matching.
   */
  private static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation." + VERSION;

  @Override
  protected Bitmap applyBitmap(@NonNull Context context, @NonNull BitmapPool pool,
      @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    // circleCrop fits the image to the smaller of outWidth and outHeight and masks it to a circle,
    // drawing into a bitmap from the pool.
    return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CropCircleTransformation;
  }

  @Override
  public int hashCode() {
    return 1288474723;
  }

  @Override
  public String toString() {
    return "CropCircleTransformation()";
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID.getBytes(Key.CHARSET));
  }
}
