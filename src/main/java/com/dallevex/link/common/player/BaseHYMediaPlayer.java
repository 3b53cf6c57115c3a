package com.dallevex.link.common.player;

import android.os.Handler;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.List;
import java.util.Map;

/**
 * 播放器基类：持有 RTC 播放器，把播放事件转给 decodeData
 */
public abstract class BaseHYMediaPlayer extends IHYPlayerEventHandler implements IHYRtcEventHandler {

    protected IHYDecodeData decodeData = null;
    protected HYStreamDelayListener streamDelayListener = null;
    protected volatile HYPlayer player;

    protected long anchorUid;
    protected boolean audioCallbackEnabled;
    protected boolean lowDelayMode;
    protected boolean audioMute = false;
    protected int voiceVolume = 100;

    public abstract void prepare(long anchorUid, int coderate, int clientType, boolean enableAudioCallback,
            Handler handler, boolean enableVRMode, HYConstant.VRStyle vrStyle);

    public abstract void startPlayer(int yyUid, int clientType, String streamName, boolean anchorIsMixer,
            HYConstant.LINK_MIC_TYPE playType, String playAppSysName, boolean isLinkMicCall, HYConstant.VRStyle vrStyle);

    public abstract void stop(Handler handler);

    public void setDecodeData(IHYDecodeData decodeData) {
        this.decodeData = decodeData;
    }

    public void setStreamDelayListener(HYStreamDelayListener streamDelayListener) {
        this.streamDelayListener = streamDelayListener;
    }

    public void setLowDelayMode(boolean lowDelayMode) {
        this.lowDelayMode = lowDelayMode;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public void setAudioMute(boolean audioMute) {
        this.audioMute = audioMute;
        HYPlayer player = this.player;
        if (player != null) {
            player.mute(audioMute || voiceVolume <= 0);
        }
    }

    /**
     * The player offers only mute, so a volume of 0 or less silences it and any other volume
     * plays at full level.
     */
    public void setVoiceVolume(int volume) {
        this.voiceVolume = volume;
        setAudioMute(audioMute);
    }

    protected void dispatchSeiData(List<SeiBean> data) {
        if (decodeData != null) {
            decodeData.onSeiData(data);
        }
    }

    @Override
    public void onPlayEvent(com.dallevex.sdk.newapi.HYPlayer.HYPlayer player, HYConstant.LivePlayerPlayEventType eventType) {
        if (decodeData != null) {
            decodeData.onPlayEvent(anchorUid, eventType);
        }
    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> volumes) {
        if (decodeData != null) {
            decodeData.onMixAudioVolume(volumes);
        }
    }
}
