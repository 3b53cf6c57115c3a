package com.dallevex.sdk.newapi.internal;

import android.content.Context;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the player of the native live media SDK (the media engine is not part of this
 * build). It keeps its settings, the stream it was started on and its views; it decodes and draws
 * nothing, so no frame arrives and a screenshot is null.
 */
public class HYPlayerImp implements HYPlayer {

    protected final HYPlayerInitParam initParam;
    protected HYPlayerConfig playerConfig;
    protected HYStreamConfig streamConfig;
    protected IHYPlayerEventHandler eventHandler;
    protected final List<HYMVideoLayout> videoLayouts = new ArrayList<>();
    protected String streamName = "";
    protected boolean playing;
    protected boolean muted;
    protected boolean renderEnabled = true;
    protected long businessBeginTime;

    public HYPlayerImp(HYPlayerInitParam initParam) {
        this.initParam = initParam;
    }

    @Override
    public void setPlayerConfig(HYPlayerConfig config) {
        playerConfig = config;
    }

    @Override
    public void setStreamConfig(HYStreamConfig config) {
        streamConfig = config;
    }

    @Override
    public void setPlayerEventHandler(IHYPlayerEventHandler handler) {
        eventHandler = handler;
    }

    @Override
    public void start(String url, HYConstant.PULL_STREAM_REASON reason) {
        streamName = url == null ? "" : url;
        playing = true;
    }

    /** Starts on a linked stream, audio only or with video as linkMicType says. */
    public void start(String streamName, HYConstant.LINK_MIC_TYPE linkMicType, String extra) {
        start(streamName, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void release() {
        playing = false;
        videoLayouts.clear();
        eventHandler = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public String getStreamName() {
        return streamName;
    }

    @Override
    public void addVideoView(Context context, HYMVideoLayout layout) {
        if (layout != null && !videoLayouts.contains(layout)) {
            videoLayouts.add(layout);
        }
    }

    @Override
    public void removeVideoView(HYMVideoLayout layout) {
        videoLayouts.remove(layout);
    }

    @Override
    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode scaleMode) {
    }

    @Override
    public void enableRender(boolean enable) {
        renderEnabled = enable;
    }

    @Override
    public void mute(boolean mute) {
        muted = mute;
    }

    @Override
    public void setBusinessBeginTime(long beginTime) {
        businessBeginTime = beginTime;
    }

    public void cancelMessageCallback(int messageType, boolean cancel) {
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        if (listener != null) {
            listener.onScreenshot(null);
        }
    }
}
