package com.dallevex.live.sdk.videoedit.api;

/**
 * Frees what the video editor keeps between sessions (HYSVideoEditSdk registers its image and
 * thread-pool release under this interface).
 */
public interface IReleaseApi {
    void release();
}
