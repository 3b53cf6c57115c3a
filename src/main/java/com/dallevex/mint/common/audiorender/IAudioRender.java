package com.dallevex.mint.common.audiorender;

/**
 * Plays PCM audio for an app id.
 */
public interface IAudioRender {

    void writeAudio(int appId, byte[] data, int offset, int length);

    void start(int appId, int sampleRateInHz, int channelCount, boolean bitIs16);

    void setVolume(int appId, int volume);

    void stop(int appId);
}
