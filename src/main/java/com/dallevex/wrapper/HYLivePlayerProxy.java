/*
 * Wraps one live-stream player behind a room-level API. A caller joins a room and picks a
 * resolution or a line. The proxy asks the shared HYStreamManager for playback info, then builds,
 * configures and starts an HYLivePlayerImp, and relays that player's events to a
 * LivePlayerProxyListener. The current stream's parameters, the requested Resolution and the
 * offered lines and gears are kept in fields, guarded by playerLock and resolutionLock, and reused
 * by retries, line switches and stream-list updates. Three recovery paths exist: a one-shot
 * three-second retry timer, a decoder fallback and a random line switch; each stops the player,
 * rebuilds it through setVideoLayoutInternal and starts again. A player must exist before
 * internalStartPlayUrl will start it, and the started and paused flags turn repeated or paused
 * starts into no-ops.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.IUserLoginSession;
import com.dallevex.sdk.newapi.internal.HYLivePlayerImp;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on StreamController. This class calls its initStreamManager, readDynamicConfig and
 * unregisterListener, and overrides its onStream hooks to receive stream-manager events for the
 * joined room.
 */
public class HYLivePlayerProxy extends StreamController {
    private final String tag;
    /**
     * Kept together with videoLayout so that a retry or line switch can attach the same view to a
     * newly created player.
     */
    Context context;
    LivePlayerProxyListener listener;
    HYMVideoLayout videoLayout;
    private String recorderCacheDir;
    private int maxRecordSeconds;
    /**
     * Null between stopLivePlayer and the next createInternalLivePlayer. Creation, configuration,
     * start and release all happen under playerLock, and most callers check for null before using
     * it.
     */
    private HYLivePlayerImp livePlayer;
    /**
     * Zero means nothing is pending. A non-zero value is handed to the next player that
     * internalStartPlayUrl starts, and then reset to zero so it is delivered only once.
     */
    private long uiBeginTime;
    private long businessBeginTime;
    /**
     * Holds the mute value last set while a player existed. internalStartPlayUrl applies it both
     * before and after the start call.
     */
    private boolean mute;
    /**
     * Becomes true when internalStartPlayUrl commits to a start and stays true until
     * stopLivePlayer. While it is true, further start requests return early; while it is false,
     * startRetryPlayTimer does nothing.
     */
    private AtomicBoolean started;
    /**
     * Set by pauseStream. While it is true, internalStartPlayUrl refuses to start. joinLiveRoom,
     * both startPlay methods, resetPlayState and leaveLiveRoom clear it.
     */
    AtomicBoolean paused;
    /**
     * True between joinLiveRoom and leaveLiveRoom. onStreamSwitched drops any update that arrives
     * while it is false.
     */
    AtomicBoolean joined;
    /**
     * Guards the player's lifecycle together with the layout and playback fields those steps read.
     * Retry scheduling and stopping also run under it.
     */
    private final Object playerLock;
    /**
     * Guards the reads and replacement of resolutionVec and lineIdVec. onStreamSwitched swaps in
     * new vectors rather than editing the old ones.
     */
    final Object resolutionLock;
    boolean useHardDecode;
    /**
     * Decoder override for the next player that is created. 0 defers to defaultHardDecode, 1
     * forces hardware decoding and 2 forces software decoding. needRestartPlayer and
     * onVideoDecodeError change it, and joins and starts reset it to 0.
     */
    int hevcSupportType;
    private boolean defaultHardDecode;
    private Map additionalParams;
    /**
     * Mosaic requests added since the last clearAllMosaicInfo. createInternalLivePlayer replays
     * them onto each new player, so the requests survive a rebuild.
     */
    private Vector mosaicVideoInfos;
    /**
     * Cancel flags indexed by message id. createInternalLivePlayer replays the whole array onto
     * each new player, so flags set while no player exists still take effect.
     */
    private boolean[] cancelMessageFlags;
    long roomId;
    private long anchorUid;
    /**
     * url holds the primary address from the last playback info. reUrl holds the alternative
     * address, which every timer retry plays with usingReUrl set.
     */
    String url;
    String reUrl;
    int lineId;
    private int hlsAbr;
    private int lowLatency;
    private boolean playFailed;
    private Map<String, String> extraConfig;
    /**
     * Stream type of the current start. -1 selects the plain start(url) call in
     * internalStartPlayUrl, and destroyLivePlayer resets the field to that value.
     */
    private int streamType;
    /**
     * While true in START_PLAY mode, onStreamUrlReady and onStreamSwitched push every gear's
     * parameters to the player through updateAutoBitrateParams.
     */
    boolean autoBitrate;
    /**
     * Start of the request as the wrapper sees it. joinLiveRoom sets it only if it is zero, and
     * startPlayWithResolution always sets it. It is passed to the stream config and cleared after
     * each start.
     */
    long wrapperStartTime;
    private boolean carryNewStreamPackage;
    boolean actSwitchFlag;
    boolean usingReUrl;
    /**
     * retryTimes counts timer and decode-error retries. flvFailTimes counts retryable flv statuses
     * since the last line switch. switchFlvRetryTimes counts line switches. VIDEO_RENDER_START and
     * startPlayWithResolution reset all three.
     */
    private int retryTimes;
    private int flvFailTimes;
    private int switchFlvRetryTimes;
    static int defaultMaxRetryTimes;
    /**
     * Caps retryTimes only while enableRetryLimit is true. joinLiveRoom and
     * startPlayWithResolution reload both values from dynamic config.
     */
    int maxRetryTimes;
    boolean enableRetryLimit;
    int streamInfoCount;
    /**
     * Bit-rate list of the current start, kept so the timer retry can pass the same list again.
     */
    private Vector pullParams;
    /**
     * resolutionVec holds the gears of one line and lineIdVec holds the offered line ids, both
     * from the latest stream update. They are empty until the first update, and while either is
     * empty startPlayWithLineInfo refuses to run.
     */
    Vector resolutionVec;
    Vector lineIdVec;
    /**
     * Set to HYStreamManager.getInstance() in the constructor. Its forceUseH264 flag therefore
     * belongs to the shared manager and not to this proxy alone.
     */
    HYStreamManager streamManager2;
    Object actLock;
    WrapperActEventReport.ActEvent actEvent;
    private ReportAct reportAct;
    private boolean changeStreamManage;
    int pullMode;
    private boolean forceHttps;
    HYLiveStreamConfig streamConfig;
    private HYPlayerConfig playerConfig;
    /**
     * The requested gear. Several methods write into this object in place, so an object handed to
     * setResolution is changed by the proxy afterwards.
     */
    Resolution resolution;
    int codecType;
    SMObject.PlayBackInfo playBackInfo;
    /**
     * Bound to the main looper. Timer retries, line-switch restarts and the start-loading event
     * run through it.
     */
    Handler mainHandler;
    private Timer retryTimer;
    private HYConstant.ScaleMode scaleMode;
    private LivePlayerAudioMode audioMode;
    /**
     * Runs the handler that sendSeiData posts to. leaveLiveRoom quits it, and sendSeiData creates
     * a new one when needed.
     */
    private HandlerThread uiHandlerThread;
    /**
     * Integer flags set by setAdditionalType. internalStartPlayUrl reads the keys gameid,
     * resolutionSwitched and firstJoin. leaveLiveRoom clears the map.
     */
    private HashMap additionalTypes = new HashMap();
    /**
     * Per-stream messages handed to the player in START_PLAY2 mode. With forceHttps, the URLs
     * inside them are rewritten in place.
     */
    Map streamMessages = new HashMap();
    LivePlayerStartPlayVersion startPlayVersion;
    private Map heartbeatReport;
    private String streamName;

    /**
     * Unlike streamName, this survives destroyLivePlayer, so startPlayWithResolution can ask the
     * manager to prefer the stream that played before a stop. leaveLiveRoom clears it.
     */
    String lastStreamName;

    /**
     * Maps a numeric busiGearIndex to a frame size. resetAvailableResolution uses it when the
     * requested resolution has no width or height.
     */
    private final HashMap videoSizeMap;
    private Handler threadHandler;
    /**
     * Adds this instance's hash code to log lines so that messages from several proxies can be
     * told apart.
     */
    String logSuffix;

    /**
     * Width and height pair used only as the values of videoSizeMap.
     */
    private class VideoSize {
        public VideoSize(Integer width, Integer height) {
            this.width = width;
            this.height = height;
        }

        public Integer width = 0;
        public Integer height;
    }


    /**
     * Passed only to a live player. Unlike mosaic infos, the value is not stored, so a player
     * created later does not receive it.
     */
    public void updateMosaicBlurriness(int arg) {
        if (livePlayer == null) {
            return;
        }

        livePlayer.updateMosaicBlurriness(arg);
    }

    /**
     * Arguments of one addMosaicVideoInfo call, kept so createInternalLivePlayer can replay them
     * with mosaicVideoFrames.
     */
    private class MosaicVideoInfo {
        public HYConstant.DtsType dtsType;
        public long roomId;
        public long anchorUid;
        public long sessionId;
        public HYConstant.HySafeRoiMaskProto roiMask;
        public HashMap extraParams;

        public MosaicVideoInfo(HYConstant.DtsType type, long roomId, long anchorUid, long sessionId, HYConstant.HySafeRoiMaskProto roiMask, HashMap params) {
            this.dtsType = type;
            this.roomId = roomId;
            this.anchorUid = anchorUid;
            this.sessionId = sessionId;
            this.roiMask = roiMask;
            this.extraParams = params;
        }
    }

    /**
     * Sets defaults, registers a shared action event with the report singleton and starts the
     * ui-set handler thread. No player is created here; createLivePlayer or setVideoLayout must do
     * that before a start can succeed.
     */
    public HYLivePlayerProxy() {
        this.tag = "LivePlayerProxy";
        this.uiBeginTime = 0L;
        this.businessBeginTime = 0L;
        this.mute = false;
        this.started = new AtomicBoolean(false);
        this.paused = new AtomicBoolean(false);
        this.joined = new AtomicBoolean(false);
        this.playerLock = new Object();
        this.resolutionLock = new Object();
        this.useHardDecode = false;
        this.hevcSupportType = 0;
        this.defaultHardDecode = true;
        this.additionalParams = null;
        this.mosaicVideoInfos = new Vector();
        this.cancelMessageFlags = new boolean[1504];
        this.roomId = 0L;
        this.anchorUid = 0L;
        this.url = null;
        this.reUrl = null;
        this.lineId = 0;
        this.hlsAbr = 0;
        this.lowLatency = 0;
        this.streamType = 0;
        this.autoBitrate = false;
        this.wrapperStartTime = 0L;
        this.carryNewStreamPackage = false;
        this.actSwitchFlag = false;
        this.usingReUrl = false;
        this.retryTimes = 0;
        this.flvFailTimes = 0;
        this.switchFlvRetryTimes = 0;
        this.maxRetryTimes = HYLivePlayerProxy.defaultMaxRetryTimes;
        this.enableRetryLimit = false;
        this.streamInfoCount = 0;
        this.pullParams = new Vector();
        this.resolutionVec = new Vector();
        this.lineIdVec = new Vector();
        this.streamManager2 = null;
        this.actLock = new Object();
        this.actEvent = null;
        this.reportAct = null;
        this.changeStreamManage = false;
        this.pullMode = 1;
        this.forceHttps = false;
        this.streamConfig = new HYLiveStreamConfig();
        this.playerConfig = new HYPlayerConfig();
        this.resolution = new Resolution();
        this.codecType = 0;
        this.playBackInfo = new SMObject.PlayBackInfo();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.retryTimer = null;
        this.scaleMode = HYConstant.ScaleMode.AspectFit;
        this.audioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;
        this.additionalParams = null;
        this.uiHandlerThread = new HandlerThread("ui-set");
        this.additionalTypes = new HashMap();
        this.streamMessages = new HashMap();
        this.startPlayVersion = LivePlayerStartPlayVersion.START_PLAY;
        this.heartbeatReport = null;
        this.streamName = "";
        this.lastStreamName = "";
        // Keys are gear indices as integers. For example, a busiGearIndex of "3" resolves to 858
        // by 480 in resetAvailableResolution.
        this.videoSizeMap = new HashMap<Integer, VideoSize>() {{
            this.put(2, new VideoSize(1280, 720));
            this.put(3, new VideoSize(858, 480));
            this.put(4, new VideoSize(480, 360));
            this.put(5, new VideoSize(325, 240));
            this.put(6, new VideoSize(1920, 1080));
            this.put(9, new VideoSize(265, 144));
        }};
        this.streamManager2 = HYStreamManager.getInstance();
        // Creates the action event once under actLock, tags it with the logged-in uid when a
        // session exists, and hands it to WrapperActEventReport. Later starts fill more fields
        // into this same object.
        synchronized (this.actLock) {
            if (this.actEvent == null) {
                this.actEvent = new WrapperActEventReport.ActEvent();
            }
            final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
            if (session != null) {
                this.actEvent.setUid(session.getUid());
            }
            WrapperActEventReport.getInstance().setEvent(this.actEvent);
        }
        // The thread must be started before getLooper can return its looper, which the handler
        // needs.
        this.uiHandlerThread.start();
        this.threadHandler = new Handler(this.uiHandlerThread.getLooper());
        this.logSuffix = " [LivePlayerProxy@" + this.hashCode() + "]";
        YCLog.info("LivePlayerProxy", "create HYLivePlayerProxy" + this.logSuffix);
    }

