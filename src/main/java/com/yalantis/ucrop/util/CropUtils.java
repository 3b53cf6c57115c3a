/*
 * Works out crop view sizes and reads image dimensions. getFitImageParams sizes the crop area from
 * the screen width alone. getImageParams reads only the image's header through a content Uri and
 * hands back its bounds.
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.model.ImageParams;

import java.io.InputStream;

public class CropUtils {

    /**
     * Calc crop view parameters: make crop view near image
     *
     * @param context
     * @return crop view parameters
     */
    public static ImageParams getFitImageParams(Context context, @CropType int cropType) {
        // Height is width divided by the ratio and then truncated: on a 1080 screen, HORIZONTAL
        // gives 1080 / 1.76 = 613 and any other type gives 1080 / 0.728 = 1483.
        int screenWidth = ViewUtil.getScreenWidth(context);
        float ratio = cropType == CropType.HORIZONTAL ? 1.76f : 0.728f;
        return new ImageParams(screenWidth, (int) (screenWidth / ratio));
    }

    public static BitmapFactory.Options getImageParams(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(inputStream, null, options);
            }
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // A zero width or height means the stream could not be decoded as an image, so null is
            // returned.
            if (imageWidth == 0 || imageHeight == 0) {
                return null;
            } else {
                return options;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, which is printed and then turned into a null result.
        return null;
    }
}
