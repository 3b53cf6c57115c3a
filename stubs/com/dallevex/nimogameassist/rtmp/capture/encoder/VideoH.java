/*
 * Stand-in for the streamer's video capture helper (com.dallevex.nimogameassist.rtmp.capture.encoder.VideoH),
 * which draws the screen projection through GL into the hardware encoder and hands the frames on:
 * a device, not rebuilt here. It holds only the members that the collections call; no frame is
 * captured or sent. The settings it is given and the text marks are kept.
 */
package com.dallevex.nimogameassist.rtmp.capture.encoder;

import android.media.projection.MediaProjection;

import com.dallevex.nimogameassist.rtmp.aidl.IScreenShot;
import com.dallevex.nimogameassist.rtmp.capture.CaptureHelper;
import com.dallevex.nimogameassist.rtmp.capture.frame.SendFrameBufferHandler;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;
import com.dallevex.nimogameassist.rtmp.model.UrlAndKeyInfo;
import com.dallevex.nimogameassist.rtmp.streampush.StreamHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoH {

    private final CaptureHelper.PushCallBack pushCallBack;
    private final Map<Long, TextMarkInfo> textMarks = new HashMap<>();
    private UrlAndKeyInfo urlAndKeyInfo;
    private String remoteUrl;
    private boolean privacyMode;
    private boolean privacyModeForced;

    private VideoH(CaptureHelper.PushCallBack pushCallBack) {
        this.pushCallBack = pushCallBack;
    }

    public void setPrivacyModeForced(boolean forced) {
        privacyModeForced = forced;
    }

    public void setPrivacyMode(boolean privacy) {
        privacyMode = privacy;
    }

    public void setUrlAndKeyInfo(UrlAndKeyInfo info) {
        urlAndKeyInfo = info;
    }

    public void setRemoteUrl(String url) {
        remoteUrl = url;
    }

    /** No encoder runs here, so there is no stream to reconnect. */
    public void pushFrame(CaptureHelper captureHelper) {
    }

    public void init(StreamHelper streamHelper, SendFrameBufferHandler frameHandler, int streamType, boolean landscape) {
    }

    /** No projection is drawn or encoded here. */
    public void start(StartTime startTime, int width, int height, int frameRate, int bitRate, int densityDpi, MediaProjection projection) {
    }

    public void stop() {
    }

    public long addTextMark(TextMarkInfo info) {
        textMarks.put(info.id, info);
        return info.id;
    }

    public boolean updateTextMark(TextMarkInfo info) {
        if (!textMarks.containsKey(info.id)) {
            return false;
        }
        textMarks.put(info.id, info);
        return true;
    }

    public boolean removeTextMark(long id, boolean keep) {
        if (keep) {
            return textMarks.containsKey(id);
        }
        return textMarks.remove(id) != null;
    }

    /** Nothing is captured, so no screenshot is saved and listener is not called. */
    public void takeScreenShot(File file, boolean isScale, IScreenShot listener) {
    }

    public static class Builder {
        private CaptureHelper.PushCallBack pushCallBack;

        public Builder setPushCallBack(CaptureHelper.PushCallBack pushCallBack) {
            this.pushCallBack = pushCallBack;
            return this;
        }

        public VideoH build() {
            return new VideoH(pushCallBack);
        }
    }
}
