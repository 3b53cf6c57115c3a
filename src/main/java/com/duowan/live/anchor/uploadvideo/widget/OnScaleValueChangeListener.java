package com.duowan.live.anchor.uploadvideo.widget;

/**
 * Told the position VideoScaleView's scale shows, and whether the user moved it there.
 */
public interface OnScaleValueChangeListener {
    void onValueChange(int progress, boolean fromUser);
}
