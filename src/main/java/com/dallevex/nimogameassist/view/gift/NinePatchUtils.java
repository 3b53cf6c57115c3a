package com.dallevex.nimogameassist.view.gift;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads the gift effect resources (nine-patch backgrounds among them) from their saved files.
 */
public class NinePatchUtils {

    /**
     * The bitmap in the file at path, or null when the file is missing or cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
