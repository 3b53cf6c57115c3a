/*
 * Stand-in for io.agora.rtc.mediaio.IVideoFrameConsumer (the Agora RTC SDK, which no registry here serves).
 * RTC is not rebuilt: the engine takes every call and answers success, but joins no channel, sends
 * and receives no media, and so raises no events.
 */
package io.agora.rtc.mediaio;

/** Takes the frames of a custom video source. */
public interface IVideoFrameConsumer {

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
