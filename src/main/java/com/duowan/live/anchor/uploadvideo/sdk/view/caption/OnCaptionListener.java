package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

import com.duowan.live.anchor.uploadvideo.sdk.view.video.BaseVideoListener;

/**
 * Adds the caption panel's close callback to the BaseVideoListener callbacks.
 */
public interface OnCaptionListener extends BaseVideoListener {
    void onCaptionClose();
}
