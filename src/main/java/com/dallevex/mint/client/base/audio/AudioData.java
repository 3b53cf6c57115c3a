/*
 * Holds one chunk handed to AudioHandler.Listener.onEncodedData: the byte array, how many of its
 * bytes are valid, a timestamp and a key-frame flag.
 */
package com.dallevex.mint.client.base.audio;

public class AudioData {

    public byte[] data;
    public int length;
    public long timestamp;
    public boolean keyFrame = false;

    public AudioData(byte[] data, int length, long timestamp, boolean keyFrame) {
        this.data = data;
        this.length = length;
        this.timestamp = timestamp;
        this.keyFrame = keyFrame;
    }

    public AudioData(byte[] data, int length, long timestamp) {
        this(data, length, timestamp, false);
    }
}
