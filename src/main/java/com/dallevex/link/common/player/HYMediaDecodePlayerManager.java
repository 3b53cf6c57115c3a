package com.dallevex.link.common.player;

import android.os.Handler;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;

/**
 * 播放管理类：一个连麦者一个播放器
 */
public class HYMediaDecodePlayerManager {
    private final static String TAG = "HYMediaDecodePlayerManager";

    private BaseHYMediaPlayer mediaPlayer;
    private boolean lowDelayMode;
    private long anchorUid;

    public void setLowDelayMode(boolean lowDelayMode) {
        this.lowDelayMode = lowDelayMode;
    }

    /**
     * Builds the player for one anchor. Only the soft decode player is part of this package, so
     * it serves hardDecode as well.
     */
    public void prepare(long anchorUid, int coderate, boolean hardDecode, int clientType,
            boolean enableAudioCallback, Handler handler) {
        MintLog.info(TAG, "prepare anchorUid=" + anchorUid + ",hardDecode=" + hardDecode);
        this.anchorUid = anchorUid;
        BaseHYMediaPlayer player = new HYMediaSoftDecodePlayer();
        player.setLowDelayMode(lowDelayMode);
        player.prepare(anchorUid, coderate, clientType, enableAudioCallback, handler, false, HYConstant.VRStyle.panoramic360);
        this.mediaPlayer = player;
    }

    public void start(int width, int height, String streamName, boolean anchorIsMixer,
            HYConstant.LINK_MIC_TYPE linkMicType, String appSysName) {
        if (mediaPlayer == null) {
            MintLog.error(TAG, "start, mediaPlayer is null.");
            return;
        }
        mediaPlayer.startPlayer(width, height, streamName, anchorIsMixer, linkMicType, appSysName, false, HYConstant.VRStyle.panoramic360);
    }

    public void stop(Handler handler) {
        if (mediaPlayer != null) {
            mediaPlayer.stop(handler);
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

    public void setAudioMute(boolean mute) {
        if (mediaPlayer != null) {
            mediaPlayer.setAudioMute(mute);
        }
    }

    public void setVoiceVolume(int volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVoiceVolume(volume);
        }
    }

    public long getAnchorUid() {
        return anchorUid;
    }
}
