package com.duowan.live.anchor.uploadvideo.sdk.view.video;

/**
 * A tap on the player's window outside any asset frame.
 */
public interface OnLiveWindowClickListener {

    void onLiveWindowClick();
}
