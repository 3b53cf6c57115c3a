package com.duowan.live.anchor.uploadvideo.sdk.view.video;

/**
 * A tap on the player's upload button (adding material to an empty template).
 */
public interface OnUploadListener {

    void onUploadClick();
}
