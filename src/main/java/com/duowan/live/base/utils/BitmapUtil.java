package com.duowan.live.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Bitmap loading for the streaming libraries' lists: from the app's assets, from a file at about
 * the size it is shown, and scaled to a size. A load that fails gives null.
 */
public class BitmapUtil {

    public static Bitmap getAssetBitmap(Context context, String assetPath) {
        return getAssetBitmap(context, assetPath, null);
    }

    /** Decodes the asset at assetPath with options, into options.inBitmap when that is set (FrameAnimationImageView). */
    public static Bitmap getAssetBitmap(Context context, String assetPath, BitmapFactory.Options options) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Decodes path with the largest power-of-two sample size that keeps it at least width x height. */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
