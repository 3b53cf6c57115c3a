/*
 * Drives a software-decoding RTC player. prepare records the VR and audio-callback options, then
 * builds a stream config and a player; startPlayer then starts playback of a named stream. The
 * player is created with hardware decoding off and the H.264 codec. Decoded video is always called
 * back to this object, and decoded audio only when enabled. onDecodedVideoData and
 * onDecodedAudioData forward frames to decodeData, tagged with the anchor uid from the stream
 * config; any SEI a video frame carries is parsed and dispatched before the frame itself. prepare
 * must run before startPlayer, which returns early while player is null; stop releases the player
 * and clears it.
 */
package com.dallevex.link.common.player;

import android.os.Handler;
import android.text.TextUtils;

import com.dallevex.mint.common.capability.CountFrameTimeLog;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;

import java.util.List;

public class HYMediaSoftDecodePlayer extends BaseHYMediaPlayer {

    /**
     * Copied into the init param each time a player is built, so a change takes effect only on the
     * next createHYPlayer call.
     */
    private boolean enableVRMode;
    private HYConstant.VRStyle vrStyle;
    /**
     * Built in initPlayer and reused by every later createHYPlayer, including the restart in
     * startPlayer; it is also where decoded frames get their anchor uid, which falls back to 0
     * while this is null.
     */
    private HYLiveStreamConfig streamConfig;

    /**
     * Video and audio callbacks are counted by separate logs, so the two rates are tracked apart.
     */
    private CountFrameTimeLog videoFrameTimeLog = new CountFrameTimeLog("HYMediaSoftDecodePlayer", 10 * 1000L);
    private CountFrameTimeLog audioFrameTimeLog = new CountFrameTimeLog("HYMediaSoftDecodePlayer", 10 * 1000L);

    /**
     * The options are stored before initPlayer runs because initPlayer builds the player straight
     * away and createInitParam and createPlayerConfig read these fields.
     */
    @Override
    public void prepare(long anchorUid, int coderate, int clientType, boolean enableAudioCallback,
            Handler handler, boolean enableVRMode, HYConstant.VRStyle vrStyle) {
        this.enableVRMode = enableVRMode;
        this.vrStyle = vrStyle;
        this.audioCallbackEnabled = enableAudioCallback;
        this.anchorUid = anchorUid;
        initPlayer(anchorUid, coderate, clientType, handler);
    }

    /**
     * Any existing player is released through stop first, so a second prepare leaves only the new
     * player. The stream config is built before createHYPlayer because that method hands it to the
     * player.
     */
    private void initPlayer(long anchorUid, int coderate, int clientType, Handler handler) {
        MintLog.info(this, "create");
        stop(handler);
        this.streamConfig =
                createStreamConfig(anchorUid, coderate, clientType);
        this.player = createHYPlayer();
    }

    /**
     * Builds the player in three steps: create it from the init param, apply the player and stream
     * configs, then register this object as both RTC and player event handler so the decode
     * callbacks below reach it. initPlayer uses it, and startPlayer uses it again when replacing a
     * playing player.
     */
    private HYPlayer createHYPlayer() {
        MintLog.info(this, "mHYLivePlayer.create");
        HYPlayer mHYLivePlayer = HYPlayerCreator.createRtcPlayer(createInitParam());
        //step 2 : 设置 config和 streamConfig
        MintLog.info(this, "mHYLivePlayer.setConfig");
        HYPlayerConfig config = createPlayerConfig();

        mHYLivePlayer.setPlayerConfig(config);
        mHYLivePlayer.setStreamConfig(streamConfig);

        //step 3 : 设置回调
        MintLog.info(this, "mHYLivePlayer.setPlayerListener");
        mHYLivePlayer.setRtcEventHandler(this);
        mHYLivePlayer.setPlayerEventHandler(this);
        return mHYLivePlayer;
    }

    /**
     * Decoded audio is called back only if audio callback was enabled in prepare. Decoded video is
     * always called back, since onDecodedVideoData carries both frames and SEI. Low-delay decoding
     * is switched on only when lowDelayMode is set; otherwise the config default is left.
     */
    private HYPlayerConfig createPlayerConfig() {
        HYPlayerConfig config = new HYPlayerConfig();
        config.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.setDecodedCallback(true);
        config.setCallbackDecodedAudioData(audioCallbackEnabled);
        config.setCallbackDecodedVideoData(true);

        if (lowDelayMode) {
            config.setEnableDecoderLowDelayMode(true);
        }
        return config;
    }

    /**
     * Audio mode and both hardware decoders are turned off, which is what makes this player decode
     * in software.
     */
    private HYPlayerInitParam createInitParam() {
        HYPlayerInitParam initParam = new HYPlayerInitParam();
        initParam.enableAudioMode = false;
        initParam.enableHardwareDecoder = false;
        initParam.enableHevcHardwareDecoder = false;
        initParam.enableVRMode = this.enableVRMode;
        initParam.vrStyle =  this.vrStyle;
        return initParam;
    }

    private HYLiveStreamConfig createStreamConfig(long anchorUid,  int coderate,
            int clientType) {
        HYLiveStreamConfig streamConfig = new HYLiveStreamConfig();
        streamConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        streamConfig.setAnchorUid(anchorUid);
        streamConfig.setClientType(clientType);
        streamConfig.setCoderate(coderate);
        // lowDelayMode is read here and in createPlayerConfig, so it must be set before prepare
        // for the stream and decoder settings to agree.
        streamConfig.setLoginModel(lowDelayMode ? 3 : 1);
        return streamConfig;
    }

