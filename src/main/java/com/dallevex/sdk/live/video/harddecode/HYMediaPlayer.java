package com.dallevex.sdk.live.video.harddecode;

import android.graphics.Bitmap;

/**
 * Stand-in for the callbacks of the native live media SDK's player (the media engine is not part
 * of this build).
 */
public class HYMediaPlayer {

    /** SEI data carried in the video stream. */
    public interface OnSeiDataListener {
        void onSeiData(byte[] seiData, int dataLen, int seiType, int payLoadSize, int ts);

        void onSeiDataAndType(byte[] seiData, int dataLen, int seiType, int payLoadSize, int ts);

        void onSeiDataEx(byte[] seiData);
    }

    /** A screenshot of the video, or null when there is no frame. */
    public interface OnScreenshotListener {
        void onScreenshot(Bitmap bitmap);
    }
}
