/*
 * Keeps one process-wide LRU cache of Bitmaps, built on the first getInstance() call and sized
 * from the VM heap limit. By default a bitmap is stored only when its key is absent. Lookups can
 * be plain or require an exact size, and clearResource() empties everything.
 */
package huya.com.libcommon.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.dallevex.nimo.utils.AndroidLruCache;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.LogManager;

public class BitmapPoolUtil {


    public final static String DECORATION_ICON_CACHE_KEY = "NobleVIP_";
    public final static String DECORATION_ICON_CACHE_VIP_KEY = "NobleSubVIP_";
    private static final String TAG = "BitmapPoolUtil";

    private static volatile BitmapPoolUtil mInstance;
    private AndroidLruCache lruCache;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that pass the first null check without locking.
     */
    public static BitmapPoolUtil getInstance() {
        if (mInstance == null) {
            synchronized (BitmapPoolUtil.class) {
                if (mInstance == null) {
                    mInstance = new BitmapPoolUtil();
                }
            }
        }
        return mInstance;
    }

    private BitmapPoolUtil() {
        //对应进程中最大内存的使用量

        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        ActivityManager activityManager = (ActivityManager) CommonApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        //根据是否是低内存设备 使用不同的值
        int maxCacheSize = maxMemory / 16;
        if (isLowMemoryDevice(activityManager)) {
            maxCacheSize = maxMemory / 16;
        } else {
            maxCacheSize = maxMemory / 8;
        }
        LogManager.d(TAG, "current pool memory cache size %d", maxCacheSize);
        lruCache = new AndroidLruCache(maxCacheSize);
    }

    /**
     * With forceSet true an existing entry is replaced; with false the existing entry wins.
     */
    public void addBitmapToCache(Object key, Bitmap bitmap, boolean forceSet) {
        if (!forceSet) {
            addBitmapToCache(key, bitmap);
        } else {
            lruCache.put(key, bitmap);
        }
    }

    public void addBitmapToCache(Object key, Bitmap bitmap) {
        // If a non-null bitmap is already cached under the key, the new bitmap is dropped.
        if (getBitmapFromCache(key) == null) {
            lruCache.put(key, bitmap);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isLowMemoryDevice(ActivityManager activityManager) {
        // isLowRamDevice exists only from API 19, so older versions are treated as low memory and
        // get the smaller cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return activityManager.isLowRamDevice();
        }
        return true;
    }

    public void removeBitmapFromCache(Object key) {
        lruCache.remove(key);
    }

    public Bitmap getBitmapFromCache(Object key) {
        Bitmap bitmap = lruCache.get(key);
        return bitmap;
    }

    /**
     * Returns the cached bitmap only if it is not recycled and exactly width by height. Otherwise
     * it returns null, and a mismatched entry stays in the cache.
     */
    public Bitmap getBitmapFromCache(Object key, int width, int height) {
        Bitmap bitmap = lruCache.get(key);
        Bitmap result = null;

        if (bitmap != null && !bitmap.isRecycled()) {
            if (bitmap.getWidth() == width
                    && bitmap.getHeight() == height) {
                result = bitmap;
            }
        }
        return result;
    }

    /**
     * Any exception from eviction is printed rather than thrown.
     */
    public void clearResource() {
        try {
            if (lruCache != null) {
                lruCache.evictAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
