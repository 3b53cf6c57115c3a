/*
 * Stand-in for io.agora.rtc.IRtcEngineEventHandler (the Agora RTC SDK, which no registry here serves).
 * RTC is not rebuilt: the engine takes every call and answers success, but joins no channel, sends
 * and receives no media, and so raises no events.
 */
package io.agora.rtc;

/** Told what the engine does; subclasses override what they need. */
public abstract class IRtcEngineEventHandler {

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onRemoteVideoStateChanged(int uid, int state) {
    }

    public void onStreamPublished(String url, int error) {
    }

    public void onStreamUnpublished(String url, int error) {
    }

    public void onTranscodingUpdated() {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
    }

    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
    }

    public void onLastmileQuality(int quality) {
    }

    /** Statistics of a call. */
    public static class RtcStats {
        public double cpuAppUsage;
        public double cpuTotalUsage;
        public int txBytes;
        public int rxBytes;
    }

    /** Statistics of the local video. */
    public static class LocalVideoStats {
        public int sentFrameRate;
        public int sentBitrate;
    }

    /** The volume of one speaker. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }
}
