package com.dallevex.anchor.alphavideo.cover;

import android.util.SparseArray;

import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.client.base.video.cover.IVideoCover;
import com.dallevex.mint.common.gles.FullFrameRect;

/**
 * The covers drawn over the alpha video, by layer tag. Each cover gets its data by the same tag;
 * a null cover or data is ignored.
 */
public class CoverManager {

    private final SparseArray<IVideoCover> covers = new SparseArray<>();

    public void addCover(int layerTag, IVideoCover cover) {
        if (cover == null) {
            return;
        }
        IVideoCover old = covers.get(layerTag);
        if (old != null && old != cover) {
            old.release();
        }
        covers.put(layerTag, cover);
    }

    public void addCoverData(int layerTag, CoverData data) {
        IVideoCover cover = covers.get(layerTag);
        if (cover != null && data != null) {
            cover.updateData(data);
        }
    }

    /** Draws every cover, on every layer its mask names, over the frame just drawn. */
    public void draw(FullFrameRect frame2d, FullFrameRect frameExt, int width, int height) {
        for (int i = 0; i < covers.size(); i++) {
            covers.valueAt(i).draw(frame2d, frameExt, width, height, CoverData.FLAG_ALL);
        }
    }

    public void removeCover(int layerTag) {
        IVideoCover cover = covers.get(layerTag);
        if (cover != null) {
            cover.release();
            covers.remove(layerTag);
        }
    }

    public void release() {
        for (int i = 0; i < covers.size(); i++) {
            covers.valueAt(i).release();
        }
        covers.clear();
    }
}
