package com.duowan.live.anchor.uploadvideo.widget.imagezoom.clip;

import android.graphics.RectF;

/**
 * The crop frame of a zoom view: the largest rectangle of the given width/height ratio centred in
 * the view.
 */
public class ClipPathRatio {

    private final float ratio;

    public ClipPathRatio(float ratio) {
        this.ratio = ratio;
    }

    public RectF getClipRect(int viewWidth, int viewHeight) {
        float width = viewWidth;
        float height = width / ratio;
        if (height > viewHeight) {
            height = viewHeight;
            width = height * ratio;
        }
        float left = (viewWidth - width) / 2f;
        float top = (viewHeight - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }
}
