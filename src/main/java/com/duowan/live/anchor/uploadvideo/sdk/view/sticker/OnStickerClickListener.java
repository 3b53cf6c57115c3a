/*
 * Listener with one no-argument callback for a sticker click, on top of BaseVideoListener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import com.duowan.live.anchor.uploadvideo.sdk.view.video.BaseVideoListener;

public interface OnStickerClickListener extends BaseVideoListener {
    void onStickerClick();
}
