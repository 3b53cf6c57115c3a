/*
 * Joins each pair of incoming PCM frames into one buffer of FRAME_SIZE bytes and hands the joined
 * frame to the listener, stamped with the time the first frame of the pair arrived. pushFrame
 * alternates between storing a first frame and appending a second one. A first frame that alone
 * reaches FRAME_SIZE is passed on unchanged, and pairing starts over.
 */
package com.dallevex.mint.client.base.audio;

import android.util.Log;

import com.dallevex.mint.common.utils.TimeUtil;

public class AudioDoubleFrame {

    private static final String TAG = "AudioDoubleFrame";
    private final static int FRAME_SIZE = 3528;

    private Listener listener;
    private int frameCount = 0;
    private int filledLength = 0;
    private long timestamp = 0;
    private byte[] buffer = new byte[FRAME_SIZE];

    public AudioDoubleFrame( Listener listener) {
        this.listener = listener;
    }

    public void pushFrame(byte[] buf, int length) {
        frameCount++;
        if (frameCount == 1) {
            int leftLength = FRAME_SIZE - length;
            if (leftLength <= 0) {
                frameCount = 0;
                timestamp = TimeUtil.elapsedMillis();
                if (listener != null) {
                    listener.onAudioFrame(buf, length, timestamp);
                }
                return;
            }

            System.arraycopy(buf, 0, buffer, 0, length);
            filledLength = length;
            timestamp = TimeUtil.elapsedMillis();
        } else if (frameCount == 2) {
            frameCount = 0;
            // A second frame that would overflow is cut to the space left: with 2048 bytes stored
            // and 2048 arriving, only 3528 - 2048 = 1480 bytes are copied and the rest is dropped.
            if (filledLength + length > buffer.length) {
                length = buffer.length - filledLength;
                Log.e(TAG, "audio buffer leftLength=" + length);
            }
            System.arraycopy(buf, 0, buffer, filledLength, length);
            if (listener != null) {
                // Reports only the bytes filled by the pair, and the same array is refilled by the next
                // pair, so listeners must finish with it before the next push.
                listener.onAudioFrame(buffer, filledLength + length, timestamp);
            }

        }
    }

    /**
     * Zeroes only the counters and the timestamp; the buffer keeps its old bytes, which the next
     * pair overwrites.
     */
    public void reset(){
        frameCount = 0;
        filledLength = 0;
        timestamp = 0;
    }

    public void clear(){
        frameCount = 0;
        filledLength = 0;
        timestamp = 0;
    }

    public interface Listener{

        void onAudioFrame(byte[] data, int length, long timestamp);
    }
}
