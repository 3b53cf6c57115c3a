/*
 * Helpers that look up stickers by time or id, convert timeline stickers into StickerInfo records
 * and add new stickers to an SvTimeline. Lookups over StickerInfo lists return the first match, or
 * null for no match or a null list. Both add helpers give a new sticker up to 3000 ms, cut short
 * at the timeline's end.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerAnimItem;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.dallevex.svkit.edit.SvBlurFilterSticker;
import com.dallevex.svkit.edit.SvPathMoveable;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvTimelineSticker;

import java.util.ArrayList;

public abstract class StickerUtil {

    public static StickerInfo findStickerByTime(long time, ArrayList<StickerInfo> stickerList) {
        if (stickerList == null) {
            return null;
        }
        int stickerSize = stickerList.size();
        for (int i = 0; i < stickerSize; i++) {
            // Matches the half-open range [in, out) and skips looping animated stickers: with in
            // 1000 and out 4000, time 3999 matches but 4000 does not.
            if (time >= stickerList.get(i).getInPoint() && time < stickerList.get(i).getOutPoint() && !stickerList.get(i).isAnimLoop()) {
                L.info("getStickerByCurTime==");
                return stickerList.get(i);
            }
        }
        return null;
    }

    public static StickerInfo findStickerById(int id, ArrayList<StickerInfo> stickerList) {
        if (stickerList == null) {
            return null;
        }
        int stickerSize = stickerList.size();
        for (int i = 0; i < stickerSize; i++) {
            if (id == stickerList.get(i).getId()) {
                return stickerList.get(i);
            }
        }
        return null;
    }

    public static SvTimelineSticker getStickerById(int id, SvTimeline timeline) {
        return timeline.getStickerById(id);
    }

    public static SvPathMoveable findMoveableById(int id, SvTimeline timeline) {
        // Ordinary stickers are tried first; the blur filter stickers are checked only when no
        // ordinary sticker has the id.
        SvTimelineSticker sticker = timeline.getStickerById(id);
        if (sticker != null) {
            return sticker;
        }
        return timeline.getFilterStickerById(id);
    }

    public static StickerInfo toStickerInfo(SvPathMoveable pathMoveable) {
        if (pathMoveable == null) {
            return null;
        }
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.setLevel(pathMoveable.getLevel());
        // Only these two types set in and out points, each as start plus duration, so start 2000
        // with duration 3000 gives out 5000; any other type leaves them unset.
        if (pathMoveable instanceof SvTimelineSticker) {
            SvTimelineSticker sticker = (SvTimelineSticker) pathMoveable;
            stickerInfo.setInPoint(sticker.getStartTimeMs());
            stickerInfo.setOutPoint(stickerInfo.getInPoint() + sticker.getDurationTimeMs());
        } else if (pathMoveable instanceof SvBlurFilterSticker) {
            SvBlurFilterSticker sticker = (SvBlurFilterSticker) pathMoveable;
            stickerInfo.setInPoint(sticker.getInPoint());
            stickerInfo.setOutPoint(stickerInfo.getInPoint() + sticker.getDurationMs());
        }
        stickerInfo.setTranslation(pathMoveable.getTranslation());
        stickerInfo.setRotation(pathMoveable.getRotationZ());
        stickerInfo.setScaleFactor(pathMoveable.getScale());
        stickerInfo.setId(pathMoveable.getId());
        // Path keyframes are converted into a fresh anim item; the rotation comes from the Z axis
        // only.
        StickerAnimItem stickerAnimItem = new StickerAnimItem();
        stickerAnimItem.setPathItems(StickerAnimUtil.toStickerPathItems(pathMoveable.getPathKeyList()));
        stickerInfo.setStickerAnimItem(stickerAnimItem);
        return stickerInfo;
    }

    public static SvTimelineSticker addStickerAtTime(long time, SvTimeline timeline, String path) {
        long maxDurationMs = timeline.getDuration();
        long step = 3000L;
        // The third argument is a length: on a 10000 ms timeline, time 8500 gives 1500 ms and time
        // 2000 gives 3000 ms.
        long duration = (time + step > maxDurationMs) ? (maxDurationMs - time) : step;
        return timeline.addSticker(path, time, duration);
    }

    public static SvBlurFilterSticker addBlurStickerAtTime(long time, SvTimeline timeline, String path) {
        long maxDurationMs = timeline.getDuration();
        long step = 3000L;
        // Unlike addStickerAtTime, this passes an end time: on a 10000 ms timeline, time 8500
        // gives 10000 and time 2000 gives 5000.
        long outTime = (time + step > maxDurationMs) ? maxDurationMs : (time + step);
        return timeline.addBlurSticker(path, time, outTime);
    }
}
