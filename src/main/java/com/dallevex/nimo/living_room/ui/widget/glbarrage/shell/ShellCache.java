/*
 * Pools bitmaps for barrage items, each paired with a direct ByteBuffer holding its pixels. There
 * are two lazily made static pools: obtainFuzzy looks up by width and obtainFixed by height. Each
 * pool is an LruCache sized in pixel bytes, plus a list of its keys for the near-match search. An
 * object handed out may already belong to an earlier item, so callers erase and redraw it.
 * refCount is 1 when idle and 2 while it is held, and a builder or the evictor goes ahead only
 * after moving it from 1 to 2.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dallevex.nimo.utils.LogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShellCache {
    private ShellCache(int tolerance) {
        cache = null;
        // The budget of 10485760 is in the units sizeOf returns, that is, byte counts of w * h *
        // 4.
        cache = new FuzzyCache(10485760, tolerance);
    }

    static Bitmap.Config getPixelConfig() {
        return pixelConfig;
    }

    public static class CacheObject {
        private Bitmap bitmap;
        private ByteBuffer buffer;
        private int byteCount = 0;
        private boolean hasBitmapSource;
        /**
         * ShellBuilder and entryRemoved take the hold with compareAndSet(1, 2) and release it with
         * set(1).
         */
        public AtomicInteger refCount = new AtomicInteger(1);

        static Bitmap bitmapOf(ShellCache.CacheObject instance) {
            return instance.bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        protected int getByteCount() {
            return byteCount;
        }

        /**
         * Clears the buffer, copies the bitmap pixels in and rewinds to position 0 so a reader
         * starts at the first pixel. It is synchronized so that two copies on one object do not
         * interleave.
         */
        protected synchronized void copyPixels() {
            ((Buffer) buffer).clear();
            this.bitmap.copyPixelsToBuffer(buffer);
            ((Buffer) buffer).position(0);
        }

        /**
         * Wraps an existing bitmap and fills the buffer from it at once.
         */
        public CacheObject(Bitmap image) {
            LogUtil.debugWithTag("testBitmap", "CacheObject init1, bitmapRecycled = " + image.isRecycled());
            bitmap = image;
            buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
            this.copyPixels();
            hasBitmapSource = true;
        }

        /**
         * Allocates a bitmap in the pool format and a direct native-order buffer of the same byte
         * size. The buffer stays empty until copyPixels runs.
         */
        private CacheObject(int w, int h) {
            LogUtil.debugWithTag("testBitmap", "CacheObject init2");
            bitmap = Bitmap.createBitmap(w, h, ShellCache.getPixelConfig());
            buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
            buffer.order(ByteOrder.nativeOrder());
            // Four bytes per ARGB_8888 pixel, e.g. 16000 for 100x40.
            byteCount = w * h * 4;
        }
    }

    /**
     * Near-match lookup over an LruCache. entries mirrors the cache keys so they can be scanned,
     * and both are guarded by locking on the LruCache.
     */
    private class FuzzyCache {
        private final LruCache cache;
        private List entries;
        private int tolerance;

        public FuzzyCache(int maxSizeOfBytes, int tolerance) {
            entries = null;
            this.tolerance = tolerance;
            entries = new LinkedList();
            cache = new LruCache<Integer, ShellCache.CacheObject>(maxSizeOfBytes) {
                @Override
                protected void entryRemoved(boolean evicted, Integer key, ShellCache.CacheObject oldValue, ShellCache.CacheObject newValue) {
                    // Dropping the key here keeps entries in step with the cache on eviction,
                    // removal and replacement alike.
                    synchronized (lruOf(FuzzyCache.this)) {
                        entriesOf(FuzzyCache.this).remove(key);
                    }
                    if (oldValue == null) return;
                    if (ShellCache.CacheObject.bitmapOf(oldValue) == null) return;
                    // A held object keeps its bitmap, but it has still left both the cache and
                    // entries.
                    if (!oldValue.refCount.compareAndSet(1, 2)) return;
                    ShellCache.CacheObject.bitmapOf(oldValue).recycle();
                    oldValue.refCount.set(1);
                }

                @Override
                protected int sizeOf(Integer key, ShellCache.CacheObject value) {
                    return value.getByteCount();
                }
            };
        }

        static LruCache lruOf(ShellCache.FuzzyCache instance) {
            return instance.cache;
        }

        static List entriesOf(ShellCache.FuzzyCache instance) {
            return instance.entries;
        }

        private ShellCache.CacheObject create(int w, int h, int criteria) {
            ShellCache.CacheObject co = new ShellCache.CacheObject(w, h);
            // Keyed by the match criteria. put runs first: replacing a same-key entry fires
            // entryRemoved, which drops the old key, so each key is listed once.
            cache.put(criteria, co);
            synchronized (lruOf(FuzzyCache.this)) {
                entriesOf(FuzzyCache.this).add(Integer.valueOf(criteria));
            }
            return co;
        }

        public ShellCache.CacheObject findOrCreate(int w, int h, int criteria) {
            Integer actual = -1;
            synchronized (lruOf(FuzzyCache.this)) {
                for (Iterator<Integer> localIterator = entriesOf(FuzzyCache.this).iterator(); localIterator.hasNext(); ) {
                    Integer wwidth = localIterator.next();
                    // With tolerance 2, a request of 100 matches the first key from 100 to 150 in
                    // entries order. If the request is below the tolerance, the integer division
                    // gives 0 and only an exact key matches.
                    if ((wwidth >= criteria) &&
                            (wwidth - criteria <= criteria / tolerance)) {
                        actual = wwidth;
                        break;
                    }
                }
            }

            // With no match this looks up key -1. The sizes ShellBuilder passes are at least 1, so
            // no such key exists and a new object is created.
            ShellCache.CacheObject co = (ShellCache.CacheObject) lruOf(FuzzyCache.this).get(actual);
            if (co == null) {
                co = create(w, h, criteria);
            } else if (ShellCache.CacheObject.bitmapOf(co).isRecycled()) {
                lruOf(FuzzyCache.this).remove(actual);
                co = create(w, h, criteria);
            }
            return co;
        }
    }

    private static final Bitmap.Config pixelConfig = Bitmap.Config.ARGB_8888;
    private FuzzyCache cache;
    private static ShellCache secondaryCache;
    private static ShellCache primaryCache;

    static {
        secondaryCache = null;
        primaryCache = null;
    }

    /**
     * Pools are created lazily, one per method, each with its own budget. The fuzzy pool matches
     * by width, the fixed pool by height.
     */
    public static synchronized CacheObject obtainFuzzy(int w, int h) {
        // Both pools use tolerance 2.
        if (primaryCache == null)
            primaryCache = new ShellCache(2);
        // A match may have any height.
        return primaryCache.cache.findOrCreate(w, h, w);
    }

    public static synchronized CacheObject obtainFixed(int w, int h) {
        if (secondaryCache == null)
            secondaryCache = new ShellCache(2);
        // A match may have any width.
        return secondaryCache.cache.findOrCreate(w, h, h);
    }

}
