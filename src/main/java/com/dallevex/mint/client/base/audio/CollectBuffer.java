package com.dallevex.mint.client.base.audio;

import android.util.Log;

import com.dallevex.mint.common.utils.TimeUtil;

/**
 * Regroups incoming audio bytes into fixed frames of 4096 bytes.
 */
public class CollectBuffer {
    private static final String TAG = "CollectBuffer";
    private static final int FRAME_SIZE = 1024 * 4;
    private CircleBuffer circleBuffer;
    private Listener listener;
    private long timestamp;

    public interface Listener {
        void onBufferCollected(final byte[] frame, int len, long timestamp);
    }


    public CollectBuffer() {
        circleBuffer = new CircleBuffer();
        timestamp = 0;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Input is ignored while no listener is set. Every complete frame is delivered per call; the rest
     * stays buffered.
     */
    public void putFrame(byte[] frame, int len) {
        if (listener != null) {
            Log.d(TAG, "putFrame, len=" + len);
            // Bytes beyond the ring's free space are dropped, and the returned count is unchecked.
            circleBuffer.write(frame, len);
            // The time of the first call after each delivered frame is reported with the frames
            // delivered next.
            if (timestamp == 0)
                timestamp = TimeUtil.getTimestamp();

            while (circleBuffer.getReadableSize() >= FRAME_SIZE) {
                Log.d(TAG, "onCollectBufferResult, len=" + FRAME_SIZE);
                byte[] frameTemp = new byte[FRAME_SIZE];
                circleBuffer.read(frameTemp, frameTemp.length);
                listener.onBufferCollected(frameTemp, frameTemp.length, timestamp);
                if (circleBuffer.getReadableSize() < FRAME_SIZE)
                    timestamp = 0;
            }
        }

    }

}
