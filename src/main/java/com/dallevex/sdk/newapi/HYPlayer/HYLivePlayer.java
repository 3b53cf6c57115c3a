package com.dallevex.sdk.newapi.HYPlayer;

/**
 * Stand-in for the live player interface of the native live media SDK (the media engine is not
 * part of this build).
 */
public interface HYLivePlayer extends HYPlayer {

    /** Asked for the mosaic image of a frame. */
    interface MosaicVideoCallback {
        void onNeedMosaicImage(int frame);
    }

    void setMosaicVideoCallback(MosaicVideoCallback callback);
}