    /**
     * Returns without starting when there is no player or the stream name is empty. It also
     * returns when the anchor is not a mixer and the name equals the player's current stream name,
     * ignoring case, so repeating a start for the same stream does nothing. A mixer anchor may
     * start the same name again.
     */
    @Override
    public void startPlayer(int yyUid, int clientType, String streamName, boolean anchorIsMixer,
            HYConstant.LINK_MIC_TYPE playType, String playAppSysName, boolean isLinkMicCall, HYConstant.VRStyle vrStyle) {
        com.dallevex.sdk.newapi.HYPlayer.HYPlayer mHYLivePlayer = this.player;
        if (mHYLivePlayer == null || TextUtils.isEmpty(streamName)
                || (!anchorIsMixer && streamName.equalsIgnoreCase(mHYLivePlayer.getStreamName()))) {
            MintLog.error(HYMediaSoftDecodePlayer.class.getSimpleName(), "startPlayer, mHYLivePlayer is null or streamName is invalid.");
            return;
        }
        // A player that is already playing is released and replaced by a fresh one built from the
        // saved stream config, rather than started again on top of the running stream.
        if (mHYLivePlayer.isPlaying()) {
            stopAndRelease(null);
            this.player = createHYPlayer();
        }
        MintLog.infoFormat(this, "mHYLivePlayer.startPlayLinkMic, streamName=%s, linkMicType=%s, appSysName=%s", streamName, playType, playAppSysName);
        // Reads this.player rather than the local, because the branch above may have replaced it.
        this.player.start(streamName, playType, playAppSysName);
    }

    @Override
    public void onDecodedAudioData(int sampleRate, int channels, int bitsPerSample, byte[] data) {
        String.format(" onDecodedAudioData sampleRate = %d,bitsPerSample = %d ", sampleRate, bitsPerSample);
        // Every call is counted, even when no decodeData listener is set.
        this.audioFrameTimeLog.countFrame("onDecodedAudioData");
        if (decodeData != null) {
            long anchorUid = streamConfig != null ? streamConfig.getAnchorUid() : 0;
            decodeData.onAudioData(anchorUid, sampleRate, channels, bitsPerSample, data);
        }
    }

    /**
     * Null frames are logged and dropped. For a frame with SEI, the parsed list is dispatched
     * before the frame is forwarded, and parseSoftDecodeSei may hand back an empty list when no
     * entry matches.
     */
    @Override
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData hyDecodedVideoData) {
        if (hyDecodedVideoData == null) {
            MintLog.error(HYMediaSoftDecodePlayer.class.getSimpleName(), "onDecodedVideoData data is null");
            return;
        }
        String.format(" onDecodedVideoData %s", hyDecodedVideoData.toString());
        this.videoFrameTimeLog.countFrame("onDecodedVideoData");
        if (decodeData != null) {
            if(hyDecodedVideoData.vSeis != null && hyDecodedVideoData.vSeis.size() > 0) {
                List<SeiBean> sei = SeiHelper.parseSoftDecodeSei(hyDecodedVideoData.vSeis);
                dispatchSeiData(sei);
            }
        }
        if (decodeData != null) {
            long anchorUid = streamConfig != null ? streamConfig.getAnchorUid() : 0;

            decodeData.onVideoData(anchorUid, hyDecodedVideoData.width, hyDecodedVideoData.height, hyDecodedVideoData.arraySize,
                    hyDecodedVideoData.strides, hyDecodedVideoData.offsets, hyDecodedVideoData.data, hyDecodedVideoData.decodedFrameId);
        }
    }

    @Override
    public void onStatistic(String s, String[] strings, String[] strings1) {
        MintLog.infoFormat(this, " onStatistic metricName = %s ", s);
    }

    /**
     * Decode errors, frame loss and volume events are only logged here; none of them stops or
     * restarts the player.
     */
    @Override
    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError hyPlayerVideoDecodeError) {
        MintLog.errorFormat(this, " onError code = %d ", hyPlayerVideoDecodeError.getValue());
    }

    @Override
    public void onVideoFrameLossNotify(int trackId, int mediaType, int frameType, int netLossCnt, int disCont, int lostFrame) {
        MintLog.infoFormat(this, " onVideoFrameLossNotify netLossCnt = %d", netLossCnt);
    }

    @Override
    public void onVoiceRenderVolume(long l, int i) {
        MintLog.infoFormat(this, " onAudioRenderVolume uid = %d, volume = %d", l, i);
    }

    @Override
    public void stop(Handler handler) {
        stopAndRelease(handler);
    }

    /**
     * Stops, then releases, then clears player; after this, startPlayer returns early until
     * prepare builds a new player. With no player it logs and returns, so repeated calls change
     * nothing.
     */
    public void stopAndRelease(Handler handler) {
        com.dallevex.sdk.newapi.HYPlayer.HYPlayer mHYLivePlayer = this.player;
        if (mHYLivePlayer == null) {
            MintLog.error(this, "stopPlayer mHYLivePlayer == null");
            return;
        }
        MintLog.info(this, "mHYLivePlayer.stopPlayer");
        mHYLivePlayer.stop();
        MintLog.info(this, "mHYLivePlayer.release");
        mHYLivePlayer.release();
        this.player = null;
    }
}
