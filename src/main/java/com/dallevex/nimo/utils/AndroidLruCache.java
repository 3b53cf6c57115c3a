/*
 * Caches bitmaps in an android.util.LruCache whose budget is counted in bytes, not entries. Each
 * value wraps the bitmap with its allocation size taken at put time, and sizeOf returns that size.
 */
package com.dallevex.nimo.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.core.graphics.BitmapCompat;

public final class AndroidLruCache {
    final LruCache cache;

    public AndroidLruCache(int maxSize) {
        // LruCache rejects a size of zero, so 0 becomes a one-byte budget.
        cache = new LruCache<Object, BitmapAndSize>(maxSize == 0 ? 1 : maxSize) {
            @Override
            protected int sizeOf(Object key, BitmapAndSize value) {
                // The size is fixed at insert, which keeps it constant while the entry is cached,
                // as LruCache requires.
                return value.byteCount;
            }
        };
    }

    public void evictAll() {
        cache.evictAll();
    }

    public Bitmap get(Object key) {
        BitmapAndSize bitmapAndSize = (BitmapAndSize) cache.get(key);
        return bitmapAndSize != null ? bitmapAndSize.bitmap : null;
    }

    public int getMaxSize() {
        return cache.maxSize();
    }

    public void remove(Object key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        } else {
            cache.remove(key);
        }
    }

    public void put(Object key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            int byteCount = BitmapCompat.getAllocationByteCount(bitmap);
            // A bitmap larger than the whole budget is not stored, and any old entry under that
            // key is dropped. For example, with a budget of 1,000,000, a 1080x1080 ARGB_8888
            // bitmap of 4,665,600 bytes is rejected.
            if (byteCount > this.getMaxSize()) {
                cache.remove(key);
            } else {
                cache.put(key, new BitmapAndSize(bitmap, byteCount));
            }

        } else {
            throw new NullPointerException("key == null || bitmap == null");
        }
    }

    static final class BitmapAndSize {
        final Bitmap bitmap;
        final int byteCount;

        BitmapAndSize(Bitmap bitmap, int byteCount) {
            this.bitmap = bitmap;
            this.byteCount = byteCount;
        }
    }
}
