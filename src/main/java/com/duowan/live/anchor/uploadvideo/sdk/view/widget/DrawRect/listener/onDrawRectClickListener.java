package com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.listener;

/**
 * A tap inside a caption's frame, which asks to edit the caption's text.
 */
public interface onDrawRectClickListener {

    void onDrawRectClick();
}
