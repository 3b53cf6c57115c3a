package com.dallevex.sdk.newapi.HYPlayer;

import android.content.Context;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

/**
 * Stand-in for the player interface of the native live media SDK (the media engine is not part of
 * this build): what every live and VOD player offers.
 */
public interface HYPlayer {

    void setPlayerConfig(HYPlayerConfig config);

    void setStreamConfig(HYStreamConfig config);

    void setPlayerEventHandler(IHYPlayerEventHandler handler);

    void start(String url, HYConstant.PULL_STREAM_REASON reason);

    void stop();

    void release();

    boolean isPlaying();

    String getStreamName();

    void addVideoView(Context context, HYMVideoLayout layout);

    void removeVideoView(HYMVideoLayout layout);

    void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode scaleMode);

    void enableRender(boolean enable);

    void mute(boolean mute);

    void setBusinessBeginTime(long beginTime);

    void getScreenshot(HYMediaPlayer.OnScreenshotListener listener);
}
