/*
 * Produces small thumbnails of video frames or images on a background HandlerThread and hands them
 * back on the main thread. requestIcon returns an id and queues the request. The worker takes ids
 * in request order and serves each from an LRU bitmap cache keyed by path, position and precision.
 * On a miss it decodes the frame, stores it and posts it to the IconCallback. Video frame times
 * cached in the shared cache are recorded per path in trackTimes, so getNearestIcon can return a
 * cached frame near a requested time. The queue and the retrievers are only touched on the worker
 * thread, and release stops that thread and drops the callback.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LongSparseArray;
import android.util.LruCache;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyMediaRetriever;
import com.duowan.live.anchor.uploadvideo.util.rom.ImageUtils;
import com.duowan.live.base.utils.BitmapUtil;
import com.dallevex.live.utils.collections.ListEx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoFrameGenerator {

    /**
     * One queued request; id is the value returned by requestIcon and is used both to find the
     * request and to cancel it.
     */
    private static class DecodeInfo {
        long id;          //任务标识ID
        String path;      //视频Uri/文件路径
        long position;    //截图位置
        boolean closest;  //精度
        boolean isImage;  //是否是图片

        public DecodeInfo(long id, String path, long position, boolean closest, boolean isImage) {
            this.id = id;
            this.path = path;
            this.position = position;
            this.closest = closest;
            this.isImage = isImage;
        }
    }

    /**
     * Invoked on the main thread with the bitmap and the path, position and id of the request it
     * answers.
     */
    public interface IconCallback {
        void onIconReady(Bitmap icon, String path, long position, long id);
    }

    /**
     * Target width in pixels of video frames, whose height follows the aspect ratio, and the bound
     * used for both sides when scaling images.
     */
    public static int iconSize = 160;

    /**
     * Shared by every instance and sized by bitmap bytes through sizeOf; at 4 bytes per pixel a
     * 160x90 frame takes 57,600 bytes, so about 145 such frames fit in the 8 MB.
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private IconCallback iconCallback;

    /**
     * Static, so ids are unique across all generators and start at 1; 0 is never issued as an id,
     * which lets cancelRequest(0) mean drop everything.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();

    private boolean released = false;

    private Handler workerHandler;
    private HandlerThread workerThread;

    /**
     * FIFO of request ids; decodeInfos maps each id to its request so a cancel can remove both.
     */
    private LinkedList<Long> pendingRequests = new LinkedList<>();
    private LongSparseArray<DecodeInfo> decodeInfos = new LongSparseArray<>();

    /**
     * Open retrievers ordered least recently used first, capped at three by obtainRetriever.
     */
    private ArrayList<HyMediaRetriever> retrievers = new ArrayList<>(3);

    private Handler mainHandler;

    /**
     * When set, it replaces the shared bitmapCache for lookups and stores, and frames stored here
     * are not recorded in trackTimes.
     */
    private LruCache mTrackBimapCache;

    //轨道上的时间点在这里记录,用来优化视频缩率图获取
    private HashMap<String, List<Long>> trackTimes = new HashMap<>();

    /**
     * The worker thread starts here. Message 1 enqueues a request, message 2 cancels one (or all
     * when the id is 0), and message 3 processes the head of the queue.
     */
    public VideoFrameGenerator() {
        mainHandler = new Handler(Looper.getMainLooper());
        workerThread = new HandlerThread("VideoFrameGenerator");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: { // 新的请求任务
                        Object data = msg.obj;
                        if (data instanceof DecodeInfo) {
                            DecodeInfo task = (DecodeInfo) data;
                            pendingRequests.add(task.id);
                            decodeInfos.put(task.id, task);
                            // Each pass handles one request and schedules the next only while
                            // requests remain, so cancels sent in between are handled before the
                            // following decode.
                            sendEmptyMessage(3);   // 驱动数据处理

                        }
                        break;
                    }
                    case 2: { // 移除任务
                        Object data = msg.obj;
                        if (data instanceof Long) {
                            long sequenceId = (long) data;
                            // 0 is never a real id, so it serves as the signal to clear the whole
                            // queue.
                            if (sequenceId == 0) {
                                pendingRequests.clear();
                                decodeInfos.clear();
                            } else {
                                // sequenceId is boxed to Long here, so LinkedList.remove(Object)
                                // removes the matching id, not an element at an index.
                                pendingRequests.remove(sequenceId);
                                decodeInfos.remove(sequenceId);
                            }
                        }
                        break;
                    }

                    case 3: { // 请求处理逻辑
                        if (pendingRequests.isEmpty()) {
                            // Reached when an extra pass was scheduled after the queue had already
                            // drained.
                            return;
                        }
                        long sequenceId = pendingRequests.removeFirst();
                        DecodeInfo data = decodeInfos.get(sequenceId);
                        if (data == null) {
                            return;
                        }
                        Bitmap bitmap = null;
                        // For path /a.mp4 at 2000000 with closest true the key is
                        // /a.mp4#2000000#1.
                        String key = buildCacheKey(data.path, data.position, data.closest);
                        if (mTrackBimapCache != null) {
                            bitmap = (Bitmap) mTrackBimapCache.get(key);
                        } else {
                            bitmap = bitmapCache.get(key);
                        }

                        if (bitmap == null) {
                            if (!data.isImage) {
                                // Reuses the retriever already open for this path when it is among
                                // the three kept.
                                HyMediaRetriever retriever = obtainRetriever(data.path);
                                int finalWidth = iconSize;
                                // Keeps the video's aspect ratio at iconSize width: a 1920x1080
                                // video gives 160 / 1920 * 1080 = 90 pixels high.
                                int finalHeight = (int) (finalWidth * 1f / retriever.getVideoWidth() * retriever.getVideoHeight());
                                bitmap = retriever.getScaledFrameAtTime(data.position, finalWidth, finalHeight);
                            } else {
                                // Images are decoded directly from the path, not through a
                                // retriever.
                                bitmap = loadBitmap(data.path);
                            }
                        }

                        if (bitmap != null) {
                            if (mTrackBimapCache != null) {
                                mTrackBimapCache.put(key, bitmap);
                            } else {
                                bitmapCache.put(key, bitmap);
                                //记录时间点
                                recordTrackTime(data.path, data.position);
                            }

                            // Only a non-null bitmap is reported; a failed decode produces no
                            // callback for that id.
                            notifyIconReady(bitmap, data.path, data.position, data.id);
                        }

                        if (!pendingRequests.isEmpty()) {
                            sendEmptyMessage(3);
                        }

                        break;
                    }
                }
            }
        };

    }

    /**
     * Keeps, per path, a list of times that have a frame in bitmapCache. It is synchronized with
     * getNearestIcon and release, which read or clear the same map.
     */
    private synchronized void recordTrackTime(String path, long time) {

        List<Long> times = trackTimes.get(path);
        if (trackTimes.get(path) == null) {
            times = new ArrayList<Long>();
        }
        if (times.contains(time)) {
            // time is boxed here, so this removes the value and not an index; re-adding it keeps
            // each time listed once.
            times.remove(time);
        }
        times.add(time);
        trackTimes.put(path, times);
        // Sorting is deferred while more than one request is queued, so a burst of frames is
        // sorted near its end instead of after every frame; getNearestIcon reads the list as
        // ascending.
        if (pendingRequests.size() <= 1) {
            sortTrackTimes(path, times);
        }
    }

    private Bitmap loadBitmap(String path) {
        if (path.startsWith("asset://")) {
            Bitmap bitmap = null;
            try {
                InputStream inputStream = ArkValue.gContext.getAssets().open(path.substring("asset://".length()));
                bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    bitmap = BitmapUtil.scaleBitmap(bitmap, iconSize, iconSize);
                    int degree = ImageUtils.readPictureDegree(path);
                    L.info("ImageUtils.readPictureDegree(filePath) degree=" + degree);
                    if (degree != 0) {
                        bitmap = ImageUtils.rotateBitmap(degree, bitmap);
                    }
                }
                inputStream.close();
            } catch (IOException e) {
                // On an IOException the trace is printed and the method returns the bitmap built
                // so far, or null if opening or decoding failed.
                e.printStackTrace();
            }
            return bitmap;
        } else {
            Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path, iconSize, iconSize);
            int degree = ImageUtils.readPictureDegree(path);
            L.info("ImageUtils.readPictureDegree(filePath) degree=" + degree);
            if (degree != 0) {
                bitmap = ImageUtils.rotateBitmap(degree, bitmap);
            }

            return bitmap;
        }
    }

    /**
     * 获取或创建对应文件路径的HyMediaRetriever
     */
    private HyMediaRetriever obtainRetriever(String path) {
        // A hit is moved to the end so the list stays ordered least recently used first.
        for (int i = 0; i < retrievers.size(); i++) {
            HyMediaRetriever retriever = retrievers.get(i);
            if (retriever.getDataSourcePath().equals(path)) {
                retrievers.remove(i);
                retrievers.add(retriever);
                return retriever;
            }
        }

        // cache capcity
        if (retrievers.size() >= 3) {
            // With three already open, the least recently used one is released before a new one is
            // opened, so no more than three data sources are held.
            HyMediaRetriever result = retrievers.remove(0);
            result.release();
        }

        HyMediaRetriever retriever = new HyMediaRetriever();
        retriever.setDataSource(path);
        retrievers.add(retriever);

        return retriever;
    }

    private String buildCacheKey(String file, long position, boolean closest) {
        // A fixed locale keeps the number formatting in keys the same whatever the device locale
        // is.
        return String.format(Locale.CHINA, "%s#%d#%d", file, position, closest ? 1 : 0);
    }

    /**
     * The callback field is read when the runnable runs, so nothing is delivered once release has
     * cleared it.
     */
    private void notifyIconReady(final Bitmap bitmap, final String path, final long position, final long id) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (iconCallback != null) {
                        iconCallback.onIconReady(bitmap, path, position, id);
                    }
                }
            });
        }
    }

    /**
     * Sorts ascending in place and stores the same list back under the path.
     */
    private void sortTrackTimes(String trackPath, List<Long> times) {

        if (times != null) {
            Collections.sort(times);
            trackTimes.put(trackPath, times);
        }
    }

    /**
     * The cancel is queued behind earlier messages to the worker; a decode already running still
     * finishes and reports. Pass 0 to drop every pending request.
     */
    public void cancelRequest(long sequenceId) {
        if (isReleased()) {
            return;
        }

        workerHandler.obtainMessage(2, sequenceId).sendToTarget();
    }

    /**
     * Returns the new id, or 0 after release with nothing queued; the bitmap arrives later through
     * IconCallback, served from the cache when possible.
     */
    public long requestIcon(String path, long position, boolean closest, boolean isImage) {
        if (isReleased()) {
            return 0;
        }
        long id = requestCounter.incrementAndGet();
        DecodeInfo info = new DecodeInfo(id, path, position, closest, isImage);
        workerHandler.obtainMessage(1, info).sendToTarget();
        return id;
    }

    /**
     * Synchronous cache lookup that never decodes; it reads the track cache when one is set,
     * otherwise the shared cache.
     */
    public Bitmap getIconFromCache(String path, long position, boolean closest) {
        if (mTrackBimapCache != null) {
            L.debug("VideoFrameGenerator", "getIconFromCache from mTrackBimapCache");
            return (Bitmap) mTrackBimapCache.get(buildCacheKey(path, position, closest));
        } else {

            return bitmapCache.get(buildCacheKey(path, position, closest));
        }
    }

    /**
     *
     * @param path        原路径
     * @param position    原时间点
     * @param closest     true(默认)
     */
    public synchronized Bitmap getNearestIcon(String path, long position, boolean closest) {
        // Only times recorded for this path are searched, starting from the middle entry of the
        // list, which is read as ascending; the result is always a cache lookup and may be null.
        if (trackTimes.containsKey(path)) {

            List<Long> times = trackTimes.get(path);
            if (times != null && times.size() > 0) {

                //最大
                Long max = ListEx.get(times, times.size() - 1, null);
                long maxTime = 0;
                if (max != null) {
                    maxTime = max;
                }

                // Past the last recorded time the latest frame is used: with times [0, 1000,
                // 2000], position 5000 looks up 2000.
                if (position > maxTime) {
                    return getIconFromCache(path, maxTime, closest);
                }

                //通过中间值判断
                int medioIndex = times.size() / 2;
                //目标时机大于中间值
                long destination = position;
                // With times [0, 1000, 2000, 3000] the middle is index 2 (2000); position 2500
                // scans upward to 3000, position 500 scans downward to 0. If no time qualifies,
                // the requested position itself is looked up.
                if (times.get(medioIndex) < position) {
                    for (int i = medioIndex; i < times.size(); i++) {
                        if (times.get(i) >= position) {
                            destination = times.get(i);
                            break;
                        }
                    }
                } else {//小于中间值
                    for (int i = medioIndex; i >= 0; i--) {
                        if (times.get(i) <= position) {
                            destination = times.get(i);
                            break;
                        }
                    }
                }
                // A destination of 0 with no time 0 recorded falls back to the maximum recorded time.
                if (destination == 0 && !times.contains(0L)) {
                    destination = maxTime;
                }

                return getIconFromCache(path, destination, closest);
            }
        }

        return null;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * After release, requestIcon returns 0 and cancelRequest does nothing, so an instance cannot
     * be reused.
     */
    public void release() {
        if (isReleased()) {
            return;
        }
        released = true;
        iconCallback = null;

        //清空轨道缓存记录时间点
        synchronized (this) {
            trackTimes.clear();
        }

        if (workerThread != null) {
            // Pending messages are discarded, then cleanup is posted; quitSafely still runs it
            // because it was queued before the quit, so the retrievers are released on the worker
            // thread that uses them.
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    pendingRequests.clear();
                    for (HyMediaRetriever retriever : retrievers) {
                        retriever.release();
                    }
                }
            });
            workerThread.quitSafely();
            // The released flag is checked before the handler is used in requestIcon and
            // cancelRequest, so the null handler is not reached there.
            workerHandler = null;
            workerThread = null;
        }

        if (mainHandler != null) {
            // Drops icon deliveries that were posted but have not run yet.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setIconCallback(IconCallback iconCallback) {
        this.iconCallback = iconCallback;
    }

    /**
     * Pass null to switch lookups and stores back to the shared bitmapCache; entries are cast to
     * Bitmap when read.
     */
    public void setTrackCache(LruCache cache) {
        mTrackBimapCache = cache;
    }
}
