package com.dallevex.nimogameassist.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.core.graphics.BitmapCompat;

/**
 * Bitmap cache bounded by the total allocation bytes of its entries rather than by entry count.
 */
final class AndroidLruCache {
    /**
     * Keeps the byte size measured at put time, so sizeOf stays constant for an entry even if the
     * bitmap changes later.
     */
    static final class BitmapAndSize {
        final Bitmap bitmap;
        final int allocationSize;

        BitmapAndSize(Bitmap bitmap, int allocationSize) {
            this.bitmap = bitmap;
            this.allocationSize = allocationSize;
        }
    }

    final LruCache<Object, BitmapAndSize> cache;

    public AndroidLruCache(int maxSize) {
        // android.util.LruCache rejects a max size of 0 or below, so 0 is raised to 1, which still
        // holds no bitmap. A negative size still throws.
        cache = new LruCache<Object, BitmapAndSize>(maxSize == 0 ? 1
                : maxSize) {
            @Override
            protected int sizeOf(Object key, BitmapAndSize value) {
                return entrySize(key, value);
            }

            protected int entrySize(Object key, BitmapAndSize value) {
                return value.allocationSize;
            }
        };
    }

    public Bitmap get(Object key) {
        BitmapAndSize result = cache.get(key);
        if (result != null) {
            return result.bitmap;
        }
        return null;
    }

    /**
     * Caches {@code bitmap} for {@code key}. The newly-cached bitmap may be
     * returned by {@link #get} until it is evicted from the cache. A bitmap
     * larger than the whole cache is not cached and removes the entry for {@code key}.
     */
    public void put(Object key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }

        // Example: a freshly created 100x100 ARGB_8888 bitmap counts as 40,000 bytes.
        int allocationSize = BitmapCompat.getAllocationByteCount(bitmap);

        int maxSize = maxSize();
        // An oversized bitmap would only evict everything, itself included. Dropping the old entry
        // keeps get from returning a stale bitmap for this key.
        if (allocationSize > maxSize) {
            cache.remove(key);
            return;
        }

        BitmapAndSize result = new BitmapAndSize(bitmap, allocationSize);
        cache.put(key, result);
    }

    /**
     * Removes the entry for {@code key} if it exists.
     */
    public void remove(Object key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        cache.remove(key);
    }

    /**
     * Returns the sum of the sizes of the entries in this cache.
     */
    public int size() {
        return cache.size();
    }

    /**
     * Returns the maximum sum of the sizes of the entries in this cache.
     */
    public int maxSize() {
        return cache.maxSize();
    }

    /**
     * Clears the cache.
     */
    public void evictAll() {
        cache.evictAll();
    }

    /**
     * Returns the number of times {@link #get} returned a value that was
     * already present in the cache.
     */
    public int hitCount() {
        return cache.hitCount();
    }

    /**
     * Returns the number of times {@link #get} returned {@code null} or required a new
     * value to be created.
     */
    public int missCount() {
        return cache.missCount();
    }

    /**
     * Returns the number of entries put into the cache.
     */
    public int putCount() {
        return cache.putCount();
    }

    /**
     * Returns the number of values that have been evicted.
     */
    public int evictionCount() {
        return cache.evictionCount();
    }
}
