/*
 * Stand-in for io.agora.rtc.internal.LastmileProbeConfig (the Agora RTC SDK, which no registry here serves).
 * RTC is not rebuilt: the engine takes every call and answers success, but joins no channel, sends
 * and receives no media, and so raises no events.
 */
package io.agora.rtc.internal;

/** Settings of a network probe before a call. */
public class LastmileProbeConfig {
}
