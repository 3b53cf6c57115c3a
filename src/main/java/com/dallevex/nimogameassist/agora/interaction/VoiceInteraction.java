/*
 * Voice-only interaction: it joins with the multi-voice media type, keeps a placeholder
 * transcoding layout, and adds or removes a full-size layout entry as each remote user joins or
 * leaves. prepareInteraction registers this object and its voice mic control with the SDK helper
 * and this object with the mic position manager; releaseInteraction undoes all three, so the two
 * calls must come in pairs.
 */
package com.dallevex.nimogameassist.agora.interaction;

import android.content.Context;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.config.AgoraTranscodingConfig;
import com.dallevex.nimogameassist.agora.config.AgoraTranscodingUserConfig;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.agora.interaction.control.BaseMicControl;
import com.dallevex.nimogameassist.agora.interaction.control.VoiceMicControl;
import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.StreamController;
import com.dallevex.wrapper.constant.EMediaType;

/**
 * 音频连接管理类
 * 负责处理所有语音相关逻辑
 */
public class VoiceInteraction extends BaseAgoraShowInteraction {


    /**
     * 音频麦位控制
     */
    private VoiceMicControl voiceMicControl = new VoiceMicControl();


    public VoiceInteraction(SDKHelper interactiveProxy, LocalUserInfoParam localUserInfo) {
        super(interactiveProxy, localUserInfo);
    }

    /**
     * The context is ignored; only transcoding is rebuilt for the channel.
     */
    @Override
    public void onLayoutChanged(Context context, int channelId) {
        createLiveTranscoding(channelId);
    }

    @Override
    protected void doJoinChannel(final JoinRoomParam joinRoomParam, final OnCompletion completion) {

        sdkHelper.getInteractiveProxy().joinEx(joinRoomParam.getUserId(), joinRoomParam.getRoomId(),
                1, new HYInteractiveLiveProxy.OnCompletion() {
                    @Override
                    public void onCompletion() {
                        if (completion != null) {
                            completion.onComplete();
                        }
                        LogManager.info(5, "AgoraHelper", "joinChannel: roomid=" + VoiceInteraction.this.joinRoomParam.getUserId());
                    }
                }, EMediaType.EMedia_MultiVoice);
    }

    @Override
    protected void createLiveTranscoding(int channelId) {
        // Each call replaces the whole layout, so user entries added earlier are lost.
        liveTranscoding = AgoraTranscodingConfig.createPlaceholderLayout();
    }

    @Override
    protected VideoLayoutTranscoding.VideoUserLayoutTranscoding buildUserLayoutWithParams(long streamKey, int mode, float xIndex, float yIndex, float alphaRatio) {
        float ratioWidth = 1;
        float ratioHeight = 1;
        return AgoraTranscodingUserConfig.Builder.forRatioLayout(streamKey, mode, liveTranscoding, ratioWidth, ratioHeight).build();
    }

    @Override
    public void onUserJoined(long uid, int elapsed) {
        // The local user is skipped; each remote user is added with mode 1 and unit ratios.
        if (uid != localUserInfo.getUid()) {
            addLiveTranscodingLayout(uid, 1, 1, 1, 1);
        }
    }

    @Override
    public void onUserLeft(final long uid, int reason) {
        // Only remote users are removed, which matches the entries onUserJoined adds.
        if (uid != localUserInfo.getUid()) {
            removeLiveTranscoding(uid);
        }
    }

    @Override
    protected void prepareInteraction() {
        sdkHelper.addListener(this);
        sdkHelper.addListener(voiceMicControl);
        sdkHelper.getMicPositionManager().addListener(this);
    }

    @Override
    protected void releaseInteraction() {
        sdkHelper.removeListener(this);
        sdkHelper.removeListener(voiceMicControl);
        sdkHelper.getMicPositionManager().removeListener(this);
    }

    @Override
    public BaseMicControl getMicControl() {
        return voiceMicControl;
    }

}
