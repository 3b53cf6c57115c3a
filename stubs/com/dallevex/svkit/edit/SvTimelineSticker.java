/*
 * Stand-in for com.dallevex.svkit.edit.SvTimelineSticker of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A picture sticker on the timeline.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** A picture sticker on the timeline, made from a sticker package. */
public class SvTimelineSticker extends SvPathMoveable {
    private String packagePath;

    public SvTimelineSticker(String packagePath, long inPoint, long outPoint, int width, int height) {
        super(inPoint, outPoint);
        this.packagePath = packagePath;
        this.width = width;
        this.height = height;
    }

    public String getPackagePath() {
        return packagePath;
    }

    /** Shows another sticker file in this sticker's place; false (nothing changes) for no file. */
    public boolean setStickerFile(String path, boolean keepSize) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        packagePath = path;
        return true;
    }
}
