/*
 * Runs live or on-demand video playback through one process-wide manager. The manager owns a live
 * player proxy and, for on-demand rooms, a separately created on-demand player, and the isDemand
 * flag chooses which one each call reaches. init builds the live proxy and turns its callbacks
 * into NiMoPlayState updates for the status callback, plus line and resolution reports, size and
 * volume callbacks, and messages handed to AVMediaProxyManager's handlers. startPull stops
 * whatever is playing, then starts the matching player with the stored layout, scale mode, begin
 * times, record settings and player config. leaveChannel or leaveRoom tear playback down. init
 * must run before any pull, because it creates the live proxy and stores the context used for
 * layouts.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoRenderStartBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnErrorEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.hyproxy.HyVodPlayer;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.wrapper.HYLivePlayerProxy;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Holds all playback state in instance fields shared by the public calls and by the player
 * callbacks registered in init and initDemandPlayer; the one instance comes from getInstance.
 */
public class AVLivePlayerManager {

    /**
     * Room types passed as livemode to startPull, which hands the value to the live proxy under
     * the key gameid; only ROOM_TYPE_REPLAY changes behaviour there, switching the proxy to
     * audio-without-video mode.
     */
    public static final int ROOM_TYPE_LIVE = 1;
    public static final int ROOM_TYPE_DEMAND = 2;
    public static final int ROOM_TYPE_REPLAY= 3;

    /**
     * Returned by calcRatioType when width over height is within 0.18 of 1, alongside the plain
     * results 1 and 2.
     */
    public static final int RATIO_TYPE_OTHER = 21;

    /**
     * Stream levels reported in onStreamInfo; only LEVEL_NONE and LEVEL_ONE are used here, chosen
     * by whether the reported bitrate is zero.
     */
    public static final int LEVEL_NONE= 0;
    public static final int LEVEL_ONE= 1;
    public static final int LEVEL_TWO= 2;
    public static final int LEVEL_THREE= 3;
    public static final int LEVEL_FOUR= 4;
    /**
     * Line types reported to ILineInfoCallBack, derived from the proxy's lineControl by comparing
     * it with the PULL_MODE values: 2 or 3 give LINE_PRIMARY, and 1, 4 or any other value give
     * LINE_SECONDARY.
     */
    public static final int LINE_PRIMARY= 1;
    public static final int LINE_SECONDARY= 2;
    public static final int PULL_MODE_DEFAULT = 1;
    public static final int PULL_MODE_ALT = 2;
    public static final int PULL_MODE_THIRD = 3;
    public static final int PULL_MODE_FOURTH = 4;
    /**
     * Only RESOLUTION_FLAG_TWO is passed, in the live resolution callbacks; the on-demand path in
     * startPull passes the literal 1 instead.
     */
    public static final int RESOLUTION_FLAG_ONE = 0x01;
    public static final int RESOLUTION_FLAG_TWO = 0x02;


    /**
     * Receives every state change produced here, from both players and from recording and capture
     * results. init stores it, and most calls into it are not null-checked, so it has to be
     * non-null once playback starts.
     */
    public interface IVideoPlayerStatuCb{

        /**
         * Called when the play state changes.
         *
         * @param  state -play state
         * @param  bundle -data
         */
        void onPlayStateChanged(NiMoPlayState state, Bundle bundle);

    }

    private static final String TAG = AVLivePlayerManager.class.getCanonicalName();

    /**
     * Application context rather than the caller's context; used to create HYMVideoLayout
     * instances and to attach a layout to the live proxy.
     */
    private Context appContext;
    /**
     * Container the current player renders into. It is kept across pulls and reused, and startPull
     * creates one for on-demand playback if none is set.
     */
    private ViewGroup videoLayout;
    /**
     * Record settings set by setRecordPath and read by startPull when recording is enabled;
     * clearRecordConfig resets them, which happens at the start of every leaveChannel and
     * leaveRoom.
     */
    private String recordBasePath;
    private String recordName;
    private int recordFlag;
    private NiMoCaptureFrameCallback captureCallback;
    private IVideoSizeCallBack videoSizeCallback;
    private IAudioCallBack audioCallBack;
    private ILineInfoCallBack lineInfoCallback;
    private IVideoPlayerStatuCb statusCallback;
    /**
     * Last video size reported by either player. Zero means unknown, which makes
     * getVideoAspectRatio return 0 and the ratio type fall back to 2.
     */
    private int  videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Decides which player every dispatching method talks to. Set it before startPull, because the
     * branches taken there and in the leave calls depend on it.
     */
    boolean isDemand = false;

    /**
     * Assigned only in init and reused for every live pull; pulls stop and restart it rather than
     * replace it.
     */
    private HYLivePlayerProxy livePlayer = null;
    /**
     * Created fresh by initDemandPlayer on each on-demand pull, then stopped, released and nulled
     * before the next pull or on leave.
     */
    private HyVodPlayer demandPlayer = null;

    /**
     * Quality window: the milliseconds reported by onQualityStats and the bad-quality count summed
     * over them until 20000 ms is reached, then sent to the handlers as message 300 and reset.
     */
    private int accumulatedMs = 0;
    private int badQualityCount = 0;
    /**
     * Set by startPull and cleared by the first onRenderStart after it, so each pull sends only
     * one render-start message.
     */
    private volatile  boolean awaitingRenderStart = false;


    /**
     * URL of the on-demand stream now playing. startPull compares it with the newly selected entry
     * to skip restarting the same stream; stops and leaves clear it.
     */
    private String currentUrl = null;
    /**
     * True after a live pull returned pullMode 1; while true, a later live startPull without a
     * resolution switch returns at once and does not restart playback.
     */
    private boolean isPullByStreamInfo = false;
    private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;
    /**
     * Begin times set in demand mode before a demand player exists. startPull applies them to the
     * new demand player once and resets them to 0, so 0 means none pending.
     */
    private long demandUiBeginTime = 0L;
    private long demandBusinessBeginTime = 0L;
    /**
     * Default config used until setPlayerConfig replaces it; applied to the live proxy on every
     * live pull.
     */
    private HYLivePlayerConfig playerConfig = new HYLivePlayerConfig();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile AVLivePlayerManager sInstance = null;
    /**
     * Width-over-height values of portrait video, such as 720/1280 = 0.5625, that calcRatioType
     * treats as the standard shape within a 0.05 tolerance.
     */
    private float[] standardRatios = {0.56666666f, 0.5625f};

