/*
 * Stand-in for the streamer's adapter over the live media SDK's publisher
 * (com.dallevex.nimogameassist.rtmp.capture.encoder.HuyaWapterH), which captures, encodes and
 * publishes through that SDK: an outside SDK and a device, not rebuilt here. It holds only the
 * members that HuyaWapterCollection calls; nothing is published, so no stream result comes back.
 * Its publish info is the url and stream name it was given; the settings and text marks are kept.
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
import java.util.HashMap;
import java.util.Map;

public class HuyaWapterH {

    private final Context context;
    private final CaptureHelper.PushCallBack pushCallBack;
    private final Map<Long, TextMarkInfo> textMarks = new HashMap<>();
    private String streamName;
    private String url;
    private UrlAndKeyInfo urlAndKeyInfo;
    private StreamHelper.ISteamCB steamCallback;
    private boolean orientationMode;
    private boolean privacyMode;
    private boolean publishEnabled;

    private HuyaWapterH(Builder builder) {
        context = builder.context;
        streamName = builder.streamName;
        url = builder.url;
        pushCallBack = builder.pushCallBack;
    }

    public void setOrientationMode(boolean orientationMode) {
        this.orientationMode = orientationMode;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    public void setPublishEnabled(boolean publishEnabled) {
        this.publishEnabled = publishEnabled;
    }

    public void setUrlAndKeyInfo(UrlAndKeyInfo info) {
        urlAndKeyInfo = info;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setSteamCallback(StreamHelper.ISteamCB callback) {
        steamCallback = callback;
    }

    /** Nothing is published, so there is nothing to reconnect. */
    public void reconnect(CaptureHelper captureHelper) {
    }

    public void configure(StreamHelper streamHelper, SendFrameBufferHandler frameHandler, int streamType, boolean landscape) {
    }

    /** The SDK is not here: nothing is captured or published. */
    public void startEncode(StartTime startTime, int width, int height, int frameRate, int bitRate, int densityDpi,
                            int sampleRate, int channelCount, MediaProjection projection) {
    }

    public void stopEncode() {
    }

    public void destroy() {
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

    public boolean removeTextMarkSync(long id, boolean keep) {
        if (keep) {
            return textMarks.containsKey(id);
        }
        return textMarks.remove(id) != null;
    }

    /** Nothing is captured, so no screenshot is saved and listener is not called. */
    public void takeScreenShot(File file, boolean isScale, IScreenShot listener) {
    }

    public RtmpPublishInfo getPublishInfo() {
        RtmpPublishInfo info = new RtmpPublishInfo();
        info.setRtmpUrl(url);
        info.setStreamName(streamName);
        info.buildPublishUrl();
        return info;
    }

    public static class Builder {
        private final Context context;
        private String streamName;
        private String url;
        private CaptureHelper.PushCallBack pushCallBack;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder of(Context context) {
            return new Builder(context);
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPushCallBack(CaptureHelper.PushCallBack pushCallBack) {
            this.pushCallBack = pushCallBack;
            return this;
        }

        public HuyaWapterH build() {
            return new HuyaWapterH(this);
        }
    }
}
