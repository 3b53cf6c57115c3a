/*
 * Owns at most one BaseHYMediaPlayer and forwards configuration and playback calls to it.
 * setHardDecode, setEchoEnabled and setSourceId must be called before startDecodePlayer, because
 * the factory reads them only when it creates the player. startDecodePlayer must also come before
 * startPlayer, setDecodeData, setStreamDelayListener and view calls, which are otherwise ignored;
 * startPlayer also logs an error. streamName remembers the last stream started so that a repeated
 * non-self start of the same stream is skipped, and releasePlayer clears it.
 */
package com.dallevex.link.common.huyawrapper.player;

import android.os.Handler;
import android.text.TextUtils;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

/**
 * 播放管理类
 *
 *
 */
public class HYMediaDecodePlayerManager {
    private final static String TAG = "HYMediaDecodePlayerManager";

    private BaseHYMediaPlayer mediaPlayer;

    /**
     * Read only when startDecodePlayerWithStyle creates a player.
     */
    private boolean echoEnabled;
    private String streamName = "";
    protected boolean hardDecode = false;         //解码方式
    private String sourceId = "0";

    public void startDecodePlayer(long presenterUid, int sourceType, boolean isHighSdk, int mode, boolean selfStream, Handler handler) {
        // VR mode is off; the panoramic360 style is passed only to fill the argument.
        startDecodePlayerWithStyle(presenterUid, sourceType, isHighSdk, mode, selfStream, handler, false, HYConstant.VRStyle.panoramic360);
    }

    public void startDecodePlayerWithStyle(long presenterUid, int sourceType, boolean isHighSdk, int mode, boolean selfStream, Handler handler, boolean enableVRMode, HYConstant.VRStyle style) {
        // Clears the old player's decode listener and streamName before the reference is replaced.
        if (mediaPlayer != null) {
            releasePlayer(handler);
        }
        mediaPlayer = HYMediaPlayerFactory.createPlayer(isHighSdk, echoEnabled, hardDecode, sourceId);
        mediaPlayer.startVideoStreamWithStyle(presenterUid, sourceType, mode, selfStream, handler, enableVRMode, style);
    }

    public void setVideoLayout(HYMVideoLayout layout) {
        // No null check: calling this before startDecodePlayer throws a NullPointerException.
        mediaPlayer.setVideoLayout(layout);
    }

    public void releasePlayer(Handler handler) {
        streamName =  "";
        if (mediaPlayer != null) {
            // mediaPlayer is kept, so later calls still reach this player, but it no longer has a
            // decode listener.
            mediaPlayer.releaseDecodeData(handler);
        }
    }

    /*
       设置静音
    */
    public void setAudioMute(boolean mute) {
        if (mediaPlayer != null) {
            mediaPlayer.setAudioMute(mute);

            MintLog.info(TAG, "setAudioMute=" + mute);
        }
    }

    public void setVoiceVolume(int volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVoiceVolume(volume);
        }
    }

    /*
        设置是否订阅音视频流
        @param isSubVideo 是否订阅视频流
    */
    public void setSubscribe(boolean isSubscribe, boolean isSubVideo) {
        if (mediaPlayer != null) {
            mediaPlayer.setSubscribe(isSubscribe, isSubVideo);

            MintLog.info(TAG, "subscribe=" + isSubscribe + "isVideo="  + isSubVideo);
        }
    }

    /**
     * 播放
     *
     * @param streamName   流名称
     */
    public void startPlayer(int sourceType, int mode, String streamName, boolean selfStream, HYConstant.LINK_MIC_TYPE linkMicType, String viewMode) {
        startPlayerWithStyle(sourceType, mode, streamName, selfStream, linkMicType, viewMode, false, HYConstant.VRStyle.panoramic360);
    }

    /**
     * 播放
     *
     * @param streamName   流名称
     */
    public void startPlayerWithStyle(int sourceType, int mode, String streamName, boolean selfStream, HYConstant.LINK_MIC_TYPE linkMicType, String viewMode, boolean enableVRMode, HYConstant.VRStyle style) {
        // A null or empty name is logged and changes nothing.
        if (TextUtils.isEmpty(streamName)) {
            MintLog.e(TAG, "startPlayer, streamName is empty.");
            return;
        }
        // Example: while "a" is the current stream, startPlayer with "a" and selfStream false
        // returns here; with selfStream true it goes on.
        if (!selfStream && TextUtils.equals(this.streamName, streamName)) {
            MintLog.e(TAG, "startPlayer, selfStream streamName is equal of mStreamName, streamName=%s.", streamName);
            return;
        }
        if (selfStream) {
            MintLog.info(TAG, "set CCK_ENABLE_ECHO_STREAM = 1");
            // 337: CCK_ENABLE_ECHO_STREAM
            HYSDK.getInstance().setGlobalConfig(337, 1);
        }

        // Recorded even when mediaPlayer is null, so a later non-self start with this same name is
        // skipped.
        this.streamName = streamName;
        if (mediaPlayer != null) {
            mediaPlayer.startPlayerWithStyle(sourceType, mode, streamName, selfStream, linkMicType, viewMode, enableVRMode, style);
        } else {
            MintLog.e(TAG, "startPlayer, mMediaPlayer is null.");
        }
    }

    public void attachView(Handler handler) {
        if (mediaPlayer != null) {
            mediaPlayer.attachView(handler);
        }
    }

    public void setDecodeData(IHYDecodeData decodeData) {
        if (mediaPlayer != null) {
            mediaPlayer.setDecodeData(decodeData);
        }
    }

    public void setStreamDelayListener(HYStreamDelayListener streamDelayListener) {
        if (mediaPlayer != null) {
            mediaPlayer.setStreamDelayListener(streamDelayListener);
        }
    }

    /**
     * Returns this so setters can be chained; takes effect at the next startDecodePlayer.
     */
    public HYMediaDecodePlayerManager setHardDecode(boolean hardDecode) {
        this.hardDecode = hardDecode;
        return this;
    }

    public HYMediaDecodePlayerManager setEchoEnabled(boolean echoEnabled) {
        this.echoEnabled = echoEnabled;
        return this;
    }

    public HYMediaDecodePlayerManager setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public void detachView(Handler handler) {
        if (mediaPlayer != null) {
            mediaPlayer.detachView(handler);
        }
    }

    public  void setRotation(float degreeX, float degreeY, float degreeZ) {
        if (mediaPlayer != null) {
            mediaPlayer.setRotation(degreeX, degreeY, degreeZ);
        }
    }

    public void setScale(float scale){
        if(mediaPlayer != null){
            mediaPlayer.setScale(scale);
        }
    }
}
