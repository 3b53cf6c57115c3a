package com.dallevex.sdk.live;

import java.util.List;

/**
 * Stand-in for the event data of the native live media SDK (the media engine is not part of this
 * build).
 */
public class MediaEvent {

    /** One SEI unit of a decoded frame: its type and payload. */
    public static class OneVideoSei {
        public int type;
        public byte[] sei;
    }

    /** How late a stream plays, as the engine measures it. */
    public static class HYStreamDelayStatics {
        public String streamName;
        public long delayMs;
    }

    /** One file of a VOD file list. */
    public static class HYVodFilelistInfo {
        public String url;
        public long durationMs;
    }

    /** A decoded video frame. */
    public static class METDecodedVideoData {
        public long streamId;
        public int width;
        public int height;
        public byte[] data;
        public List<OneVideoSei> seis;
    }

    /** Decoded PCM audio. */
    public static class METDecodedAudioData {
        public long streamId;
        public int sampleRate;
        public int channels;
        public int bitsPerSample;
        public byte[] data;
    }
}