    /**
     * Schedules one restart from reUrl, three seconds later. It returns without scheduling if
     * nothing is started or no player exists. With defaultMaxRetryTimes of 2 and the limit
     * enabled, flv failures seen at retry counts 0, 1 and 2 each schedule a restart; the third
     * restart raises the count to 3, which exceeds 2, so no further flv retry passes the check.
     */
    private void startRetryPlayTimer() {
        if (!this.started.get()) {
            YCLog.info("LivePlayerProxy", "startRetryPlayTimer ignore as mStarted is false, mStarted:" + this.started + this.logSuffix);
            return;
        }
        if (this.livePlayer == null) {
            YCLog.info("LivePlayerProxy", "startRetryPlayTimer ignore as mLivePlayer is null" + this.logSuffix);
            return;
        }
        // Cancels any pending timer first, so the null check below always creates a fresh timer
        // and at most one restart is pending.
        this.stopRetryTimer();
        if (this.retryTimer == null) {
            this.retryTimer = new Timer();
            // schedule is called with a delay and no period, so the task runs once. A later
            // failure must call this method again to get another retry.
            this.retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The restart is moved to the main thread so that it runs in order with the
                    // line-switch restart and other work posted there.
                    HYLivePlayerProxy.this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info("LivePlayerProxy", "startRetryPlayTimer reStartPlayUrl mRetryTimes: " + HYLivePlayerProxy.this.retryTimes + " LivePlayer:" + HYLivePlayerProxy.this.livePlayer + HYLivePlayerProxy.this.logSuffix);
                            // Releases the current player, which also clears started, then
                            // recreates it and re-adds the saved view. Without this,
                            // internalStartPlayUrl would return early because started is set or
                            // livePlayer is null.
                            HYLivePlayerProxy.this.stopLivePlayer();
                            HYLivePlayerProxy.this.setVideoLayoutInternal(HYLivePlayerProxy.this.context, HYLivePlayerProxy.this.videoLayout);
                            HYLivePlayerProxy.this.usingReUrl = true;
                            // Setting forceUseH264 on the shared manager makes the choice of H.264
                            // outlast this retry, until leaveLiveRoom clears it.
                            HYLivePlayerProxy.this.streamManager2.forceUseH264 = true;
                            HYLivePlayerProxy.this.internalStartPlayUrl(HYLivePlayerProxy.this.anchorUid, HYLivePlayerProxy.this.streamName, HYLivePlayerProxy.this.reUrl, HYLivePlayerProxy.this.lineId, HYLivePlayerProxy.this.streamType, 0, HYLivePlayerProxy.this.hlsAbr, HYLivePlayerProxy.this.lowLatency, HYLivePlayerProxy.this.pullParams, HYConstant.PULL_STREAM_REASON.EXCEPTION_PULL_STREAM);
                            // The count rises after the restart has been issued. Once it passes
                            // maxRetryTimes under the limit, stopRetryTimer discards the timer, so
                            // further failures must pass the limit checks in the event handler
                            // again.
                            ++HYLivePlayerProxy.this.retryTimes;
                            if (HYLivePlayerProxy.this.enableRetryLimit && HYLivePlayerProxy.this.retryTimes > HYLivePlayerProxy.this.maxRetryTimes) {
                                YCLog.info("LivePlayerProxy", "Over maxRetryTimes and stop retry timer, mRetryTimes: " + HYLivePlayerProxy.this.retryTimes + " mMaxRetryTimes: " + HYLivePlayerProxy.this.maxRetryTimes);
                                HYLivePlayerProxy.this.stopRetryTimer();
                            }
                        }
                    });
                }
            }, 3000L);
        }
    }

    /**
     * Detaches the event handler before release, so callbacks from the old player stop reaching
     * this proxy. It clears started even when no player exists, so a later start is not rejected.
     */
    final void stopLivePlayer() {
        synchronized (this.playerLock) {
            if (this.livePlayer != null) {
                YCLog.info("LivePlayerProxy", "stopLivePlayer:" + this.livePlayer + this.logSuffix);
                this.livePlayer.setPlayerEventHandler(null);
                this.livePlayer.removeVideoView(this.videoLayout);
                this.livePlayer.release();
                this.livePlayer = null;
            }
            this.started.set(false);
        }
    }

    /**
     * Synchronized on the proxy itself. Callers that also hold playerLock always take playerLock
     * first. Cancel followed by purge drops the task if it has not fired yet.
     */
    private synchronized void stopRetryTimer() {
        if (this.retryTimer != null) {
            this.retryTimer.cancel();
            this.retryTimer.purge();
            this.retryTimer = null;
            YCLog.info("LivePlayerProxy", "stopRetryVpTimer stopRetryPlayTimer " + this.logSuffix);
        } else {
            YCLog.info("LivePlayerProxy", "stopRetryVpTimer stopRetryPlayTimer is null " + this.logSuffix);
        }
    }

    /**
     * Starts playback from the playBackInfo that is ready, with url and not reUrl, then tells the
     * listener about the chosen line. The listener is told only when the line and gear lists are
     * non-empty.
     */
    final void onStreamUrlReady(String roomIdString) {
        synchronized (this.actLock) {
            if (this.actEvent != null) {
                this.actEvent.setUseStreamManage(1);
                this.actEvent.setRoomId(String.valueOf(roomIdString));
                this.actEvent.setAnchorUid(this.anchorUid);
            }
        }
        final SMObject.PlayBackInfo streamInfoInner = this.playBackInfo;
        this.url = streamInfoInner.url;
        this.reUrl = streamInfoInner.reUrl;
        // A fresh URL resets the reUrl flag, so the stream config reports a normal start until a
        // retry switches to reUrl.
        this.usingReUrl = false;
        // codecType comes from the playback info here, not from the codecType field, and
        // DEFAULT_PULL_STREAM is reported as the reason.
        this.internalStartPlayUrl(this.anchorUid, streamInfoInner.streamName, this.url, streamInfoInner.lineId, streamInfoInner.lineStreamType, streamInfoInner.codecType, streamInfoInner.isHlsAbr, streamInfoInner.isLowLatency, streamInfoInner.bitRateList, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
        synchronized (this.resolutionLock) {
            if (this.listener != null && this.resolutionVec.size() > 0 && this.lineIdVec.size() > 0) {
                this.listener.onPlayUrlReady(this.roomId, this.anchorUid, this.url, this.lineId, this.resolution, this.pullMode);
                this.listener.onPlayLineInfo(this.roomId, this.anchorUid, this.url, this.lineId, this.resolution, this.resolutionVec, this.lineIdVec, this.pullMode);
                YCLog.info("LivePlayerProxy", "notify onPlayLineInfo roomId:" + this.roomId + " anchorUid:" + this.anchorUid + " url:" + this.url + " lineId:" + this.lineId + " resolution:" + this.resolution.toString() + " resolutionVec.size:" + this.resolutionVec.size() + " lineIdVec.size:" + this.lineIdVec.size() + " pullMode:" + this.pullMode);
            }
        }
        // Only START_PLAY mode with automatic bit rate pushes all gear parameters after the start,
        // so the player has them before it switches gears.
        if (this.startPlayVersion == LivePlayerStartPlayVersion.START_PLAY && this.autoBitrate) {
            this.updateAutoBitrateParams();
        }
    }

    /**
     * Needs a room, an anchor and a line, and logs and returns if any is zero. It fetches every
     * gear's parameters for that line, drops the entry keyed 1, and passes the rest to the player
     * if one exists.
     */
    final void updateAutoBitrateParams() {
        if (this.roomId == 0L || this.anchorUid == 0L || this.lineId == 0) {
            YCLog.info("LivePlayerProxy", "updateAllStreamParamsInAutoBitrate mRoomId or mAnchorId is null!!! RoomId:" + this.roomId + " AnchorId:" + this.anchorUid + " LineId:" + this.lineId + this.logSuffix);
            return;
        }
        final Map allStreamParams = this.streamManager2.getAllStreamParams(String.valueOf(this.roomId), this.anchorUid, this.lineId);
        allStreamParams.remove(1);
        if (this.livePlayer != null) {
            this.livePlayer.updateAllStreamParamsInAutoBitrate(allStreamParams);
        }
        else {
            YCLog.info("LivePlayerProxy", "updateAllStreamParamsInAutoBitrate mLivePlayer null");
        }
    }

    /**
     * Reads startPlayVersion from dynamic config as an index into the enum. 0 gives START_PLAY and
     * 1 gives START_PLAY2. A missing or non-numeric value gives the default 0, and values at or
     * above the enum's length keep START_PLAY.
     */
    final void updateStartPlayVersion() {
        this.startPlayVersion = LivePlayerStartPlayVersion.START_PLAY;
        final int dynamicConfigInt = this.getDynamicConfigInt("startPlayVersion", 0);
        if (dynamicConfigInt < LivePlayerStartPlayVersion.values().length) {
            this.startPlayVersion = LivePlayerStartPlayVersion.values()[dynamicConfigInt];
        }
        YCLog.info("LivePlayerProxy", "updateStartPlayVer startPlayVer:" + this.startPlayVersion);
    }

    /**
     * Releases the player, then forgets the view, the context and the current stream's parameters.
     * Room id, resolution, line lists and lastStreamName are left for a later start or for
     * leaveLiveRoom to clear.
     */
    private void destroyLivePlayer() {
        this.stopLivePlayer();
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("destroyLivePlayer!");
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        synchronized (this.playerLock) {
            this.videoLayout = null;
            this.context = null;
            this.anchorUid = 0L;
            this.url = null;
            this.reUrl = null;
            this.lineId = 0;
            this.additionalParams = null;
            this.hlsAbr = 0;
            this.lowLatency = 0;
            this.streamType = -1;
            this.pullParams.clear();
            this.streamName = null;
        }
    }

    /**
     * Reads the watchParam dynamic config as a JSON array of key names, for example ["a","b"]. It
     * returns null when there is no session or no value. On malformed JSON it returns the keys
     * read before the error, which may be an empty set.
     */
    private Set getWatchParamFromDynConfig() {
        final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
        String dynamicConfig = null;
        if (session != null) {
            dynamicConfig = session.getDynamicConfig("watchParam");
        }
        YCLog.info("LivePlayerProxy", "getWatchParamFromDynConfig:" + dynamicConfig);
        if (dynamicConfig == null) {
            return null;
        }
        final HashSet keyList = new HashSet();
        try {
            final JSONArray jsonArray = new JSONArray(dynamicConfig);
            for (int i = 0; i < jsonArray.length(); ++i) {
                keyList.add(jsonArray.getString(i));
            }
        }
        catch (JSONException ex) {
            YCLog.info("LivePlayerProxy", "JsonObject exception: " + ex);
        }
        return keyList;
    }

    /**
     * A bitrate of 1 turns on automatic bit rate and copies only the gear's name and index. Any
     * other value copies the size and bitrate as well, and looks up the matching HEVC bitrate
     * among the stream messages of the info's line.
     */
    final void handleAutoBitrate(final SMObject.PlayBackInfo playBackInfo) {
        YCLog.info("LivePlayerProxy", "handleAutoBitrate disPlayName:" + playBackInfo.disPlayName + " isAuto:" + this.autoBitrate);
        if (playBackInfo.bitrate == 1) {
            this.setAutoBitrate(true);
            this.resolution.disPlayName = playBackInfo.disPlayName;
            this.resolution.busiGearIndex = playBackInfo.busiGearIndex;
        }
        else {
            this.resolution.width = playBackInfo.width;
            this.resolution.height = playBackInfo.height;
            // Defaults to -1 so that, when the line has no stream messages, the resolution carries
            // no stale HEVC bitrate from an earlier gear.
            this.resolution.hevcBitrate = -1;
            if (playBackInfo.streamMsgs != null && playBackInfo.streamMsgs.containsKey(playBackInfo.lineId)) {
                this.resolution.hevcBitrate = this.streamManager2.findHevcBitRate(playBackInfo.bitrate, playBackInfo.streamMsgs.get(playBackInfo.lineId));
            }
            this.resolution.bitRate = playBackInfo.bitrate;
            this.resolution.disPlayName = playBackInfo.disPlayName;
            this.resolution.busiGearIndex = playBackInfo.busiGearIndex;
        }
    }

    // Returns true only when a new player was created by this call.
    private boolean createInternalLivePlayer() {
        // Hardware decoding starts from the default. A hevcSupportType of 1 forces it on and 2
        // forces it off, so a decode error that sets 2 makes the next player decode in software.
        if (this.livePlayer == null) {
            this.useHardDecode = this.defaultHardDecode;
            if (this.hevcSupportType == 1) {
                this.useHardDecode = true;
            }
           else if (this.hevcSupportType == 2) {
                this.useHardDecode = false;
            }
            final HYPlayerInitParam hyPlayerInitParam = new HYPlayerInitParam();
            hyPlayerInitParam.enableAudioMode = false;
            final HYPlayerInitParam hyPlayerInitParam2 = hyPlayerInitParam;
            final boolean useHardDecode = this.useHardDecode;
            hyPlayerInitParam2.enableHardwareDecoder = useHardDecode;
            hyPlayerInitParam.enableHevcHardwareDecoder = useHardDecode;
            // Audio-only mode turns off both hardware decoders whatever the choice above, because
            // no video is decoded.
            if (this.audioMode == LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO) {
                hyPlayerInitParam.audioMode = HYPlayerInitParam.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO;
                hyPlayerInitParam.enableHardwareDecoder = false;
                hyPlayerInitParam.enableHevcHardwareDecoder = false;
            }
            hyPlayerInitParam.viewType = HYConstant.PlayerViewType.SurfaceView;
            YCLog.info("LivePlayerProxy", "internalCreateLivePlayer initParam:" + hyPlayerInitParam + "this.mAudioMode:" + this.audioMode + "mIsUseHardDecode:" + this.useHardDecode + " startPlayVersion:" + this.startPlayVersion + this.logSuffix);
            this.livePlayer = new HYLivePlayerImp(hyPlayerInitParam);
            // Replays every cancel flag, including false ones, so the new player's callbacks match
            // what setMessageCallbackCancel recorded.
            for (int n = 0; n < this.cancelMessageFlags.length; ++n) {
                this.livePlayer.cancelMessageCallback(n, this.cancelMessageFlags[n]);
            }
            // SEI payloads are forwarded only when a listener is set. Typed SEI callbacks are
            // received but not passed on.
            this.livePlayer.setSeiDataListener(new HYMediaPlayer.OnSeiDataListener() {
                @Override
                public void onSeiData(byte[] array, int n, int n2, int n3, int n4) {
                    if (HYLivePlayerProxy.this.listener != null) {
                        HYLivePlayerProxy.this.listener.onSeiData2(array);
                    }
                }
                
                @Override
                public void onSeiDataAndType(byte[] array, int n, int n2, int n3, int n4) {
                }
                
                @Override
                public void onSeiDataEx(final byte[] array) {
                    if (HYLivePlayerProxy.this.listener != null) {
                        HYLivePlayerProxy.this.listener.onSeiDataEx2(array);
                    }
                }
            });
            // Reapplies every stored mosaic request in the order it was added, so a rebuilt player
            // keeps the masks the caller set.
            final Iterator<MosaicVideoInfo> iterator = this.mosaicVideoInfos.iterator();
            while (iterator.hasNext()) {
                final MosaicVideoInfo mosaicVideoInfo = iterator.next();
                this.livePlayer.mosaicVideoFrames(mosaicVideoInfo.dtsType, mosaicVideoInfo.roomId, mosaicVideoInfo.anchorUid, mosaicVideoInfo.sessionId, mosaicVideoInfo.roiMask, mosaicVideoInfo.extraParams);
            }
            return true;
        }
        return false;
    }

    /**
     * Under playerLock, makes sure a player exists and shows videoLayout2 in it. A newly created
     * player always receives a non-null layout. With an existing player, a null or unchanged
     * layout is ignored; otherwise the old view is removed and the new one added.
     */
    final void setVideoLayoutInternal(final Context context, final HYMVideoLayout videoLayout2) {
        synchronized (this.playerLock) {
            if (!this.createInternalLivePlayer()) {
                if (videoLayout2 == null) {
                    return;
                }
                if (this.videoLayout == videoLayout2) {
                    return;
                }
                if (this.videoLayout != null) {
                    this.livePlayer.removeVideoView(this.videoLayout);
                }
            }
            // A new player with a null layout stays without a view, and the old videoLayout and
            // context fields are kept.
            if (videoLayout2 == null) {
                return;
            }
            this.livePlayer.addVideoView(context, videoLayout2);
            // The saved scale mode is reapplied, so a rebuilt view keeps the mode set by
            // setVideoScaleMode.
            this.livePlayer.setVideoScaleMode(videoLayout2, this.scaleMode);
            this.videoLayout = videoLayout2;
            this.context = context;
        }
    }

    /**
     * Does the actual start under playerLock. It returns early on a null url, a start already
     * running, a missing player or a paused proxy. Otherwise it fills streamConfig and
     * playerConfig, saves the parameters that retries reuse, installs the event handler and starts
     * in one of three ways.
     */
    final void internalStartPlayUrl(final long anchorId, final String streamName, String url, final int lineId, final int lineStreamType, final int codecType, final int hlsAbr, final int lowLatency, final Vector bitRateList, final HYConstant.PULL_STREAM_REASON reason) {
        synchronized (this.playerLock) {
            YCLog.info("LivePlayerProxy", "internalStartPlayUrl anchorId:" + anchorId + " streamName:" + streamName + " url:" + url + " lineId:" + lineId + " lineStreamType:" + lineStreamType + this.logSuffix);
            if (url == null) {
                YCLog.info("LivePlayerProxy", "internalStartPlayUrl direct return for url is null !" + this.logSuffix);
            }
            else if (this.started.get()) {
                YCLog.info("LivePlayerProxy", "internalStartPlayUrl direct return for have start before!" + this.logSuffix);
            }
            else if (this.livePlayer == null) {
                YCLog.info("LivePlayerProxy", "internalStartPlayUrl direct return for mLivePlayer is null !" + this.logSuffix);
            }
            else if (this.paused.get()) {
                YCLog.info("LivePlayerProxy", "internalStartPlayUrl direct return mPaused :" + this.paused.get() + this.logSuffix);
            }
            else {
                if (this.forceHttps) {
                    if (this.startPlayVersion == LivePlayerStartPlayVersion.START_PLAY2) {
                        if (this.streamMessages != null) {
                            for (final Object entry : this.streamMessages.entrySet()) {
                                final HYLivePlayer.HyStreamMessage message = (HYLivePlayer.HyStreamMessage) ((Map.Entry) entry).getValue();
                                for (final Map.Entry<String, HYLivePlayer.HyStreamFormatInfo> entry2 : message.formatInfos.entrySet()) {
                                    final HYLivePlayer.HyStreamFormatInfo value = entry2.getValue();
                                    if (value.url.contains("http") && !value.url.contains("https")) {
                                        value.url = value.url.replaceFirst("http", "https");
                                    }
                                }
                            }
                        }
                    }
                    else if (url.contains("http") && !url.contains("https")) {
                        url = url.replaceFirst("http", "https");
                        YCLog.info("LivePlayerProxy", "internalStartPlayUrl https url:" + url + this.logSuffix);
                    }
                }
                // Set before any player call, so a second start requested during this one returns
                // early at the started check.
                this.started.set(true);
                // Captured for the event handler, which logs each play event's delay measured from
                // this start.
                final long currentTimeMillis = System.currentTimeMillis();
                this.streamConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
                // A codecType of 1 selects H.265 and any other value selects H.264.
                this.playerConfig.setCodecType((codecType == 1) ? HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265 : HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
                this.streamConfig.setAnchorUid(anchorId);
                this.streamConfig.setLineId(lineId);
                this.streamConfig.setCoderate(this.resolution.bitRate);
                this.streamConfig.setWrapperStartPlayTime(this.wrapperStartTime);
                this.streamConfig.setStartPlayTime(System.currentTimeMillis());
                this.streamConfig.setCarryNewwStreamPackage(this.carryNewStreamPackage);
                this.streamConfig.setAutoBitrate(this.autoBitrate);
                try {
                    final JSONObject jsonObject = new JSONObject();
                    // Sends the current retry count to the player as a JSON string, for example
                    // {"retryTimes":2}.
                    jsonObject.put("retryTimes", this.retryTimes);
                    this.streamConfig.setJsonConfig(jsonObject.toString());
                }
                catch (JSONException ex) {
                    YCLog.info("LivePlayerProxy", "JsonObject exception: " + ex);
                }
                // setAdditionalType stores these values as Integer objects, so the casts match. A
                // value of 1 means true for the two boolean flags.
                if (this.additionalTypes.get("gameid") != null) {
                    this.streamConfig.setGameId((Integer)this.additionalTypes.get("gameid"));
                }
                if (this.additionalTypes.get("resolutionSwitched") != null) {
                    final boolean resolutionChanged = (Integer)this.additionalTypes.get("resolutionSwitched") == 1;
                    this.streamConfig.setResolutionSwitched(resolutionChanged);
                }
                if (this.additionalTypes.get("firstJoin") != null) {
                    final boolean isFirstJoin = (Integer)this.additionalTypes.get("firstJoin") == 1;
                    this.streamConfig.setFirstJoin(isFirstJoin);
                }
                this.streamConfig.setIsUsingReUrl(this.usingReUrl);
                // An empty cache directory or a zero maximum leaves the values that
                // setPlayerConfig may have set.
                if (!TextUtils.isEmpty(this.recorderCacheDir)) {
                    this.playerConfig.setRecorderCacheDir(this.recorderCacheDir);
                }
                if (this.maxRecordSeconds != 0) {
                    this.playerConfig.setMaxRecordSeconds(this.maxRecordSeconds);
                }
                final String pvAbOexp = this.streamManager2.getPvAbOexp(String.valueOf(this.roomId));
                this.streamConfig.setPvAbOexp(pvAbOexp);
                final long liveId = this.streamManager2.getLiveId(String.valueOf(this.roomId));
                this.streamConfig.setPvAbLiveId(liveId);
                // These fields record the current start so that startRetryPlayTimer can repeat it
                // with the same anchor, line, stream type and bit-rate list.
                this.anchorUid = anchorId;
                this.lineId = lineId;
                this.streamType = lineStreamType;
                this.hlsAbr = hlsAbr;
                this.lowLatency = lowLatency;
                this.pullParams = bitRateList;
                this.streamName = streamName;
                this.lastStreamName = streamName;
                // Looks up the gear list of the new line and stores its filtered extra parameters.
                // onStreamSwitched later compares against them to detect a changed stream.
                final Map allLineAndBitrates = this.streamManager2.getAllLineAndBitrates(String.valueOf(this.roomId), this.anchorUid, true);
                if (allLineAndBitrates != null) {
                    final Vector vector = (Vector) allLineAndBitrates.get(this.lineId);
                    if (vector != null) {
                        this.additionalParams = this.searchAdditionalParam(this.resolution.busiGearIndex, this.resolution.bitRate, vector);
                    }
                }
                // One-shot timestamps. Each is handed to this player and then zeroed, so a later
                // restart does not report it again.
                if (this.uiBeginTime != 0L) {
                    this.livePlayer.setOnUiBegin(true, this.uiBeginTime);
                    this.uiBeginTime = 0L;
                }
                if (this.businessBeginTime != 0L) {
                    this.livePlayer.setBusinessBeginTime(this.businessBeginTime);
                    this.businessBeginTime = 0L;
                }
                if (4 == lineId && HYConstant.STREAM_MODE_TYPE.HY_PRIVATE.getType() == lineStreamType) {
                    this.streamConfig.setLoginModel(1);
                }
                else {
                    this.streamConfig.setLoginModel(0);
                }
                this.livePlayer.setStreamConfig(this.streamConfig);
                this.livePlayer.setPlayerConfig(this.playerConfig);
                // Mosaic image requests from the player are relayed only while a listener is set.
                this.livePlayer.setMosaicVideoCallback(new com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer.MosaicVideoCallback() {
                    @Override
                    public void onNeedMosaicImage(int n) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onNeedMosaicImage2(n);
                        }
                    }
                });
                // A new handler is made for each start. It keeps its own volume counter and a
                // reference to the player that existed when it was attached.
                this.livePlayer.setPlayerEventHandler(new IHYLivePlayerEventHandler() {
                    private int volumeCounter = 0;
                    // Captured at attach time, so log lines and the volume fallback refer to this
                    // handler's player even after livePlayer has been replaced.
                    private HYLivePlayerImp livePlayerRef = HYLivePlayerProxy.this.livePlayer;

                    @Override
                    public void onFlvOverHttpStatus(int n, int n2, final int status, int n4, final byte[] array, int n5) {
                        // Statuses 1 and 2 switch the shared manager to H.264 before either
                        // recovery path runs.
                        if (status == 1 || status == 2) {
                            HYLivePlayerProxy.this.streamManager2.forceUseH264 = true;
                        }
                        // The timer retry is driven only in START_PLAY mode. A non-zero status
                        // schedules a retry while the limit allows it, and status 0 cancels a
                        // pending retry.
                        if (HYLivePlayerProxy.this.startPlayVersion == LivePlayerStartPlayVersion.START_PLAY) {
                            if (status != 0) {
                                synchronized (HYLivePlayerProxy.this.playerLock) {
                                    // The count is compared without being raised here; the timer
                                    // raises it when it fires. With the limit off, every non-zero
                                    // status schedules a retry.
                                    if (!HYLivePlayerProxy.this.enableRetryLimit || HYLivePlayerProxy.this.retryTimes <= HYLivePlayerProxy.this.maxRetryTimes) {
                                        final StringBuilder sb2 = new StringBuilder();
                                        sb2.append("onFlvOverHttpStatus:");
                                        sb2.append(status);
                                        sb2.append(" startPlayPrivateStream retry:");
                                        sb2.append(HYLivePlayerProxy.this.retryTimes);
                                        sb2.append(" player:");
                                        sb2.append(this.livePlayerRef);
                                        sb2.append(HYLivePlayerProxy.this.logSuffix);
                                        YCLog.info("LivePlayerProxy", sb2.toString());
                                        HYLivePlayerProxy.this.startRetryPlayTimer();
                                    }
                                }
                            }
                            else {
                                final StringBuilder sb3 = new StringBuilder();
                                sb3.append("onFlvOverHttpStatus:");
                                sb3.append(status);
                                sb3.append(" stopRetryPlayTimer retry:");
                                sb3.append(HYLivePlayerProxy.this.retryTimes);
                                sb3.append(" mRetryTimes: ");
                                sb3.append(HYLivePlayerProxy.this.retryTimes);
                                sb3.append(" player:");
                                sb3.append(this.livePlayerRef);
                                sb3.append(HYLivePlayerProxy.this.logSuffix);
                                YCLog.info("LivePlayerProxy", sb3.toString());
                                synchronized (HYLivePlayerProxy.this.playerLock) {
                                    HYLivePlayerProxy.this.stopRetryTimer();
                                }
                            }
                        }
                        // Counts failures of the current line. After switchFlvRetryTimes reaches
                        // one, each further failure also reports onFlvSwitchFail for the line in
                        // use.
                        if (HYLivePlayerProxy.this.isRetryableError(status)) {
                            ++HYLivePlayerProxy.this.flvFailTimes;
                            String string = "SwitchFlvRestartTimes lineId: " + HYLivePlayerProxy.this.lineIdVec.size() + "[";
                            for (int i = 0; i < HYLivePlayerProxy.this.lineIdVec.size(); ++i) {
                                final StringBuilder sb4 = new StringBuilder();
                                sb4.append(string);
                                sb4.append(String.valueOf(HYLivePlayerProxy.this.lineIdVec.elementAt(i)) + ",");
                                string = sb4.toString();
                            }
                            final StringBuilder sb5 = new StringBuilder();
                            sb5.append(string);
                            sb5.append("] fails: " + HYLivePlayerProxy.this.flvFailTimes);
                            YCLog.info("LivePlayerProxy", sb5.toString());
                            // The threshold comes from dynamic config and defaults to 3. With the
                            // default, the third counted failure triggers a switch and resets the
                            // failure count to zero.
                            final int dynamicConfigInt = HYLivePlayerProxy.this.getDynamicConfigInt("maxFlvHttpFailTimes", 3);
                            if (HYLivePlayerProxy.this.switchFlvRetryTimes > 0 && HYLivePlayerProxy.this.listener != null) {
                                HYLivePlayerProxy.this.listener.onFlvSwitchFail(HYLivePlayerProxy.this.lineId);
                            }
                            if (HYLivePlayerProxy.this.flvFailTimes >= dynamicConfigInt) {
                                ++HYLivePlayerProxy.this.switchFlvRetryTimes;
                                final StringBuilder sb6 = new StringBuilder();
                                sb6.append("SwitchFlvRestartTimes fail times:");
                                sb6.append(HYLivePlayerProxy.this.flvFailTimes);
                                sb6.append(", retrySwitchFlv: ");
                                sb6.append(HYLivePlayerProxy.this.switchFlvRetryTimes);
                                YCLog.info("LivePlayerProxy", sb6.toString());
                                HYLivePlayerProxy.this.flvFailTimes = 0;
                                final Vector<Integer> vector = new Vector<Integer>();
                                final Iterator iterator = HYLivePlayerProxy.this.lineIdVec.iterator();
                                while (iterator.hasNext()) {
                                    final Integer lineIdValue = (Integer)iterator.next();
                                    if (lineIdValue != HYLivePlayerProxy.this.lineId && lineIdValue != 4) {
                                        vector.add(lineIdValue);
                                    }
                                }
                                final int size = vector.size();
                                if (size > 0) {
                                    // The random generator is seeded with the current time, so the
                                    // pick among candidates varies between switches.
                                    HYLivePlayerProxy.this.lineId = vector.elementAt(new Random(System.currentTimeMillis()).nextInt(size));
                                }
                                // The restart runs on the main thread: stop, recreate with the
                                // saved view, then startPlayWithLineInfo with the new line. That
                                // path does not reset the failure counters.
                                HYLivePlayerProxy.this.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        HYLivePlayerProxy.this.stopLivePlayer();
                                        HYLivePlayerProxy.this.setVideoLayoutInternal(HYLivePlayerProxy.this.context, HYLivePlayerProxy.this.videoLayout);
                                        // Passes the proxy's own resolution object, which
                                        // startPlayWithLineInfo rewrites in place. A bitrate of 1
                                        // there turns on automatic bit rate and resets the bitrate
                                        // to -1.
                                        HYLivePlayerProxy.this.startPlayWithLineInfo(HYLivePlayerProxy.this.roomId, HYLivePlayerProxy.this.anchorUid, HYLivePlayerProxy.this.lineId, HYLivePlayerProxy.this.resolution);
                                    }
                                });
                            }
                        }
                    }
                    
                    @Override
                    public void onMixAudioVolume(final Map map) {
                        // Logs the volume map once per 100 callbacks and then restarts the count.
                        // Every callback is still forwarded.
                        final int volumeCounter = this.volumeCounter + 1;
                        this.volumeCounter = volumeCounter;
                        if (volumeCounter == 100) {
                            this.volumeCounter = 0;
                            final StringBuilder sb = new StringBuilder();
                            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                sb.append(" [" + entry.getKey() + ":" + entry.getValue() + "] ");
                            }
                            final String tag = HYLivePlayerProxy.this.tag;
                            final StringBuilder sb3 = new StringBuilder();
                            sb3.append("onMixAudioVolume Listener:");
                            sb3.append(HYLivePlayerProxy.this.listener);
                            sb3.append(sb.toString());
                            sb3.append(HYLivePlayerProxy.this.logSuffix);
                            YCLog.info(tag, sb3.toString());
                        }
                        if (HYLivePlayerProxy.this.listener != null) {
                            // An empty map is filled with the anchor's uid and this player's
                            // speaker volume, so the listener always receives at least one entry.
                            // The caller's map is modified.
                            if (map.size() == 0) {
                                map.put(HYLivePlayerProxy.this.anchorUid, this.livePlayerRef.getSpeakerVolume());
                            }
                            HYLivePlayerProxy.this.listener.onMixAudioVolume2(map);
                        }
                    }
                    
                    @Override
                    public void onPlayEvent(final HYPlayer hyPlayer, final HYConstant.LivePlayerPlayEventType livePlayerPlayEventType) {
                        final long n = System.currentTimeMillis() - currentTimeMillis;
                        final StringBuilder sb = new StringBuilder();
                        sb.append("onPlayEvent, eventType:");
                        sb.append(livePlayerPlayEventType);
                        sb.append(" delay:");
                        sb.append(n);
                        sb.append(HYLivePlayerProxy.this.logSuffix);
                        YCLog.info("LivePlayerProxy", sb.toString());
                        if (livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                            // The first rendered frame counts as a successful start, so every
                            // retry and line-switch counter restarts from zero.
                            HYLivePlayerProxy.this.retryTimes = 0;
                            HYLivePlayerProxy.this.flvFailTimes = 0;
                            HYLivePlayerProxy.this.switchFlvRetryTimes = 0;
                            if (HYLivePlayerProxy.this.listener != null) {
                                HYLivePlayerProxy.this.listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING);
                            }
                        }
                        else if (livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {
                            if (HYLivePlayerProxy.this.listener != null) {
                                HYLivePlayerProxy.this.listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED);
                            }
                        }
                        else if (livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP) {
                            if (HYLivePlayerProxy.this.listener != null) {
                                HYLivePlayerProxy.this.listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STOPED);
                            }
                        }
                        else if (livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START) {
                            if (HYLivePlayerProxy.this.listener != null) {
                                HYLivePlayerProxy.this.listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_START);
                            }
                        }
                        else if (livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP && HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                        }
                    }
                    
                    @Override
                    public void onPlayParam(final HYPlayer hyPlayer, final int n, final int n2, final HYConstant.CODEC_MIME_TYPE codec_MIME_TYPE, final HYConstant.STREAM_MODE_TYPE stream_MODE_TYPE, final HYConstant.ON_PLAY_PARAM_REASON on_PLAY_PARAM_REASON, final boolean b, final String s) {
                        final String tag = HYLivePlayerProxy.this.tag;
                        final StringBuilder sb = new StringBuilder();
                        sb.append("onPlayParam player:");
                        sb.append(hyPlayer);
                        sb.append(", codeRate:");
                        sb.append(n);
                        sb.append(", codecType:");
                        sb.append(codec_MIME_TYPE);
                        sb.append(", streamType:");
                        sb.append(stream_MODE_TYPE);
                        sb.append(", reason:");
                        sb.append(on_PLAY_PARAM_REASON);
                        YCLog.info(tag, sb.toString(), ", isAutoBitRate:, url:" + s + HYLivePlayerProxy.this.logSuffix);
                    }
                    
                    @Override
                    public void onRecorderRecord(final int n, final String s, final int n2) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onRecordRecord(n, s, n2);
                        }
                    }
                    
                    @Override
                    public void onRecorderStatus(final int n, final int n2, final int n3, final String s) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onRecorderStatus3(n, n2, n3, s);
                        }
                    }
                    
                    @Override
                    public void onRecvStructuredMsg(final String s) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onStructuredMsg(s);
                        }
                    }
                    
                    @Override
                    public void onRenderStamp(final HYPlayer hyPlayer, final long n) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("onRenderStamp, renderStamp:");
                        sb.append(n);
                        sb.append(HYLivePlayerProxy.this.logSuffix);
                        YCLog.info("LivePlayerProxy", sb.toString());
                        if (HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onRenderStamp2(n);
                        }
                    }
                    
                    @Override
                    public void onStartAutoStreamSwitch(final HYPlayer hyPlayer, final int n, final int n2) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("onStartAutoStreamSwitch formerBitrate:");
                            sb.append(n);
                            sb.append(" currentBitrate:");
                            sb.append(n2);
                            sb.append(HYLivePlayerProxy.this.logSuffix);
                            YCLog.info("LivePlayerProxy", sb.toString());
                            HYLivePlayerProxy.this.listener.onAutoStreamSwitch(n, n2);
                        }
                    }
                    
                    @Override
                    public void onSwitchStreamResult(final HYPlayer hyPlayer, final boolean b, final YCMessage.SwitchStreamResult.ErrorCode errorCode, final boolean b2, final int n) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("onSwitchStreamResult result:");
                            sb.append(b);
                            sb.append(" errCode:");
                            sb.append(errorCode.toInt());
                            sb.append(" autoBitrate:");
                            sb.append(b2);
                            sb.append(" curBitrate:");
                            sb.append(n);
                            sb.append(HYLivePlayerProxy.this.logSuffix);
                            YCLog.info("LivePlayerProxy", sb.toString());
                            HYLivePlayerProxy.this.listener.onSwitchStreamResult2(b, errorCode.toInt(), b2, n);
                        }
                    }
                    
                    // Runs under playerLock. A decode error while the codecType field is 1 moves
                    // to reUrl, forces H.264 and clears the decoder override. Otherwise the first
                    // such error sets the override to 2, so the rebuilt player decodes in
                    // software.
                    @Override
                    public void onVideoDecodeError(final HYConstant.HYPlayerVideoDecodeError hyPlayerVideoDecodeError) {
                        synchronized (HYLivePlayerProxy.this.playerLock) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("onError reStartPlayUrl mRetryTimes: ");
                            sb.append(HYLivePlayerProxy.this.retryTimes);
                            sb.append(" codecType:");
                            sb.append(HYLivePlayerProxy.this.codecType);
                            sb.append(" forceUseH264:");
                            sb.append(HYLivePlayerProxy.this.streamManager2.forceUseH264);
                            sb.append(" LivePlayer:");
                            sb.append(HYLivePlayerProxy.this.livePlayer);
                            sb.append(HYLivePlayerProxy.this.logSuffix);
                            YCLog.info("LivePlayerProxy", sb.toString());
                            if (HYLivePlayerProxy.this.codecType == 1) {
                                HYLivePlayerProxy.this.usingReUrl = true;
                                HYLivePlayerProxy.this.streamManager2.forceUseH264 = true;
                                HYLivePlayerProxy.this.hevcSupportType = 0;
                            }
                            else if (HYLivePlayerProxy.this.hevcSupportType == 0) {
                                HYLivePlayerProxy.this.hevcSupportType = 2;
                            }
                            // Here the count is raised before the limit check, and the timer
                            // raises it again when it fires. Each decode-error retry therefore
                            // uses up two counts under the limit.
                            ++HYLivePlayerProxy.this.retryTimes;
                            if (!HYLivePlayerProxy.this.enableRetryLimit || HYLivePlayerProxy.this.retryTimes <= HYLivePlayerProxy.this.maxRetryTimes) {
                                final StringBuilder sb3 = new StringBuilder();
                                sb3.append("onError, reStartPlayUrl retry:");
                                sb3.append(HYLivePlayerProxy.this.retryTimes);
                                sb3.append(" player:");
                                sb3.append(this.livePlayerRef);
                                sb3.append(HYLivePlayerProxy.this.logSuffix);
                                YCLog.info("LivePlayerProxy", sb3.toString());
                                HYLivePlayerProxy.this.startRetryPlayTimer();
                            }
                        }
                    }
                    
                    @Override
                    public void onVideoFrameLossNotify(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onVideoFrameLoss(n, n2, n3, n4, n5, n6);
                        }
                    }
                    
                    @Override
                    public void onVideoSizeChanged(final int n, final int n2) {
                        if (HYLivePlayerProxy.this.listener != null) {
                            HYLivePlayerProxy.this.listener.onVideoSizeChanged2(n, n2);
                        }
                    }
                });
                // Mute is applied before the start so the first audio obeys it, and again
                // afterwards, so the value also holds after the player has started.
                this.livePlayer.mute(this.mute);
                final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
                if (session != null) {
                    session.setSessionConfig(337, 1);
                }
                // Three start paths. The private line uses the stream name with no URL.
                // START_PLAY2 hands over the stream messages. Otherwise the URL is used, either
                // plainly when the stream type is -1 or with the line's type, HLS, latency and
                // bit-rate list.
                if (4 == lineId && HYConstant.STREAM_MODE_TYPE.HY_PRIVATE.getType() == lineStreamType) {
                    this.livePlayer.start(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
                }
                else if (this.startPlayVersion == LivePlayerStartPlayVersion.START_PLAY2) {
                    this.livePlayer.setStreamMessages(this.streamMessages);
                    this.livePlayer.startPlay2(false, reason);
                }
                else {
                    if (-1 == lineStreamType) {
                        this.livePlayer.start(url, reason);
                    }
                    else {
                        this.livePlayer.startPlay(url, lineStreamType, hlsAbr, lowLatency, reason, bitRateList);
                    }
                }
                // A heartbeat report set earlier is passed again to this newly started player.
                if (this.heartbeatReport != null) {
                    this.setSdkHeartbeatReport(this.heartbeatReport);
                }
                this.livePlayer.mute(this.mute);
                // Timing fields are cleared after use, so a later retry on the same proxy does not
                // report the original start times unless they are set again.
                this.wrapperStartTime = 0L;
                this.streamConfig.setWrapperStartPlayTime(0L);
                this.streamConfig.setStreamPackageStartTime(0L);
                this.streamConfig.setStreamPackageEndTime(0L);
                this.streamConfig.setStartPlayTime(0L);
                // Records in the shared action event the two switch flags of this start, then
                // sends a report and clears the flags so the next start starts from false.
                synchronized (this.actLock) {
                    if (this.actEvent != null) {
                        this.actEvent.setFirstNotMatch(this.actSwitchFlag ? 1 : 0);
                        this.actEvent.setChangeStreamManage(this.changeStreamManage ? 1 : 0);
                    }
                }
                if (this.reportAct == null) {
                    this.reportAct = new ReportAct();
                }
                this.reportAct.report();
                this.actSwitchFlag = false;
                this.changeStreamManage = false;
                // The loading event is posted to the main thread. The listener is read again when
                // the task runs, not when it is posted.
                if (this.listener != null) {
                    this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            HYLivePlayerProxy.this.listener.onPlayerEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                        }
                    });
                }
            }
        }
    }

    // Status codes that count as a failure of the current flv line.
    private boolean isRetryableError(final int n) {
        return n == 1 || n == 2 || n == 201 || n == 401 || n == 402 || n == 403 || n == 404 || n == 1001 || n == 1002 || n == 1101 || n == 1102;
    }

    /**
     * Asks the session how n2 is supported when n is 1, and records the answer as the decoder
     * override. It returns true only when the current player decodes the other way: support 2 on a
     * hardware player, or support 1 on a software player. Any other n, or no session, returns
     * false.
     */
    final boolean needRestartPlayer(final int n, final int n2) {
        final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
        int queryHevcSupport = 0;
        if (session != null) {
            queryHevcSupport = session.queryHevcSupport(n2);
        }
        boolean b = false;
        if (n == 1) {
            if (queryHevcSupport == 2) {
                this.hevcSupportType = 2;
                b = this.useHardDecode;
            }
            else if (queryHevcSupport == 1) {
                this.hevcSupportType = 1;
                b = !this.useHardDecode;
            }
            final String tag = this.tag;
            final StringBuilder sb = new StringBuilder();
            sb.append("needRestartPlayer:");
            sb.append(b);
            sb.append(" ,support265Type:");
            sb.append(queryHevcSupport);
            sb.append(" ,mIsUseHardDecode:");
            sb.append(this.useHardDecode);
            YCLog.info(tag, sb.toString());
        }
        return b;
    }

    /**
     * Returns the named dynamic config parsed as an int, or the given default. A null or empty
     * key, a missing session (which parses "" and fails), a null value or non-numeric text all
     * give the default; for example, a value of "5" returns 5.
     */
    private int getDynamicConfigInt(final String s, int int1) {
        if (s != null) {
            if (s.length() == 0) {
                return int1;
            }
            final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
            String dynamicConfig;
            if (session != null) {
                dynamicConfig = session.getDynamicConfig(s);
            }
            else {
                dynamicConfig = "";
            }
            if (dynamicConfig != null) {
                try {
                    int1 = Integer.parseInt(dynamicConfig);
                    return int1;
                }
                catch (NumberFormatException ex) {
                    return int1;
                }
            }
        }
        return int1;
    }

    /**
     * Splits "k=v&k2=v2" into pairs, keeping only those whose key is in set (all pairs when set is
     * null). A piece such as "c" or "d=e=f" is dropped because it does not split into exactly two
     * parts. An empty result is returned as null.
     */
    private Map parseAdditionalParam(final String s, final Set set) {
        final HashMap hashMap = new HashMap();
        for (final String s2 : s.split("&")) {
            final String[] split2 = s2.split("=");
            if (split2.length == 2) {
                if (set != null && !set.contains(split2[0])) {
                    continue;
                }
                hashMap.put(split2[0], split2[1]);
            }
        }
        Map map = hashMap;
        if (hashMap.size() <= 0) {
            map = null;
        }
        return map;
    }

    /**
     * Moves the requested resolution onto a gear that exists. A size of -1 by -1 is first derived
     * from busiGearIndex through videoSizeMap. An exact match on height, width and bitrate is kept
     * as it is; otherwise the height falls to the highest offered height that is not larger, and
     * bitrate, HEVC bitrate and width are copied from that gear.
     */
    final void resetAvailableResolution() {
        if (-1 == this.resolution.height && -1 == this.resolution.width) {
            final String busiGearIndex = this.resolution.busiGearIndex;
            int n;
            try {
                n = Integer.parseInt(busiGearIndex);
            }
            catch (NumberFormatException ex) {
                // A non-numeric index becomes 0, which is not a key of the map, so the method ends
                // with bitrate and HEVC bitrate set to -1 and the size left at -1.
                n = 0;
                YCLog.info("LivePlayerProxy", "resetAvailableResolution parse exception:" + ex);
            }
            if (!this.videoSizeMap.containsKey(n)) {
                final Resolution resolution = this.resolution;
                resolution.bitRate = -1;
                resolution.hevcBitrate = -1;
                return;
            }
            final VideoSize videoSize = (VideoSize) this.videoSizeMap.get(n);
            this.resolution.width = videoSize.width;
            this.resolution.height = videoSize.height;
        }
        for (final Resolution resolution2 : (Vector<Resolution>) this.resolutionVec) {
            if (resolution2.height == this.resolution.height && resolution2.width == this.resolution.width && resolution2.bitRate == this.resolution.bitRate) {
                final StringBuilder sb = new StringBuilder();
                sb.append("resetAvailableResolution resolution is get in streamInfo: resolution:");
                sb.append(this.resolution.toString());
                YCLog.info("LivePlayerProxy", sb.toString());
                return;
            }
        }
        final Vector<Integer> vector = new Vector<Integer>();
        synchronized (this.resolutionLock) {
            for (final Resolution resolution3 : (Vector<Resolution>) this.resolutionVec) {
                vector.add(resolution3.height);
            }
        }
        // Heights are sorted from highest to lowest so the first one not larger than the request
        // is the nearest. For example, with offered heights 1080, 720 and 480, a request of 600
        // becomes 480, and a request of 360 falls back to 480.
        Collections.sort(vector, Collections.<Integer>reverseOrder());
        boolean found = false;
        for (final Integer height : vector) {
            if (height <= this.resolution.height) {
                this.resolution.height = height;
                found = true;
                break;
            }
        }
        // No equal or lower height available: fall back to the lowest one.
        if (!found && vector.size() > 0) {
            this.resolution.height = vector.get(vector.size() - 1);
        }
        synchronized (this.resolutionLock) {
            // The loop does not stop at a match, so when several gears share the chosen height,
            // the last one listed supplies bitrate, HEVC bitrate and width.
            for (final Resolution resolution4 : (Vector<Resolution>) this.resolutionVec) {
                if (resolution4.height == this.resolution.height) {
                    this.resolution.bitRate = resolution4.bitRate;
                    this.resolution.hevcBitrate = resolution4.hevcBitrate;
                    this.resolution.width = resolution4.width;
                }
            }
        }
    }

    /**
     * Finds the first gear whose index and bitrate equal the ones given, and returns its extra
     * parameters filtered by the watchParam keys. It returns null when no watchParam config
     * exists, when no gear matches, or when no watched key is present.
     */
    private Map searchAdditionalParam(final String busiGearIndex, final int n, final Vector vector) {
        final Set watchParamFromDynConfig = this.getWatchParamFromDynConfig();
        if (watchParamFromDynConfig == null) {
            return null;
        }
        Map parseAdditionalParam = null;
        for (final HYStreamManager.GearInfo gearInfo : (Vector<HYStreamManager.GearInfo>) vector) {
            if (TextUtils.equals(gearInfo.busiGearIndex, busiGearIndex) && gearInfo.bitRate == n) {
                parseAdditionalParam = this.parseAdditionalParam(gearInfo.additionalParam, watchParamFromDynConfig);
                final String tag = this.tag;
                final StringBuilder sb = new StringBuilder();
                sb.append("hy searchAdditionalParamFrom additionalParam:");
                sb.append(gearInfo.additionalParam);
                sb.append(", watchParam:");
                sb.append(watchParamFromDynConfig);
                sb.append(", check:");
                sb.append(parseAdditionalParam);
                YCLog.info(tag, sb.toString());
                break;
            }
        }
        return parseAdditionalParam;
    }

    /**
     * Keeps the caller's object itself. Later stream updates and starts write bitrate, size and
     * names into it.
     */
    public void setResolution(final Resolution resolution) {
        this.resolution = resolution;
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("set the resolution to pull stream, width:");
        sb.append(this.resolution.width);
        sb.append(" height:");
        sb.append(this.resolution.height);
        sb.append(" bitRate:");
        sb.append(this.resolution.bitRate);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
    }

    /**
     * The map is stored even without a player, and internalStartPlayUrl passes it to each newly
     * started player.
     */
    public void setSdkHeartbeatReport(final Map heartbeatReport) {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setSdkHeartbeatreport:");
        sb.append(heartbeatReport);
        sb.append(", ");
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        synchronized (this.playerLock) {
            this.heartbeatReport = heartbeatReport;
            if (this.livePlayer != null) {
                this.livePlayer.setSdkHeartbeatReport(heartbeatReport);
            }
        }
    }

    /**
     * Only the timestamp is kept. internalStartPlayUrl hands it to the next started player and
     * then zeroes it.
     */
    public void setUIBeginTime(final boolean b, final long uiBeginTime) {
        this.uiBeginTime = uiBeginTime;
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setUIBeginTime LivePlayer:");
        sb.append(this.uiBeginTime);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
    }

    /**
     * Takes effect at the next internalStartPlayUrl, where http addresses are rewritten to https.
     */
    public void setForceHttps(final boolean forceHttps) {
        this.forceHttps = forceHttps;
    }

    /**
     * Creates the player if it is missing, then attaches the layout. This is the public way to
     * satisfy the player check that internalStartPlayUrl makes.
     */
    public void setVideoLayout(final Context context, final HYMVideoLayout hyMVideoLayout) {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setVideoLayout context:");
        sb.append(context);
        sb.append(" layout:");
        sb.append(hyMVideoLayout);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        this.setVideoLayoutInternal(context, hyMVideoLayout);
    }

    /**
     * The mode is saved even without a player or view, so setVideoLayoutInternal applies it to the
     * next view added.
     */
    public void setVideoScaleMode(final HYConstant.ScaleMode scaleMode) {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setVideoScaleMode layout:");
        sb.append(this.videoLayout);
        sb.append(" mode:");
        sb.append(scaleMode);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        synchronized (this.playerLock) {
            this.scaleMode = scaleMode;
            if (this.livePlayer != null && this.videoLayout != null) {
                this.livePlayer.setVideoScaleMode(this.videoLayout, scaleMode);
            }
        }
    }

    /**
     * Starts playback on line n2 of room n once the stream lists are known. It returns false when
     * they are empty. The gear's bitrate is resolved from the listed gears, and a line that is not
     * offered falls back to startPlayWithResolution. Unlike that method, it keeps the retry
     * counters.
     */
    public boolean startPlayWithLineInfo(final long n, final long anchorUid, final int n2, final Resolution resolution) {
        if (this.lineIdVec.size() == 0 || this.resolutionVec.size() == 0) {
            final String tag = this.tag;
            final StringBuilder sb = new StringBuilder();
            sb.append("startPlayWithLineInfo lineIdVec.size:");
            sb.append(this.lineIdVec.size());
            sb.append(" resolutionVec.size:");
            sb.append(this.resolutionVec.size());
            YCLog.error(tag, sb.toString());
            return false;
        }
        // A bitrate of 1 means automatic: the concrete bitrate is left at -1 and automatic mode is
        // turned on.
        if (resolution.bitRate == 1) {
            resolution.bitRate = -1;
            resolution.hevcBitrate = -1;
            this.setAutoBitrate(true);
        }
        else {
            resolution.bitRate = -1;
            resolution.hevcBitrate = -1;
            // The gear must match width, height and gear index. When several match, the last one
            // supplies the bitrates; with no match they stay -1.
            for (Resolution resolution2 : (Vector<Resolution>) this.resolutionVec) {
                YCLog.info(this.tag, "startPlayWithLineInfo mResolutionVec:" + resolution2.toString());
                if (resolution2.width == resolution.width && resolution2.height == resolution.height && TextUtils.equals(resolution2.busiGearIndex, resolution.busiGearIndex)) {
                    resolution.bitRate = resolution2.bitRate;
                    resolution.hevcBitrate = resolution2.hevcBitrate;
                }
            }
        }
        // Returns true after the fallback whatever startPlayWithResolution itself returned.
        if (!this.lineIdVec.contains(n2)) {
            this.startPlayWithResolution(n, anchorUid, resolution);
            return true;
        }
        this.streamConfig.setUseNewStreamManagement(true);
        this.streamConfig.setStreamPackageStartTime(0L);
        this.streamConfig.setStreamPackageEndTime(0L);
        this.paused.set(false);
        final String tag2 = this.tag;
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("startPlayWithLineInfo roomId:");
        sb2.append(n);
        sb2.append(" anchorUid:");
        sb2.append(anchorUid);
        sb2.append(" lineId:");
        sb2.append(n2);
        sb2.append(" resolution:");
        sb2.append(resolution.toString());
        YCLog.info(tag2, sb2.toString());
        this.updateStartPlayVersion();
        this.hevcSupportType = 0;
        // The manager looks up playback info for this exact line and reports back through
        // PlayWithLineInfoListener.
        final boolean findLocalPlayBackInfoRand = this.streamManager2.findLocalPlayBackInfoRand(String.valueOf(n), anchorUid, n2, resolution.bitRate, resolution.hevcBitrate, new PlayWithLineInfoListener(this, n, anchorUid));
        // When no playback info can be found, the proxy leaves the room at the manager and stops
        // listening, so later stream events for this room no longer arrive here.
        if (!findLocalPlayBackInfoRand) {
            this.streamManager2.leaveLiveRoom(String.valueOf(n));
            this.roomId = 0L;
            super.unregisterListener();
        }
        return findLocalPlayBackInfoRand;
    }

    /**
     * Starts playback at the nearest listed gear of the requested size, letting the manager choose
     * the line. It reloads the retry limits from dynamic config, resets every retry counter and
     * prefers lastStreamName. On failure it leaves the room and stops listening, as
     * startPlayWithLineInfo does.
     */
    public boolean startPlayWithResolution(final long n, final long anchorUid, final Resolution resolution) {
        this.wrapperStartTime = System.currentTimeMillis();
        String dynamicConfig = "";
        final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
        if (session != null) {
            dynamicConfig = session.getDynamicConfig("maxRetryPullStreamTimes");
        }
        if (dynamicConfig != null && !dynamicConfig.equals("")) {
            this.maxRetryTimes = Integer.parseInt(dynamicConfig);
        }
        else {
            this.maxRetryTimes = HYLivePlayerProxy.defaultMaxRetryTimes;
        }
        String dynamicConfig2 = "";
        if (session != null) {
            dynamicConfig2 = session.getDynamicConfig("enableRetryLimit");
        }
        if (dynamicConfig2 != null && !dynamicConfig2.equals("")) {
            this.enableRetryLimit = (Integer.parseInt(dynamicConfig2) != 0);
        }
        else {
            this.enableRetryLimit = false;
        }
        final int bitRate = resolution.bitRate;
        // The requested bitrate is kept and the bitrates are recomputed from gears of the same
        // size. The search stops at a gear with exactly the requested bitrate. For example, with
        // 720p gears of 2000 and 4000, asking for 2000 stops at 2000, while asking for 3000 keeps
        // the last 720p gear listed.
        if (bitRate != 1) {
            resolution.bitRate = -1;
            resolution.hevcBitrate = -1;
            synchronized (this.resolutionLock) {
                final Iterator<Resolution> iterator = this.resolutionVec.iterator();
                while (iterator.hasNext()) {
                    final Resolution resolution2 = iterator.next();
                    if (resolution2.width == resolution.width && resolution2.height == resolution.height) {
                        resolution.bitRate = resolution2.bitRate;
                        resolution.hevcBitrate = resolution2.hevcBitrate;
                        if (bitRate == resolution2.bitRate) {
                            break;
                        }
                    }
                }
            }
        }
        else {
            // In automatic mode the request takes the size and bitrates of the proxy's current
            // resolution, and automatic mode is turned on.
            resolution.bitRate = this.resolution.bitRate;
            resolution.hevcBitrate = this.resolution.hevcBitrate;
            resolution.height = this.resolution.height;
            resolution.width = this.resolution.width;
            this.setAutoBitrate(true);
        }
        this.retryTimes = 0;
        this.flvFailTimes = 0;
        this.switchFlvRetryTimes = 0;
        this.streamConfig.setUseNewStreamManagement(true);
        this.streamConfig.setStreamPackageStartTime(0L);
        this.streamConfig.setStreamPackageEndTime(0L);
        this.paused.set(false);
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("startPlayWithResolution roomId:");
        sb.append(n);
        sb.append(" anchorUid:");
        sb.append(anchorUid);
        sb.append(" resolution:");
        sb.append(resolution.toString());
        sb.append(" wrapperStartTime:");
        sb.append(this.wrapperStartTime);
        sb.append(" maxRetryTimes: ");
        sb.append(this.maxRetryTimes);
        sb.append(" enableRetryLimit: ");
        sb.append(this.enableRetryLimit);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        this.updateStartPlayVersion();
        this.hevcSupportType = 0;
        // lastStreamName lets the manager favour the stream played before the last stop, since
        // destroyLivePlayer clears streamName but not this field.
        final boolean findPreferPlayBackInfoRand = this.streamManager2.findPreferPlayBackInfoRand(String.valueOf(n), anchorUid, resolution.bitRate, resolution.hevcBitrate, this.lastStreamName, new PlayWithResolutionListener(this, n, anchorUid));
        if (!findPreferPlayBackInfoRand) {
            this.streamManager2.leaveLiveRoom(String.valueOf(n));
            this.roomId = 0L;
            super.unregisterListener();
        }
        return findPreferPlayBackInfoRand;
    }

    /**
     * Posts the work to the ui-set thread, restarting that thread if leaveLiveRoom shut it down.
     * The handler is read under the instance lock and the call always returns true.
     */
    public boolean sendSeiData(final long n, final long anchorUid, final byte[] array) {
        final Handler handler;
        synchronized (this) {
            if (this.threadHandler == null) {
                this.uiHandlerThread = new HandlerThread("ui-set");
                this.uiHandlerThread.start();
                this.threadHandler = new Handler(this.uiHandlerThread.getLooper());
            }
            handler = this.threadHandler;
        }
        handler.post(new PlayWithStreamInfoTask(this, n, anchorUid, array));
        return true;
    }

    /**
     * A stop that is not part of a pause also turns off automatic bit rate. Then the player is
     * released and the stream parameters are cleared, while the room stays joined.
     */
    public void stopPlay() {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("stopPlay");
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        if (!this.paused.get()) {
            this.setAutoBitrate(false);
        }
        this.destroyLivePlayer();
    }

    /**
     * Registers the filter with the SDK singleton, so it does not depend on this proxy's player.
     */
    public boolean addPluginFilter(final HYPluginFilter hyPluginFilter) {
        YCLog.info(this.tag, "addFilter");
        return HYSDK.getInstance().addFilter(hyPluginFilter);
    }

    /**
     * The flag is recorded for later players and passed to the current player, if any. n must be
     * below 1504, the array size.
     */
    public void setMessageCallbackCancel(final int n, final boolean b) {
        this.cancelMessageFlags[n] = b;
        if (this.livePlayer != null) {
            this.livePlayer.cancelMessageCallback(n, b);
        }
    }

    /**
     * Clears the stored list as well, so a player created later gets no mosaic requests replayed.
     */
    public void clearAllMosaicInfo() {
        this.mosaicVideoInfos.clear();
        if (this.livePlayer == null) {
            return;
        }
        this.livePlayer.clearAllMosaicInfo();
    }

    /**
     * Creates a player without attaching a view. If a player already exists it only logs, and no
     * second player is made.
     */
    public void createLivePlayer() {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("createLivePlayer, ");
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        synchronized (this.playerLock) {
            if (!this.createInternalLivePlayer()) {
                YCLog.info(this.tag, "createLivePlayer failed");
            }
        }
    }

    /**
     * Without a player the listener is never called.
     */
    public void takeScreenshot(final HYMediaPlayer.OnScreenshotListener onScreenshotListener) {
        synchronized (this.playerLock) {
            if (this.livePlayer != null) {
                this.livePlayer.getScreenshot(onScreenshotListener);
            }
        }
    }

    /**
     * Returns null without a player.
     */
    public HYConstant.HyDtsInfo getVideoDtsInfo() {
        if (this.livePlayer == null) {
            return null;
        }
        return this.livePlayer.getVideoDtsInfo();
    }

    /**
     * Returns false without a player; otherwise asks the player under playerLock.
     */
    public boolean isPlaying() {
        synchronized (this.playerLock) {
            if (this.livePlayer == null) {
                return false;
            }
            return this.livePlayer.isPlaying();
        }
    }

    public boolean isStarted() {
        return this.started.get();
    }

    /**
     * Joins room n for anchorUid. Retry limits and dynamic config are reloaded first, even when
     * the call is a duplicate. A second join while roomId is set is ignored. joinRoom is called
     * last, so events it causes find roomId, anchorUid and joined already set.
     */
    public void joinLiveRoom(final long n, final long anchorUid) {
        final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
        String dynamicConfig = "";
        if (session != null) {
            dynamicConfig = session.getDynamicConfig("maxRetryPullStreamTimes");
        }
        if (dynamicConfig != null && !dynamicConfig.equals("")) {
            this.maxRetryTimes = Integer.parseInt(dynamicConfig);
        }
        else {
            this.maxRetryTimes = HYLivePlayerProxy.defaultMaxRetryTimes;
        }
        String dynamicConfig2;
        if (session != null) {
            dynamicConfig2 = session.getDynamicConfig("enableRetryLimit");
        }
        else {
            dynamicConfig2 = "";
        }
        if (dynamicConfig2 != null && !dynamicConfig2.equals("")) {
            this.enableRetryLimit = (Integer.parseInt(dynamicConfig2) != 0);
        }
        else {
            this.enableRetryLimit = false;
        }
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("join roomId:");
        sb.append(n);
        sb.append(" maxRetryTimes: ");
        sb.append(this.maxRetryTimes);
        sb.append(" enableRetryLimit: ");
        sb.append(this.enableRetryLimit);
        sb.append(" anchorId:");
        sb.append(anchorUid);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        this.readDynamicConfig();
        if (this.roomId > 0L) {
            final String tag2 = this.tag;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("join roomId duplicate mRoomId:");
            sb2.append(this.roomId);
            sb2.append(" newRoomId:");
            sb2.append(n);
            sb2.append(this.logSuffix);
            YCLog.info(tag2, sb2.toString());
            return;
        }
        // An earlier timestamp that has not yet been used is kept, so the measured start covers
        // the whole time since the first request.
        if (this.wrapperStartTime == 0L) {
            this.wrapperStartTime = System.currentTimeMillis();
            final String tag3 = this.tag;
            final StringBuilder sb3 = new StringBuilder();
            sb3.append("wrapperStartTime:");
            sb3.append(this.wrapperStartTime);
            sb3.append(this.logSuffix);
            YCLog.info(tag3, sb3.toString());
        }
        this.joined.set(true);
        if (session != null) {
            session.onJoinLiveRoom(anchorUid);
        }
        super.initStreamManager();
        this.retryTimes = 0;
        this.roomId = n;
        this.anchorUid = anchorUid;
        this.useHardDecode = this.defaultHardDecode;
        this.hevcSupportType = 0;
        this.streamConfig.setUseNewStreamManagement(true);
        // Marks the start of the stream-package wait. onStreamSwitched records the matching end
        // time when the list arrives.
        this.streamConfig.setStreamPackageStartTime(System.currentTimeMillis());
        this.paused.set(false);
        this.streamManager2.joinRoom(String.valueOf(n), LIVE_MODE_TYPE.LIVEPLAY_LIVE);
    }

    /**
     * Forwarded only to a live player, and not stored, so a recreated player is not rejoined to
     * the group.
     */
    public void joinGroup(final String s) {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("joinGroup ");
        sb.append(s);
        YCLog.info(tag, sb.toString());
        synchronized (this.playerLock) {
            if (this.livePlayer != null) {
                this.livePlayer.joinGroup(s);
            }
        }
    }

    @Override
    protected void onStreamEvent(final int n, final String s, final Vector vector) {
    }

    /**
     * Undoes joinLiveRoom. It cancels retries and marks the proxy as not joined, so late stream
     * updates are dropped. It then stops the SEI thread, releases the player, clears the shared
     * forceUseH264, leaves the room at the manager, and resets lines, gears, flags, counters and
     * decoder choice before it stops listening.
     */
    public void leaveLiveRoom() {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("leave roomId:");
        sb.append(this.roomId);
        sb.append(" mRetryTimes:");
        sb.append(this.retryTimes);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        synchronized (this.playerLock) {
            this.stopRetryTimer();
        }
        this.joined.set(false);
        synchronized (this) {
            if (this.threadHandler != null) {
                this.uiHandlerThread.quitSafely();
                this.threadHandler = null;
            }
        }
        final IUserLoginSession session = com.dallevex.wrapper.HYSdkApplication.getInstance().getUserLoginSession();
        if (session != null) {
            session.onLeaveLiveRoom(this.anchorUid);
        }
        this.destroyLivePlayer();
        this.streamManager2.forceUseH264 = false;
        if (this.roomId > 0L) {
            this.streamManager2.leaveRoom(String.valueOf(this.roomId), LIVE_MODE_TYPE.LIVEPLAY_LIVE);
            this.roomId = 0L;
        }
        synchronized (this.resolutionLock) {
            this.resolutionVec.clear();
            this.lineIdVec.clear();
        }
        this.additionalTypes.clear();
        this.resolution.reset();
        this.actSwitchFlag = false;
        this.changeStreamManage = false;
        this.autoBitrate = false;
        this.retryTimes = 0;
        this.streamInfoCount = 0;
        this.pullMode = 1;
        this.hevcSupportType = 0;
        this.useHardDecode = this.defaultHardDecode;
        this.streamName = null;
        this.lastStreamName = null;
        this.paused.set(false);
        super.unregisterListener();
    }

    /**
     * Errors are forwarded only for the joined room; a mismatched room id is logged as an error
     * and dropped.
     */
    @Override
    protected void onStreamError2(final String s, final int n) {
        if (!TextUtils.equals(s, String.valueOf(this.roomId))) {
            YCLog.error(this.tag, "hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s mAnchorId:%d", s, this.roomId, this.anchorUid);
        }
        else if (this.listener != null) {
            final String tag = this.tag;
            final StringBuilder sb = new StringBuilder();
            sb.append("notify onStreamError roomId:");
            sb.append(this.roomId);
            sb.append(" errorCode:");
            sb.append(n);
            sb.append(this.logSuffix);
            YCLog.info(tag, sb.toString());
            this.listener.onStreamError(this.roomId, n);
        }
    }

    /**
     * Stores the request for replay onto future players. It returns 0 when no player exists,
     * otherwise the result of the live player's mosaicVideoFrames.
     */
    public int addMosaicVideoInfo(final HYConstant.DtsType dtsType, final long n, final long n2, final long n3, final HYConstant.HySafeRoiMaskProto hySafeRoiMaskProto, final HashMap hashMap) {
        this.mosaicVideoInfos.add(new MosaicVideoInfo(dtsType, n, n2, n3, hySafeRoiMaskProto, hashMap));
        if (this.livePlayer == null) {
            return 0;
        }
        return this.livePlayer.mosaicVideoFrames(dtsType, n, n2, n3, hySafeRoiMaskProto, hashMap);
    }

    /**
     * The empty-stream notice is forwarded only for the joined room.
     */
    @Override
    protected void onStreamStopped(final String s) {
        if (!TextUtils.equals(s, String.valueOf(this.roomId))) {
            YCLog.error(this.tag, "hy onStreamInfoEmptyNotify roomId error! roomId:%s, mRoomId:%s mAnchorId:%d", s, this.roomId, this.anchorUid);
        }
        else if (this.listener != null) {
            final String tag = this.tag;
            final StringBuilder sb = new StringBuilder();
            sb.append("notify onStreamInfoEmptyNotify roomId:");
            sb.append(this.roomId);
            sb.append(this.logSuffix);
            YCLog.info(tag, sb.toString());
            this.listener.onStreamInfoEmpty(this.roomId);
        }
    }

    /**
     * Handles a new stream list for room s. It ignores lists for another room, an unset anchor or
     * a left room. It decides whether the playing stream and gear are still offered, refreshes the
     * gear and line lists and the current bitrate, and asks the manager for new playback info when
     * the stream no longer matches.
     */
    @Override
    protected void onStreamSwitched(final String s, final String s2) {
        ++this.streamInfoCount;
        this.streamConfig.setStreamPackageEndTime(System.currentTimeMillis());
        if (!TextUtils.equals(s, String.valueOf(this.roomId)) || this.anchorUid == 0L || !this.joined.get()) {
            YCLog.info(this.tag, "hy onStreamInfoList roomId error! roomId:%s, mRoomId:%s mAnchorId:%d", s, this.roomId, this.anchorUid);
            return;
        }
        YCLog.info(this.tag, "hy onStreamInfoList roomId! roomId:%s, mRoomId:%d", s, this.roomId);
        final Map allLineAndBitrates = this.streamManager2.getAllLineAndBitrates(s, this.anchorUid, true);
        if (allLineAndBitrates.size() == 0) {
            YCLog.info(this.tag, "hy onStreamInfoList roomId! roomId:%s, lineGearInfos have no line and gear", s);
            return;
        }
        final Set allMixStreamName = this.streamManager2.getAllMixStreamName(s, this.anchorUid);
        final Vector vector = (Vector) allLineAndBitrates.get(this.lineId);
        final boolean hevcFlag = this.codecType == 1;
        final String streamName = this.streamName;
        // Stays true while the playing stream and gear are still offered unchanged.
        boolean matched = streamName != null && allMixStreamName.contains(streamName);
        if (vector != null && matched) {
            final Iterator<HYStreamManager.GearInfo> iterator = vector.iterator();
            while (iterator.hasNext()) {
                final HYStreamManager.GearInfo gearInfo = iterator.next();
                if (TextUtils.equals(gearInfo.displayName, this.resolution.disPlayName) && TextUtils.equals(gearInfo.busiGearIndex, this.resolution.busiGearIndex) && gearInfo.bitRate == this.resolution.bitRate) {
                    // A listed gear with the same name, index and bitrate keeps the match only if,
                    // while HEVC is playing, that gear still offers HEVC. When no such gear is
                    // listed, the match keeps its value from the stream-name check.
                    matched = !hevcFlag || (gearInfo.hevcSupport != 0 && gearInfo.hevcBitrate != -1);
                    YCLog.info(this.tag, "hy onStreamInfoList is findline! roomId:%s, line:%d, mResolution:%s", s, this.lineId, this.resolution.toString());
                    break;
                }
            }
            final Map searchAdditionalParam = this.searchAdditionalParam(this.resolution.busiGearIndex, this.resolution.bitRate, vector);
            // When both the stored and the new extra parameters exist, any difference between them
            // also counts as a changed stream.
            if (this.additionalParams != null && searchAdditionalParam != null && searchAdditionalParam.size() > 0) {
                matched = matched && searchAdditionalParam.equals(this.additionalParams);
            }
        }
        final Vector vector2 = new Vector();
        final Vector vector3 = new Vector();
        for (final Map.Entry entry : (Set<Map.Entry>) allLineAndBitrates.entrySet()) {
            final Vector vector4 = (Vector)entry.getValue();
            if (vector4 == null) {
                continue;
            }
            final Iterator iterator2 = vector4.iterator();
            while (iterator2.hasNext()) {
                final HYStreamManager.GearInfo gearInfo2 = (HYStreamManager.GearInfo)iterator2.next();
                final Resolution resolution = new Resolution();
                resolution.width = gearInfo2.width;
                resolution.height = gearInfo2.height;
                resolution.bitRate = gearInfo2.bitRate;
                resolution.hevcBitrate = gearInfo2.hevcBitrate;
                resolution.disPlayName = gearInfo2.displayName;
                resolution.busiGearIndex = gearInfo2.busiGearIndex;
                vector2.add(resolution);
                YCLog.info(this.tag, "onStreamInfoList lineId:" + this.lineId + " resolution:" + resolution.toString() + this.logSuffix);
            }
            // The loop breaks after the first entry, so resolutionVec holds only the gears of the
            // line that the map yields first. lineIdVec, by contrast, gets every key.
            break;
        }
        for (final Map.Entry entry : (Set<Map.Entry>) allLineAndBitrates.entrySet()) {
            vector3.add(entry.getKey());
        }
        synchronized (this.resolutionLock) {
            // The lists are replaced only when both are non-empty, so a partial update does not
            // leave the proxy without lines or gears.
            if (vector2.size() > 0 && vector3.size() > 0) {
                this.resolutionVec = vector2;
                this.lineIdVec = vector3;
            }
        }
        this.resolution.bitRate = -1;
        this.resolution.hevcBitrate = -1;
        synchronized (this.resolutionLock) {
            for (final Resolution resolution2 : (Vector<Resolution>) this.resolutionVec) {
                // The bitrate is re-derived for the current size from the new gears, with the last
                // match winning. It stays -1 when that size is no longer offered.
                if (resolution2.width == this.resolution.width && resolution2.height == this.resolution.height) {
                    this.resolution.bitRate = resolution2.bitRate;
                    this.resolution.hevcBitrate = resolution2.hevcBitrate;
                }
            }
        }
        this.updateStartPlayVersion();
        if (!matched) {
            // The second event argument is passed as the preferred stream, and
            // RetryPlayBackInfoListener receives the lookup result.
            this.streamManager2.findPreferPlayBackInfoRand(s, this.anchorUid, this.resolution.bitRate, this.resolution.hevcBitrate, s2, new RetryPlayBackInfoListener(this, s));
        }
        synchronized (this.resolutionLock) {
            // Line info goes to the listener only when nothing changed and a URL is known. A
            // changed stream is reported later by the lookup path.
            if (this.listener != null && !TextUtils.isEmpty(this.url) && this.resolutionVec.size() > 0 && this.lineIdVec.size() > 0 && matched) {
                this.listener.onPlayLineInfo(this.roomId, this.anchorUid, this.url, this.lineId, this.resolution, this.resolutionVec, this.lineIdVec, this.pullMode);
                YCLog.info(this.tag, "notify onPlayLineInfo roomId:" + this.roomId + " anchorUid:" + this.anchorUid + " url:" + this.url + " lineId:" + this.lineId + " resolution:" + this.resolution.toString() + " resolutionVec.size:" + this.resolutionVec.size() + " lineIdVec.size:" + this.lineIdVec.size() + " pullMode:" + this.pullMode);
            }
        }
        if (this.startPlayVersion == LivePlayerStartPlayVersion.START_PLAY && this.autoBitrate) {
            this.updateAutoBitrateParams();
        }
    }

    @Override
    protected void onTimeUpdate(final long n) {
    }

    /**
     * Cancels retries and releases the player, then sets paused, so internalStartPlayUrl refuses
     * to start until a start method or resetPlayState clears it. The first pause also turns off
     * automatic bit rate, because stopPlay runs while paused is still false.
     */
    public void pauseStream() {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("pauseStream roomid:");
        sb.append(this.roomId);
        sb.append(", url:");
        sb.append(this.url);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        synchronized (this.playerLock) {
            this.stopRetryTimer();
        }
        this.stopPlay();
        this.paused.set(true);
    }

    @Override
    protected void onProgress(final long n) {
    }

    /**
     * Forwarded only to a live player.
     */
    public void quitGroup() {
        YCLog.info(this.tag, "quitGroup");
        synchronized (this.playerLock) {
            if (this.livePlayer != null) {
                this.livePlayer.quitGroup();
            }
        }
    }

    /**
     * Stored as an autoboxed Integer and read at the next start. The value 1 is what turns
     * resolutionSwitched and firstJoin on.
     */
    public void setAdditionalType(final String s, final int i) {
        this.additionalTypes.put(s, i);
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setAdditionalType, key: ");
        sb.append(s);
        sb.append(", value: ");
        sb.append(i);
        YCLog.info(tag, sb.toString());
    }

    /**
     * Clears the pause left by pauseStream, so the next start plays again.
     */
    public void resetPlayState() {
        YCLog.info(this.tag, "resetPlayState" + this.logSuffix);
        this.paused.set(false);
        this.playFailed = false;
    }

    /**
     * Asks for low latency; the stream info that arrives later may set its own value.
     */
    public void setLowDelayMode(final boolean lowDelay) {
        // Stored in the field that the timer retry passes to the player, where the value is 1 or
        // 0.
        this.lowLatency = lowDelay ? 1 : 0;
    }

    public void setPlayFailed(final boolean playFailed) {
        YCLog.info(this.tag, "setPlayFailed " + playFailed + this.logSuffix);
        this.playFailed = playFailed;
    }

    public void setExtraConfig(final Map<String, String> extraConfig) {
        YCLog.info(this.tag, "setExtraConfig " + extraConfig + this.logSuffix);
        this.extraConfig = extraConfig;
    }

    /**
     * Read only when the next player is created; an existing player keeps its mode.
     */
    public void setAudioMode(final LivePlayerAudioMode audioMode) {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setmAudioMode");
        sb.append(audioMode);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        this.audioMode = audioMode;
    }

    /**
     * Only flips the field; the effect comes at the next start or stream update, which read it.
     */
    public void setAutoBitrate(final boolean autoBitrate) {
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setAutoBitrate mAutoBitrate:");
        sb.append(autoBitrate);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
        if (this.autoBitrate == autoBitrate) {
            return;
        }
        this.autoBitrate = autoBitrate;
    }

    public void setBusinessBeginTime(final long businessBeginTime) {
        this.businessBeginTime = businessBeginTime;
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setBusinessBeginTime LivePlayer:");
        sb.append(this.businessBeginTime);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
    }

    /**
     * Copied into the stream config at each internalStartPlayUrl.
     */
    public void setCarryNewStreamPackage(final boolean carryNewStreamPackage) {
        this.carryNewStreamPackage = carryNewStreamPackage;
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setCarryNewwStreamPackage mIsCarryNewwStreamPackage:");
        sb.append(this.carryNewStreamPackage);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
    }

    /**
     * Reported once in the action event at the next start, then reset to false.
     */
    public void setChangeStreamManage(final boolean changeStreamManage) {
        this.changeStreamManage = changeStreamManage;
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder();
        sb.append("setChangeStreamManage, isChange:");
        sb.append(this.changeStreamManage);
        sb.append(this.logSuffix);
        YCLog.info(tag, sb.toString());
    }

    /**
     * Every use checks for null, so the listener may be set or cleared at any time.
     */
    public void setListener(final LivePlayerProxyListener listener) {
        this.listener = listener;
    }

    /**
     * The value is recorded only while a player exists. Without one the call only logs, and the
     * next start applies the last recorded value instead.
     */
    public void setMute(final boolean b) {
        synchronized (this.playerLock) {
            if (this.livePlayer != null) {
                final String tag = this.tag;
                final StringBuilder sb = new StringBuilder();
                sb.append("setMute [mLivePlayer != null] mute:");
                sb.append(b);
                sb.append(this.logSuffix);
                YCLog.info(tag, sb.toString());
                this.mute = b;
                this.livePlayer.mute(b);
            }
            else {
                final String tag2 = this.tag;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("setMute [mLivePlayer == null] mute:");
                sb2.append(b);
                sb2.append(this.logSuffix);
                YCLog.info(tag2, sb2.toString());
            }
        }
    }

    /**
     * Copies every setting into the proxy's configs under playerLock. internalStartPlayUrl later
     * overwrites several of them, including anchor, line, code rate, codec type, automatic bit
     * rate, JSON config and start times, with the values of the current start.
     */
    public void setPlayerConfig(final HYLivePlayerConfig hyLivePlayerConfig) {
        synchronized (this.playerLock) {
            this.streamConfig.setAnchorUid(hyLivePlayerConfig.getAnchorUid());
            this.streamConfig.setSubSid(hyLivePlayerConfig.getSubSid());
            this.streamConfig.setCoderate(hyLivePlayerConfig.getCoderate());
            this.streamConfig.setClientType(hyLivePlayerConfig.getClientType());
            this.streamConfig.setLineId(hyLivePlayerConfig.getLineId());
            this.streamConfig.setLoginModel(hyLivePlayerConfig.getLoginModel());
            this.streamConfig.setIpList(hyLivePlayerConfig.getIpList());
            this.streamConfig.setMap(hyLivePlayerConfig.getMap());
            this.streamConfig.setAutoBitrate(hyLivePlayerConfig.getAutoBitrate());
            this.streamConfig.setUseNewStreamManagement(hyLivePlayerConfig.isUseNewStreamManagement());
            this.streamConfig.setCarryNewwStreamPackage(hyLivePlayerConfig.isCarryNewwStreamPackage());
            this.streamConfig.setStreamPackageStartTime(hyLivePlayerConfig.getStreamPackageStartTime());
            this.streamConfig.setStreamPackageEndTime(hyLivePlayerConfig.getStreamPackageEndTime());
            this.streamConfig.setStartPlayTime(hyLivePlayerConfig.getStartPlayTime());
            this.streamConfig.setWrapperStartPlayTime(hyLivePlayerConfig.getWrapperStartPlayTime());
            this.streamConfig.setIsFreeData(hyLivePlayerConfig.getIsFreeData());
            this.streamConfig.setFlac(hyLivePlayerConfig.isFlac());
            this.streamConfig.setForceFlv(hyLivePlayerConfig.isForceFlv());
            this.streamConfig.setOpenHDR(hyLivePlayerConfig.isOpenHDR());
            this.streamConfig.setResolutionSwitched(hyLivePlayerConfig.resolutionSwitched());
            this.streamConfig.setFirstJoin(hyLivePlayerConfig.firstJoin());
            this.streamConfig.setJsonConfig(hyLivePlayerConfig.getJsonConfig());
            this.streamConfig.setFastHighPlay(hyLivePlayerConfig.isFastHighPlay());
            this.streamConfig.setIsUsingReUrl(hyLivePlayerConfig.IsUsingReUrl());
            this.streamConfig.setPvAbLiveId(hyLivePlayerConfig.getPvAbLiveId());
            this.streamConfig.setPvAbOexp(hyLivePlayerConfig.getPvAbOexp());
            this.playerConfig.setAudioMinBuffer(hyLivePlayerConfig.getAudioMinBuffer());
            this.playerConfig.setVideoMinBuffer(hyLivePlayerConfig.getVideoMinBuffer());
            this.playerConfig.setCodecType(hyLivePlayerConfig.getCodecType());
            this.playerConfig.setMaxRecordSeconds(hyLivePlayerConfig.getMaxRecordSeconds());
            this.playerConfig.setRecorderCacheDir(hyLivePlayerConfig.getRecorderCacheDir());
            this.playerConfig.setEnableDecoderLowDelayMode(hyLivePlayerConfig.isEnableDecoderLowDelayMode());
            this.playerConfig.setEnableVideoRender(hyLivePlayerConfig.isEnableVideoRender());
            this.playerConfig.setCallbackDecodedAudioData(hyLivePlayerConfig.isAudioDecodedCallback());
            this.playerConfig.setCallbackDecodedVideoData(hyLivePlayerConfig.isVideoDecodedCallback());
            this.playerConfig.setResetDecoderIfSizeChanged(hyLivePlayerConfig.isReSetDecoderIfSizeChanged());
            final String tag = this.tag;
            final StringBuilder sb = new StringBuilder();
            sb.append("setPlayerConfig roomId:");
            sb.append(this.streamConfig.toString());
            sb.append(this.logSuffix);
            YCLog.info(tag, sb.toString());
        }
    }

    static {
        // Used as maxRetryTimes when dynamic config gives no value.
        HYLivePlayerProxy.defaultMaxRetryTimes = 2;
    }

    /**
     * Audio handling for the next player. Without video, both hardware decoders are turned off at
     * creation.
     */
    public enum LivePlayerAudioMode
    {
        PLAYER_PROXY_AUDIO_WITH_VIDEO(1), 
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO(2);
        
        private final int value;
        
        private LivePlayerAudioMode(final int value) {
            this.value = value;
        }
        
        public int getValue() {
            return this.value;
        }
    }

    /**
     * The ordinal is the index read from the startPlayVersion dynamic config, and getValue equals
     * it.
     */
    enum LivePlayerStartPlayVersion
    {
        START_PLAY(0), 
        START_PLAY2(1);
        
        private final int value;
        
        private LivePlayerStartPlayVersion(final int value) {
            this.value = value;
        }
        
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Receives the proxy's callbacks. The player-facing ones are called directly from the player's
     * handlers, and the start-loading event is posted to the main thread.
     */
    public abstract static class LivePlayerProxyListener
    {
        public abstract void onAutoStreamSwitch(final int p0, final int p1);
        
        public abstract void onFlvSwitchFail(final int p0);
        
        public abstract void onMixAudioVolume2(final Map p0);
        
        public abstract void onNeedMosaicImage2(final int p0);
        
        public abstract void onPlayUrlReady(final long p0, final long p1, final String p2, final int p3, final Resolution p4, final int p5);
        
        public abstract void onSeiData2(final byte[] p0);
        
        public abstract void onSeiDataEx2(final byte[] p0);
        
        public abstract void onStructuredMsg(final String p0);
        
        public abstract void onPlayerEvent(final LivePlayerProxyEvent p0);
        
        public abstract void onSwitchStreamResult2(final boolean p0, final int p1, final boolean p2, final int p3);
        
        public abstract void onVideoFrameLoss(final int p0, final int p1, final int p2, final int p3, final int p4, final int p5);
        
        public abstract void onVideoSizeChanged2(final int p0, final int p1);
        
        public abstract void onRenderStamp2(final long p0);
        
        public abstract void onRecorderStatus3(final int p0, final int p1, final int p2, final String p3);
        
        public abstract void onRecordRecord(final int p0, final String p1, final int p2);
        
        public abstract void onPlayLineInfo(final long p0, final long p1, final String p2, final int p3, final Resolution p4, final Vector p5, final Vector p6, final int p7);
        
        public abstract void onStreamError(final long p0, final int p1);
        
        public abstract void onStreamInfoEmpty(final long p0);
    }

    public enum LivePlayerProxyError
    {
        PLAYER_PROXY_ERROR_NORESOURCE(1), 
        PLAYER_PROXY_ERROR_DISCONNECT(2), 
        PLAYER_PROXY_ERROR_HARDDECODE(3), 
        PLAYER_PROXY_ERROR_HEVC_HARDDECODE(4), 
        PLAYER_PROXY_ERROR_CODEC_EXCEPTION(5);
        
        private final int value;
        
        private LivePlayerProxyError(final int value) {
            this.value = value;
        }
        
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Player states reported through onPlayerEvent, each with a numeric code from getValue.
     */
    public enum LivePlayerProxyEvent
    {
        PLAYER_PROXY_EVENT_PLAYING(1), 
        PLAYER_PROXY_EVENT_STOPED(2), 
        PLAYER_PROXY_EVENT_STREAM_ARRIVED(3), 
        PLAYER_PROXY_EVENT_STREAM_START(4), 
        PLAYER_PROXY_EVENT_START_LOADING(5);
        
        private final int value;
        
        private LivePlayerProxyEvent(final int value) {
            this.value = value;
        }
        
        public int getValue() {
            return this.value;
        }
    }

    /**
     * A gear request or offer. width and height of -1 mean no size is given, and a bitRate of 1
     * asks for automatic bit rate.
     */
    public static class Resolution
    {
        public int width;
        public int height;
        public int bitRate;
        public int hevcBitrate;
        public String disPlayName;
        public String busiGearIndex;
        
        /**
         * Back to the no-size state, which resetAvailableResolution then fills from busiGearIndex.
         * Names become empty strings and bitRate becomes 0.
         */
        public void reset() {
            this.width = -1;
            this.height = -1;
            this.bitRate = 0;
            this.hevcBitrate = -1;
            this.disPlayName = "";
            this.busiGearIndex = "";
        }
        
        @Override
        public String toString() {
            return "Resolution{width=" + this.width + ", height=" + this.height + ", biteRate=" + this.bitRate + ", hevcBitrate=" + this.hevcBitrate + ", disPlayName=" + this.disPlayName + ", busiGearIndex=" + this.busiGearIndex + '}';
        }
    }
}
