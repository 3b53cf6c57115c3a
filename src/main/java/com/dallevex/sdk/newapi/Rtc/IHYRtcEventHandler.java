package com.dallevex.sdk.newapi.Rtc;

import java.util.Map;

/**
 * Stand-in for the publisher callbacks of the native live media SDK (the media engine is not part
 * of this build). Every callback has an empty default body to override.
 */
public interface IHYRtcEventHandler {

    default void onAudioPublishReady(int publishStatus) {
    }

    default void onVideoPublishReady(int publishStatus) {
    }

    default void onAudioCaptureError(int error) {
    }

    default void onAudioCaptureRate(int rate) {
    }

    default void onAudioCaptureVolume(int volume) {
    }

    default void onAudioUploadRate(int rate, int expectedRate) {
    }

    default void onBGMPlayEnd(String path) {
    }

    default void onCloudStreamTaskRes(String res, int retCode, int type, Map content) {
    }

    default void onEncodeVideoError(int error, String message) {
    }

    default void onEncoderVideoStastic(long encodedFrames, long encodedBytes, long costTime, int fps) {
    }

    default void onLocalAudioStateChanged(int error, int state) {
    }

    default void onLocalVideoStateChanged(int error, int state) {
    }

    default void onReportPublishNetwork(boolean isRTMP, int rtmpValue, int udpValue) {
    }

    default void onRtmpNeedReconnection(int reason) {
    }

    default void onRtmpPublishStatus(int status) {
    }

    default void onSetVpListResult(int status, String resultInfo) {
    }

    default void onUploadFlow(int bytes, int packets) {
    }

    default void onUploadTestReport(int testResult, int transLinkQuality) {
    }

    default void onVideoBitrateChange(int bitrate) {
    }

    default void onVideoLinkError() {
    }

    default void onVideoLinkInfoNotify(int code, int size) {
    }

    default void onVideoLinkState(int state) {
    }

    default void onVideoUplinkLossRateAndRtt(int lossRate, int rtt) {
    }

    default void onVideoUploadRate(int rate, int expectedRate) {
    }
}
