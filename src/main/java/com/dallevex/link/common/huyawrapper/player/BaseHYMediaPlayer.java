/*
 * Base for players that wrap an HYLivePlayer and forward its callbacks to one IHYDecodeData
 * listener and one HYStreamDelayListener. Subclasses supply starting, layout and view attachment.
 * This class keeps mute, volume and a failure counter, logs player events, and reports error code
 * 2 on player errors and code 1 once VP list results fail ten times in a row. Each forwarding
 * method checks its listener for null, so callbacks arriving after releaseDecodeData are dropped.
 */
package com.dallevex.link.common.huyawrapper.player;

import android.os.Handler;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.List;
import java.util.Map;

/**
 * 播放器基类
 */
public abstract class BaseHYMediaPlayer extends HYLivePlayerListenerAdapter implements
        HYMediaPlayer.OnSeiDataListener {

    private static final String TAG = "BaseHYMediaPlayer";

    protected IHYDecodeData       decodeData = null;                     //数据回调
    protected HYStreamDelayListener streamDelayListener = null;
    /**
     * Null until a subclass assigns it; the methods here check for null before touching it.
     */
    protected volatile HYLivePlayer player;

    protected boolean audioMute = false;
    protected int voiceVolume = 100;
    /**
     * Consecutive failed onSetVpListResult statuses; a success resets it to 0.
     */
    protected int failCount = 0;
    protected boolean released  = false;   //播放对象是否释放

    protected boolean ready = false;

    protected boolean videoEnabled;

    protected String  streamName;          // 外部传进来的参数

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public abstract void startPlayer(int sourceType, int mode, String streamName, boolean selfStream, HYConstant.LINK_MIC_TYPE linkMicType, String viewMode);

    public abstract void startPlayerWithStyle(int sourceType, int mode, String streamName, boolean selfStream, HYConstant.LINK_MIC_TYPE linkMicType, String viewMode, boolean enableVRMode, HYConstant.VRStyle style);

    public abstract void startVideoStream(long presenterUid, int sourceType, int mode, boolean selfStream, Handler handler);

    public abstract void startVideoStreamWithStyle(long presenterUid, int sourceType, int mode, boolean selfStream, Handler handler, boolean enableVRMode, HYConstant.VRStyle style);

    public abstract void setVideoLayout(HYMVideoLayout layout);

    /**
     * Does nothing in this class.
     */
    @Deprecated
    public  void setSubscribe(boolean isSubscribe, boolean isSubVideo) {

    }

    /**
     * The handler is not used here; only the listener is cleared, and the player is not stopped.
     */
    public void releaseDecodeData(Handler handler) {
        decodeData = null;
    }

    public void setDecodeData(IHYDecodeData decodeData) {
        this.decodeData = decodeData;
    }

    /**
     * The new value reaches the player at once only while it is playing; otherwise only the stored
     * field changes.
     */
    public void setAudioMute(boolean audioMute) {
        this.audioMute = audioMute;
        if (player != null && player.isPlaying()) {
            player.setMute(audioMute);
        }
    }

    public void setVoiceVolume(int volume) {
        this.voiceVolume = volume;
        if (player != null && player.isPlaying()) {
            player.setVoiceVolume(volume);
        }
    }

    @Override
    public void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType eventType) {
        MintLog.info(this, " onPlayEvent eventType = %d ",eventType.getValue());
    }

    @Override
    public void onError(HYLivePlayer player, HYConstant.LivePlayerError error) {
        MintLog.e(this, "onError " +  error.toString());
        if(decodeData != null){
            // Code 2 marks a player error; code 1 is used for repeated VP list failures.
            decodeData.onPlayerError(2);
        }
    }

    @Override
    public void onPlayStatus(HYLivePlayer player, int status) {
        MintLog.info(this, " onPlayStatus status = %d ",status);

    }

    @Override
    public void onVideoCodeType(int type) {
        MintLog.info(this, " onVideoCodeType type = %d ",type);
    }

    @Override
    public void onNoVideoInfo(int reason) {
        MintLog.info(this, " onNoVideoInfo reason = %d ",reason);
    }

    @Override
    public void onSetVpListResult(int status, String resultInfo) {
        MintLog.info(this, "onSetVpListResult status = %d " ,status);
        // Example: with statuses other than 4 arriving in a row, the tenth raises
        // onPlayerError(1), and the eleventh and later raise it again because the count is not
        // reset until a status of 4 arrives.
        if(!isStatusSuccess(status)){
            failCount += 1;
            if(failCount >= MAX_VP_FAIL_COUNT){
                if (decodeData != null) {
                    decodeData.onPlayerError(1);
                }
            }
        }else{
            failCount = 0;
        }
    }

    /**
     * 设置延时监听
     */
    public void setStreamDelayListener(HYStreamDelayListener streamDelayListener) {
        this.streamDelayListener = streamDelayListener;
    }

    @Override
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> staticsList) {
        if (streamDelayListener != null) {
            streamDelayListener.onStreamDelayReport(staticsList);
        }
    }

    public void setRotation(float degreeX, float degreeY, float degreeZ) {
        if (player != null) {
            player.setRotate(degreeX, degreeY, degreeZ);
        }
    }

    public void setScale(float scale) {
        if (player != null) {
            player.setScale(scale);
        }
    }

    @Override
    public void onSeiData(byte[] seiData, int dataLen, int seiType, int payLoadSize,int ts) {
    }

    @Override
    public void onSeiDataAndType(byte[] seiData, int dataLen, int seiType, int payLoadSize,int ts) {
    }

    @Override
    public void onSeiDataEx(byte[] seiData) {
        if (decodeData != null) {
            // SEI bytes are parsed only when a listener exists to receive the result.
            List<SeiBean> list = SeiHelper.parse(seiData);
            dispatchSeiData(list);
        }
    }

    protected void dispatchSeiData(List<SeiBean> data) {
        if(decodeData != null){
            decodeData.onSeiData(data);
        }
    }

    public abstract void attachView(Handler handler);

    public abstract void detachView(Handler handler);

    @Override
    public void onMixAudioVolume(Map<Long, Integer> mapVolume){
        if(decodeData != null){
            decodeData.onMixAudioVolume(mapVolume);
        }
    }

    @Override
    public void onAudioRenderVolume(long uid, int aecEchoVolume){
        if(decodeData != null){
            decodeData.onAudioRenderVolume(uid, aecEchoVolume);
        }
    }

    public void notifyDecodeReady() {     //起播完成
        if (decodeData != null) {
            decodeData.onDecodeReady();
        }
    }

    @Override
    public void onVideoLinkInfoNotify(int code, int size){
        if (decodeData != null) {
            decodeData.onVideoLinkInfoNotify();
        }
    }

    /**
     * Threshold for consecutive VP list failures before error 1 is reported.
     */
    private static final int MAX_VP_FAIL_COUNT = 10; // 连续失败次数上限

    /**
     * Only status 4 counts as success; subclasses may override this test.
     */
    protected boolean isStatusSuccess(int status) {
        return status == 4;
    }
}
