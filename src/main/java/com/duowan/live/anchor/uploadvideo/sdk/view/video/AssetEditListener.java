package com.duowan.live.anchor.uploadvideo.sdk.view.video;

import android.graphics.PointF;

/**
 * What the player reports of the caption or sticker being edited on it: a touch point, the end of
 * a move, scale or rotation, a change of its animation key points, a flip, and a request to delete
 * it.
 */
public interface AssetEditListener {

    void onAnimChanged(boolean isEnable);

    void onFlipChanged(boolean[] result);

    void onPointTouched(PointF point);

    void onTransformEnd();

    void onDeleteRequested();
}
