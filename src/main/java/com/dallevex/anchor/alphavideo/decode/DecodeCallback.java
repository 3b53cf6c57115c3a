package com.dallevex.anchor.alphavideo.decode;

/**
 * Told by VideoDecoder when it has played the video its loop count of times.
 */
public interface DecodeCallback {
    void onDecodeEnd();
}
