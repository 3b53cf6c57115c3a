package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

/**
 * Stand-in for a settings bean of the native live media SDK (the media engine is not part of this
 * build): what a player is created with.
 */
public class HYPlayerInitParam {

    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO,
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO
    }

    public LivePlayerAudioMode audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;
    public boolean enableAudioMode;
    public boolean enableDecodeAutoMode;
    public boolean enableHardwareDecoder;
    public boolean enableHevcHardwareDecoder;
    public boolean enableVRMode;
    public HYConstant.VRStyle vrStyle = HYConstant.VRStyle.normal;
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;
}
