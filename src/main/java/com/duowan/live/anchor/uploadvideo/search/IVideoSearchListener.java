package com.duowan.live.anchor.uploadvideo.search;

/**
 * The search panel was closed by its cancel button.
 */
public interface IVideoSearchListener {

    void onClose();
}
