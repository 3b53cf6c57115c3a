package com.dallevex.mint.encode.api.audio;

/**
 * An audio encoder, made by the app for the audio stream.
 */
public interface IAudioEncode {

    interface Listener {
        void onEncoded(byte[] buffer, int length, long timestamp, boolean keyFrame);
    }

    void setListener(Listener listener);

    void setBitrate(int bitrate);

    void start();

    void encode(byte[] data, int length, long timestampNs);
}
