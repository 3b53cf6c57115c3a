package huya.com.libcommon.utils;

import android.graphics.Bitmap;

/**
 * The bitmap helpers of com.dallevex.nimo.utils.BitmapUtils, under the names this package's
 * callers use.
 */
public class BitmapUtils extends com.dallevex.nimo.utils.BitmapUtils {

    public static Bitmap scale(Bitmap bitmap, int size) {
        return scaleBitmap(bitmap, size);
    }

    public static Bitmap getCircle(Bitmap bitmap) {
        return prepareBitmap(bitmap);
    }

    /**
     * The top bitmap at its own size over the middle of the bottom one.
     */
    public static Bitmap toConformBitmap(Bitmap bottom, Bitmap top) {
        return mergeBitmap(bottom, top);
    }
}
