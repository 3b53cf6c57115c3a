/*
 * Stand-in for io.agora.rtc.mediaio.MediaIO (the Agora RTC SDK, which no registry here serves).
 * RTC is not rebuilt: the engine takes every call and answers success, but joins no channel, sends
 * and receives no media, and so raises no events.
 */
package io.agora.rtc.mediaio;

/** Kinds of media buffers. */
public final class MediaIO {

    private MediaIO() {
    }

    /** The kind of buffer a video source hands on. */
    public enum BufferType {
        TEXTURE(3);

        private final int value;

        BufferType(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
