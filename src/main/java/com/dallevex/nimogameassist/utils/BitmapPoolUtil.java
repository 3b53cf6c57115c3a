/*
 * Keeps one process-wide least-recently-used cache of bitmaps under arbitrary keys, sized from the
 * VM's maximum heap. The single instance is built lazily with double-checked locking on a volatile
 * field. Callers store with putBitmap, which by default leaves an existing entry in place, and
 * read with getBitmap or with getBitmapOfSize, which also checks the dimensions and whether the
 * bitmap is recycled.
 */
package com.dallevex.nimogameassist.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.App;

public class BitmapPoolUtil {
    private static final String TAG = "BitmapPoolUtil";
    private AndroidLruCache memoryCache;

    private static volatile BitmapPoolUtil instance;

    private BitmapPoolUtil() {
        // The heap limit in bytes is cast to int, and the cache gets an eighth of it, or a
        // sixteenth on a low-RAM device. For example, a 256 MB limit gives 32 MB, or 16 MB on a
        // low-RAM device.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        ActivityManager activityManager = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        int cacheSize = maxMemory / 8;
        if (isLowMemoryDevice(activityManager)) {
            cacheSize = maxMemory / 16;
        }
        KLog.debug(TAG, "current pool memory cache size " + cacheSize);
        memoryCache = new AndroidLruCache(cacheSize);
    }

    public static BitmapPoolUtil getInstance() {
        if (null == instance) {
            synchronized (BitmapPoolUtil.class) {
                if (null == instance) {
                    instance = new BitmapPoolUtil();
                }
            }
        }
        return instance;
    }

    /**
     * put bitmap in the pool; unless override is set, an existing key is not overridden
     */
    public void putBitmap(Object key, Bitmap bitmap, boolean override) {
        // With override, put replaces any current entry for the key. Without it, the call goes
        // through the keep-existing path.
        if (!override) {
            putBitmap(key, bitmap);
        } else {
            memoryCache.put(key, bitmap);
        }
    }

    public void putBitmap(Object key, Bitmap bitmap) {
        // The existing entry wins: when the key already maps to a bitmap, the new one is not
        // stored.
        Bitmap cachedBitmap = getBitmap(key);
        if (null == cachedBitmap) {
            memoryCache.put(key, bitmap);
        }
    }

    //android4.4 以下的机器，因为无法监听 isLowRamDevice方式， 此处判断如果4.4以下 统一按照 cache size小来处理
    @SuppressLint("NewApi")
    private boolean isLowMemoryDevice(ActivityManager activityManager) {
        boolean result = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            result = activityManager.isLowRamDevice();
        }
        return result;
    }

    public void removeBitmap(Object key) {
        memoryCache.remove(key);
    }

    public Bitmap getBitmap(Object key) {
        return memoryCache.get(key);
    }

    public Bitmap getBitmapOfSize(Object key, int width, int height) {
        Bitmap img = getBitmap(key);
        if (img == null) {
            return null;
        }
        // Returns the cached bitmap only when it is not recycled and matches exactly. For example,
        // a cached 100x50 bitmap requested as 100x60 gives null, and the entry stays in the cache.
        if (!img.isRecycled() && img.getWidth() == width && img.getHeight() == height) {
            return img;
        }
        return null;
    }

    public void clearCache() {
        try {
            if (memoryCache != null) {
                // evictAll empties the whole cache. Any exception is caught and printed, so
                // clearing never throws to the caller.
                memoryCache.evictAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
