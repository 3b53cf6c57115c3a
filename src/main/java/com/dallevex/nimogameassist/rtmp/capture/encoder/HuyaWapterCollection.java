/*
 * Adapts the IVideoAudioCollection contract onto one HuyaWapterH helper, built once in the
 * constructor from a context, a stream name, a URL and a push callback. Each interface method
 * forwards straight to a single helper method and returns its result unchanged, so all encoding,
 * streaming and text-mark state lives in that helper. Several forwards pair an interface method
 * with a differently named helper method, such as setVideoEnabled with setOrientationMode and
 * setAudioEnabled with setPublishEnabled, so the mapping here, not the method names, decides what
 * each call does.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.dallevex.nimogameassist.rtmp.aidl.IScreenShot;
import com.dallevex.nimogameassist.rtmp.capture.CaptureHelper;
import com.dallevex.nimogameassist.rtmp.capture.frame.SendFrameBufferHandler;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;
import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.streampush.StreamHelper;
import com.dallevex.wrapper.bean.RtmpPublishInfo;

import java.io.File;

public class HuyaWapterCollection implements IVideoAudioCollection {

    /**
     * The only state; assigned once in the constructor and never replaced, so every call reaches
     * the same helper instance.
     */
    private HuyaWapterH huyaHelper;

    public HuyaWapterCollection(Context context, String uid, String appid, CaptureHelper.PushCallBack callBack) {
        // uid becomes the helper's stream name and appid its URL; setPushUrl later overwrites the
        // stream name, not this URL.
        huyaHelper = HuyaWapterH.Builder.of(context).setStreamName(uid).setUrl(appid).setPushCallBack(callBack).build();
    }

    @Override
    public void setVideoEnabled(boolean enable) {
        huyaHelper.setOrientationMode(enable);
    }

    @Override
    public void setAudioVideoEnabled(boolean enable) {
        huyaHelper.setPrivacyMode(enable);
    }

    @Override
    public void setAudioEnabled(boolean enable) {
        huyaHelper.setPublishEnabled(enable);
    }

    @Override
    public void setUrlAndKey(UrlAndKeyInfo info) {
        huyaHelper.setUrlAndKeyInfo(info);
    }

    @Override
    public void setCaptureHelper(CaptureHelper captureHelper) {
        // The capture helper is handed to the helper's reconnect method rather than to a plain
        // setter.
        huyaHelper.reconnect(captureHelper);
    }

    @Override
    public void attachStream(StreamHelper streamHelper, SendFrameBufferHandler callBack, int rotate, boolean orientation) {
        // All four values, rotate and orientation included, go to the single helper's configure
        // call.
        huyaHelper.configure(streamHelper, callBack, rotate, orientation);
    }

    @Override
    public void startEncoding(StartTime startTime, int width, int height, int frameRate, int bitRate, int samples, int channels, int audRate, MediaProjection projection) {
        // Unlike the split video and audio collections, this passes every stream setting, channels
        // and audRate included, to one call.
        huyaHelper.startEncode(startTime, width, height, frameRate, bitRate, samples, channels, audRate, projection);
    }

    @Override
    public void stop() {
        huyaHelper.stopEncode();
    }

    @Override
    public long addTextMark(TextMarkInfo info) {
        return huyaHelper.addTextMark(info);
    }

    @Override
    public boolean updateTextMark(TextMarkInfo info) {
        return huyaHelper.updateTextMark(info);
    }

    @Override
    public boolean setTextMarkVisible(long id, boolean isShow) {
        // Visibility is changed through removeTextMarkSync with the id and flag, and its boolean
        // result is returned as is.
        return huyaHelper.removeTextMarkSync(id, isShow);
    }

    @Override
    public void takeScreenShot(File fileScreenShot, boolean isScale, IScreenShot listener) {
        huyaHelper.takeScreenShot(fileScreenShot, isScale, listener);
    }

    @Override
    public void setPushUrl(String url) {
        huyaHelper.setStreamName(url);
    }

    @Override
    public void setStreamCallback(StreamHelper.ISteamCB callback) {
        huyaHelper.setSteamCallback(callback);
    }

    @Override
    public RtmpPublishInfo getPublishInfo() {
        return huyaHelper.getPublishInfo();
    }

    @Override
    public void start() {
        huyaHelper.destroy();
    }

}
