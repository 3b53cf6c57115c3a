/*
 * Wraps a LiveStickerItem with the state the sticker list needs. That is the md5 that
 * IconRecyclerAdapter.updateItem uses to find the row, whether a download is in progress, and the
 * path of the saved file once it is known.
 */
package com.dallevex.nimogameassist.adapter.movescale;

import com.duowan.NimoStreamer.LiveStickerItem;

import java.io.Serializable;

public class LiveStickerItemData implements Serializable {
    private String md5;
    private LiveStickerItem liveStickerItem;
    private boolean isLoading = false;
    /**
     * Stays unset until updateItem copies a path in. The text-and-icon layout passes it to
     * checkCachedPath along with the md5.
     */
    private String savePath;

    public LiveStickerItemData(String md5, LiveStickerItem liveStickerItem,
                               boolean isLoading) {

        this.md5 = md5;
        this.liveStickerItem = liveStickerItem;
        this.isLoading = isLoading;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public LiveStickerItem getLiveStickerItem() {
        return liveStickerItem;
    }

    public void setLiveStickerItem(LiveStickerItem liveStickerItem) {
        this.liveStickerItem = liveStickerItem;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
