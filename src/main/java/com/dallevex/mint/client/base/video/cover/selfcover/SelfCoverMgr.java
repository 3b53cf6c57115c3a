/*
 * Keeps video covers keyed by an integer slot, creates them from CoverData through
 * VideoCoverFactory, pushes new data to them, releases them, and forwards each draw pass to all of
 * them. setCoverData is the single entry that covers all three cases: the first non-null data
 * creates a cover, null data removes it, and any other data updates it. Draw calls reach every
 * stored cover in ascending slot order, with a stage value of 1 from drawCovers and 2 from
 * drawCoversPost. releaseAll only releases the covers, while clearAll releases them and also
 * empties the map.
 */
package com.dallevex.mint.client.base.video.cover.selfcover;

import android.util.SparseArray;

import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.client.base.video.cover.IVideoCover;
import com.dallevex.mint.client.base.video.cover.VideoCoverFactory;
import com.dallevex.mint.common.gles.FullFrameRect;

public class SelfCoverMgr {

    private static final String TAG = "SelfCoverMgr";

    public static final int COVER_SLOT_0 = 0;
    public static final int COVER_SLOT_1 = 1;
    public static final int COVER_SLOT_2 = 2;
    public static final int COVER_SLOT_3 = 3;
    public static final int COVER_SLOT_4 = 4;
    public static final int COVER_SLOT_5 = 5;
    public static final int COVER_SLOT_6 = 6;
    public static final int COVER_SLOT_7 = 7;
    public static final int COVER_SLOT_8 = 8;
    public static final int COVER_SLOT_9 = 9;
    public static final int COVER_SLOT_10 = 10;
    public static final int COVER_SLOT_11 = 11;

    /**
     * SparseArray keeps its keys sorted, so walking it by index with keyAt visits the slots in
     * ascending order.
     */
    private SparseArray<IVideoCover> covers = new SparseArray<>();

    public SelfCoverMgr() {
    }

    public void addCover(int slot, IVideoCover cover){
        // append on a slot that is already in use replaces the stored cover, and the old cover is
        // not released here.
        covers.append(slot, cover);
    }

    public void removeCover(int slot){
        // A slot with no cover is a no-op, and release is called before the entry is dropped.
        IVideoCover cover = covers.get(slot);
        if(null != cover) {
            cover.release();
            covers.remove(slot);
        }
    }

    public IVideoCover getCover(int slot){
        return covers.get(slot);
    }

    public void updateCoverData(int slot, CoverData coverData) {
        IVideoCover cover = covers.get(slot);
        if(null != cover)
            cover.updateData(coverData);
    }

    public boolean isEmpty(){
        return covers.size() == 0;
    }

    public void releaseAll(){
        // Every cover is released but stays in the array, so getCover can still return a released
        // object afterwards.
        for(int i = 0; i < covers.size(); i++){
            IVideoCover cover = covers.get(covers.keyAt(i));
            if(cover != null) {
                cover.release();
            }
        }
    }

    private void dispatchDraw(FullFrameRect srcTextureCopyRect, FullFrameRect fullRect, int srcTextureId, int outputTextureId, int drawStage){
        for(int i = 0; i < covers.size(); i++){
            IVideoCover cover = covers.get(covers.keyAt(i));
            if(cover != null){
                // The stage value is passed unchanged, and each cover decides what to draw for
                // that stage.
                cover.draw(srcTextureCopyRect, fullRect, srcTextureId, outputTextureId, drawStage);
            }
        }
    }

    public void drawCovers(FullFrameRect srcTextureCopyRect, FullFrameRect fullRect, int srcTextureId, int outputTextureId){
        dispatchDraw(srcTextureCopyRect, fullRect, srcTextureId, outputTextureId, 1);
    }

    public void drawCoversPost(FullFrameRect srcTextureCopyRect, FullFrameRect fullRect, int srcTextureId, int outputTextureId){
        dispatchDraw(srcTextureCopyRect, fullRect, srcTextureId, outputTextureId, 2);
    }

    public void setCoverData(int coverSlot, CoverData coverData) {
        // Example: with no cover in the slot and non-null data, a cover is created and then
        // updated with the same data on the last line.
        if(getCover(coverSlot) == null && null != coverData) {
            addCover(coverSlot, VideoCoverFactory.createCover(coverData));
        }
        // With null data the cover is released and removed, and the update that follows finds no
        // cover and does nothing.
        if(null == coverData) {
            removeCover(coverSlot);
        }
        updateCoverData(coverSlot, coverData);
    }

    public void clearAll(){
        for (int i = 0; i < covers.size(); i++) {
            int covreSlot = covers.keyAt(i);
            IVideoCover videoCover = covers.get(covreSlot);
            if (videoCover != null) {
                // Each cover is released before the map is cleared, because after clear the
                // references are gone.
                videoCover.release();
            }
        }
        covers.clear();
    }

}
