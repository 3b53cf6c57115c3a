/*
 * Wraps a VideoH and an AudioH, both built with one push callback, so they can be driven as a
 * single IVideoAudioCollection. Setup is ordered: attachStream wires both helpers to the same
 * StreamHelper and frame handler, then startEncoding starts video and then audio with one shared
 * StartTime instance, and stop ends video before audio. Text marks, screenshots, URL and key,
 * capture helper and push URL are handled by VideoH only, and setAudioVideoEnabled applies one
 * flag to video privacy and audio mute together.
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

public class VideoAudioH implements IVideoAudioCollection {

    private VideoH videoHelper;
    private AudioH audioHelper;

    public VideoAudioH(CaptureHelper.PushCallBack callBack) {
        videoHelper = new VideoH.Builder().setPushCallBack(callBack).build();
        audioHelper = new AudioH.Builder().setPushCallBack(callBack).build();
    }

    @Override
    public void setVideoEnabled(boolean enable) {
        // Changes forced privacy on the video helper only.
        videoHelper.setPrivacyModeForced(enable);
    }

    @Override
    public void setAudioVideoEnabled(boolean enable) {
        videoHelper.setPrivacyMode(enable);
        // Audio mute follows the same flag as video privacy mode.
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
        // The audio helper gets no orientation flag, only rotate.
        audioHelper.setup(streamHelper, callBack, rotate);
    }

    @Override
    public void startEncoding(StartTime startTime, int width, int height, int frameRate, int bitRate, int samples, int channels, int audRate, MediaProjection projection) {
        // Neither channels nor audRate is forwarded; audio starts from the StartTime alone.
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
        // The returned id is the one later passed to setTextMarkVisible.
        return videoHelper.addTextMark(info);
    }

    @Override
    public boolean updateTextMark(TextMarkInfo info) {
        return videoHelper.updateTextMark(info);
    }

    @Override
    public boolean setTextMarkVisible(long id, boolean isShow) {
        // Visibility is set through the video helper's removeTextMark, whose boolean result is
        // returned.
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
