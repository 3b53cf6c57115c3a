package com.dallevex.sdk.newapi.Rtc;

import java.util.Map;

/**
 * Stand-in for the publisher callbacks of the native live media SDK (the media engine is not part
 * of this build). Every callback has an empty body to override.
 */
public abstract class IHYRtcEventHandler {

    public void onAudioPublishReady(int publishStatus) {
    }

    public void onVideoPublishReady(int publishStatus) {
    }

    public void onAudioCaptureError(int error) {
    }

    public void onAudioCaptureRate(int rate) {
    }

    public void onAudioCaptureVolume(int volume) {
    }

    public void onAudioUploadRate(int rate, int expectedRate) {
    }

    public void onBGMPlayEnd(String path) {
    }

    public void onCloudStreamTaskRes(String res, int retCode, int type, Map content) {
    }

    public void onEncodeVideoError(int error, String message) {
    }

    public void onEncoderVideoStastic(long encodedFrames, long encodedBytes, long costTime, int fps) {
    }

    public void onLocalAudioStateChanged(int error, int state) {
    }

    public void onLocalVideoStateChanged(int error, int state) {
    }

    public void onReportPublishNetwork(boolean isRTMP, int rtmpValue, int udpValue) {
    }

    public void onRtmpNeedReconnection(int reason) {
    }

    public void onRtmpPublishStatus(int status) {
    }

    public void onSetVpListResult(int status, String resultInfo) {
    }

    public void onUploadFlow(int bytes, int packets) {
    }

    public void onUploadTestReport(int testResult, int transLinkQuality) {
    }

    public void onVideoBitrateChange(int bitrate) {
    }

    public void onVideoLinkError() {
    }

    public void onVideoLinkInfoNotify(int code, int size) {
    }

    public void onVideoLinkState(int state) {
    }

    public void onVideoUplinkLossRateAndRtt(int lossRate, int rtt) {
    }

    public void onVideoUploadRate(int rate, int expectedRate) {
    }
}
