package com.dallevex.mint.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads the bitmap saved for a stream: the file named after the stream id in the app's files
 * directory, or null when there is none.
 */
public class BitmapUtils {

    public static Bitmap loadBitmap(Context context, String streamId) {
        if (context == null || streamId == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), streamId);
        if (!file.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