    /**
     * The unsynchronized check avoids locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static AVLivePlayerManager getInstance() {
        if (sInstance == null) {
            synchronized (AVLivePlayerManager.class) {
                if(sInstance == null) {
                    sInstance = new AVLivePlayerManager();
                }
            }
        }
        return sInstance;
    }

    private AVLivePlayerManager(){

    }

    /**
     * Must run before startPull, because it creates the live proxy and registers the only listener
     * that converts its callbacks. Calling it again assigns a new proxy and a new status callback.
     */
    public void init(Context context, IVideoPlayerStatuCb statuCb){
        appContext = context.getApplicationContext();
        statusCallback = statuCb;

        livePlayer = new HYLivePlayerProxy();
        livePlayer.setListener(new HYLivePlayerProxy.LivePlayerProxyListener() {
            @Override
            public void onMediaData(byte[] buf) {
                //Do nothing
            }

            @Override
            public void onExtraData(byte[] buf) {
                //Do nothing
            }

            // Volume levels go out only when an audio callback is registered; with none set they
            // are dropped.
            @Override
            public void onVolumeInfo(Map<Long, Integer> volumeInfoMap) {
                if(null != audioCallBack){
                    audioCallBack.onVolumeInfo(volumeInfoMap);
                }
            }

            @Override
            public void onStreamTypes(
                    Map<Integer, Set<Integer>> streamType) {
                //Do nothing
            }

            @Override
            public void onEventId(String eventID) {
                //Do nothing
            }

            @Override
            public void onLineChanged(long anchorid, int lineControl) {
                if(lineInfoCallback != null) {
                    lineInfoCallback.onLineChanged(anchorid, lineControl);
                }
            }

            // Converts the proxy's resolution list into Resolution entries. Definition strings
            // become multi codes through mapResolutionCode, and url stays empty. Only the entry
            // whose definition matches cfg is marked selected and given cdnId as its cdnType; all
            // others keep 0.
            @Override
            public void onResolutionListInfo(long anchorid, long subid, String sVideoUrl, int cdnId,
                          HYLivePlayerProxy.Resolution cfg, Vector<HYLivePlayerProxy.Resolution> resolutionList,
                          Vector<Integer> cdn, int lineControl) {
                List<Resolution> list = new Vector<>();
                for (HYLivePlayerProxy.Resolution item : resolutionList) {
                    Resolution resolutionInfo = new Resolution();
                    resolutionInfo.width = item.width;
                    resolutionInfo.height = item.height;
                    resolutionInfo.bitrate = item.bitrate;
                    resolutionInfo.multiCode = mapResolutionCode(item.definition);
                    resolutionInfo.url = "";
                    resolutionInfo.cdnType = 0;
                    resolutionInfo.isSelected = TextUtils.equals(cfg.definition, item.definition);
                    if (resolutionInfo.isSelected) {
                        resolutionInfo.cdnType = cdnId;
                    }
                    list.add(resolutionInfo);
                }
                // Worked case: lineControl 3 yields LINE_PRIMARY, while 1, 4 or an unexpected 7
                // yield LINE_SECONDARY.
                int lineType;
                if(PULL_MODE_DEFAULT == lineControl || PULL_MODE_FOURTH == lineControl){
                    lineType = LINE_SECONDARY;
                }else if(PULL_MODE_ALT == lineControl || PULL_MODE_THIRD == lineControl){
                    lineType = LINE_PRIMARY;
                }else{
                    lineType = LINE_SECONDARY;
                }
                if (lineInfoCallback != null) {
                    lineInfoCallback.onResolutionListInfo(anchorid, subid, list, RESOLUTION_FLAG_TWO, lineType, 0);
                }
            }

            // The size is stored before notifying, so getVideoAspectRatio and getVideoRatioType
            // see the new values even when no size callback is registered.
            @Override
            public void onVideoSizeChanged(int width, int height) {
                videoWidth = width;
                videoHeight = height;
                if(videoSizeCallback != null){
                    videoSizeCallback.onVideoSizeChanged(width, height);
                }
            }

            // Reports the single stream the proxy has now chosen, filled in fully including its
            // URL, and only when a line callback is registered.
            @Override
            public void onStreamInfo(long anchorid, long subid, String sVideoUrl, int cdnId,
                          HYLivePlayerProxy.Resolution cfg, int lineControl) {
                if (lineInfoCallback != null) {

                    com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution resolutionInfo =
                            new com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution();

                    resolutionInfo.bitrate = cfg.bitrate;
                    resolutionInfo.url = sVideoUrl;
                    resolutionInfo.width = cfg.width;
                    resolutionInfo.height = cfg.height;
                    resolutionInfo.cdnType = cdnId;
                    resolutionInfo.multiCode = mapResolutionCode(cfg.definition);
                    resolutionInfo.isSelected = true;
                    String name = "";
                    if (sVideoUrl != null) {
                        String[] names = sVideoUrl.split("/");
                        if (names.length > 1) {
                            name = names[names.length - 2];
                        }
                    }

                    // A zero bitrate is reported as LEVEL_ONE and any other bitrate as LEVEL_NONE.
                    int streamLevel = cfg.bitrate == 0 ? LEVEL_ONE : LEVEL_NONE;
                    int lineType;
                    if(PULL_MODE_DEFAULT == lineControl || PULL_MODE_FOURTH == lineControl){
                        lineType = LINE_SECONDARY;
                    }else if(PULL_MODE_ALT == lineControl || PULL_MODE_THIRD == lineControl){
                        lineType = LINE_PRIMARY;
                    }else{
                        lineType = LINE_SECONDARY;
                    }

                    lineInfoCallback.onResolutionInfo(anchorid, subid, resolutionInfo,
                        RESOLUTION_FLAG_TWO, lineType, 0, streamLevel, name);
                }
            }

            @Override
            public void onEvent(
                    HYLivePlayerProxy.LivePlayerProxyEvent evt) {
                // Each case hands this pooled bundle to the status callback. The playing case
                // obtains a second bundle because it reports two states in a row.
                Bundle bundle = NiMoBundlePool.obtain();
                switch (evt) {
                    case PLAYER_PROXY_EVENT_STOPED:
                        NiMoPlayState stopedState = new NiMoPlayState(102);
                        statusCallback.onPlayStateChanged(stopedState, bundle);
                        break;
                    case PLAYER_PROXY_EVENT_PLAYING:
                        // Sends state 101, then resets the begin times, then sends state 100 with
                        // its own bundle; stream start sends only 101.
                        NiMoPlayState playingState = new NiMoPlayState(101);
                        statusCallback.onPlayStateChanged(playingState, bundle);
                        // reset the ui and business begin times of the live room
                        if (!isDemand && livePlayer != null) {
                            livePlayer.setUiBeginTime(true, 0L);
                            livePlayer.setBusinessBeginTime(0L);
                            YCLog.info(TAG, "living room reset ui begin time [PLAYER_PROXY_EVENT_PLAYING]");
                        }

                        Bundle bundle1 = NiMoBundlePool.obtain();
                        NiMoPlayState bufferingEnd = new NiMoPlayState(100);
                        statusCallback.onPlayStateChanged(bufferingEnd, bundle1);
                        break;
                    case PLAYER_PROXY_EVENT_START_LOADING:
                        NiMoPlayState loadingState = new NiMoPlayState(103);
                        statusCallback.onPlayStateChanged(loadingState, bundle);
                        break;
                    case  PLAYER_PROXY_EVENT_STREAM_START:
                        NiMoPlayState ste = new NiMoPlayState(101);
                        statusCallback.onPlayStateChanged(ste, bundle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onQualityStats(int top, int fps, int vps, int atop,
                          int afps, int dr) {
                // top is added as milliseconds per report and dr as the count. Once the sum
                // reaches 20000, the count is sent as arg1 of message 300 and both fields reset.
                // For example, four reports of 5000 ms with dr 1 each send arg1 4 on the fourth
                // report.
                accumulatedMs += top;
                badQualityCount += dr;
                if(accumulatedMs >= 20000){
                    Message msg = new Message();
                    msg.what = 300;
                    msg.arg1 = badQualityCount;
                    // handleMessage is called directly rather than posted, so each handler runs
                    // synchronously on the thread delivering this callback, in list order.
                    for(Handler handler: AVMediaProxyManager.getInstance().getHandlers()){
                        handler.handleMessage(msg);
                    }
                    accumulatedMs = 0;
                    badQualityCount = 0;
                }

                YCLog.info(TAG, "in %d ms BAD_QUALITY_COUNT:%d", top, dr);
            }

            @Override
            public void onError(
                    HYLivePlayerProxy.LivePlayerProxyError evt) {
                // Disconnect and no-resource errors both map to state 113, and hard-decode failure
                // maps to 104. Any other error sends nothing and leaves the pooled bundle unused.
                Bundle bundle = NiMoBundlePool.obtain();
                switch (evt) {
                    case PLAYER_PROXY_ERROR_DISCONNECT:
                        NiMoPlayState disState = new NiMoPlayState(113);
                        statusCallback.onPlayStateChanged(disState, bundle);
                        break;
                    case PLAYER_PROXY_ERROR_NORESOURCE:
                        NiMoPlayState noResouceState = new NiMoPlayState(113);
                        statusCallback.onPlayStateChanged(noResouceState, bundle);
                        break;
                    case PLAYER_PROXY_ERROR_HARDDECODE:
                        NiMoPlayState decodeState = new NiMoPlayState(104);
                        statusCallback.onPlayStateChanged(decodeState, bundle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStartStatus(boolean b, int errCode, boolean b1, int startStatus) {

            }

            @Override
            public void onStreamQuality(int streamQuality) {

            }

            @Override
            public void onRenderStart(long timeStamp) {
                // The flag limits this to the first render start after each startPull. The message
                // carries arg1 3, arg2 10002 and a NiMoRenderStartBack holding the timestamp and
                // an empty NiMoVideoUri.
                if (awaitingRenderStart){
                    awaitingRenderStart = false;
                    Message msg = Message.obtain();
                    msg.what = 200;
                    msg.arg1 = 3;
                    msg.arg2 = 10002;
                    NiMoRenderStartBack renderStartBack = new NiMoRenderStartBack();
                    renderStartBack.timestamp = timeStamp;
                    renderStartBack.videoUri = new NiMoVideoUri();
                    msg.obj = renderStartBack;
                    YCLog.info(TAG, "renderStamp: " + timeStamp);
                    for(Handler handler: AVMediaProxyManager.getInstance().getHandlers()){
                        handler.handleMessage(msg);
                    }

                }
            }

            @Override
            public void onStatistic(int type, int value) {

            }

            // Passes the capture outcome on as state 114, with errorCode, resp and group in
            // int_arg1 to int_arg3. It builds a fresh Bundle here rather than taking one from the
            // pool.
            @Override
            public void onCaptureResult(int group, int resp, int errorCode, String msg) {
                Bundle bundle = new Bundle();
                bundle.putInt("int_arg1", errorCode);
                bundle.putInt("int_arg2", resp);
                bundle.putInt("int_arg3", group);
                NiMoPlayState fState = new NiMoPlayState(114);
                statusCallback.onPlayStateChanged(fState, bundle);
            }

            // Reports recording completion as state 115 with dataType, channel and the message
            // string. The demand player's listener and the failure branch of startRecord use the
            // same keys, so receivers can handle all three alike.
            @Override
            public void onRecordFinished(int channel, String message, int dataType) {
                Bundle bundle = new Bundle();
                bundle.putInt("int_arg1", dataType);
                bundle.putInt("int_arg2", channel);
                bundle.putString("string_data", message);
                NiMoPlayState fState = new NiMoPlayState(115);
                statusCallback.onPlayStateChanged(fState, bundle);
            }
        });
    }
    /**
     * if demand
     */
    public void setDemand(boolean isDemand) {
        // Only switches the target of later calls; it neither stops the current player nor
        // releases the other one.
        this.isDemand = isDemand;
    }
    /**
     * setVideoSizeCallback
     */
    public void setVideoSizeCallback(IVideoSizeCallBack videoSizeCallback) {
        this.videoSizeCallback = videoSizeCallback;
    }

    /**
     * The argument is not compared with the stored callback; whatever callback is registered is
     * cleared.
     */
    public void clearVideoSizeCallback(IVideoSizeCallBack videoSizeCallback) {
        this.videoSizeCallback = null;
    }

    /**
     * setLineInfoCallback
     */
    public void setLineInfoCallback(
            ILineInfoCallBack lineInfoCallback) {
        this.lineInfoCallback = lineInfoCallback;
    }

    /**
     * As with the size callback, the registered line callback is cleared regardless of the
     * argument.
     */
    public void clearLineInfoCallback(
            ILineInfoCallBack lineInfoCallback) {
        this.lineInfoCallback = null;
    }

    /**
     * return player status
     */
    public boolean isPlaying() {

        // Asks only the player for the current mode. When that player is absent it returns false,
        // even if the other player still exists.
        if (isDemand) {
            if (null != demandPlayer) {
                return demandPlayer.isPlaying();
            }
        } else {
            if (null != livePlayer) {
                return livePlayer.isPlaying();
            }
        }
        return false;
    }

    /**
     * return video ratio type
     */
    private int calcRatioType(){
        // Inverts height over width to width over height. A 720-wide, 1280-high stream gives
        // 1.778, inverted 0.5625, which matches standardRatios and returns 2. A 1000x1000 stream
        // gives 1.0 and returns RATIO_TYPE_OTHER. A 1280-wide, 720-high stream gives 1.778 after
        // inversion and returns 1. An unknown size gives 0 and returns 2.
        float ratio = getVideoAspectRatio();
        if (ratio > 0f) {
            ratio = 1f/ratio;
            if(Math.abs(standardRatios[0] - ratio) <= 0.05 || Math.abs(standardRatios[1] - ratio) <= 0.05){
                return 2;
            }
            if(Math.abs((ratio - 1f)) < 0.18){
                return RATIO_TYPE_OTHER;
            }
            return 1;
        }else{
            return 2;
        }
    }

    /**
     * getVideoRatioType
     */
    public int getVideoRatioType() {
        // With no player at all, the default 2 is returned without looking at the stored size.
        if(null == livePlayer && null == demandPlayer){
            return 2;
        }
        return calcRatioType();
    }

    /**
     * get aspect ratio
     */
    public float getVideoAspectRatio() {
        // Height divided by width; 0 while either dimension is unknown or no player exists.
        if (null != livePlayer || null != demandPlayer) {
            if (videoWidth > 0 && videoHeight > 0) {
                return videoHeight * 1.0f / videoWidth;
            }
        }
        return 0f;
    }

    /**
     * Only a prepared demand player has a position; live playback always gets 0 with a warning.
     */
    public long getCurrentPosition(){
        if(isDemand && demandPlayer != null && demandPlayer.isPrepared()){
            return demandPlayer.getCurrentPosition();
        }
        YCLog.warn(TAG, "getCurrentPosition not support!");
        return 0;
    }

    /**
     * switch audio status
     */
    public void switchVoice(boolean closeAudio) {
        // closeAudio is inverted before enableAudio, so true mutes. If the player for the current
        // mode is missing, only a log line is written and the setting is not kept for later.
        if (isDemand) {
            if (null != demandPlayer) {
                YCLog.info(TAG, "switchVoice [demandPlayer != null] enable:" + closeAudio);
                demandPlayer.enableAudio(!closeAudio);
            } else {
                YCLog.info(TAG, "switchVoice [demandPlayer == null] enable:" + closeAudio);
            }
        } else {
            if (null != livePlayer) {
                YCLog.info(TAG, "switchVoice [livePlayer != null] enable:" + closeAudio);
                livePlayer.enableAudio(!closeAudio);
            } else {
                YCLog.info(TAG, "switchVoice [livePlayer == null] enable:" + closeAudio);
            }
        }
    }

    /**
     * capture frame
     */
    public void captureFrame(int width, int height, NiMoCaptureFrameCallback callback) {

        // A capture is attempted only while the chosen player reports playing; otherwise nothing
        // happens and the callback is never called. The callback is kept in a field, so if a
        // second capture starts before the first returns, both bitmaps go to the newer callback.
        if (isDemand) {
            if (null != demandPlayer && isPlaying()) {
                this.captureCallback = callback;
                demandPlayer.captureFrame(new NiMoCaptureFrameCallback() {
                    @Override
                    public void onFrameCaptured(Bitmap bitmap) {
                        if (null != captureCallback) {
                            captureCallback.onFrameCaptured(bitmap);
                        }
                    }
                });
            }
        } else {
            if (livePlayer != null && isPlaying()) {
                this.captureCallback = callback;
                livePlayer.screenshot(new HYMediaPlayer.OnScreenshotListener() {
                    @Override
                    public void onScreenshot(Bitmap bitmap) {
                        if (null != captureCallback) {
                            captureCallback.onFrameCaptured(bitmap);
                        }
                    }
                });
            }
        }
    }

    /**
     * set ui begin time
     */
    public void setUiBeginTime(boolean showVideo, long uiBeginTime) {

        // In live mode the time goes straight to the live proxy. In demand mode it is held in
        // demandUiBeginTime for the next demand player created by startPull, and the live proxy is
        // given 0 so it does not keep an older value.
        if (!isDemand) {
            if (livePlayer != null) {
                livePlayer.setUiBeginTime(showVideo, uiBeginTime);
                YCLog.info(TAG, "living room ui begin time:%s", uiBeginTime);
            }
        }

        if (isDemand) {
            YCLog.info(TAG, "demand room ui begin time:%s", uiBeginTime);
            demandUiBeginTime = uiBeginTime;
            if (livePlayer != null) {
                livePlayer.setUiBeginTime(showVideo, 0);
            }
        }
    }

    /**
     * set business begin time
     */
    public void setBusinessBeginTime(long businessBeginTime) {
        // Same split as setUiBeginTime: the time is forwarded in live mode, and in demand mode it
        // is stored as pending while the live proxy is set to 0.
        if (!isDemand) {
            if (livePlayer != null) {
                livePlayer.setBusinessBeginTime(businessBeginTime);
                YCLog.info(TAG, "living room Business begin time:%s", businessBeginTime);
            }
        }

        if (isDemand) {
            YCLog.info(TAG, "demand room Business begin time:%s", businessBeginTime);
            demandBusinessBeginTime = businessBeginTime;
            if (livePlayer != null) {
                livePlayer.setBusinessBeginTime(0);
            }
        }
    }

    /**
     * Set the config of player
     */
    public void setPlayerConfig(HYLivePlayerConfig playerConfig) {
        // Only stored here; it takes effect on the next live startPull.
        this.playerConfig = playerConfig;
        YCLog.info(TAG, "setPlayerConfig roomId:" + playerConfig.toString());
    }

    /**
     * Returns pullMode. It is 0 when nothing was started and for any demand pull. It is 1 when a
     * live pull started normally or the proxy accepted the resolution switch, and 4 when the
     * switch was refused and the watch server is used. Any earlier demand player is released and
     * the live proxy stopped before the new stream starts.
     */
    public int startPull(NiMoVideoUri uri, int livemode, boolean enableRecord) {
        if (isDemand) {
            // Marks the list entry to play for the requested multi code, so that getSelectedUrl
            // and isSameStreamSelected below see the new selection.
            selectResolutions(uri);
        }
        String url = getSelectedUrl(uri.getResolutionList());
        // Falls back to 123 when the anchor id is null or not a number; a parse failure is only
        // printed.
        long anchorID = 123L;
        if (null != uri.getAnchorId()) {
            try {
                anchorID = Long.parseLong(uri.getAnchorId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        int pullMode = 0;
        boolean isSameResolution = isSameStreamSelected(uri.getResolutionList(), currentUrl);
        // A demand pull for the stream already playing (same last URL segment), or one with no
        // URL, returns 0 and leaves the current player running without reporting a state.
        if (isDemand && (isSameResolution || null == url)) {
            YCLog.info(TAG, "living room stop pullStream,IsDemand:" + isDemand + " url:" + currentUrl);
            return pullMode;
        }

        // Released before the live early return below, so switching from demand to live always
        // frees the demand player.
        if (demandPlayer != null) {
            demandPlayer.stop();
            demandPlayer.release();
            demandPlayer = null;
        }

        if (!isDemand) {
            // A live pull that already runs through stream info is not restarted unless the
            // resolution changed; the proxy keeps playing.
            if (isPullByStreamInfo && (false == uri.isResolutionSwitched())) {
                YCLog.info(TAG, "living room start pullStream IsPullStreamByStreamInfo.");
                return pullMode;
            }
        }

        // Stopping before restarting keeps a single stream active on the proxy; currentUrl is
        // cleared because nothing is playing now.
        if (null != livePlayer) {
            livePlayer.stopPlay();
            currentUrl = null;
            YCLog.info(TAG, "living room start pullStream,stopPlay");
        }

        // Set after the early returns, so only pulls that actually start a stream wait for a
        // render-start message.
        awaitingRenderStart = true;

        if (isDemand) {

            initDemandPlayer();

            // Recording needs a base path from setRecordPath. An empty path throws here, after the
            // old stream has already been stopped.
            if (enableRecord) {
                if (TextUtils.isEmpty(recordBasePath)) {
                    throw new RuntimeException("RecordBasePath Can not be null!");
                }
                demandPlayer.setRecordConfig(recordBasePath, recordFlag);
            }

            // Pending begin times are applied once and zeroed, so a later pull does not reuse
            // them.
            if (0 != demandUiBeginTime) {
                demandPlayer.setUiBeginTime(true, demandUiBeginTime);
                demandUiBeginTime = 0L;
            }

            if (0 != demandBusinessBeginTime) {
                demandPlayer.setBusinessBeginTime(demandBusinessBeginTime);
                demandBusinessBeginTime = 0L;
            }

            DataSource dataSource = new DataSource(url);
            currentUrl = url;
            dataSource.setUseHttps(uri.isUseHttps());

            // A demand pull without a container gets a new HYMVideoLayout, which is kept in
            // videoLayout for later pulls.
            if (null == videoLayout) {
                videoLayout = new HYMVideoLayout(appContext);
                YCLog.info(TAG, "living room start pullStream,new HYMVideoLayout context:" + appContext + " layOut:" + videoLayout);
            }
            demandPlayer.setVideoLayout(videoLayout);
            demandPlayer.setScaleMode(scaleMode);
            demandPlayer.setDecodeType(uri.getDecodeType());
            demandPlayer.setDataSource(dataSource);
            demandPlayer.start((int)uri.getSeekPosition());

            if (null != statusCallback) {
                Bundle bundle = NiMoBundlePool.obtain();
                NiMoPlayState playingState = new NiMoPlayState(112);
                statusCallback.onPlayStateChanged(playingState, bundle);
            }

            YCLog.info(TAG, "living room start pullStream,anchorid:" + anchorID + " url:" + currentUrl);

            // Reports the list from the uri with the fixed values 1, 2 and 1, then the selected
            // entry if one is marked. getSelectedResolution also fills selResolution, which is not
            // passed on.
            if (null != lineInfoCallback && null != uri && null != uri.getResolutionList()) {
                lineInfoCallback.onResolutionListInfo(uri.getChannelId(), anchorID, uri.getResolutionList(), 1, 2, 1);
                HYLivePlayerProxy.Resolution selResolution = new HYLivePlayerProxy.Resolution();
                int streamIndex = getSelectedResolution(uri.getResolutionList(), selResolution);
                if(-1 != streamIndex){
                    lineInfoCallback.onResolutionInfo(uri.getChannelId(), anchorID, (com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution) uri.getResolutionList().get(streamIndex),
                            1, 2, 1, 0, "");
                }
            }

            return 0;
        }

        if (null != livePlayer) {

            // Quality counts restart for each live pull, so a 20000 ms window never spans two
            // streams.
            accumulatedMs = 0;
            badQualityCount = 0;

            livePlayer.setIntParam("gameid", livemode);
            livePlayer.setIntParam("resolutionSwitched", uri.isResolutionSwitched()? 1: 0);
            if (livemode == ROOM_TYPE_REPLAY) {
                livePlayer.setAudioMode(HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO);
            } else {
                livePlayer.setAudioMode(HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO);
            }

            // The proxy is prepared before the layout, scale mode, recording, HTTPS, config and
            // stream-info settings are applied, and startPlay comes last.
            livePlayer.prepare();

            // Without a container the live proxy starts with no layout; setVideoLayout can attach
            // one later.
            if (videoLayout != null) {
                livePlayer.setVideoLayout(appContext, (HYMVideoLayout)videoLayout);
            }

            livePlayer.setScaleMode(scaleMode);

            YCLog.info(TAG,"living room start pullStream,anchorid:" + anchorID + " liveMode: "+livemode);

            if (enableRecord) {
                if (TextUtils.isEmpty(recordBasePath)) {
                    throw new RuntimeException("RecordBasePath Can not be null!");
                }
                if (livePlayer != null) {
                    livePlayer.setRecordConfig(recordBasePath, recordFlag);
                }
            }

            if (uri.isUseHttps()) {
                livePlayer.setUseHttps(true);
            }

            livePlayer.setPlayerConfig(playerConfig);

            // Stream-info mode is on only when the uri carries a stream package.
            if (null != uri.getStreamPkg()) {
                livePlayer.setStreamInfoEnabled(true);
            } else {
                livePlayer.setStreamInfoEnabled(false);
            }

            // Both branches build a Resolution from the multi-code preset with bitrate -1; code 3
            // gives 858x480, and an unknown code leaves -1x-1. A switch asks the proxy first and,
            // if it refuses, falls back to the watch server with pullMode 4.
            if (uri.isResolutionSwitched()) {
                HYLivePlayerProxy.Resolution stepInfo = new HYLivePlayerProxy.Resolution();
                stepInfo.height = -1;
                stepInfo.width = -1;
                applyResolutionPreset(uri.getMultiCode(), stepInfo);
                stepInfo.bitrate = -1;
                if (livePlayer.switchResolution(uri.getChannelId(), anchorID, stepInfo)) {
                    pullMode = 1;
                } else {
                    livePlayer.setUseWatchServer(true);
                    pullMode = 4;
                }
                livePlayer.startPlay(uri.getChannelId(), anchorID);
            } else {
                HYLivePlayerProxy.Resolution stepInfo = new HYLivePlayerProxy.Resolution();
                stepInfo.height = -1;
                stepInfo.width = -1;
                applyResolutionPreset(uri.getMultiCode(), stepInfo);
                stepInfo.bitrate = -1;
                livePlayer.setResolution(stepInfo);
                // If the proxy rejects the stream package it falls back to the watch server, but
                // pullMode is still 1.
                if (uri.getStreamPkg() != null) {
                    if (!livePlayer.setStreamInfo(uri.getChannelId(), anchorID, uri.getStreamPkg())) {
                        livePlayer.setUseWatchServer(true);
                    }
                }
                livePlayer.startPlay(uri.getChannelId(), anchorID);
                pullMode = 1;
            }

            if (null != statusCallback) {
                Bundle bundle = NiMoBundlePool.obtain();
                NiMoPlayState playingState = new NiMoPlayState(112);
                statusCallback.onPlayStateChanged(playingState, bundle);
            }

            // Only pullMode 1 enables the early return in the next live startPull.
            if (1 == pullMode) {
                isPullByStreamInfo = true;

            } else {
                isPullByStreamInfo = false;
            }
        }

        return pullMode;
    }


    /**
     * leaveChannel
     */
    public void leaveChannel() {

        // Record config is cleared first, while the current player still exists to receive the
        // clear.
        clearRecordConfig();
        if (isDemand) {
            if (demandPlayer != null) {
                demandPlayer.stop();
                demandPlayer.release();
                demandPlayer = null;
            }
        } else {
            if (livePlayer != null) {
                livePlayer.leaveChannel();
                isPullByStreamInfo = false;

                // A bad-quality count from a partial window is sent to the handlers as message 300
                // before the counters reset, so the last part of a session is still reported.
                Message msg = new Message();
                msg.what = 300;
                msg.arg1 = badQualityCount;
                for(Handler handler: AVMediaProxyManager.getInstance().getHandlers()){
                    handler.handleMessage(msg);
                }

                accumulatedMs = 0;
                badQualityCount = 0;
            }
        }
        YCLog.info(TAG, "leaveChannel, mIsDemand:" + isDemand);
        // Size and URL are reset, so ratio queries return their defaults until the next stream
        // reports a size.
        currentUrl = null;
        videoHeight = 0;
        videoWidth = 0;
    }

    /**
     * Same teardown as leaveChannel, but calls leaveRoom on the live proxy; the demand path is
     * identical.
     */
    public void leaveRoom(){
        //release record param
        clearRecordConfig();

        if (isDemand) {
            if (demandPlayer != null) {
                demandPlayer.stop();
                demandPlayer.release();
                demandPlayer = null;
            }
        } else {
            if (livePlayer != null) {
                livePlayer.leaveRoom();
                isPullByStreamInfo = false;

                Message msg = new Message();
                msg.what = 300;
                msg.arg1 = badQualityCount;
                for(Handler handler: AVMediaProxyManager.getInstance().getHandlers()){
                    handler.handleMessage(msg);
                }

                accumulatedMs = 0;
                badQualityCount = 0;
            }
        }

        YCLog.info(TAG, "leaveChannel, mIsDemand:" + isDemand);
        currentUrl = null;
        videoHeight = 0;
        videoWidth = 0;
    }

    /**
     * create player container,then setVideoLayout
     */
    public ViewGroup createPlayerContainer() {
        // Returns a new container on each call without storing it; pass it to setVideoLayout to
        // use it.
        HYMVideoLayout layout = new HYMVideoLayout(appContext);
        YCLog.info(TAG, "createPlayerContainer,new HYMVideoLayout context:" + appContext + " layOut:" + layout);
        return layout;
    }

    /**
     * set VideoLayout
     */
    public void setVideoLayout(ViewGroup container) {
        // A null container is ignored, and passing the current container again does nothing.
        if(null == container){
            return;
        }

        try {
            if(videoLayout == container){
                return;
            }

            // The old container is removed from its parent view before the new one is stored.
            if(videoLayout != null){
                ViewParent vp = videoLayout.getParent();
                if(vp instanceof ViewGroup){
                    ViewGroup vg = (ViewGroup)vp;
                    vg.removeView(videoLayout);
                }
            }

            // The field is replaced before the players are told. A demand player that is not yet
            // prepared does not receive the container here, but the next startPull gives it to the
            // new demand player. In live mode the container is cast to HYMVideoLayout; any
            // exception from the cast or the call is caught and printed, with the field already
            // changed.
            videoLayout = container;
            if(isDemand){
                if (demandPlayer != null && demandPlayer.isPrepared()) {
                    demandPlayer.setVideoLayout(videoLayout);
                }
            }else{
                livePlayer.setVideoLayout(appContext, (HYMVideoLayout)videoLayout);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *视频填充模式
     */
    public void setScaleMode(HYConstant.ScaleMode mode) {
        YCLog.info(TAG, "setVideoScaleMode mode:" + mode + ",isDemand:" + isDemand);
        // Stored first, so players created by later pulls start with this mode too.
        scaleMode = mode;
        if (isDemand) {
            if (demandPlayer != null) {
                demandPlayer.setScaleMode(scaleMode);
            }
        } else {
            if (livePlayer != null) {
                livePlayer.setScaleMode(scaleMode);
            }
        }
    }
    /**
     * remove video layout
     */
    public void removeVideoLayout(ViewGroup container) {
        if(null == container){
            return;
        }

        // Clears the reference only when it is the current container; it neither detaches the view
        // nor tells the player.
        if(container == videoLayout){
            videoLayout = null;
        }
    }

    /**
     * start play back
     */
    public void startPlayback() {
        // Resumes only a prepared demand player; live playback cannot be resumed through this
        // call.
        if(isDemand){
            if(demandPlayer!= null && demandPlayer.isPrepared()){
                demandPlayer.resume();
            }
        }

        YCLog.warn(TAG, "start not support!");
    }

    /**
     * pause playback
     */
    public void pausePlayback() {

        if(isDemand){
            if(demandPlayer!= null && demandPlayer.isPrepared()){
                demandPlayer.pause();
            }
        }

        YCLog.warn(TAG, "pause not support!");
    }

    /**
     * get duration
     */
    public int getDuration() {
        // Duration comes only from a prepared demand player; otherwise 0 is returned with a
        // warning.
        if(isDemand){
            if(demandPlayer!= null && demandPlayer.isPrepared()){
                return demandPlayer.getDuration();
            }
        }

        YCLog.warn(TAG, "getDuration not support!");
        return 0;
    }

    /**
     * get buffer percent
     *
     */
    public int getBufferPercent(){

        // Like getDuration, this is 0 unless a prepared demand player is present.
        if(isDemand){
            if(demandPlayer!= null && demandPlayer.isPrepared()){
                return demandPlayer.getBufferPercent();
            }
        }

        YCLog.warn(TAG, "getBufferPercent not support!");
        return 0;
    }

    /**
     * 跳转到指定的毫秒数处。
     *
     * 仅在播放类型为点播时有效
     * @param milliSecond 指明要跳转到的毫秒偏移位置
     */
    public void seekTo(long milliSecond) {

        // milliSecond is cast to int, so positions above Integer.MAX_VALUE milliseconds wrap.
        if(isDemand){
            if(demandPlayer!= null && demandPlayer.isPrepared()){
                demandPlayer.seekTo((int)milliSecond);
                return;
            }
        }

        YCLog.warn(TAG, "seekTo not support!");
    }

    /**
     * 设置录像片段保存地址
     */
    public void setRecordPath(String path, String anchorID, int resolution) {
        // Only stored. startPull reads the path and flag when enableRecord is set, and
        // clearRecordConfig resets all three.
        recordBasePath = path;
        recordName = anchorID;
        recordFlag = resolution;
    }

    /**
     * 开始录制视频片段
     *
     * @param delayMs 开始录制的时间点距当前视频播放时间的时间差，单位 ms
     * @param recordMs 视频片段的时长，单位 ms
     * @param filePath 录制片段保存的文件路径
     */
    public void startRecord(long delayMs, long recordMs, String filePath) {
        // Records only when delay plus length fit inside the recorded duration. For delay 2000 and
        // length 5000 with 6000 ms recorded, 7000 exceeds 6000, so state 115 is sent with int_arg1
        // 6000, int_arg2 -4 and the file path. The live branch below applies the same rule to the
        // live proxy.
        if (isDemand) {
            if (demandPlayer != null) {
                long totalDuration = delayMs + recordMs;
                long recordDuration = demandPlayer.getRecordDuration();
                YCLog.info(TAG, "startRecord,totalDuration:%d,recordDuration:%d",totalDuration,recordDuration);
                if (totalDuration <= recordDuration && recordDuration > 0) {
                    demandPlayer.startRecord(delayMs, recordMs, filePath);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_arg1", (int)(recordDuration));
                    bundle.putInt("int_arg2", -4);
                    bundle.putString("string_data", filePath);
                    NiMoPlayState fState = new NiMoPlayState(115);
                    statusCallback.onPlayStateChanged(fState, bundle);
                }
            }
        } else {
            if (livePlayer != null) {
                long totalDuration = delayMs + recordMs;
                long recordDuration = livePlayer.getRecordDuration();
                YCLog.info(TAG, "startRecord,totalDuration:%d,recordDuration:%d",totalDuration,recordDuration);
                if (totalDuration <= recordDuration && recordDuration > 0) {
                    livePlayer.startRecord(delayMs, recordMs, filePath);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_arg1", (int)(recordDuration));
                    bundle.putInt("int_arg2", -4);
                    bundle.putString("string_data", filePath);
                    NiMoPlayState fState = new NiMoPlayState(115);
                    statusCallback.onPlayStateChanged(fState, bundle);
                }
            }
        }
    }

    /**
     * 清除掉设置的关于录像的配置参数。
     */
    public void clearRecordConfig() {
        // Clears the player for the current mode, then the stored path, name and flag.
        if (isDemand) {
            if (demandPlayer != null) {
                demandPlayer.clearRecordConfig();
            }
        } else {
            if (livePlayer != null) {
                livePlayer.clearRecordConfig();
            }
        }
        recordBasePath = null;
        recordName = null;
        recordFlag = 0;
    }

    /**
     * 获取当前正在录像对应视频的播放时长。
     */
    public long getRecordDuration() {
        // 0 when the player for the current mode is absent.
        if (isDemand) {
            if (demandPlayer != null) {
                return demandPlayer.getRecordDuration();
            }
        } else {
            if (livePlayer != null) {
                return livePlayer.getRecordDuration();
            }
        }
        return 0;
    }

    /**
     * Maps the definition strings "2" to "6" to the same integer; any other string gives 0.
     */
    private int mapResolutionCode(String definition) {
        int  resolution = 0;
        switch (definition) {
            case "2":
                resolution = 2;
                break;
            case "3":
                resolution = 3;
                break;
            case "4":
                resolution = 4;
                break;
            case "5":
                resolution = 5;
                break;
            case "6":
                resolution = 6;
                break;
            default:
                break;
        }

        return resolution;
    }

    /**
     * Fills width and height from a multi code. Codes 1 and any unknown code give -1x-1, 2 gives
     * 1280x720, 3 858x480, 4 480x360, 5 325x240 and 6 1920x1080. Because isResolutionAtLeast
     * compares these heights, the order of the codes is not the order of the sizes.
     */
    private void applyResolutionPreset(int resolution, HYLivePlayerProxy.Resolution rs) {
        rs.width = -1;
        rs.height = -1;

        switch (resolution) {
            case 1:
                rs.width = -1;
                rs.height = -1;
                break;
            case 2:
                rs.width = 1280;
                rs.height = 720;
                break;
            case 3:
                rs.width = 858;
                rs.height = 480;
                break;
            case 4:
                rs.width = 480;
                rs.height = 360;
                break;
            case 5:
                rs.width = 325;
                rs.height = 240;
                break;
            case 6:
                rs.width = 1920;
                rs.height = 1080;
                break;
            default:
                break;
        }
    }

    /**
     * Appends a proxy resolution with the preset size and the entry's bitrate for each list entry;
     * returns false for a null or empty list and leaves vecOut untouched.
     */
    private boolean copyToVector(List<Resolution> listIn, Vector<HYLivePlayerProxy.Resolution> vecOut) {
        if(null == listIn || listIn.size() <= 0){
            YCLog.info(TAG, "copyToVec,listIn is error.");
            return false;
        }

        for(int i = 0; i < listIn.size(); i++){
            HYLivePlayerProxy.Resolution rs = new HYLivePlayerProxy.Resolution();
            applyResolutionPreset(listIn.get(i).multiCode, rs);
            rs.bitrate = listIn.get(i).bitrate;
            vecOut.add(rs);
        }

        return  true;
    }

    /**
     * Clears every selection, then marks one entry. For a multi code other than 1, the first entry
     * whose preset height is no greater than the requested one wins: asking for 3 (480) with codes
     * [6, 2, 3] skips 1080 and 720 and selects the third. If none fits, or the code is 1 in demand
     * mode, the last entry is selected. The list is changed in place and set back on the uri.
     */
    private void selectResolutions(NiMoVideoUri uri) {
        int checkRS = uri.getMultiCode();
        Vector<Resolution> vecMulticode = new Vector<>();
        List<Resolution> list = uri.getResolutionList();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelected = false;
        }
        if (uri.getMultiCode() != 1) {
            boolean found = false;
            for (int i = 0; i < list.size(); i++) {
                if (isResolutionAtLeast(checkRS, list.get(i).multiCode)) {
                    list.get(i).isSelected = true;
                    found = true;
                    break;
                }
            }

            if (!found && (list.size() > 0)) {
                list.get(list.size() - 1).isSelected = true;
            }
        } else {
            if (isDemand) {
                if (list.size() > 0) {
                    list.get(list.size() - 1).isSelected = true;
                }
            }
        }

        uri.setResolutionList(list);

        for (int i = 0; i < list.size(); i++) {
            YCLog.info(TAG, "makeSelectedByMulticode, multicode:" + checkRS
                    + "listIn multicode:" + list.get(i).multiCode + " isSelect:" + list.get(i).isSelected);
        }
        return;
    }

    /**
     * True when the dst preset height is at least the src height. Unknown codes count as height
     * -1, so a src with an unknown code always passes.
     */
    private boolean isResolutionAtLeast(int dstReso, int srcReso) {
        HYLivePlayerProxy.Resolution rsDst = new HYLivePlayerProxy.Resolution();
        HYLivePlayerProxy.Resolution rsSrc = new HYLivePlayerProxy.Resolution();
        applyResolutionPreset(dstReso, rsDst);
        applyResolutionPreset(srcReso, rsSrc);
        if (rsDst.height >= rsSrc.height) {
            return  true;
        }
        return false;
    }

    /**
     * Returns the URL of the first selected entry, the last entry's URL when none is selected, and
     * null for a null or empty list.
     */
    private String getSelectedUrl(List<Resolution> listIn) {
        if(null == listIn || listIn.size() <= 0){
            YCLog.info(TAG, "getUrlFromList,not find the select url.");
            return null;
        }

        for(int i = 0; i < listIn.size(); i++){
            YCLog.info(TAG, "getUrlFromList,url：" + listIn.get(i).url + " isSelect:" + listIn.get(i).isSelected);
            if(listIn.get(i).isSelected){
                return listIn.get(i).url;
            }
        }

        return listIn.get(listIn.size() - 1).url;
    }

    /**
     * Returns the index of the first selected entry and fills rs with its preset size and bitrate.
     * Returns -1 if none is selected or the list is empty, leaving rs unchanged.
     */
    private int getSelectedResolution(List<Resolution> listIn,  HYLivePlayerProxy.Resolution rs) {
        if(null == listIn || listIn.size() <= 0){
            YCLog.info(TAG, "getResolution,not find the select resolution.");
            return -1;
        }

        for(int i = 0; i < listIn.size(); i++){
            if(listIn.get(i).isSelected){
                applyResolutionPreset(listIn.get(i).multiCode, rs);
                rs.bitrate = listIn.get(i).bitrate;
                return i;
            }
        }
        YCLog.info(TAG, "getResolution,not find the select resolution.");
        return -1;
    }

    /**
     * Same selection rule as getSelectedUrl, applied to cdnType, with -1 for a null or empty list.
     */
    private int getSelectedCdnType(List<Resolution> list) {
        if(null == list || list.size() <= 0){
            YCLog.info(TAG, "getCdnType,not find the select CdnType.");
            return -1;
        }
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).isSelected){
                return list.get(i).cdnType;
            }
        }

        return list.get(list.size() - 1).cdnType;
    }

    /**
     * Compares only the last path segment of a selected entry's URL with srcUrl, so the same file
     * name on another host or path counts as the same stream: "a/x.flv" and "b/x.flv" match. An
     * empty srcUrl, or no selected entry with a URL, gives false.
     */
    private boolean isSameStreamSelected(List<Resolution> listIn,  final  String srcUrl) {
        if (TextUtils.isEmpty(srcUrl)) {
            return false;
        }
        if(null == listIn || listIn.size() <= 0){
            return false;
        }

        for(int i = 0; i < listIn.size(); i++){
            if(listIn.get(i).isSelected){
                String dstUrl = listIn.get(i).url;
                if (TextUtils.isEmpty(dstUrl) || TextUtils.isEmpty(srcUrl)) {
                    continue;
                }
                String[] dstStream = dstUrl.split("/");
                String[] srcStream = srcUrl.split("/");
                if (dstStream.length > 0 && srcStream.length > 0) {
                    if (TextUtils.equals(dstStream[dstStream.length - 1], srcStream[srcStream.length - 1])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * init player status callback
     */
    private void initDemandPlayer() {
        // A new demand player is built for each pull with its own listeners, which write through
        // the shared status and size callbacks and the shared size fields.
        demandPlayer = new HyVodPlayer();
        demandPlayer.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int event, Bundle bundle) {
                // Event codes map to states: -99010 to 103, -99004 to 101, -99016 to 102 and
                // -99015 to 100, each sent with a pooled bundle rather than the incoming one.
                // Other events are dropped.
                switch (event) {
                    case -99010:
                        if (null != statusCallback) {
                            Bundle bd = NiMoBundlePool.obtain();
                            NiMoPlayState loadingState = new NiMoPlayState(103);
                            statusCallback.onPlayStateChanged(loadingState, bd);
                        }
                        break;
                    case -99004:
                        if (null != statusCallback) {

                            Bundle bd = NiMoBundlePool.obtain();
                            NiMoPlayState playingState = new NiMoPlayState(101);
                            statusCallback.onPlayStateChanged(playingState, bd);
                        }
                        break;
                    case -99016:
                        if (null != statusCallback) {
                            Bundle bd = NiMoBundlePool.obtain();
                            NiMoPlayState finishState = new NiMoPlayState(102);
                            statusCallback.onPlayStateChanged(finishState, bd);
                        }
                        break;
                    case -99015:
                        if (null != statusCallback) {
                            Bundle bd = NiMoBundlePool.obtain();
                            NiMoPlayState bufferingEnd = new NiMoPlayState(100);
                            statusCallback.onPlayStateChanged(bufferingEnd, bd);
                        }
                        break;
                    // The size is read from the event bundle and stored before the size callback
                    // runs, as in the live path.
                    case -99017:
                        // video size changed
                        videoWidth = bundle.getInt("int_arg1");
                        videoHeight = bundle.getInt("int_arg2");

                        if (videoSizeCallback != null) {
                            videoSizeCallback.onVideoSizeChanged(videoWidth, videoHeight);
                        }
                        break;
                    default:
                        break;
                }

            }
        });

        demandPlayer.setOnErrorEventListener(new OnErrorEventListener() {
            @Override
            public void onErrorEvent(int error, Bundle bundle) {
                switch (error) {
                    // Only -88011 is reported, as state 113, the same state the live proxy sends
                    // for its disconnect and no-resource errors.
                    case -88011:
                       if (null != statusCallback) {
                            Bundle bd = NiMoBundlePool.obtain();
                            NiMoPlayState ste = new NiMoPlayState(113);
                            statusCallback.onPlayStateChanged(ste, bd);
                        }
                        break;
                }
            }
        });

        demandPlayer.setVodPlayerListener(new HyVodPlayer.HyVodPlayerListener() {
            @Override
            public void onCaptureResult(int videoHeight, int bufferRate,
                                       int index, String uri) {
                // Passes the capture outcome on as state 114, with index, bufferRate and
                // videoHeight in int_arg1 to int_arg3, matching the slots of the live capture
                // result.
                Bundle bundle = new Bundle();
                bundle.putInt("int_arg1", index);
                bundle.putInt("int_arg2", bufferRate);
                bundle.putInt("int_arg3", videoHeight);
                NiMoPlayState fState = new NiMoPlayState(114);
                statusCallback.onPlayStateChanged(fState, bundle);
            }

            @Override
            public void onRecordFinished(int fileCode, String fileUrl,
                                      int duration) {
                // Same layout as the live onRecordFinished: duration, fileCode and fileUrl go in
                // int_arg1, int_arg2 and string_data under state 115.
                Bundle bundle = new Bundle();
                bundle.putInt("int_arg1", duration);
                bundle.putInt("int_arg2", fileCode);
                bundle.putString("string_data", fileUrl);
                NiMoPlayState fState = new NiMoPlayState(115);
                statusCallback.onPlayStateChanged(fState, bundle);
            }
        });
    }

    /**
     * set audio callback
     */
    public void setAudioCallback(IAudioCallBack audioCallBack) {
        // Read only by the live proxy's onVolumeInfo; demand playback does not report volume.
        this.audioCallBack = audioCallBack;
    }

    public void clearAudioCallback() {
        this.audioCallBack = null;
    }
}
