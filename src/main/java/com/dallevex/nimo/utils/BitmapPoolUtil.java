/*
 * Keeps one process-wide bitmap cache, an AndroidLruCache whose byte budget is a fraction of the
 * heap limit. put stores a bitmap only when the key is absent, so the first bitmap wins, and
 * putAlways overwrites when isEnded is true. getReusable hands back a cached bitmap only if it is
 * unrecycled and exactly the requested size.
 */
package com.dallevex.nimo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.dallevex.nimo.base.NiMoAppApi;

public class BitmapPoolUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static BitmapPoolUtil instance;
    private AndroidLruCache cache;

    private BitmapPoolUtil() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        ActivityManager am = (ActivityManager) NiMoAppApi.application.getSystemService(Context.ACTIVITY_SERVICE);
        // This is a byte budget: for example, a 256 MiB heap gives 32 MiB, or 16 MiB on a low-RAM
        // device.
        int cacheSize = maxMemory / 8;
        if (isLowRam(am)) {
            cacheSize = maxMemory / 16;
        }
        LogUtil.debugWithTag("BitmapPoolUtil", "current pool memory cache size " + cacheSize);
        cache = new AndroidLruCache(cacheSize);

    }

    private boolean isLowRam(ActivityManager am) {
        return am.isLowRamDevice();
    }

    public static BitmapPoolUtil getInstance() {
        if (instance == null) {
            synchronized (BitmapPoolUtil.class) {
                if (instance == null) {
                    instance = new BitmapPoolUtil();
                }
            }
        }
        return instance;
    }

    public void put(Object key, Bitmap bitmap) {
        // The get call also marks an existing entry as recently used.
        if (key != null && bitmap != null && this.get(key) == null) {
            cache.put(key, bitmap);
        }

    }

    public void putAlways(Object key, Bitmap bitmap, boolean isEnded) {
        if (key != null && bitmap != null) {
            if (isEnded) {
                cache.put(key, bitmap);
            } else {
                this.put(key, bitmap);
            }
        }

    }

    public void clear() {
        try {
            if (cache != null) {
                cache.evictAll();
            }
        } catch (Exception e) {
            LogUtil.error("BitmapPoolUtil", e.getMessage());
        }

    }

    public Bitmap get(Object key) {
        return cache.get(key);
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }

    public Bitmap getReusable(Object key, int width, int height) {
        Bitmap cachedBitmap = cache.get(key);
        // For example, a cached 100x100 bitmap requested as 100x50 gives null.
        return cachedBitmap != null && !cachedBitmap.isRecycled() && cachedBitmap.getWidth() == width && cachedBitmap.getHeight() == height ? cachedBitmap : null;
    }

    public void remove(Object key) {
        cache.remove(key);
    }
}
