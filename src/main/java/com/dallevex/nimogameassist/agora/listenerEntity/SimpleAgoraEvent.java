/*
 * Gives a concrete HYInteractiveLiveProxy.EventHandler in which every override only calls the same
 * base method with the same arguments, so on its own it changes nothing. Code that wants just a
 * few SDK callbacks subclasses it and overrides only those. AgoraListenerManager keeps instances
 * of it in a list and, for each callback it forwards, calls every handler in turn. This usually
 * happens after the manager's own listener entities are updated, though for remote video state and
 * last-mile quality the handlers run first.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import com.dallevex.wrapper.constant.SdkType;

import java.util.List;

/**
 * The class is not abstract, so an instance can be registered as it is; it then only relays each
 * call to the base class.
 */
public class SimpleAgoraEvent extends HYInteractiveLiveProxy.EventHandler {
    @Override
    public void onWarning(int warn) {
        super.onWarning(warn);
    }

    @Override
    public void onError(int err) {
        super.onError(err);
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
    }

    @Override
    public void onConnectionInterrupted() {
        super.onConnectionInterrupted();
    }

    /**
     * AgoraListenerManager calls this after the channel entity has received onChannelJoined with a
     * fixed third argument of 0. The uid arrives here as the SDK's long value.
     */
    @Override
    public void onJoinChannelSuccess(String channel, long uid) {
        super.onJoinChannelSuccess(channel, uid);
    }

    @Override
    public void onLeaveChannel() {
        super.onLeaveChannel();
    }

    @Override
    public void onClientRoleChange(int oldRole, int newRole) {
        super.onClientRoleChange(oldRole, newRole);
    }

    /**
     * The manager logs the uid and tells the channel entity through onUserJoined(uid, 0) before
     * calling this.
     */
    @Override
    public void onUserJoined(long uid) {
        super.onUserJoined(uid);
    }

    @Override
    public void onUserOffline(long uid) {
        super.onUserOffline(uid);
    }

    @Override
    public void onUserFirstVideoFrame(long uid) {
        super.onUserFirstVideoFrame(uid);
    }

    @Override
    public void onUserMuteVideo(long uid, boolean muted) {
        super.onUserMuteVideo(uid, muted);
    }

    /**
     * The manager passes the same array to each handler in turn, so changes one handler makes to
     * it are seen by the handlers after it.
     */
    @Override
    public void onVolumeIndication(HYInteractiveLiveProxy.AudioVolumeInfo[] infos, int totalVolume) {
        super.onVolumeIndication(infos, totalVolume);
    }

    /**
     * Handlers get this before either remote-video entity does, so they see the raw state before
     * state 1 becomes onRemoteVideoEnabled and any other value becomes onRemoteVideoDisabled.
     */
    @Override
    public void onRemoteVideoStateChanged(long uid, int state) {
        super.onRemoteVideoStateChanged(uid, state);
    }

    /**
     * The manager calls this last. Before it, the stream-state entity has received onStreamStarted
     * with the same url and error, and the network entity has received a publish state.
     */
    @Override
    public void onStreamPublished(String url, int error) {
        super.onStreamPublished(url, error);
    }

    /**
     * Only the url reaches here; the stream-state entity meanwhile gets onStreamStopped(url, 0).
     */
    @Override
    public void onStreamUnpublished(String url) {
        super.onStreamUnpublished(url);
    }

    @Override
    public void onTranscodingUpdated() {
        super.onTranscodingUpdated();
    }

    @Override
    public void onRejoinChannelSuccess() {
        super.onRejoinChannelSuccess();
    }

    /**
     * The uid arrives here as an unchanged long, while the network entity gets it cast to int. The
     * argument order here is tx and then rx.
     */
    @Override
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
    }

    @Override
    public void onLocalVideoStats(HYInteractiveLiveProxy.LocalVideoStats stats) {
        super.onLocalVideoStats(stats);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
    }

    @Override
    public void onBGMPlayEnd(String file) {
        super.onBGMPlayEnd(file);
    }

    /**
     * For every status value, the manager first sends onNetworkChanged(2) to the network entity
     * and then calls this.
     */
    @Override
    public void onRtmpPublishStatus(RtmpPublishStatus status) {
        super.onRtmpPublishStatus(status);
    }

    @Override
    public void onRemoteAudioTransportStats(long uid, int delay, int lost, int rxKBitRate) {
        super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
    }

    @Override
    public void onRemoteVideoTransportStats(long uid, int delay, int lost, int rxKBitRate) {
        super.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
    }

    @Override
    public void onLastmileQuality(int quality, int intervalBitrateKB) {
        super.onLastmileQuality(quality, intervalBitrateKB);
    }

    /**
     * Handlers receive transLinkQuality, which the stats entity in the manager never gets.
     */
    @Override
    public void onRtcStats(int duration, int txKBitRate, int transLinkQuality) {
        super.onRtcStats(duration, txKBitRate, transLinkQuality);
    }

    @Override
    public void onSdkType(SdkType type) {
        super.onSdkType(type);
    }

    @Override
    public void onVideoUploadRate(int bitrate, int fps) {
        super.onVideoUploadRate(bitrate, fps);
    }

    @Override
    public void onAudioUploadRate(int bitrate, int packetLoss) {
        super.onAudioUploadRate(bitrate, packetLoss);
    }

    @Override
    public void onAudioCaptureRate(int type) {
        super.onAudioCaptureRate(type);
    }

    @Override
    public void onVoiceRenderVolume(int type) {
        super.onVoiceRenderVolume(type);
    }

    @Override
    public void onPublishLinkStatus(HYInteractiveLiveProxy.PublishLinkStatus status, HYInteractiveLiveProxy.PublishSuccessStatus status1) {
        super.onPublishLinkStatus(status, status1);
    }

    @Override
    public void onPlayerLinkStatus(HYInteractiveLiveProxy.PlayerLinkStatus status) {
        super.onPlayerLinkStatus(status);
    }

    @Override
    public void onChangePublishStream(int newStreamDegree, int newStreamId, HYInteractiveLiveProxy.ChangePublishReason reason, boolean expired) {
        super.onChangePublishStream(newStreamDegree, newStreamId, reason, expired);
    }

    @Override
    public void onChangePublishStreamWithIp(String ip, String expired) {
        super.onChangePublishStreamWithIp(ip, expired);
    }

    @Override
    public void onEncodeVideoError(int layerNum, String log) {
        super.onEncodeVideoError(layerNum, log);
    }

    @Override
    public void onEncoderVideoStastic(List<Long> vBitrates, List<Long> vLayerFPS, List<Long> vLayerEncodeTime) {
        super.onEncoderVideoStastic(vBitrates, vLayerFPS, vLayerEncodeTime);
    }
}
