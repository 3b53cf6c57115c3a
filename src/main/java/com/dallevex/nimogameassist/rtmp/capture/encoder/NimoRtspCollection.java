/*
 * Pairs a VideoH and an AudioH, each built with the same push callback, behind the
 * IVideoAudioCollection contract. attachStream gives both helpers one StreamHelper and frame
 * handler, with orientation going to video only. startEncoding starts video first, then audio,
 * handing both the same StartTime instance, and stop tears them down in that same order.
 * Configuration tied to the picture or destination, such as URL and key, capture helper,
 * screenshots and the push URL, goes to VideoH only.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.media.projection.MediaProjection;

import com.dallevex.nimogameassist.rtmp.aidl.IScreenShot;
import com.dallevex.nimogameassist.rtmp.capture.CaptureHelper;
import com.dallevex.nimogameassist.rtmp.capture.frame.SendFrameBufferHandler;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;
import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.streampush.StreamHelper;
import com.dallevex.wrapper.bean.RtmpPublishInfo;

import java.io.File;

public class NimoRtspCollection implements IVideoAudioCollection {

    private VideoH videoHelper;
    private AudioH audioHelper;

    public NimoRtspCollection(CaptureHelper.PushCallBack callBack) {
        videoHelper = new VideoH.Builder().setPushCallBack(callBack).build();
        audioHelper = new AudioH.Builder().setPushCallBack(callBack).build();
    }

    @Override
    public void setVideoEnabled(boolean enable) {
        // Forced privacy mode applies to video alone.
        videoHelper.setPrivacyModeForced(enable);
    }

    @Override
    public void setAudioVideoEnabled(boolean enable) {
        videoHelper.setPrivacyMode(enable);
        // One flag drives both video privacy and audio mute, so they cannot be set apart here.
        audioHelper.setMuted(enable);
    }

    @Override
    public void setAudioEnabled(boolean enable) {
        audioHelper.setDirectMode(enable);
    }

    @Override
    public void setUrlAndKey(UrlAndKeyInfo info) {
        videoHelper.setUrlAndKeyInfo(info);
    }

    @Override
    public void setCaptureHelper(CaptureHelper captureHelper) {
        // The capture helper is passed to the video helper's pushFrame method.
        videoHelper.pushFrame(captureHelper);
    }

    @Override
    public void attachStream(StreamHelper streamHelper, SendFrameBufferHandler callBack, int rotate, boolean orientation) {
        videoHelper.init(streamHelper, callBack, rotate, orientation);
        // rotate reaches both helpers; orientation only reaches video.
        audioHelper.setup(streamHelper, callBack, rotate);
    }

    @Override
    public void startEncoding(StartTime startTime, int width, int height, int frameRate, int bitRate, int samples, int channels, int audRate, MediaProjection projection) {
        // Only samples among the audio settings is passed on, and to video; channels and audRate
        // are not forwarded.
        videoHelper.start(startTime, width, height, frameRate, bitRate, samples, projection);
        audioHelper.startEncode(startTime);
    }

    @Override
    public void stop() {
        videoHelper.stop();
        audioHelper.stopEncode();
    }

    @Override
    public long addTextMark(TextMarkInfo info) {
        return 0;
    }

    @Override
    public boolean updateTextMark(TextMarkInfo info) {
        return false;
    }

    @Override
    public boolean setTextMarkVisible(long id, boolean isShow) {
        return false;
    }

    @Override
    public void takeScreenShot(File fileScreenShot, boolean isScale, IScreenShot listener) {
        videoHelper.takeScreenShot(fileScreenShot, isScale, listener);
    }

    @Override
    public void setPushUrl(String url) {
        videoHelper.setRemoteUrl(url);
    }

    @Override
    public void setStreamCallback(StreamHelper.ISteamCB callback) {

    }

    @Override
    public RtmpPublishInfo getPublishInfo() {
        return null;
    }

    @Override
    public void start() {

    }
}
