/*
 * Spreads face landmarks over six helpers, each following one landmark index and drawing its own
 * sticker. setScale and setRotation store values that are applied to every helper on the next
 * updateFaces call. The listener is told whether a face is present: at most once a second from
 * updateFaces, and at once from notifyFaceState.
 */
package com.dallevex.mint.client.base.video.faceu;

import android.graphics.PointF;
import android.os.SystemClock;

import com.dallevex.mint.common.gles.FullFrameRect;

public class FaceUManager {

    public static final int PART_0 = 0;
    public static final int PART_1 = 1;
    public static final int PART_2 = 2;
    public static final int PART_3 = 3;
    public static final int PART_4 = 4;
    public static final int PART_5 = 5;
    /**
     * PART_6 equals the array length, so setSticker ignores it.
     */
    public static final int PART_6 = 6;

    private float scale = 0.0f;
    private float rotation = 0.0f;

    private FaceUHelper[] helpers;

    private Listener listener = null;

    private long lastCallbackTime = 0;

    public FaceUManager() {

        // Each slot follows a fixed landmark index, and only PART_0 is flipped.
        helpers = new FaceUHelper[6];
        helpers[PART_0] = new FaceUHelper(27, true);
        helpers[PART_1] = new FaceUHelper(36, false);
        helpers[PART_2] = new FaceUHelper(45, false);
        helpers[PART_3] = new FaceUHelper(33, false);
        helpers[PART_4] = new FaceUHelper(3, false);
        helpers[PART_5] = new FaceUHelper(13, false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setViewSize(int width, int height) {
        for (FaceUHelper helper : helpers) {
            if (null != helper) {
                helper.setViewSize(width, height);
            }
        }
    }

    public void release() {
        for (FaceUHelper helper : helpers) {
            if (null != helper) {
                helper.releaseTexture();
            }
        }
    }

    public boolean isAllStickersEmpty()  {
        for (FaceUHelper helper : helpers) {
            if (null != helper && !helper.isStickerEmpty()) {
                return false;
            }
        }
        return true;
    }

    public void draw(FullFrameRect fullFrameRect) {
        for (FaceUHelper helper : helpers) {
            if (null != helper) {
                helper.draw(fullFrameRect);
            }
        }
    }

    public void setSticker(int index, final FaceUHelper.StickerData sticker) {
        // An out-of-range index is ignored silently.
        if (index < 0 || index >= helpers.length) return;
        helpers[index].setSticker(sticker);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void notifyFaceState(final float[] points) {
        if (null != listener) {
            listener.onFaceChanged(points != null);
        }
    }

    // 输入数据每个点位3个值, 包括x,y,置信度
    // 不同点位算出不同位置
    public void updateFaces(float[] points, int pointWidth, int pointHeight) {
        for (FaceUHelper helper : helpers) {
            if (null != helper) {
                int index = helper.getLandmarkIndex();
                // Each point takes three floats, so index 45 needs at least 137 values; null
                // points reset every helper.
                if (points != null && (index * 3) + 1 < points.length) {
                    helper.updateFace(
                            new PointF(points[index * 3], points[index * 3 + 1]),
                            scale, rotation, pointWidth, pointHeight);
                } else {
                    helper.resetFace();
                }
            }
        }

        final long usTime = SystemClock.uptimeMillis();
        // Callbacks are throttled to more than 1000 ms apart, measured on the uptime clock.
        if (usTime - lastCallbackTime > 1000) {
            lastCallbackTime = usTime;
            if (null != listener) {
                listener.onFaceChanged(points != null);
            }
        }
    }

    public interface Listener {
        void onFaceChanged(boolean has);
    }
}
