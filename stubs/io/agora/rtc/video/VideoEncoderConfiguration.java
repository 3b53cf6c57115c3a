/*
 * Stand-in for io.agora.rtc.video.VideoEncoderConfiguration (the Agora RTC SDK, which no registry here serves).
 * RTC is not rebuilt: the engine takes every call and answers success, but joins no channel, sends
 * and receives no media, and so raises no events.
 */
package io.agora.rtc.video;

/** Settings of the video encoder. */
public class VideoEncoderConfiguration {
}
