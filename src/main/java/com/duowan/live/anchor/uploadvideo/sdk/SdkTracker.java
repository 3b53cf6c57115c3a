/*
 * Keeps a process-wide record of SDK objects that are still alive, so leftovers can be listed:
 * sticker-filter timelines, plain filter timelines, main timelines and player contexts, each in
 * its own map keyed by the object's hash code. The add methods record an entry with the current
 * time, the remove methods drop it, dump logs what is left, and reset or clearAll empty all four
 * maps. The one instance comes from a holder class.
 */
package com.duowan.live.anchor.uploadvideo.sdk;

import com.duowan.auk.util.L;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 追踪时间线
 */

public class SdkTracker {
    /** 追踪实时画中画滤镜时间线 */
    private HashMap liveStickerTimelines = new HashMap<Integer, Long>();
    /** 追踪实时普通滤镜时间线 */
    private HashMap liveTimelines = new HashMap<Integer, Long>();
    /** 主时间线 */
    private HashMap timelines = new HashMap<Integer, String>();
    /** 追踪PlayerContext */
    private HashMap playerContexts = new HashMap<Integer, String>();

    private SdkTracker() {

    }

    public static SdkTracker getInstance() {
        return SdkTracker.Holder.instance;
    }

    /**
     * The JVM initialises the holder class only on the first getInstance call, so the instance is
     * created lazily and exactly once.
     */
    private abstract static class Holder {

        private static SdkTracker instance = new SdkTracker();
    }

    /**
     * 画中画滤镜的时间线
     *
     * @param hashCode
     */
    public void addLiveStickerTimeline(int hashCode) {
        L.info("TimelineTracker", "addLiveStickerTimeline:" + hashCode);
        // The value is the time of the add in milliseconds; adding the same hash code again
        // overwrites the earlier time.
        liveStickerTimelines.put(hashCode, System.currentTimeMillis());
    }

    /**
     * 普通滤镜的时间线
     *
     * @param hashCode
     */
    public void addLiveTimeline(int hashCode) {
        L.info("TimelineTracker", "addLiveTimeline:" + hashCode);
        liveTimelines.put(hashCode, System.currentTimeMillis());
    }

    /**
     * 添加PlayerContext
     * @param hashCode
     */
    public void addPlayerContext(int hashCode,String key) {
        L.info("PlayerContextTracker", "addPlayerContext:" + hashCode+",key:"+key);
        // The value is the key with the time appended and no separator; for example, key
        // "HyPlayerContext" at time 1234 gives "HyPlayerContext1234".
        playerContexts.put(hashCode, key + System.currentTimeMillis());
    }

    /**
     * 添加主Timeline
     *
     * @param hashCode
     */
    public void addTimeline(int hashCode, String key) {
        L.info("TimelineTracker", "addTimeline:" + hashCode + ",key:" + key);
        timelines.put(hashCode, key + System.currentTimeMillis());
    }

    /**
     * Replaces all four maps with new empty ones, while clearAll empties the existing maps in
     * place; both leave every count at zero.
     */
    public void reset() {
        liveStickerTimelines = new HashMap<Integer, Long>();
        liveTimelines = new HashMap<Integer, Long>();
        timelines = new HashMap<Integer, String>();
        playerContexts = new HashMap<Integer, String>();
    }

    public void dump() {
        L.info("TimelineTracker", "剩余画中画滤镜数：" + liveStickerTimelines.size());
        if (liveStickerTimelines.size() > 0) {
            // The maps are raw HashMaps, so the entry set needs this unchecked cast to get typed
            // keys and values.
            for (Map.Entry<Integer, Long> entry : (Set<Map.Entry<Integer, Long>>) liveStickerTimelines.entrySet()) {
                // Entry lines use the one-argument L.info, without the tracker tag that the count
                // lines carry.
                L.info("画中画滤镜" + ",key = " + entry.getKey() + ", value = " + entry.getValue());
            }
        }

        L.info("TimelineTracker", "剩余普通滤镜数：" + liveTimelines.size());
        if (liveTimelines.size() > 0) {
            for (Map.Entry<Integer, Long> entry : (Set<Map.Entry<Integer, Long>>) liveTimelines.entrySet()) {
                L.info("普通滤镜" + ",key = " + entry.getKey() + ", value = " + entry.getValue());
            }
        }

        L.info("TimelineTracker", "剩余主timeline数：" + timelines.size());
        if (timelines.size() > 0) {
            for (Map.Entry<Integer, String> entry : (Set<Map.Entry<Integer, String>>) timelines.entrySet()) {
                L.info("主timeline" + ",key = " + entry.getKey() + ", value = " + entry.getValue());
            }
        }

        L.info("PlayerContextTracker", "剩余主PlayerContext数：" + playerContexts.size());
        if (playerContexts.size() > 0) {
            for (Map.Entry<Integer, String> entry : (Set<Map.Entry<Integer, String>>) playerContexts.entrySet()) {
                L.info("PlayerContext" + ",key = " + entry.getKey() + ", value = " + entry.getValue());
            }
        }
    }

    public void clearAll() {
        liveStickerTimelines.clear();
        liveTimelines.clear();
        timelines.clear();
        playerContexts.clear();
    }

    public void removeLiveStickerTimeline(int hashCode) {
        L.info("TimelineTracker", "removeLiveStickerTimeline:" + hashCode);
        // Removing a hash code that was never added only writes the log line.
        liveStickerTimelines.remove(hashCode);
    }

    public void removeLiveTimeline(int hashCode) {
        L.info("TimelineTracker", "removeLiveTimeline:" + hashCode);
        liveTimelines.remove(hashCode);
    }

    public void removePlayerContext(int hashCode) {
        L.info("PlayerContextTracker", "removePlayerContext:" + hashCode);
        playerContexts.remove(hashCode);
    }

    public void removeTimeline(int hashCode) {
        L.info("TimelineTracker", "removeTimeline:" + hashCode);
        timelines.remove(hashCode);
    }
}
