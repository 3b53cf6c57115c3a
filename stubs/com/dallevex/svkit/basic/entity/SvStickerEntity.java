/*
 * Stand-in for com.dallevex.svkit.basic.entity.SvStickerEntity of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A sticker package made from a picture or a GIF.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.basic.entity;

/** A sticker package made from a picture or a GIF: where its file is. */
public class SvStickerEntity {
    private final String filepath;

    public SvStickerEntity(String filepath) {
        this.filepath = filepath;
    }

    public String getFilepath() {
        return filepath;
    }
}
