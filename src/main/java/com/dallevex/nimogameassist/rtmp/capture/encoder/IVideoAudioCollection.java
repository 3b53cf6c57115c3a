/*
 * Defines the contract the capture layer uses to drive one encoding-and-push backend, whether that
 * is one combined helper or separate video and audio helpers. Callers configure it with URL,
 * capture and stream objects, start encoding with a StartTime and stream settings, manage text
 * marks through the long id that addTextMark returns, and stop it.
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

public interface IVideoAudioCollection {

    void setVideoEnabled(boolean enable);

    void setAudioVideoEnabled(boolean enable);

    void setAudioEnabled(boolean enable);

    void setUrlAndKey(UrlAndKeyInfo info);

    void setCaptureHelper(CaptureHelper captureHelper);

    /**
     * rotate and orientation configure the backend before encoding; the split implementations give
     * rotate to both helpers but orientation to video only.
     */
    void attachStream(StreamHelper streamHelper, SendFrameBufferHandler callBack, int rotate, boolean orientation);

    /**
     * The StartTime passed here is the object the backend receives as its start reference.
     */
    void startEncoding(StartTime startTime, int width, int height, int frameRate, int bitRate, int samples, int channels, int audRate, MediaProjection projection);

    void stop();

    long addTextMark(TextMarkInfo info);

    boolean updateTextMark(TextMarkInfo info);

    boolean setTextMarkVisible(long id, boolean isShow);

    void takeScreenShot(File fileScreenShot, boolean isScale, IScreenShot listener);

    void setPushUrl(String url);

    void setStreamCallback(StreamHelper.ISteamCB callback);

    RtmpPublishInfo getPublishInfo();

    void start();

}
