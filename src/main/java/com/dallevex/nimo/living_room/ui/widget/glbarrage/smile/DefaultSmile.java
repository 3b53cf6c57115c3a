/*
 * Turns smiley codes of the form /{ plus two or three characters into bitmaps decoded from the
 * app's assets. It uses SmileLoader's code-to-file map and a shared LruCache, and it can tell
 * whether a string holds any known code.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public abstract class DefaultSmile {

    private static final int iconSizePx = DensityUtil.dip2px(CommonApplication
            .getContext(), 20f);

   private static final Map<String, String> smileFileMap = SmileLoader.buildSmileFileMap();
   
   private static final Map<String, String> smileTextMap = SmileLoader.buildSmileTextMap();

    /**
     * The default sizeOf counts each entry as 1, so this limit is a number of entries, not bytes.
     */
    private static LruCache<String, Bitmap> imageCache = new LruCache<String, Bitmap>(1024 * 1024);

    /**
     * Returns null for an unknown code, an asset that fails to open or a file that does not
     * decode. A decoded bitmap is put in the cache under smileStr.
     */
    public static Bitmap loadSmileBitmap(Context context, String smileStr) {
        Bitmap mylogo = imageCache.get(smileStr + "adjust");
        if (mylogo != null) {
            return mylogo;
        }
        String file = smileFileMap.get(smileStr);
        if (file == null) {
            return null;
        }
        InputStream is;
        try {
            is = context.getAssets().open("image/smile/"+file);
            mylogo = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            // Do nothing
        }
        if (mylogo == null) {
            return null;
        }
        imageCache.put(smileStr, mylogo);
        return mylogo;
    }

    public static boolean containsSmile(String content) {
        int begin = -1;
        // content must not be null. A start of -1 searches from index 0, and each /{ found is
        // probed as a 4- and then a 5-character code. For example, hi/{wen misses on /{we and hits
        // on /{wen. Probes that miss the cache decode from assets, so this can read files.
        while ((begin = content.indexOf("/{", begin)) != -1) {
            for (int i = 4; i <= 5; i++) {
                if (content.length() < begin + i) {
                    continue;
                }
                String smileStr = content.substring(begin, begin + i);
                Bitmap mylogo = imageCache.get(smileStr + "adjust");
                if (mylogo != null) {
                    return true;
                }
                Context context = CommonApplication.getContext();
                mylogo = loadSmileBitmap(context, smileStr);
                if (mylogo != null) {
                    return true;
                }
            }
            // Steps past the current /{ so the next search finds the following one.
            begin += 2;
        }
        return false;
    }

}
