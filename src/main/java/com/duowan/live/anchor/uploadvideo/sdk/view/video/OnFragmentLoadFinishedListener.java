package com.duowan.live.anchor.uploadvideo.sdk.view.video;

/**
 * Told when a video fragment has made its views and its player window is ready.
 */
public interface OnFragmentLoadFinishedListener {
    void onLoadFinished();
}
