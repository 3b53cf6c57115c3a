package com.duowan.live.anchor.uploadvideo.util.rom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

/**
 * Upright display of photos: the rotation a photo's EXIF data asks for, the bitmap turned by it,
 * and a photo decoded small enough for a thumbnail.
 */
public class ImageUtils {

    /**
     * The photo at path, decoded at the smallest power-of-two reduction that keeps it at least
     * height x width (0 leaves that side free) and turned upright; null when it cannot be read.
     */
    public static Bitmap decodeBitmap(Context context, String path, int height, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while ((height <= 0 || options.outHeight / (sampleSize * 2) >= height)
                && (width <= 0 || options.outWidth / (sampleSize * 2) >= width)
                && (height > 0 || width > 0)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return rotateBitmap(readPictureDegree(path), BitmapFactory.decodeFile(path, options));
    }

    /** Degrees (0, 90, 180 or 270) the photo at path is to be turned; 0 when it has no EXIF data. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
