/*
 * Stand-in for com.dallevex.svkit.edit.SvTimeline of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A timeline: the video track, audio tracks, stickers and captions of one edit.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import java.util.ArrayList;
import java.util.List;

/** One edit: its video track, audio tracks, stickers, video stickers and captions. */
public class SvTimeline {
    private final SvVideoTrack videoTrack = new SvVideoTrack();
    private final SvAudioPlayer audioPlayer = new SvAudioPlayer();
    private final List<SvTimelineSticker> stickers = new ArrayList<>();
    private final List<SvFilterSticker> filterStickers = new ArrayList<>();
    private final List<SvTimelineVideoSticker> videoStickers = new ArrayList<>();
    private final List<SvTimelineEnhanceCaption> captions = new ArrayList<>();
    private int width;
    private int height;
    private int nextLevel;

    public SvTimeline(SvVideoResolution resolution) {
        if (resolution != null) {
            width = resolution.width;
            height = resolution.height;
        }
    }

    public SvVideoTrack getVideoTrack() {
        return videoTrack;
    }

    public SvAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public long getDuration() {
        return videoTrack.getDuration();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void changeVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private <T extends SvPathMoveable> T placed(T item) {
        item.level = nextLevel++;
        return item;
    }

    private static <T extends ISvItem> List<T> at(List<T> items, long time) {
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (time >= item.getInPoint() && time <= item.getOutPoint()) {
                found.add(item);
            }
        }
        return found;
    }

    private static <T extends ISvItem> T byId(List<T> items, int id) {
        for (T item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public SvTimelineSticker addSticker(String packagePath, long inPoint, long duration) {
        SvTimelineSticker sticker = placed(new SvTimelineSticker(packagePath, inPoint, inPoint + duration, 0, 0));
        stickers.add(sticker);
        return sticker;
    }

    public SvTimelineSticker createEmptySticker(int width, int height, long inPoint, long outPoint) {
        SvTimelineSticker sticker = placed(new SvTimelineSticker(null, inPoint, outPoint, width, height));
        stickers.add(sticker);
        return sticker;
    }

    public void addStickerToTimeline(SvTimelineSticker sticker) {
        if (!stickers.contains(sticker)) {
            stickers.add(sticker);
        }
    }

    public SvTimelineSticker getStickerById(int id) {
        return byId(stickers, id);
    }

    public void removeStickerById(int id) {
        stickers.remove(getStickerById(id));
    }

    public void removeAllSticker() {
        stickers.clear();
        filterStickers.clear();
    }

    public List<SvTimelineSticker> getStickersByTimelinePosition(long time) {
        return at(stickers, time);
    }

    public SvBlurFilterSticker addBlurSticker(String packagePath, long inPoint, long outPoint) {
        SvBlurFilterSticker sticker = placed(new SvBlurFilterSticker(packagePath, inPoint, outPoint));
        filterStickers.add(sticker);
        return sticker;
    }

    public SvFilterSticker getFilterStickerById(int id) {
        return byId(filterStickers, id);
    }

    public void removeFilterStickerById(int id) {
        filterStickers.remove(getFilterStickerById(id));
    }

    public List<SvFilterSticker> getFilterStickerByTimelinePosition(long time) {
        return at(filterStickers, time);
    }

    public SvTimelineVideoSticker addVideoSticker(String filePath, long inPoint, long duration) {
        SvTimelineVideoSticker sticker = placed(new SvTimelineVideoSticker(filePath, inPoint, duration));
        videoStickers.add(sticker);
        return sticker;
    }

    public SvTimelineVideoSticker addVideoSticker(String filePath, long inPoint) {
        return addVideoSticker(filePath, inPoint, getDuration() - inPoint);
    }

    public SvTimelineVideoSticker getVideoStickerById(int id) {
        return byId(videoStickers, id);
    }

    public void removeVideoSticker(SvTimelineVideoSticker sticker) {
        videoStickers.remove(sticker);
    }

    public void removeVideoStickerById(int id) {
        videoStickers.remove(getVideoStickerById(id));
    }

    public List<SvTimelineVideoSticker> getVideoStickerByTimelinePosition(long time) {
        return at(videoStickers, time);
    }

    public SvTimelineEnhanceCaption addEnhanceCaption(String text, int color, long inPoint, long outPoint) {
        SvTimelineEnhanceCaption caption = placed(new SvTimelineEnhanceCaption(text, color, inPoint, outPoint));
        captions.add(caption);
        return caption;
    }

    public SvTimelineEnhanceCaption getEnhanceCaptionById(int id) {
        return byId(captions, id);
    }

    public void removeEnhanceCaption(SvTimelineEnhanceCaption caption) {
        captions.remove(caption);
    }

    public void removeAllCaption() {
        captions.clear();
    }

    public List<SvTimelineEnhanceCaption> getEnhanceCaptionsByTimelinePosition(long time) {
        return at(captions, time);
    }

    /** The captions and stickers shown at that time, lowest level first. */
    public List<ISvItem> getSvItemByTimelinePosition(long time) {
        List<ISvItem> items = new ArrayList<>();
        items.addAll(getEnhanceCaptionsByTimelinePosition(time));
        items.addAll(getStickersByTimelinePosition(time));
        items.sort((a, b) -> Integer.compare(a.getLevel(), b.getLevel()));
        return items;
    }

    public void release() {
        videoTrack.release();
        stickers.clear();
        filterStickers.clear();
        videoStickers.clear();
        captions.clear();
    }
}
