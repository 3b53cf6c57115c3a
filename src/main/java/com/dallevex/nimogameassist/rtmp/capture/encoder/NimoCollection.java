/*
 * Drives a VideoH and an AudioH pair behind the IVideoAudioCollection contract, both built in the
 * constructor with the same push callback. attachStream hands one StreamHelper and frame handler
 * to both helpers, and startEncoding starts video before audio, passing the same StartTime
 * instance to each. stop keeps that video-then-audio order. URL and key, capture helper, text
 * marks, screenshots and the push URL go to VideoH alone, while setAudioVideoEnabled sets video
 * privacy mode and audio mute from one flag.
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

public class NimoCollection implements IVideoAudioCollection {

    private VideoH videoHelper;
    private AudioH audioHelper;

    /**
     * Both helpers receive the same callback instance.
     */
    public NimoCollection(CaptureHelper.PushCallBack callBack) {
        videoHelper = new VideoH.Builder().setPushCallBack(callBack).build();
        audioHelper = new AudioH.Builder().setPushCallBack(callBack).build();
    }

    @Override
    public void setVideoEnabled(boolean enable) {
        // Only the video helper's forced privacy mode changes; audio is untouched.
        videoHelper.setPrivacyModeForced(enable);
    }

    @Override
    public void setAudioVideoEnabled(boolean enable) {
        videoHelper.setPrivacyMode(enable);
        // The same value that sets video privacy mutes audio, so the two always change together
        // through this method.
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
        videoHelper.pushFrame(captureHelper);
    }

    @Override
    public void attachStream(StreamHelper streamHelper, SendFrameBufferHandler callBack, int rotate, boolean orientation) {
        videoHelper.init(streamHelper, callBack, rotate, orientation);
        // Audio gets the stream, handler and rotate but not the orientation flag.
        audioHelper.setup(streamHelper, callBack, rotate);
    }

    @Override
    public void startEncoding(StartTime startTime, int width, int height, int frameRate, int bitRate, int samples, int channels, int audRate, MediaProjection projection) {
        // samples goes to the video start call; channels and audRate reach neither helper, and
        // audio receives only the StartTime.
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
        return videoHelper.addTextMark(info);
    }

    @Override
    public boolean updateTextMark(TextMarkInfo info) {
        return videoHelper.updateTextMark(info);
    }

    @Override
    public boolean setTextMarkVisible(long id, boolean isShow) {
        // Visibility changes go through the video helper's removeTextMark with the id and flag,
        // returning its result.
        return videoHelper.removeTextMark(id, isShow);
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
