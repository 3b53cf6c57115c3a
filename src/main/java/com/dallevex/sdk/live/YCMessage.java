package com.dallevex.sdk.live;

/**
 * Stand-in for the messages of the native live media SDK (the media engine is not part of this
 * build).
 */
public class YCMessage {

    public static class SwitchStreamResult {

        public enum ErrorCode {
            Success, Failed, Timeout;

            public int toInt() {
                return ordinal();
            }
        }
    }

    /** A decoded video frame for a callback, with the controller that paces its callbacks. */
    public static class DecodedVideoData {
        public final MediaEvent.METDecodedVideoData data;
        public final long callbackIndex;
        final CallbackFrequencyControl.Controller controller;

        DecodedVideoData(MediaEvent.METDecodedVideoData data, long callbackIndex,
                CallbackFrequencyControl.Controller controller) {
            this.data = data;
            this.callbackIndex = callbackIndex;
            this.controller = controller;
        }
    }

    /** Decoded PCM audio for a callback, with the controller that paces its callbacks. */
    public static class DecodedAudioData {
        public final long streamId;
        public final int sampleRate;
        public final int channels;
        public final int bitsPerSample;
        public final byte[] data;
        public final long callbackIndex;
        final CallbackFrequencyControl.Controller controller;

        DecodedAudioData(long streamId, int sampleRate, int channels, int bitsPerSample, byte[] data,
                long callbackIndex, CallbackFrequencyControl.Controller controller) {
            this.streamId = streamId;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.bitsPerSample = bitsPerSample;
            this.data = data;
            this.callbackIndex = callbackIndex;
            this.controller = controller;
        }
    }
}
