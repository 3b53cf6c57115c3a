/*
 * Runs one interactive live room: it joins the room, gets stream names and publish info from the
 * stream manager, and publishes over UDP or RTMP through a single HYPublisher. It also plays
 * remote anchors through per-uid players and relays every publisher and player callback to the
 * registered EventHandlers. The usual order is joinEx, then startPublish. startPublish runs
 * getStreamNameByServer, then getPublishInfo, then internalStartPublish, and that ends in
 * internalHuyaStartPublish, which installs a fresh RTC event handler and starts the publisher.
 * Uplink quality samples flow from onReportPublishNetwork into checkTransQuality. When enough
 * samples are bad, changePublishStream asks the server for a new upstream, and switchPublishStream
 * restarts the publisher on it. Much state is shared across callback, Timer and main threads:
 * switchStatus with nextSwitchTime, rtmpPublishInfo, publisherConfig, and playerMap under
 * playerLock. All delayed work runs on one Timer, and release2 ends everything.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.IHYLivePublishListener;
import com.dallevex.sdk.api.IHYLivePublishListener.PublishStatus;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.dallevex.sdk.newapi.IUserLoginSession;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;
import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;
import com.dallevex.sdk.newapi.internal.HYLivePlayerImp;
import com.dallevex.sdk.newapi.internal.HYPlayerImp;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.bean.SwitchPublishStreamPolicy;
import com.dallevex.wrapper.cloudmix.CloudMixBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;
import com.dallevex.wrapper.constant.AecType;
import com.dallevex.wrapper.constant.EMediaType;
import com.dallevex.wrapper.constant.PublishStreamError;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import com.dallevex.wrapper.constant.SdkType;
import com.dallevex.wrapper.constant.SwitchPublishStreamStatus;
import com.dallevex.wrapper.constant.SwitchSteamQualiay;
import com.dallevex.wrapper.oldcloudmix.MixLayoutInput;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The protected overrides further down receive the stream manager's notifications through
 * StreamController: onStreamEvent (server-ordered upstream change), onStreamError2, onTimeUpdate
 * and onProgress. This class treats onTimeUpdate and onProgress as a user joining and leaving, and
 * the base must be set up with initStreamManager before any of them arrive.
 */
public class HYInteractiveLiveProxy extends StreamController{
    private static final String TAG = "HYInteractiveLiveProxy";

    /**
     * This class sets mediaType and status to 1 whenever video publishing becomes ready or
     * succeeds. The sent rates stay 0 here: this publisher reports them through onVideoUploadRate.
     */
    public static class LocalVideoStats {
        public int mediaType;
        public int status;
        public int sentFrameRate;
        public int sentBitrate;
    }

    /**
     * One entry of the array passed to onVolumeIndication. The volume timer puts the shared
     * audioVolumeInfo instance first, and its volume is the last value from onAudioCaptureVolume.
     * One new instance per entry in playerMap follows, with uid set to the map key.
     */
    public static class AudioVolumeInfo {
        public long uid = 0;
        public int volume = 0;

        AudioVolumeInfo() {
        }
    }

    /**
     * How each reason is chosen: kLinkOpenFail or kLinkBroken depends on whether publishConnected
     * was already true. kLinkQualityBadBlock or kLinkQualityBadLoss depends on whether the bad
     * samples were RTMP or UDP. kServerNotifySwitch comes from onStreamEvent, and kLinkMic from
     * enableInteractiveMode.
     */
    public enum ChangePublishReason {
        kLinkOpenFail,
        kLinkBroken,
        kLinkQualityBadBlock,
        kLinkQualityBadLoss,
        kServerNotifySwitch,
        kLinkMic
    }

    /**
     * Reported through onPlayerLinkStatus. The three kGetVP values come from player
     * onSetVpListResult codes 4, 5 and 6. The other values come from onPlayEvent, except
     * kAudioRenderStart, which is sent with the first onVoiceRenderVolume after an audio stream
     * arrives.
     */
    public enum PlayerLinkStatus {
        kGetVPSuccess,
        kGetVPNoResources,
        kGetVPNoMatching,
        kVPConnected,
        kVPConnectFail,
        kVPLinkError,
        kVideoStreamArrived,
        kVideoRenderStart,
        kAudioStreamArrived,
        kAudioRenderStart
    }

    /**
     * Reported through onPublishLinkStatus from the publisher callbacks. The kGetVP values map
     * codes 7, 8 and 9 of onSetVpListResult. kVPConnected, kVPConnectFail and kVPLinkError map
     * link states 1, 2 and 16 of onVideoLinkState, and the kRtmp values come from RTMP status and
     * reconnect handling.
     */
    public enum PublishLinkStatus {
        kGetVPSuccess,
        kGetVPNoResources,
        kGetVPNoMatching,
        kVPConnected,
        kVPConnectFail,
        kVPLinkError,
        kAudioPublishReady,
        kVideoPublishReady,
        kVideoPublishSuccess,
        kAudioPublishSuccess,
        kRtmpSuccess,
        kRtmpFail,
        kRtmpReconnect
    }

    /**
     * Sent with each PublishLinkStatus. Ready and success events always carry kConnecting. Failure
     * events carry kConnecting if publishConnected was already true (a working link broke) and
     * kLinkError if it never connected.
     */
    public enum PublishSuccessStatus {
        kConnecting,
        kLinkError
    }

    /**
     * All methods are empty, so a subclass overrides only the ones it needs. Calls are made
     * directly on whichever thread raised the event, with no hop to the main thread. For example,
     * onVolumeIndication runs on the Timer thread, and onConnectionStateChanged runs on whatever
     * thread the app handler runs on.
     */
    public static abstract class EventHandler {
        public void onRemoteVideoStateChanged(long anchorUid, int state) {

        }

        public void onUserFirstVideoFrame(long anchorUid) {

        }

        /**
         * 返回收到扩展数据回调
         */
        public void onRecvStructuredMsg(final String response) {
        }

        public void onVoiceRenderVolume(int volume) {

        }

        public void onVideoUploadRate(int value, int sendCount) {
        }

        public void onAudioUploadRate(int value, int sendCount) {
        }

        public void onVideoUplinkLossRateAndRtt(int arg0, int arg1) {

        }

        public void onAudioCaptureError(int errorType) {

        }

        /**
         * 返回改变上行流的状态
         */
        public void onChangePublishStream(int oldType, int newType,
                                          ChangePublishReason reason, boolean forceSwitch) {

        }

        /**
         * oldIp is the previous publishIp and newIp the dotted address now in use. It comes either
         * from onVideoLinkInfoNotify or from the first IPv4 literal found in the RTMP publish URL,
         * and it may be an empty string when the URL holds no IPv4 literal.
         */
        public void onChangePublishStreamWithIp(String oldIp, String newIp) {
        }

        public void onAudioCaptureRate(int noiseVal) {

        }

        /**
         * RTMP当前连接的状态
         */
        public void onRtmpPublishStatus(RtmpPublishStatus status) {

        }

        /**
         * 音频采集音量大小
         */
        public void onAudioCaptureVolume(int average) {
        }

        public void onError(int reason) {

        }

        public void onConnectionInterrupted() {

        }

        public void onConnectionLost() {

        }

        /**
         * 加入房间成功回调
         */
        public void onJoinChannelSuccess(String channel, long uid) {

        }

        public void onRejoinChannelSuccess() {

        }

        /**
         * 有新用户进入
         */
        public void onUserJoined(long uid) {

        }

        public void onLocalVideoStats(LocalVideoStats stats) {

        }

        /**
         * 有用户下播
         */
        public void onUserOffline(long uid) {

        }

        /**
         * 背景音乐播放结束回调
         */
        public void onBGMPlayEnd(final String uid) {

        }

        public void onCloudStreamTaskRes(final String resCode, final int statusCode, final int updateStatus, final Map<String, String> token) {

        }

        /**
         * The proxy passes the upload rate in kbit/s as txBytes, derived as bytes * 8 / 1000 in
         * onUploadFlow; for example, 250000 bytes gives 2000. This class always passes 0 for
         * rxBytes and forwards the publisher's second upload-flow value as transLinkQuality.
         */
        public void onRtcStats(int txBytes, int rxBytes, int transLinkQuality) {

        }

        /**
         * Fired by the volume timer every 100 ms while it runs. totalVolume is the plain sum of
         * all entries, so with the local entry at 30 and one player at 20 it is 50.
         */
        public void onVolumeIndication(final AudioVolumeInfo[] speakers, final int totalVolume) {

        }

        public void onLeaveChannel() {

        }

        public void onStreamPublished(final String url, final int state) {

        }

        public void onStreamUnpublished(final String url) {

        }

        public void onUserMuteVideo(final long uid, final boolean muted) {
        }

        public void onTranscodingUpdated() {

        }

        public void onClientRoleChange(final int oldRole, final int newRole) {

        }

        public void onNetworkQuality(final long uid, final int txQuality, final int rxQuality) {

        }

        public void onSdkType(final SdkType sdkType) {

        }

        /**
         * 播放器连接状态
         */
        public void onPlayerLinkStatus(PlayerLinkStatus status) {

        }

        /**
         * 推流器连接状态
         */
        public void onPublishLinkStatus(PublishLinkStatus publishLinkStatus, PublishSuccessStatus publishSuccessStatus) {

        }

        public void onPublishMediaType(int streamType) {

        }

        /**
         * 音视频上行质量结果
         */
        public void onLastmileQuality(int quality, int intervalBitrateKB) {

        }

        public void onEncoderVideoStastic(final long linkDelay, final long timeout, final long failed, final int plr) {

        }

        public void onEncoderVideoStastic(List<Long> linkDelay, List<Long> timeout, List<Long> failed) {

        }

        /**
         * 告警信息回调
         */
        public void onWarning(final int warn) {

        }

        /**
         * streamId is the current roomId. onStreamError2 forwards only errors whose room string
         * matches it.
         */
        public void onStreamError(final long streamId, final int errorCode) {

        }

        public void onEncodeVideoError(final int error, final String description) {

        }

        public void onRemoteAudioTransportStats(long uid, int delay, int lost, int rxKBitRate) {

        }

        public void onRemoteVideoTransportStats(long uid, int delay, int lost, int rxKBitRate) {

        }

        /**
         * The proxy sends two fixed pairs: app connect status 0 becomes (4, 2) and status 1
         * becomes (3, 0). No other status values produce a call.
         */
        public void onConnectionStateChanged(int state, int reason) {
        }

        public void onNeedMosaicImage(int index) {

        }
    }

    /**
     * requestStreamNameOnly calls onSuccess with the manager's streamName, srcStreamName and
     * mutualStreamName, in that order. So the parameter named mixStreamName receives the mutual
     * stream name.
     */
    public interface RequestStreamNameCallBack {
        public void onError(int resCode);

        public void onSuccess(final String streamName, final String srcStreamName, final String mixStreamName);
    }

    /**
     * startLastmileProbe reports -1 when it cannot run (wrong media type or no publisher) and 0
     * once the upload test has been started.
     */
    public interface OnCallResult {
        public void onResult(final int code);
    }

    /**
     * Used both by API callers and internally as the body of one-shot TimerTasks and server
     * callbacks. Where a method has an early-return path, the completion may not run on it.
     */
    public interface OnCompletion {
        void onCompletion();
    }

    public interface OnSnapshotListener {
    }

    /**
     * valueOf(int) maps only the codes 0, 1, 3 and 5 and returns null for anything else, such as
     * 2. It sits alongside the enum's built-in valueOf(String).
     */
    public enum lastmileQuality {
        QUALITY_UNKNOWN(0),     ///< 未知
        QUALITY_EXCELLENT(1),   ///< 很好
        QUALITY_POOR(3),        ///< 比较差
        QUALITY_VBAD(5);        ///< 差

        public final int value;

        lastmileQuality(int value) {
            this.value = value;
        }

        /**
         * Matches on the raw int rather than looping over values(), so a new constant must also be
         * added here to be found.
         */
        public static lastmileQuality valueOf(int code) {
            switch (code) {
                case 0:
                    return QUALITY_UNKNOWN;
                case 1:
                    return QUALITY_EXCELLENT;
                case 3:
                    return QUALITY_POOR;
                case 5:
                    return QUALITY_VBAD;
                default:
                    return null;
            }
        }
    }

   /**
    * 0 means no room. leave resets it, and startPlayWithoutVideo refuses to play while it or uid
    * is 0.
    */
   long roomId;
   /**
    * Set by setPublisherConfig or by the server answer. Any non-empty value makes
    * getStreamNameByServer skip the server request.
    */
   String streamName;
    /**
     * Normally streamName + "-src", unless getPublishInfo returns mc_src_streamname. The UDP path
     * publishes under this name, and cloud mix uses it as the local user's input.
     */
    String srcStreamName;


    /**
     * crossRoomId and crossUid are both non-zero only while a cross-room link is active;
     * internalStopCrossRoom acts only in that case and zeroes both.
     */
    private long crossRoomId;
    private long crossUid;
    /**
     * A small state machine for automatic upstream switching. Checking lets checkTransQuality
     * collect samples and trigger a switch. Switching means a change request is in flight. Stop
     * pauses checks until nextSwitchTime passes.
     */
    private SwitchPublishStreamStatus switchStatus = SwitchPublishStreamStatus.Stop;
    /**
     * Windows, ratios and thresholds filled in by getBlockThresholdInfo. A calc time of 0 drops
     * every sample at once and a ratio of 0 disables switching, so until the server answers,
     * checkTransQuality cannot trigger a switch.
     */
    private SwitchPublishStreamPolicy switchPolicy = new SwitchPublishStreamPolicy();
    /**
     * A nowMillis time. While switchStatus is Stop, checkTransQuality ignores samples until now
     * passes it: 20000 ms after a link-mic refusal, or the server's keepTTL.
     */
    private long nextSwitchTime = 0;

    long publishId;
    /**
     * The RTMP query parameters from the server. retryRtmpPublish bumps their &seq= value, and the
     * cloud-mix URL and CDN info are built from them.
     */
    String rtmpParam;


    /**
     * Set when each publish starts. UDP samples from its first 5000 ms are not recorded, so
     * start-up loss does not count toward a switch.
     */
    private long publishStartTime = 0;

    private long appPublishId = 0;
    /**
     * Dotted IPv4 of the current upstream, or an empty string. For RTMP it is the stream name that
     * getPublishStreamName reports, and each change is announced as the old IP through
     * onChangePublishStreamWithIp.
     */
    private String publishIp = "";
    /**
     * Set by switchPublishStream. The next checkTransQuality clears it and empties both sample
     * histories, so samples from the old link never count against the new one.
     */
    private AtomicBoolean qualityResetFlag = new AtomicBoolean(false);
    /**
     * Counts active link-mic sessions. While it is above 0, automatic switches are refused and
     * server switches to any type other than 5 are ignored. enableInteractiveMode raises it, and
     * enableInteractiveMode(false) or stopPlay lowers it, never below 0.
     */
    private AtomicInteger enableSwitchCount = new AtomicInteger(0);

    private boolean heartbeatStarted = false;
    /**
     * Extra parameters for stream-manager requests. The same map is reused, so keys from earlier
     * requests (liveid, SrcStreamName, stream names, USE_KEEP) stay in later requests.
     */
    private Map publishParams = new HashMap();

    private HYPublisher publisher = null;
    /**
     * Gates pushVideoTexture: frames are dropped until onVideoPublishReady starts video, and
     * onEncoderException flips it off and on around an encoder restart.
     */
    private boolean videoEncodingStarted = false;
    /**
     * uid to HYLivePlayerImp. Every read and write happens under playerLock, because players are
     * added from API calls and read by the volume timer thread.
     */
    private  Map playerMap = null;

    //////// raw frame callback
    private boolean[] messageCallbackFlags = new boolean[1504];

    private final Object playerLock = new Object();

    private long uid = 0;
    private long liveId = 0;
    String mixStreamName = null;
    private AtomicBoolean isPublishing = new AtomicBoolean(false);

    private AtomicBoolean enableInteractive = new AtomicBoolean(false);

    AtomicBoolean joinedRoom = new AtomicBoolean(false);

    /**
     * CopyOnWriteArrayList lets callbacks iterate on any thread while addHandler and removeHandler
     * run, without locking or ConcurrentModificationException.
     */
    private List handlers = new CopyOnWriteArrayList();
    private Map handlerMap = new ConcurrentHashMap();

    private String bgmUrl = "";
    /**
     * Role 1 enables cloud-mix updates after a publish start, a switch or a user join. leave sets
     * it to 2.
     */
    private int role = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These three fields are replaced as a whole by updateCloudMixParam and read by
     * pushCloudMixParam. volatile makes the new references visible to the thread that pushes the
     * mix.
     */
    private volatile Vector mixMediaInputs = new Vector();
    private volatile Vector mixResInputs = new Vector();
    private volatile MixLayoutInput mixLayoutInput = null;
    /**
     * The live config that the publisher is started with; switches change its type, URL and
     * expected IP. The backup holds the last config set through the API, and stopPublish restores
     * a copy of it.
     */
    private HYPublisherConfig publisherConfig = new HYPublisherConfig();
    private HYPublisherConfig publisherConfigBackup = new HYPublisherConfig();

    /**
     * Frame counter and window start for the pushVideoTexture log, which reports the count about
     * every 8 seconds and then starts again from 0.
     */
    private long frameCount = 0;
    private long frameCountStartTime = 0;
    private Object heartbeatLock = new Object();
    private Object actEventLock = new Object();
    private WrapperHeartbeatReport.Heartbeat heartbeat = null;
    private WrapperActEventReport.ActEvent actEvent = null;
    private ReportTask reportTask = null;
    private ReportAct reportAct = null;

    private Object userLock = new Object();
    /**
     * uids seen by onTimeUpdate and not yet removed by onProgress, so duplicate join or leave
     * notices raise no second callback. Cleared on join and leave.
     */
    private Vector joinedUids = new Vector();
    private EMediaType mediaType = EMediaType.EMedia_LowLatency;

    /**
     * One Timer thread runs the volume, stream-name, change-stream and switch-timeout tasks, so
     * they never run at the same time. release2 nulls it, after which the control methods stop
     * scheduling.
     */
    private Timer timer = null;
    private TimerTask volumeTimer = null;
    private Object streamNameLock = new Object();
    private TimerTask streamNameTimer = null;
    private Object changeStreamLock = new Object();
    private TimerTask changeStreamTimer = null;
    private Object switchTimeoutLock = new Object();
    private TimerTask switchTimeoutTimer = null;

    /**
     * Shared across players. The first onVoiceRenderVolume after it is false sends
     * kAudioRenderStart once and sets it true.
     */
    private boolean audioRenderStarted = false;
    private boolean mcLinkOffReGetConf = false;

    private boolean audioOnlyMode = false;

    /**
     * The upstream state reused across switches: stream type, name, RTMP parameters, URL list and
     * built publish URL. An empty URL list means rtmpReconnect must ask the server for a new
     * upstream.
     */
    private RtmpPublishInfo rtmpPublishInfo = new RtmpPublishInfo();

    private HYSdkApplication.AppHandler appHandler = null;

    /**
     * True from a successful switchPublishStream until its 10-minute timeout fires or another
     * switch or a server change cancels it. The result reported depends on which of those ends it.
     */
    private AtomicBoolean switchStreamTimerRunning = new AtomicBoolean(false);

    /**
     * Cleared at each publish start and set when RTMP status 0 or video link state 1 arrives. It
     * decides whether a failure counts as a broken working link or as an open failure.
     */
    private AtomicBoolean publishConnected = new AtomicBoolean(false);
    private AtomicBoolean audioPublishReady = new AtomicBoolean(false);

    /**
     * Counts encoder restarts since the last stopPublish. On the first restart with error 3 the
     * encode type is kept, and on every other restart software encoding is forced.
     */
    private int softEncodeRetryCount = 0;

    private AudioVolumeInfo audioVolumeInfo = new AudioVolumeInfo();

    /**
     * Wall-clock time of the last cloud-mix push accepted by updateCloudMixParam, used to skip
     * identical updates that come less than 100 ms apart.
     */
    private long lastCloudMixUpdateTime = 0;
    /**
     * Video link errors since the last link info notice. checkConnectRetryTimes compares it with
     * the dynamic maxConnectRetryTimes.
     */
    private int connectRetryCount = 0;

    /**
     * The last bitrate reported by onVideoBitrateChange. internalHuyaStartPublish reapplies it
     * after a restart, and startPublish and stopPublish reset it to 0 (no override).
     */
    private AtomicInteger curCodeRate = new AtomicInteger(0);


    private AtomicBoolean networkBad = new AtomicBoolean(false);
    /**
     * Counts consecutive RTMP reconnect requests with reason 1. At 3, the next one escalates to
     * rtmpReconnect instead of a seq-bump retry.
     */
    private AtomicInteger reconnectCount = new AtomicInteger(0);
    /**
     * Lists of Pair(nowMillis, value) samples. checkTransQuality appends to them and prunes
     * samples older than the policy window.
     */
    private ArrayList rtmpQualityHistory = new ArrayList();
    private ArrayList udpQualityHistory = new ArrayList();

    /**
     * tid to a map from user id to a JSON task string. modifyCloudStreamTasks sends one modify
     * request per tid. Adding the same user id again under one tid overwrites its string.
     */
    private Map cloudStreamTaskMap = new HashMap();

    private boolean newCloudStreamTaskEnabled = false;

    /**
     * Counts checkTransQuality calls so the quality string is logged once every 20 calls.
     */
    private int statsCounter = 0;

    public HYInteractiveLiveProxy(final Context context, final int sdkType) {
        super();
        initProxy(context, sdkType);
    }

    /**
     * Called once from the constructor. The app handler registered here stays in HYSdkApplication
     * until release2 removes it, so skipping release2 keeps this proxy reachable and still
     * receiving network callbacks.
     */
    private void initProxy(final Context context, final int sdkType) {

        super.initStreamManager();
        this.publisher = HYPublisher.create();
        playerMap = new HashMap();
        timer = new Timer();
        appHandler = new HYSdkApplication.AppHandler() {
            @Override
            public void onNetworkStatus(boolean isBad) {
                super.onNetworkStatus(isBad);
                YCLog.info(TAG, "onNetworkStatus isBad " + isBad);
                // networkBad only vetoes quality switches in checkTransQuality; it does not stop
                // publishing.
                networkBad.set(isBad);
            }

            @Override
            public void onConnectStatus(int status) {
                super.onConnectStatus(status);
                if (status == 0) {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onConnectionStateChanged(4, 2);
                    }
                } else if (status == 1) {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onConnectionStateChanged(3, 0);
                    }
                }
            }
        };
        HYSdkApplication.getInstance().addAppHandler(appHandler);
    }




    /**
     * Applies the forced audio settings and the carried-over bitrate, then gives the config to the
     * publisher, installs a new event handler that replaces the previous one, and starts
     * publishing. setConfig and setRtcEventHandler must come before startPublish so the first
     * events reach this handler. Every restart path (start, retry, switch) comes through here.
     */
    private void internalHuyaStartPublish() {
        // Audio quality level 8 is also what pushCloudMixParam checks to set forceMixOutput, so
        // forcing this codec changes the mix output too.
        if (isForceOpusCodec()) {
            publisherConfig.setAudioRecordQualityLevel(8);
        }
        if (HYInteractiveLiveProxy.this.getForceAudioCodeRate() > 0) {
            publisherConfig.setAudioCodeRate(HYInteractiveLiveProxy.this.getForceAudioCodeRate());
        }
        int value = curCodeRate.get();
        if (value != 0) {
            publisherConfig.setCurCodeRate(value);
        }

        // Reset before each start so failures before the next connect are reported as open
        // failures, not working-link failures.
        publishConnected.set(false);
        publisher.setConfig(this.publisherConfig);
        YCLog.info(TAG, "internalHuyaStartPublish " + this.publisherConfig);
        publisher.setRtcEventHandler(new IHYRtcEventHandler() {
            private int count = 0;

            // Also called internally for local audio state 3 and RTMP status 0. The
            // isAudioPublishing check keeps audio from being started twice when both paths fire.
            public void onAudioPublishReady(int publishStatus) {
                YCLog.info(TAG, "hysdk onAudioPublishReady " + " status = " + publishStatus);
                if (!publisher.isAudioPublishing()) {
                    publisher.startPublishAudio();
                    audioPublishReady.set(true);
                }
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onPublishLinkStatus(PublishLinkStatus.kAudioPublishReady, PublishSuccessStatus.kConnecting);
                }
            }

            // The first call starts video. A later call while video is already publishing over UDP
            // means the link was rebuilt, so it is recorded as a link-error switch from type 5 to
            // 5 and reported.
            public void onVideoPublishReady(int publishStatus) {
                YCLog.info(TAG, "hysdk onVideoPublishReady " + " status = " + publishStatus);
                if (!publisher.isVideoPublishing()) {
                    publisher.startPublishVideo();
                    videoEncodingStarted = true;
                } else {
                    if (publisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
                        synchronized (actEventLock) {
                            if (actEvent != null) {
                                actEvent.setSwitchFromUrl("HUYA");
                                actEvent.setSwitchToUrl("HUYA");
                                actEvent.setSwitchInfo("LINK_ERROR");
                            }
                        }
                        callBackOnChangePublishStream(5, 5, ChangePublishReason.kLinkBroken, false);
                        if (reportAct == null) {
                            reportAct = new ReportAct();
                        }
                        reportAct.reportStreamSwitch();
                    }
                }

                // Sends mediaType 1 and status 1 on every ready event; LocalVideoStats stays the
                // same whether this is a first start or a rebuild.
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    LocalVideoStats localVideoStats = new LocalVideoStats();
                    localVideoStats.mediaType = 1;
                    localVideoStats.status = 1;
                    handler.onLocalVideoStats(localVideoStats);
                }

                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onPublishLinkStatus(PublishLinkStatus.kVideoPublishReady, PublishSuccessStatus.kConnecting);
                }
            }

            @Override
            public void onAudioCaptureError(int errorType) {
                YCLog.error(TAG, "onAudioCaptureError errorType:" + errorType);
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onAudioCaptureError(errorType);
                }
            }

            @Override
            public void onAudioCaptureRate(int noiseVal) {
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onAudioCaptureRate(noiseVal);
                }
            }

            @Override
            public void onAudioCaptureVolume(int average) {
                audioVolumeInfo.volume = average;
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onAudioCaptureVolume(average);
                }
            }

            @Override
            public void onAudioUploadRate(int value, int sendCount) {
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onAudioUploadRate(value, sendCount);
                }
            }

            @Override
            public void onBGMPlayEnd(String s) {
                YCLog.info(TAG, "hysdk onBGMPlayEnd: " + s);
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onBGMPlayEnd(s);
                }
            }

            @Override
            public void onCloudStreamTaskRes(String res, int retCode, int type, Map content) {
                YCLog.info(TAG, "hysdk onCloudStreamTaskRes: " + res);
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onCloudStreamTaskRes(res, retCode, type, content);
                }
            }

            @Override
            public void onEncodeVideoError(int error, String description) {
                YCLog.error(TAG, "onEncodeVideoError errorCode:" + error + " description:" + description);
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onEncodeVideoError(error, description);
                }
                onEncoderException(error, description);
            }

            @Override
            public void onEncoderVideoStastic(long linkDelay, long timeout, long failed, int plr) {
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onEncoderVideoStastic(linkDelay, timeout, failed, plr);
                }
            }

            // Local state 3 is handled like a ready event and 4 like a success event. Any other
            // state is only logged.
            @Override
            public void onLocalAudioStateChanged(int error, int i1) {
                YCLog.info(TAG, "hysdk onAudioPublishStatus status = " + error);
                if (error == 3) {
                    onAudioPublishReady(error);
                } else if (error == 4) {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kAudioPublishSuccess, PublishSuccessStatus.kConnecting);
                    }
                }
            }

            // State 4 also sends onStreamPublished with the config URL and state 0 besides the
            // link status, so each handler gets three calls in that order.
            @Override
            public void onLocalVideoStateChanged(int error, int i1) {
                YCLog.info(TAG, "hysdk onVideoPublishStatus status = " + error);
                if (error == 3) {
                    onVideoPublishReady(error);
                } else if (error == 4) {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        LocalVideoStats localVideoStats = new LocalVideoStats();
                        localVideoStats.mediaType = 1;
                        localVideoStats.status = 1;
                        handler.onLocalVideoStats(localVideoStats);
                        handler.onStreamPublished(publisherConfig.getUrl(), 0);
                        handler.onPublishLinkStatus(PublishLinkStatus.kVideoPublishSuccess, PublishSuccessStatus.kConnecting);
                    }
                }

            }

            @Override
            public void onReportPublishNetwork(boolean isRTMP, int RTMPValue, int UDPValue) {
                checkTransQuality(isRTMP, RTMPValue, UDPValue);
            }

            // Reason 1 retries in place with a bumped seq up to three times and then reconnects
            // fully. For example, with reconnectCount at 3 the fourth reason-1 call goes to
            // rtmpReconnect. Reason 2 resets the count and retries. Any other reason reconnects at
            // once.
            @Override
            public void onRtmpNeedReconnection(int reason) {
                YCLog.info(TAG, "hysdk onRtmpNeedReconnection reason:" + reason);
                if (reason == 1){
                    if (reconnectCount.get() >= 3) {
                        for (EventHandler handler : (List<EventHandler>) handlers) {
                            handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                        }
                        YCLog.info(TAG, "reason 1  " + reconnectCount.get() + " times realconnect");
                        rtmpReconnect();
                    } else {
                        reconnectCount.set(reconnectCount.get() + 1);
                        retryRtmpPublish();
                    }

                } else if (reason == 2) {
                    reconnectCount.set(0);
                    retryRtmpPublish();
                } else {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                    }
                    rtmpReconnect();
                }
            }

            // Status 0 marks the link connected and runs both ready handlers. Any status other
            // than 0, 6, 8 and 9 triggers rtmpReconnect and a failure report. Then the status is
            // mapped by comparing it with PublishStatus ordinals, so an int with no matching
            // ordinal sends no RtmpPublishStatus.
            @Override
            public void onRtmpPublishStatus(int i) {
                YCLog.info(TAG, "onRtmpPublishStatus status = " + i);
                if (i == 0) {
                    onVideoPublishReady(0);
                    onAudioPublishReady(0);
                    publishConnected.set(true);
                } else if (i != 6 && i != 8 && i != 9) {
                    rtmpReconnect();
                    if (publishConnected.get()) {
                        reportWorkingLinkFailure(mapPublishStatusToError(i));
                    } else {
                        reportLinkFailure(true, mapPublishStatusToError(i));
                    }
                }
                RtmpPublishStatus rtmpPublishStatus = null;
                if (i == PublishStatus.kConnectSuccess.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kConnectSuccess;
                } else if (i == PublishStatus.kBadUrl.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kBadUrl;
                } else if (i == PublishStatus.kConnectError.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kConnectError;
                } else if (i == PublishStatus.kInvalidStream.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kInvalidStream;
                } else if (i == PublishStatus.kWaitTimeout.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kWaitTimeout;
                } else if (i == PublishStatus.kSendError.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kSendError;
                } else if (i == PublishStatus.kNetStateGood.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kNetStateGood;
                } else if (i == PublishStatus.kNetStateBad.ordinal()) {
                    rtmpPublishStatus = RtmpPublishStatus.kNetStateBad;
                }

                // Success sends kRtmpSuccess. Only the five failure statuses send kRtmpFail.
                // kNetStateGood and kNetStateBad reach onRtmpPublishStatus but send no link
                // status.
                if (null != rtmpPublishStatus) {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onRtmpPublishStatus(rtmpPublishStatus);
                        if (rtmpPublishStatus == RtmpPublishStatus.kConnectSuccess) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpSuccess, PublishSuccessStatus.kConnecting);
                        } else {
                            if (i == PublishStatus.kBadUrl.ordinal()) {
                                handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get()?PublishSuccessStatus.kConnecting:PublishSuccessStatus.kLinkError);
                            } else if (i == PublishStatus.kConnectError.ordinal()) {
                                handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get()?PublishSuccessStatus.kConnecting:PublishSuccessStatus.kLinkError);
                            } else if (i == PublishStatus.kInvalidStream.ordinal()) {
                                handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get()?PublishSuccessStatus.kConnecting:PublishSuccessStatus.kLinkError);
                            } else if (i == PublishStatus.kWaitTimeout.ordinal()) {
                                handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get()?PublishSuccessStatus.kConnecting:PublishSuccessStatus.kLinkError);
                            } else if (i == PublishStatus.kSendError.ordinal()) {
                                handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, publishConnected.get()?PublishSuccessStatus.kConnecting:PublishSuccessStatus.kLinkError);
                            }

                        }
                    }
                }
            }

            @Override
            public void onSetVpListResult(int i, String s) {
                YCLog.info(TAG, "hysdk onSetVpListResult status = " + i);
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    if (i == 7) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPSuccess, PublishSuccessStatus.kConnecting);
                    } else if (i == 8) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoResources, PublishSuccessStatus.kConnecting);
                    } else if (i == 9) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoMatching, PublishSuccessStatus.kConnecting);
                    }
                }
                // Only codes 8 and 9 are reported as failures. Code 7 is success and is only
                // relayed to handlers.
                if (i == 8) {
                    if (publishConnected.get()) {
                        reportWorkingLinkFailure(PublishStreamError.PublishVPNoResources.ordinal());
                    } else {
                        reportLinkFailure(false, PublishStreamError.PublishVPNoResources.ordinal());
                    }
                } else if (i == 9) {
                    if (publishConnected.get()) {
                        reportWorkingLinkFailure(PublishStreamError.PublishVPNoMatching.ordinal());
                    } else {
                        reportLinkFailure(false, PublishStreamError.PublishVPNoMatching.ordinal());
                    }

                }
            }

            @Override
            public void onUploadFlow(int bytes, int i1) {
                // Integer kilobits: 125000 bytes gives 1000. Values under 125 bytes round down to
                // 0.
                int bitrate = bytes * 8 / 1000;
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onRtcStats(bitrate, 0, i1);
                }
            }

            @Override
            public void onVideoBitrateChange(int i) {
                curCodeRate.set(i);
            }

            @Override
            public void onVideoLinkError() {
                // Each link error counts toward the dynamic retry limit. onVideoLinkInfoNotify
                // zeroes the count once a link reports its address.
                connectRetryCount++;
                checkConnectRetryTimes();
            }

            @Override
            public void onVideoLinkInfoNotify(int i, int i1) {
                // The int holds the address with the first octet in the lowest byte. For example,
                // 0x0100007F decodes to 127.0.0.1. A fixed locale keeps the digits ASCII whatever
                // the device locale is.
                String ipStr = String.format(Locale.CHINA,
                        "%d.%d.%d.%d",
                        i & 0xff,
                        (i >> 8) & 0xff,
                        (i >> 16) & 0xff,
                        (i >> 24) & 0xff);
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onChangePublishStreamWithIp(publishIp, ipStr);
                }
                // Updated after the handlers run, so they receive the previous address as oldIp.
                publishIp = ipStr;
                connectRetryCount = 0;
            }

            @Override
            public void onVideoLinkState(int i) {
                YCLog.info(TAG, "hysdk onVideoLinkState state = " + i);

                for (EventHandler handler : (List<EventHandler>) handlers) {
                    if (i == 1) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPConnected, PublishSuccessStatus.kConnecting);
                    } else if (i == 2) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPConnectFail, publishConnected.get()?PublishSuccessStatus.kConnecting:PublishSuccessStatus.kLinkError);
                    } else if (i == 16) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPLinkError, publishConnected.get()?PublishSuccessStatus.kConnecting:PublishSuccessStatus.kLinkError);
                    }
                }
                // Link state 1 marks the publish connected. States 2 and 16 are reported as
                // failures, and which report is used depends on whether the link had connected.
                if (i == 2) {
                    if (publishConnected.get()) {
                        reportWorkingLinkFailure(PublishStreamError.PublishVPConnectFail.ordinal());
                    } else {
                        reportLinkFailure(false, PublishStreamError.PublishVPConnectFail.ordinal());
                    }
                } else if (i == 16) {
                    if (publishConnected.get()) {
                        reportWorkingLinkFailure(PublishStreamError.PublishVPLinkError.ordinal());
                    } else {
                        reportLinkFailure(false, PublishStreamError.PublishVPLinkError.ordinal());
                    }

                } else if (i == 1) {
                    publishConnected.set(true);
                }
            }

            @Override
            public void onVideoUplinkLossRateAndRtt(int i, int i1) {
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onVideoUplinkLossRateAndRtt(i, i1);
                }
            }

            @Override
            public void onVideoUploadRate(int value, int sendCount) {
                for (EventHandler handler : (List<EventHandler>) handlers) {
                    handler.onVideoUploadRate(value, sendCount);
                }
            }
        });


        // When isReportableCode accepts the current live mode, the publisher starts under
        // streamName; otherwise it starts under srcStreamName.
        if (isReportableCode(getLiveMode())) {
            YCLog.info(TAG, "internalStartPublish rtmp streamname " + streamName);
            publisher.startPublish(streamName, publishId, rtmpParam, "");
        } else {
            YCLog.info(TAG, "internalStartPublish udp streamname " + srcStreamName);
            publisher.startPublish(srcStreamName, publishId, rtmpParam, "");
        }
        // The app publish id is set right after startPublish on every start, including retries and
        // switches, so the id made in startPublish stays the same across them.
        publisher.setAppPublishId(appPublishId);
        // Voice-only rooms never fetch switch thresholds, so policy ratios stay at their current
        // values and quality switches cannot trigger.
        if (!isVoiceOnly(mediaType)) {
            getBlockThresholdInfo();
        }
        publishStartTime = nowMillis();
        YCLog.info(TAG, "internalStartPublish use hysdk,mPublisherConfig width:%d,height:%d",
                publisherConfig.getVideoWidth(), publisherConfig.getVideoHight());
    }

    /**
     * Resets the switch state machine to Checking and clears the policy before publishing, so
     * thresholds are fetched again for this publish. Afterwards, role 1 either stops the cloud mix
     * (RTMP) or pushes it (UDP).
     */
    private void internalStartPublish() {
        YCLog.info(TAG, "internalStartPublish " + "fps = " + this.publisherConfig.getVideoFPS() + ", bitrate=" + this.publisherConfig.getCurCodeRate());
        switchStatus = SwitchPublishStreamStatus.Checking;
        switchPolicy.reset();
        internalHuyaStartPublish();
        if (role == 1 && mixMediaInputs != null && mixResInputs != null) {
            if (publisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                stopCloudMix();
                YCLog.info(TAG, "internalUpdateCloudMixParam disable by rtmp publish");
            } else {
                refreshCloudMix();
            }
        }
    }

    /**
     * Stops the cross-room player, leaves that room and sends join success for the home room
     * again. The completion runs in both branches, and in the active branch it runs before the
     * cross ids are zeroed.
     */
    private void internalStopCrossRoom(final OnCompletion completion) {
        YCLog.info(TAG, "internalStopCrossRoom:" +
                String.valueOf(crossRoomId) + " crossUid:" + String.valueOf(crossUid));
        if (crossRoomId != 0 && crossUid != 0) {
            stopPlay(crossRoomId, crossUid, null);
            leaveChannelHysdk(crossRoomId);
            notifyLeaveChannel();
            notifyJoinSuccess(String.valueOf(roomId), uid);
            if (completion != null) {
                completion.onCompletion();
            }
            crossRoomId = 0;
            crossUid = 0;
        } else {
            if (completion != null) {
                completion.onCompletion();
            }
        }
    }

    /**
     * Does nothing while new cloud stream tasks are enabled, because modifyCloudStreamTasks
     * handles the mix in that mode.
     */
    private void refreshCloudMix() {
        if (newCloudStreamTaskEnabled) {
            return;
        }

        YCLog.info(TAG,
                "internalUpdateCloudMixParam roomId:" +
                        String.valueOf(roomId) +
                        " mediaInput:" + mixMediaInputs +
                        " resInput:" + mixResInputs +
                        " Name:" + mixStreamName +
                        " param:" + rtmpParam);
        pushCloudMixParam();
    }

    /**
     * True if both references are the same object, including both null, or if sizes match and each
     * pair of elements passes isSameInput in order. A null and a non-null vector compare as
     * different.
     */
    private boolean isMixMediaInputSame(Vector mixMediaInputs2){
        if (mixMediaInputs == mixMediaInputs2) return true;

        if (mixMediaInputs != null && mixMediaInputs2 != null){
            if (mixMediaInputs.size() != mixMediaInputs2.size()){
                return false;
            }
            for(int i =0;i<mixMediaInputs.size();i++){
                if (!((MixMediaInput)mixMediaInputs.get(i)).isSameInput(((MixMediaInput)mixMediaInputs2.get(i)))){
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    private static int ipStringToInt(String ipAddress) {
        long ret = 0;
        String[] split = ipAddress.split(Pattern.quote("."));
        int b = split.length;
        for (int i = 0; i < b; i++) {
            ret = ret >> 8 | (Long.parseLong(split[i]) << 24);
        }

        YCLog.info(TAG, "IpStr2NL " + ipAddress + " -> (int)" + (int)ret + " (long)" + ret);
        return (int)ret;
    }
    /**
     * Taken from System.nanoTime, so it is monotonic milliseconds with an arbitrary origin. It can
     * only be compared with other nowMillis values, never with wall-clock times.
     */
    public static long nowMillis()
    {
        return System.nanoTime()/1000000L;
    }
    /**
     * The heartbeat and act-event report objects and the ids are refreshed on every call.
     * joinedRoom.getAndSet makes the rest (dynamic config, channel join, report task) run only on
     * the first call until leave clears it.
     */
    private void joinRoomInternal(final long roomId, final long uid, final int role, final OnCompletion completion) {
        synchronized (heartbeatLock) {
            if (this.heartbeat == null)
                this.heartbeat = new WrapperHeartbeatReport.Heartbeat();
            this.heartbeat.setRoomId(String.valueOf(roomId));
            this.heartbeat.setUid(uid);
            this.heartbeat.setRoleType(role);
            this.heartbeat.setMediaType(mediaType.getValue());
            WrapperHeartbeatReport.getInstance().setHeartbeat(this.heartbeat);
        }

        synchronized (actEventLock) {
            if (actEvent == null)
                actEvent = new WrapperActEventReport.ActEvent();
            actEvent.setRoomId(String.valueOf(roomId));
            actEvent.setUid(uid);
            actEvent.setMediaType(mediaType.getValue());
            WrapperActEventReport.getInstance().setEvent(actEvent);
        }

        synchronized (userLock) {
            if (joinedUids != null)
                joinedUids.clear();
        }


        this.roomId = roomId;
        this.uid = uid;
        this.role = role;

        if (joinedRoom.getAndSet(true)) {
            YCLog.info(TAG, "join roomId:" + String.valueOf(roomId) + " JoinRoom is true");
            return;
        }
        readDynamicConfig();
        if (isForceAppRtmpUrl()) {
            setAudioOnlyMode(true);
        } else {
            setAudioOnlyMode(false);
        }
        // Media type EMedia_NotLowLatency joins with stream type 15 and every other media type
        // with 5. startPublish later replaces this with the server's stream type.
        int streamType;
        if (mediaType == EMediaType.EMedia_NotLowLatency) {
            streamType = 15;
        } else {
            streamType = 5;
        }
        YCLog.warn(TAG, "join with streamName, not need getPublsihInfo, use streamType:%d", streamType);
        setupJoinChannel(roomId, uid, streamType);
        if (reportTask == null) {
            reportTask = new ReportTask(System.currentTimeMillis());
        }
        reportTask.resume();
        // Removing before posting keeps a single pending report task. The first report runs 20000
        // ms after the join.
        ReportWorker.getInstance().removeTask(reportTask);
        ReportWorker.getInstance().postDelayed(reportTask, 20000);
        if (completion != null) {
            completion.onCompletion();
        }
    }

    /**
     * isWebrtc is true for cross-room joins, which keep roomId pointing at the home room. Join
     * success is sent even when the stream manager is null.
     */
    private void joinChannelHysdk(long roomIdPkParam, final long uid, boolean isWebrtc) {

        if (!isWebrtc) {
            this.roomId = roomIdPkParam;
        }
        YCLog.info(TAG, "joinChannelHysdk roomId:" + String.valueOf(roomIdPkParam)
                + ", isPkRoom:" + String.valueOf(isWebrtc)
                + " mgr:" + getStreamManager2());
        if (getStreamManager2() != null)
            getStreamManager2().joinLiveRoom(String.valueOf(roomIdPkParam));

        notifyJoinSuccess(String.valueOf(roomIdPkParam), uid);

    }

    private void leaveChannelHysdk(long roomId) {
        YCLog.info(TAG, "leaveChannelHysdk roomId:" + String.valueOf(roomId));
        if (getStreamManager2() != null)
            getStreamManager2().leaveLiveRoom(String.valueOf(roomId));

    }
    /**
     * Only four publish statuses have an error code. Any other status maps to the ordinal of
     * PublishStreamSuccess.
     */
    private int mapPublishStatusToError(int i) {
        if (i == IHYLivePublishListener.PublishStatus.kBadUrl.ordinal()) {
            return PublishStreamError.PublishBadUrl.ordinal();
        }
        if (i == IHYLivePublishListener.PublishStatus.kConnectError.ordinal()) {
            return PublishStreamError.PublishConnectError.ordinal();
        }
        if (i == IHYLivePublishListener.PublishStatus.kInvalidStream.ordinal()) {
            return PublishStreamError.PublishInvalidStream.ordinal();
        }
        if (i == IHYLivePublishListener.PublishStatus.kWaitTimeout.ordinal()) {
            return PublishStreamError.PublishTimeout.ordinal();
        }
        return PublishStreamError.PublishStreamSuccess.ordinal();
    }
    /**
     * Used before the link ever connected. reportWorkingLinkFailure is used once publishConnected
     * is true, and both report the current publish URL or IP.
     */
    private void reportLinkFailure(boolean isRTMP, int errorType) {
        if (null == reportAct) {
            reportAct = new ReportAct();
        }
        String rtmpPushUrl = getPublishStreamName();
        reportAct.reportOpenFail(isRTMP, rtmpPublishInfo.getStreamType(), errorType, rtmpPushUrl);
    }

    private void reportWorkingLinkFailure(int errorType) {
        if (null == reportAct) {
            reportAct = new ReportAct();
        }
        String rtmpPushUrl = getPublishStreamName();
        reportAct.reportLinkFail(rtmpPublishInfo.getStreamType(), errorType, rtmpPushUrl);
    }

    private void reportSwitchQuality(int errorType) {
        if (null == reportAct) {
            reportAct = new ReportAct();
        }
        String rtmpPushUrl = getPublishStreamName();
        reportAct.reportSwitchResult(errorType, rtmpPublishInfo.getStreamType(), rtmpPushUrl);
    }

    /**
     * A light retry for the publish path accepted by isReportableCode. It keeps the same server
     * and URL list and restarts with &seq= incremented in both the URL and rtmpParam. It returns
     * false, doing nothing, when not publishing or when the live mode is not accepted.
     */
    private boolean retryRtmpPublish() {
        if (!isPublishing.get()) {
            return false;
        }
        if (!isReportableCode(getLiveMode())) {
            return false;
        }
        publisher.stopPublish();
        rtmpPublishInfo.setPublishUrl(incrementRtmpSeq(rtmpPublishInfo.getPublishUrl()));
        publisherConfig.setUrl(rtmpPublishInfo.getPublishUrl());
        rtmpParam = incrementRtmpSeq(rtmpParam);
        rtmpPublishInfo.setRtmpParam(rtmpParam);
        publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
        internalHuyaStartPublish();
        return true;
    }

    /**
     * With no URL list there is no alternative to try, so it asks the server for a new upstream
     * through changePublishStream. Otherwise it records a link-error switch to the same stream
     * type and notifies handlers. In both cases handlers then get kRtmpReconnect.
     */
    private void rtmpReconnect() {
        if (!isPublishing.get()) {
            return;
        }
        YCLog.info(TAG, "rtmpReconnect urtList size = " + rtmpPublishInfo.urlList.size());
        if (rtmpPublishInfo.urlList.size() == 0) {
            changePublishStream(true, "", 0);
        } else {
            synchronized (actEventLock) {
                if (actEvent != null) {
                    actEvent.setSwitchFromUrl("HUYA");
                    actEvent.setSwitchToUrl("HUYA");
                    actEvent.setSwitchInfo("LINK_ERROR");
                }
            }
            setLiveMode(rtmpPublishInfo.getStreamType());
            callBackOnChangePublishStream(rtmpPublishInfo.getStreamType(), rtmpPublishInfo.getStreamType(), publishConnected.get()?ChangePublishReason.kLinkBroken:ChangePublishReason.kLinkOpenFail, false);
            if (reportAct == null) {
                reportAct = new ReportAct();
            }
            reportAct.reportStreamSwitch();
        }

        for (EventHandler handler : (List<EventHandler>) handlers) {
            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpReconnect, publishConnected.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
        }
    }

    private void callBackOnChangePublishStream(int oldStreamType, int newStreamType, ChangePublishReason reason, boolean isForceSwtich) {
        YCLog.info(TAG, "hysdk callBackOnChangePublishStream handlers:" + this.handlers);
        for (EventHandler handler : (List<EventHandler>) HYInteractiveLiveProxy.this.handlers) {
            handler.onChangePublishStream(oldStreamType, newStreamType, reason, isForceSwtich);
        }
    }

    /**
     * Runs only while publishing, not voice-only, with the dynamic config useAutoSwitchPublish
     * containing "1", and with no link mic active; during link mic it backs off 20 s instead. It
     * then sets Switching, arms a 5-second retry and asks the server for a new upstream from the
     * current IP. reason 1 means a quality trigger and 0 a link failure.
     */
    private void changePublishStream(final boolean isRtmp, final String blockInfo, final int reason) {
        YCLog.info(TAG, "changePublishStream isRtmp:" + isRtmp + " blockInfo:" + blockInfo
                + " reason:" + reason + " enableCnt:" + enableSwitchCount.get());
        YCLog.info(TAG, "changePublishStream mRtmpParam:" + rtmpParam);
        if (!isPublishing.get()) {
            return;
        }

        if (isVoiceOnly(mediaType)) {
            return;
        }

        reconnectCount.set(0);

        IUserLoginSession session = HYSdkApplication.getInstance().getUserLoginSession();
        String auto = "";
        if (session != null)
            auto = session.getDynamicConfig("useAutoSwitchPublish");
        // A null config or one without "1" disables automatic switching; for example, "0" returns
        // here and "1" goes on.
        if (auto == null || (auto != null && !auto.contains("1"))) {
            return;
        }

        if (enableSwitchCount.get() > 0) {
            switchStatus = SwitchPublishStreamStatus.Stop;
            nextSwitchTime = nowMillis() + 20000;
            return;
        }
        switchStatus = SwitchPublishStreamStatus.Switching;
        // If no answer ends the request within 5000 ms while still Switching, the whole request is
        // sent again with the same arguments. A switch, onRetryAfter or stopPublish cancels the
        // timer.
        controlChangeStreamTimer(true, new OnCompletion() {
            @Override
            public void onCompletion() {
                if (switchStatus == SwitchPublishStreamStatus.Switching) {
                    changePublishStream(isRtmp, blockInfo, reason);
                }
            }
        });
        // Captured before the request, so the reason chosen later reflects the state when the
        // switch started, not after the publisher was restarted.
        int oldStreamType = rtmpPublishInfo.streamType;
        final boolean wasConnected = publishConnected.get();

        final Map params = new HashMap();
        final String NullUrl = "NULL";
        String originUrl;
        String originIp;
        int needSwitchTime;
        if (isRtmp) {
            originUrl = publisherConfig.getUrl();
            needSwitchTime = switchPolicy.tcpCalcTime;
            params.put("RTMP_BLOCK", blockInfo);
            Pattern pattern = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
            Matcher matcher = pattern.matcher(originUrl);
            if (matcher.find()) {
                originIp = originUrl.substring(matcher.start(), matcher.end());
            } else {
                originIp = NullUrl;
            }
        } else {
            needSwitchTime = switchPolicy.udpCalcTime;
            params.put("UDP_LOSS_RATE", blockInfo);
            int ip = publisher.getPublishIp();
            String num = ((ip >> 24) & 0xFF) + "." +
                    ((ip >> 16) & 0xFF) + "." +
                    ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
            originIp = publisher.isConnected() ? num : NullUrl;
            originUrl = "HUYA";
        }

        publishParams.put("outPutStreamName", streamName);
        publishParams.put("inPutStreamName", srcStreamName);
        publishParams.put("confAdditionalParam", rtmpParam);
        publishParams.put("USE_KEEP", "1");

        final String originUrlF = originUrl;
        getStreamManager2().getChangeUpStream(originIp, NullUrl, reason, params, needSwitchTime,
                this.rtmpPublishInfo.getStreamType(), streamName, publishParams, new HYStreamManager.IChangeMediaUpStreamCallBack() {
                    // A final answer. After switching, the state machine goes to Stop until
                    // keepTTL ms have passed, so no new automatic switch is tried in that time.
                    @Override
                    public void onUpStreamChanged(final int streamType,
                                                  final String rtmpUrl,
                                                  final Vector srcVec,
                                                  final int keepTTL,
                                                  final Map otherParams) {

                        // Ends any earlier switch's 10-minute quality timer and reports it as
                        // stopped, since a new switch replaces it.
                        controlSwitchTimeoutTimer(false, new OnCompletion() {
                            @Override
                            public void onCompletion() {
                                if (switchStreamTimerRunning.get()) {
                                    reportSwitchQuality(SwitchSteamQualiay.SwitchStreamStoped.ordinal());
                                    switchStreamTimerRunning.set(false);
                                    YCLog.info(TAG, "stopSwitchStreamTimer  SwitchStreamStoped");
                                }

                            }
                        });

                        YCLog.info(TAG, "changePublishStream onStop urlList size:" + srcVec.size());
                        if (switchStatus != SwitchPublishStreamStatus.Switching) {
                            YCLog.error(TAG, "changePublishStream error: status error switchStatus:" +
                                    String.valueOf(switchStatus));
                            return;
                        }

                        if (enableSwitchCount.get() > 0) {
                            YCLog.error(TAG, "changePublishStream linkMicing PlayCnt:" +
                                    enableSwitchCount.get());
                            switchStatus = SwitchPublishStreamStatus.Stop;
                            nextSwitchTime = nowMillis() + 20000;
                            return;
                        }

                        if (!isValidStreamType(streamType)) {
                            YCLog.error(TAG, "changePublishStream error: switch to SW UDP streamType:" + streamType);
                            return;
                        }
                        // Type 5 is the UDP path: the URL list is cleared and the first source
                        // address, if any, becomes the expected IP (0 when none). Other types need
                        // a non-empty URL list; without one the answer is dropped and the state
                        // stays Switching.
                        if (streamType == 5) {
                            rtmpPublishInfo.clearUrlList();
                            if (!srcVec.isEmpty()) {
                                publisherConfig.setExpectIp(ipStringToInt((String)srcVec.firstElement()));
                            } else {
                                publisherConfig.setExpectIp(0);
                            }
                        } else {
                            rtmpPublishInfo.setUrlList(srcVec);
                            rtmpPublishInfo.setRtmpUrl(rtmpUrl);
                            if (rtmpPublishInfo.urlList.isEmpty()) {
                                YCLog.error(TAG, "changePublishStream error: getChangeUpStream RSP urlList is Empty");
                                return;
                            }
                        }
                        // The server may replace the RTMP query parameters, and
                        // switchPublishStream copies rtmpParam into rtmpPublishInfo.
                        if (otherParams.containsKey("sAdditionalParam")) {
                            rtmpParam = (String) otherParams.get("sAdditionalParam");
                        }

                        if (switchPublishStream(streamType)) {
                            switchStatus = SwitchPublishStreamStatus.Stop;
                            nextSwitchTime = nowMillis() + keepTTL;
                            YCLog.info(TAG, "changePublishStream onStop: streamType:" +
                                    streamType + " rtmpUrl:" + rtmpPublishInfo.rtmpUrl +
                                    " TLL:" + keepTTL);
                            synchronized (actEventLock) {
                                if (actEvent != null) {
                                    actEvent.setSwitchFromUrl(originUrlF);
                                    // A publish URL shorter than 2 characters, as on UDP, is
                                    // recorded as a fixed marker string instead of an address.
                                    actEvent.setSwitchToUrl(rtmpPublishInfo.getPublishUrl().length() < 2 ? "HUYA" : rtmpPublishInfo.getPublishUrl());
                                    if (reason == 0) {
                                        actEvent.setSwitchInfo("LINK_ERROR");
                                    } else {
                                        actEvent.setSwitchInfo((isRtmp ? "RTMP_BLOCK" : "UDP_LOSS_RATE") + blockInfo);
                                    }
                                }
                            }
                            if (reportAct == null) {
                                reportAct = new ReportAct();
                            }
                            reportAct.reportStreamSwitch();

                            // Reason 1 reports a quality switch (block for RTMP, loss for UDP)
                            // that is not forced. A link failure is reported as forced, as broken
                            // or open-failed depending on wasConnected.
                            if (reason == 1) {
                                callBackOnChangePublishStream(oldStreamType, streamType, isRtmp ?
                                        ChangePublishReason.kLinkQualityBadBlock : ChangePublishReason.kLinkQualityBadLoss, false);
                            } else {
                                if (wasConnected) {
                                    callBackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkBroken, true);
                                }else {
                                    callBackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkOpenFail, true);
                                }

                            }

                        } else {
                            switchStatus = SwitchPublishStreamStatus.Stop;
                            nextSwitchTime = nowMillis() + keepTTL;
                            YCLog.error(TAG, "changePublishStream error: switchPublishStream return false:");
                        }
                    }

                    // Same handling as onUpStreamChanged, but after a successful switch the state
                    // returns to Checking, so quality monitoring goes on at once. The callbacks
                    // are never forced, and a failed switch backs off a fixed 20 s instead of
                    // keepTTL.
                    @Override
                    public void onUpStreamSwitched(int streamType,
                                           String rtmpUrl,
                                           Vector srcVec,
                                           int keepTTL,
                                           Map otherParams) {

                        YCLog.info(TAG, "changePublishStream onContinue urlList size:" + srcVec.size());
                        if (switchStatus != SwitchPublishStreamStatus.Switching) {
                            YCLog.error(TAG, "changePublishStream error: status error switchStatus:" +
                                    String.valueOf(switchStatus));
                            return;
                        }

                        if (enableSwitchCount.get() > 0) {
                            YCLog.error(TAG, "changePublishStream linkMicing PlayCnt:" +
                                    enableSwitchCount.get());
                            switchStatus = SwitchPublishStreamStatus.Stop;
                            nextSwitchTime = nowMillis() + 20000;
                            return;
                        }

                        if (!isValidStreamType(streamType)) {
                            YCLog.error(TAG, "changePublishStream error: switch to SW UDP streamType:" + streamType);
                            return;
                        }
                        if (streamType == 5) {
                            rtmpPublishInfo.clearUrlList();
                            if (!srcVec.isEmpty()) {
                                publisherConfig.setExpectIp(ipStringToInt((String)srcVec.firstElement()));
                            } else {
                                publisherConfig.setExpectIp(0);
                            }
                        } else {
                            rtmpPublishInfo.setUrlList(srcVec);
                            rtmpPublishInfo.setRtmpUrl(rtmpUrl);
                            if (rtmpPublishInfo.urlList.isEmpty()) {
                                YCLog.error(TAG, "changePublishStream error: getChangeUpStream RSP urlList is Empty");
                                return;
                            }
                        }

                        if (otherParams.containsKey("sAdditionalParam")) {
                            rtmpParam = (String) otherParams.get("sAdditionalParam");
                        }

                        if (switchPublishStream(streamType)) {
                            switchStatus = SwitchPublishStreamStatus.Checking;
                            YCLog.info(TAG, "changePublishStream onContinue: streamType:" +
                                    streamType + " rtmpUrl:" + rtmpPublishInfo.rtmpUrl);
                            synchronized (actEventLock) {
                                if (actEvent != null) {
                                    actEvent.setSwitchFromUrl(originUrlF);
                                    actEvent.setSwitchToUrl(rtmpPublishInfo.getPublishUrl().length() < 2 ? "HUYA" : rtmpPublishInfo.getPublishUrl());
                                    if (reason == 0) {
                                        actEvent.setSwitchInfo("LINK_ERROR");
                                    } else {
                                        actEvent.setSwitchInfo((isRtmp ? "RTMP_BLOCK" : "UDP_LOSS_RATE") + blockInfo);
                                    }
                                }
                            }
                            if (reportAct == null) {
                                reportAct = new ReportAct();
                            }
                            reportAct.reportStreamSwitch();
                            if (reason == 1) {
                                callBackOnChangePublishStream(oldStreamType, streamType, isRtmp ?
                                        ChangePublishReason.kLinkQualityBadBlock : ChangePublishReason.kLinkQualityBadLoss, false);
                            } else {
                                if (wasConnected) {
                                    callBackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkBroken, false);
                                }else {
                                    callBackOnChangePublishStream(oldStreamType, streamType, ChangePublishReason.kLinkOpenFail, false);
                                }

                            }

                        } else {
                            switchStatus = SwitchPublishStreamStatus.Stop;
                            nextSwitchTime = nowMillis() + 20000;
                            YCLog.error(TAG, "changePublishStream error: switchPublishStream return false:");
                        }
                    }

                    // The server defers the switch, so checks pause for keepTTL ms and the pending
                    // 5-second retry is cancelled.
                    @Override
                    public void onRetryAfter(int keepTTL) {
                        YCLog.info(TAG, "changePublishStream onKeep TLL:" + keepTTL);
                        switchStatus = SwitchPublishStreamStatus.Stop;
                        nextSwitchTime = nowMillis() + keepTTL;
                        controlChangeStreamTimer(false, null);
                    }

                    // Only logged. The state stays Switching, so the 5-second retry timer sends
                    // the request again.
                    @Override
                    public void onError(int rspCode) {
                        YCLog.error(TAG, "changePublishStream error: getChangeUpStream error code:" +
                                rspCode);
                    }

                    @Override
                    public void onFail() {
                        YCLog.error(TAG, "changePublishStream error: getChangeUpStream fail");
                    }
                });
    }

    /**
     * Posted to the main thread so it runs in order with other main-thread API calls. If video was
     * encoding it is stopped and restarted, with software encoding forced unless this is the first
     * retry and the error is 3. Audio is restarted too if it was ready.
     */
    private void onEncoderException(int error, String description) {
        YCLog.info(TAG, "onEncoderException description = " + description);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isPublishing.get()) {
                    YCLog.info(TAG, "mIsPublishing is false , do not need to change soft encode");
                    return;
                }
                if (!isHysdkUsable()) {
                    YCLog.info(TAG, "sdk type is sw, do not need to change soft encode");
                    return;
                }
                if (videoEncodingStarted) {
                    YCLog.info(TAG, "mVideoEncodingStartedHysdk is true , stopPublishVideo");
                    videoEncodingStarted = false;
                    publisher.stopPublishVideo();
                    if (!(softEncodeRetryCount == 0 && error == 3)) {
                        publisherConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE);
                        publisher.setConfig(publisherConfig);
                    }
                    publisher.startPublishVideo();
                    videoEncodingStarted = true;
                } else {
                    YCLog.info(TAG, "mVideoEncodingStartedHysdk is false ,do nothing");
                }
                if (audioPublishReady.get()) {
                    YCLog.info(TAG, "mHYAudioPublishReady is true , stopPublishAudio");
                    audioPublishReady.set(false);
                    publisher.stopPublishAudio();
                    publisher.startPublishAudio();
                    audioPublishReady.set(true);
                } else {
                    YCLog.info(TAG, "mHYAudioPublishReady is false , do nothing");
                }
                softEncodeRetryCount++;
            }
        });
    }

    /**
     * Sets the live mode and heartbeat stream type before joining so reports from the join carry
     * the new type.
     */
    private void setupJoinChannel(final long roomId, final long uid, int streamType) {
        setLiveMode(streamType);
        synchronized (heartbeatLock) {
            if (this.heartbeat != null) {
                this.heartbeat.setStreamType(streamType);
            }
        }
        joinChannelHysdk(roomId, uid, false);
    }

    /**
     * Both the anchor ids and this proxy's ids must be non-zero. The player goes into playerMap
     * before the async stream lookup, so startPrivatePlay finds it and the volume timer lists it
     * at once. Message-callback flags are replayed onto the new player.
     */
    private void startPlayWithoutVideo(final long anchorRoomId, final long anchorUid) {
        YCLog.info(TAG, "doStartPlayWithoutVideo," +
                "anchorRoomId:%d,anchorUid:%d", anchorRoomId, anchorUid);
        if (anchorRoomId == 0 || anchorUid == 0) {
            YCLog.info(TAG, "doStartPlayWithoutVideo invalid roomId:" + anchorRoomId
                    + " uid:" + anchorUid);
            return;
        }
        if (roomId == 0 || uid == 0) {
            YCLog.info(TAG, "doStartPlayWithoutVideo error: must call join first roomId" +
                    anchorRoomId + " uid:" + anchorUid);
            return;
        }


        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = true;
        final HYPlayerImp player = new HYLivePlayerImp(param);

        synchronized (playerLock) {
            playerMap.remove(anchorUid);
            playerMap.put(anchorUid, player); //先用空的占个坑
            for (int i = 0; i < messageCallbackFlags.length; i++) {
                player.cancelMessageCallback(i, messageCallbackFlags[i]);
            }
            YCLog.info(TAG, "huyaStartPlay roomId:" + String.valueOf(anchorRoomId) +
                    " uid:" + String.valueOf(anchorUid) +
                    " mgr:" + getStreamManager2());
            if (getStreamManager2() != null)
                getStreamManager2().findStreamInfo(String.valueOf(anchorRoomId),
                        anchorUid,
                        1,
                        4,
                        -1,
                        true,
                        new HYStreamManager.IGetStreamInfoCallBack() {
                            @Override
                            public void onStreamInfo(final HYStreamManager.PlayConfig config) {
                                YCLog.info(TAG, "huyaStartPlay startPlayPrivateStream config:" + config);
                                startPrivatePlay(config.uid, config.lineId, config.streamName);
                            }
                        });
        }
        // The heartbeat records the peer and forces stream type 5 for the duration of the play.
        synchronized (heartbeatLock) {
            if (this.heartbeat != null) {
                this.heartbeat.addPeerUid(anchorUid);
                this.heartbeat.setPeerRoomId(String.valueOf(anchorRoomId));
                this.heartbeat.setStreamType(5);
            }
        }


    }

    /**
     * Runs from the stream-info callback. Players already playing this stream name are released
     * first so one stream is never played twice. If stopPlay removed the uid's player in the
     * meantime, nothing is started.
     */
    private void startPrivatePlay(final long uid, int lineId, String streamName) {
        releasePlayersByStream(streamName);

        HYLiveStreamConfig config = new HYLiveStreamConfig();
        HYPlayerConfig config2 = new HYPlayerConfig();
        config2.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.setAnchorUid(uid);
        config.setCoderate(0);
        config.setLineId(lineId);
        config.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        config.setLoginModel(1);
        synchronized (playerLock) {
            HYLivePlayerImp player = (HYLivePlayerImp) playerMap.get(uid);
            if (null == player) {
                return;
            }
            player.setStreamConfig(config);
            player.setPlayerConfig(config2);

            player.setMosaicVideoCallback(new HYLivePlayer.MosaicVideoCallback() {
                @Override
                public void onNeedMosaicImage(int type) {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onNeedMosaicImage(type);
                    }
                }
            });

            player.setPlayerEventHandler(new IHYLivePlayerEventHandler() {

                @Override
                public void onPlayEvent(HYPlayer player, final HYConstant.LivePlayerPlayEventType eventType) {
                    YCLog.info(TAG, "onPlayEvent, eventType=" + eventType);
                    YCLog.info(TAG, "hysdk onPlayEvent " + "handlers:" + handlers);
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                            handler.onUserFirstVideoFrame(uid);
                        }

                        if (eventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECTED) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kVPConnected);
                        } else if (eventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_SERVER_REJECT) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kVPConnectFail);
                        } else if (eventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_DISCONNECTED) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kVPLinkError);
                        } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kVideoStreamArrived);
                        } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kVideoRenderStart);
                        } else if (eventType == HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kAudioStreamArrived);
                            // audioRenderStarted is shared by all players. Each audio-stream
                            // arrival re-enables kAudioRenderStart at the next volume
                            // callback.
                            audioRenderStarted = false;
                        }
                    }
                }

                @Override
                public void onRecvStructuredMsg(final String event) {
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onRecvStructuredMsg(event);
                    }
                }

                @Override
                public void onSetVpListResult(final int errorCode, final String errorMessage) {
                    YCLog.info(TAG, "hysdk onSetVpListResult status = " + errorCode + " streamName = " + errorMessage);
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        if (errorCode == 4) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPSuccess);
                        } else if (errorCode == 5) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPNoResources);
                        } else if (errorCode == 6) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPNoMatching);
                        }
                    }
                }

                // renderStart is computed once before the loop, so every handler gets
                // kAudioRenderStart for the same volume callback.
                @Override
                public void onVoiceRenderVolume(final long uid, final int volume) {
                    final boolean renderStart = !audioRenderStarted;
                    audioRenderStarted = true;
                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        if (renderStart) {
                            handler.onPlayerLinkStatus(PlayerLinkStatus.kAudioRenderStart);
                        }
                        handler.onVoiceRenderVolume(volume);
                    }

                }
            });

            // Voice-only rooms start the player in pure-audio link-mic mode, and every other media
            // type in the reserved mode.
            if (isVoiceOnly(mediaType)) {
                player.start(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO, "");
            } else {
                player.start(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
            }
        }
    }

    /**
     * Releases each player without stop() and clears the map, under playerLock so the volume timer
     * never reads a released player.
     */
    private void stopAllPlayers() {
        YCLog.info(TAG, "stopAllPlayer");
        synchronized (playerLock) {
            for (Map.Entry entry : (Set<Map.Entry>) playerMap.entrySet()) {
                HYLivePlayerImp player = (HYLivePlayerImp) entry.getValue();
                player.release();
            }

            playerMap.clear();
        }
    }




    /**
     * Fills switchPolicy from the server. On error it retries at once unless a calc time is
     * already known or retryCount has passed 3; starting from 0, that allows four retries. Success
     * resets retryCount to 0.
     */
    private void getBlockThresholdInfo() {
        getStreamManager2().getBlockThresholdInfo(new HYStreamManager.IGetBlockThresholdInfoCallBack() {
            @Override
            public void onBlockThresholdInfo(final SMObject.BlockThresholdInfo info) {
                switchPolicy.tcpCalcTime = info.tcpCalcTime;
                switchPolicy.tcpRatio = info.tcpRatio;
                switchPolicy.blockThreshold = info.blockThreshold;
                switchPolicy.udpCalcTime = info.udpCalcTime;
                switchPolicy.udpRatio = info.udpRatio;
                switchPolicy.lossThreshold = info.lossThreshold;
                switchPolicy.retryCount = 0;
                YCLog.info(TAG, "getBlockThresholdInfo policy:" + info.toString());
            }

            @Override
            public void onError(int rspCode) {
                YCLog.error(TAG, "getBlockThresholdInfo error: resCode:" + rspCode);
                if (switchPolicy.tcpCalcTime > 0 || switchPolicy.udpCalcTime > 0) {
                    return;
                }

                if (switchPolicy.retryCount > 3) {
                    return;
                }
                switchPolicy.retryCount++;
                getBlockThresholdInfo();
            }
        });
    }

    /**
     * The report target is the RTMP publish URL when isReportableCode accepts the current stream
     * type, and the dotted UDP IP otherwise.
     */
    private String getPublishStreamName() {
        if (isReportableCode(rtmpPublishInfo.getStreamType())) {
            return rtmpPublishInfo.getPublishUrl();
        }
        return publishIp;
    }



    /**
     * Keys are collected first and removed after the loop, because removing from a HashMap while
     * iterating its entry set would throw ConcurrentModificationException. streamName must not be
     * null.
     */
    private void releasePlayersByStream(String streamName) {
        synchronized (playerLock) {
            List<Long> removeKeys = new ArrayList<Long>();
            for (Map.Entry entry : (Set<Map.Entry>) playerMap.entrySet()) {
                HYLivePlayerImp player = (HYLivePlayerImp) entry.getValue();
                if (streamName.equals(player.getStreamName())) {
                    removeKeys.add((Long) entry.getKey());
                    player.release();
                }
            }

            for (Long key : removeKeys) {
                playerMap.remove(key);
            }
        }
    }

    /**
     * Does nothing until the room is joined. A known stream name completes at once. Otherwise the
     * server is asked, and streamName, mixStreamName and srcStreamName (name + "-src") are all set
     * from the answer. The completion also runs on error, so startPublish goes on with whatever
     * names it has.
     */
    final void getStreamNameByServer(final String roomId,
                                     final int role,
                                     final String crossRoomId,
                                     final long crossUid,
                                     final OnCompletion completion) {
        if (!joinedRoom.get()) {
            YCLog.info(TAG, "getStreamNameByServer roomId:" + String.valueOf(this.roomId) + " JoinRoom is false");
            return;
        }
        if (!TextUtils.isEmpty(streamName)) {
            YCLog.info(TAG, "getStreamNameByServer has streamName:" + streamName);
            if (completion != null) {
                completion.onCompletion();
            }
            return;
        }
        publishParams.put("liveid", String.valueOf(liveId));
        getStreamManager2().getPublishInfo(roomId, "", "", 0, 0, 0, role,
                crossRoomId, crossUid, mediaType.getValue(), publishParams, new HYStreamManager.IGetPublishInfoCallBack() {
                    @Override
                    public void onPublishInfo(String streamName2,
                                              long publishId2,
                                              String pRtmpParam,
                                              int pStreamType,
                                              String pUrl,
                                              Map miscInfo,
                                              Map abTestConfig,
                                              String abTestOexp) {
                        // The room may have been left while the request was in flight; the answer
                        // is then dropped and the completion never runs.
                        if (!joinedRoom.get()) {
                            YCLog.info(TAG, "getStreamNameByServer roomId:" + roomId + " JoinRoom is false");
                            return;
                        }
                        YCLog.info(TAG, "getStreamNameByServer streamName:" + streamName2);
                        streamName = streamName2;
                        mixStreamName = streamName2;
                        srcStreamName = streamName2 + "-src";

                        controlStreamNameTimer(false, null);

                        if (completion != null) {
                            completion.onCompletion();
                        }
                    }

                    @Override
                    public void onError(int resCode) {
                        if (!joinedRoom.get()) {
                            YCLog.info(TAG, "getStreamNameByServer roomId:" + roomId + " JoinRoom is false");
                            return;
                        }

                        YCLog.error(TAG, "getStreamNameByServer error: resCode:" + resCode);
                        if (null != completion) {
                            completion.onCompletion();
                        }
                    }
                });
    }

    /**
     * A one-shot 5000 ms timer. Starting while one is armed, or without a completion, does
     * nothing. Stopping cancels it and runs the given completion only if a timer was armed. The
     * task checks the field under the lock, so a task already running when cancel is called does
     * not fire its completion.
     */
    private void controlChangeStreamTimer(boolean start, final OnCompletion completion) {
        synchronized (this.changeStreamLock) {
            if (start) {
                if (changeStreamTimer == null && completion != null) {
                    YCLog.info(TAG, "startChangePublishStreamTimer");
                    changeStreamTimer = new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (changeStreamLock) {
                                if (changeStreamTimer != null) {
                                    changeStreamTimer.cancel();
                                    changeStreamTimer = null;
                                    completion.onCompletion();
                                }
                            }
                        }
                    };
                    if (timer != null) {
                        timer.schedule(changeStreamTimer, 5000);
                    }
                }
            } else {
                if (changeStreamTimer != null) {
                    YCLog.info(TAG, "stopChangePublishStreamTimer");
                    changeStreamTimer.cancel();
                    changeStreamTimer = null;
                    if (completion != null) {
                        completion.onCompletion();
                    }
                }
            }
        }
    }

    /**
     * synchronized on this, so start and stop never overlap. The task runs every 100 ms after a
     * 100 ms delay. It reads player volumes under playerLock and logs the full line once every 100
     * ticks, about every 10 s.
     */
    private synchronized void controlVolumeTimer(boolean start) {
        if (start) {
            if (volumeTimer == null) {
                YCLog.info(TAG, "startCallbackVolumeTimer");
                volumeTimer = new TimerTask() {
                    private int tickCount = 0;

                    @Override
                    public void run() {
                        tickCount++;
                        StringBuilder builder = new StringBuilder();
                        Vector volumeInfos = new Vector();
                        volumeInfos.addElement(audioVolumeInfo);
                        int totalVolume = audioVolumeInfo.volume;
                        builder.append(" [");
                        builder.append(audioVolumeInfo.uid);
                        builder.append(":");
                        builder.append(audioVolumeInfo.volume);
                        builder.append("] ");
                        synchronized (playerLock) {
                            for (Map.Entry entry : (Set<Map.Entry>) playerMap.entrySet()) {
                                if (entry.getValue() == null) {
                                    continue;
                                }
                                AudioVolumeInfo info = new AudioVolumeInfo();
                                info.uid = (Long) entry.getKey();
                                info.volume = ((HYLivePlayerImp) entry.getValue()).getSpeakerVolume();
                                volumeInfos.addElement(info);
                                totalVolume += info.volume;
                                builder.append(" [");
                                builder.append(info.uid);
                                builder.append(":");
                                builder.append(info.volume);
                                builder.append("] ");
                            }
                        }
                        AudioVolumeInfo[] infos = new AudioVolumeInfo[volumeInfos.size()];
                        volumeInfos.copyInto(infos);
                        if (tickCount == 100) {
                            tickCount = 0;
                            YCLog.info(TAG, "onVolumeIndication " + builder.toString());
                        }
                        for (EventHandler handler : (List<EventHandler>) handlers) {
                            handler.onVolumeIndication(infos, totalVolume);
                        }
                    }
                };
                if (timer != null) {
                    timer.schedule(volumeTimer, 100, 100);
                }
            }
        } else if (volumeTimer != null) {
            YCLog.info(TAG, "huyaStopPlay stopGetAudioVolumeTimer");
            volumeTimer.cancel();
            volumeTimer = null;
        }
    }

    private void notifyJoinSuccess(String channel, long uid) {
        YCLog.info(TAG, "joinChannelHysdk onJoinChannelSuccess uid:" + uid + " roomId:" + channel
                + " handlers:" + handlers);
        for (EventHandler handler : (List<EventHandler>) handlers) {
            handler.onJoinChannelSuccess(channel, uid);
        }
    }

    /**
     * Restarts the publisher on a new upstream: non-5 types switch to RTMP with a URL built from
     * rtmpPublishInfo, and type 5 switches to UDP. It refuses when not publishing, or for RTMP
     * without URLs. It clears reconnect and retry state, marks the quality history for reset and
     * starts a 10-minute quality timer.
     */
    private boolean switchPublishStream(int streamType) {
        if (!isPublishing.get()) {
            return false;
        }
        reconnectCount.set(0);
        YCLog.info(TAG, "switchPublishStream streamType = " + streamType);
        if (streamType != 5 && rtmpPublishInfo.urlList.isEmpty()) {
            YCLog.error(TAG, "switchPublishStream error: RTMP publish without url");
            return false;
        }
        // Cancels the change-stream retry without running its completion, so a successful switch
        // is not followed by a repeated request.
        controlChangeStreamTimer(false, null);
        publisher.stopPublish();
        qualityResetFlag.set(true);
        if (streamType != 5) {
            rtmpPublishInfo.setStreamName(streamName);
            rtmpPublishInfo.setStreamType(streamType);
            rtmpPublishInfo.setRtmpParam(rtmpParam);
            rtmpPublishInfo.buildPublishUrl();
            publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
            publisherConfig.setUrl(rtmpPublishInfo.getPublishUrl());
            String publishUrl = rtmpPublishInfo.getPublishUrl();
            Pattern pattern = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
            Matcher matcher = pattern.matcher(publishUrl);
            String ip = matcher.find() ? publishUrl.substring(matcher.start(), matcher.end()) : "";
            for (EventHandler handler : (List<EventHandler>) handlers) {
                handler.onChangePublishStreamWithIp(publishIp, ip);
            }
        } else {
            rtmpPublishInfo.setStreamName(streamName);
            rtmpPublishInfo.setStreamType(streamType);
            rtmpPublishInfo.buildPublishUrl();
            publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
        }
        setLiveMode(streamType);
        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.setStreamType(streamType);
            }
        }
        internalHuyaStartPublish();
        // Cloud mix follows the new protocol: it is stopped on RTMP and pushed again on UDP
        // through whichever task mode is enabled.
        if (role == 1 && mixMediaInputs != null && mixResInputs != null) {
            if (publisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                publisher.stopPublishCloudMix();
            } else if (newCloudStreamTaskEnabled) {
                modifyCloudStreamTasks();
            } else {
                refreshCloudMix();
            }
        }
        // The previous switch's timer is ended first and reported as failed if still running,
        // because a new switch within 10 minutes means it did not hold.
        controlSwitchTimeoutTimer(false, new OnCompletion() {
            @Override
            public void onCompletion() {
                if (switchStreamTimerRunning.get()) {
                    reportSwitchQuality(SwitchSteamQualiay.SwichStreamFailed.ordinal());
                    switchStreamTimerRunning.set(false);
                    YCLog.info(TAG, "stopSwitchStreamTimer  SwichStreamFailed");
                }
            }
        });
        switchStreamTimerRunning.set(true);
        // If no other switch comes within 600000 ms (10 minutes), this switch is reported as a
        // success.
        controlSwitchTimeoutTimer(true, new OnCompletion() {
            @Override
            public void onCompletion() {
                switchStreamTimerRunning.set(false);
                reportSwitchQuality(SwitchSteamQualiay.SwichStreamSuccess.ordinal());
                YCLog.info(TAG, "SwitchSteamQualiay SwichStreamSuccess");
            }
        });
        return true;
    }

    private void notifyLeaveChannel() {
        YCLog.info(TAG, "huyaOnLeaveChannel");
        for (EventHandler handler : (List<EventHandler>) handlers) {
            handler.onLeaveChannel();
        }
    }

    /**
     * A one-shot 3000 ms timer with the same start and stop rules as the change-stream timer.
     * getStreamNameByServer stops it when names arrive.
     */
    final void controlStreamNameTimer(boolean start, final OnCompletion completion) {
        synchronized (streamNameLock) {
            if (start) {
                if (streamNameTimer == null && completion != null) {
                    streamNameTimer = new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (streamNameLock) {
                                if (streamNameTimer != null) {
                                    streamNameTimer.cancel();
                                    streamNameTimer = null;
                                    completion.onCompletion();
                                }
                            }
                        }
                    };
                    if (timer != null) {
                        timer.schedule(streamNameTimer, 3000);
                    }
                }
            } else if (streamNameTimer != null) {
                YCLog.info(TAG, "stopStreamNameTimer");
                streamNameTimer.cancel();
                streamNameTimer = null;
                if (completion != null) {
                    completion.onCompletion();
                }
            }
        }
    }

    /**
     * A one-shot 600000 ms timer that decides a switch's quality report. Stopping it runs the
     * completion only if it was armed.
     */
    private void controlSwitchTimeoutTimer(boolean start, final OnCompletion completion) {
        synchronized (switchTimeoutLock) {
            if (start) {
                if (switchTimeoutTimer == null && completion != null) {
                    switchTimeoutTimer = new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (switchTimeoutLock) {
                                if (switchTimeoutTimer != null) {
                                    switchTimeoutTimer.cancel();
                                    switchTimeoutTimer = null;
                                    completion.onCompletion();
                                }
                            }
                        }
                    };
                    if (timer != null) {
                        timer.schedule(switchTimeoutTimer, 600000);
                    }
                }
            } else if (switchTimeoutTimer != null) {
                switchTimeoutTimer.cancel();
                switchTimeoutTimer = null;
                if (completion != null) {
                    completion.onCompletion();
                }
            }
        }
    }

    /**
     * Sends the old-style cloud mix only when a layout, mix name and rtmpParam exist and
     * publishing is not RTMP. Each media input becomes a rectangle with right = posX + width and
     * bottom = posY + height; for example, posX 0 and width 360 give right 360. The local user's
     * input uses srcStreamName, and others ask the stream manager by uid.
     */
    private void pushCloudMixParam() {
        if (mixLayoutInput == null) {
            YCLog.info(TAG, "huyaUpdateCloudMixParam return for mMixLayoutInput is null");
            return;
        }
        String mixName = mixStreamName;
        if (mixName == null || rtmpParam == null) {
            YCLog.info(TAG, "huyaUpdateCloudMixParam return,mMixStreamName is null?:%b,mParam is null?:%b",
                    mixName == null, rtmpParam == null);
            return;
        }
        if (publisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
            YCLog.info(TAG, "rtmp publish no need updateCloudMixParam,return");
            return;
        }
        Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfos = new Vector<>();
        for (MixMediaInput input : (Vector<MixMediaInput>) mixMediaInputs) {
            HYConstant.CloudMixPosInfo posInfo = new HYConstant.CloudMixPosInfo();
            posInfo.left = input.posX;
            posInfo.top = input.posY;
            posInfo.right = input.width + posInfo.left;
            posInfo.bottom = input.height + posInfo.top;
            HYConstant.cloudMixMediaInputInfo mediaInputInfo = new HYConstant.cloudMixMediaInputInfo();
            mediaInputInfo.anchorUid = input.userId;
            mediaInputInfo.tPutPos = posInfo;
            mediaInputInfo.zOrder = input.zOrder;
            mediaInputInfo.model = 0;
            mediaInputInfo.scaleModel = HYConstant.cloudMixMediaInputInfo.scaleType.aspectFill;
            mediaInputInfo.isCrop = false;
            if (mediaInputInfo.anchorUid == uid) {
                mediaInputInfo.streamName = srcStreamName;
            } else {
                mediaInputInfo.streamName = getStreamManager2().getStreamName(mediaInputInfo.anchorUid);
            }
            // An empty input stream name is still sent; it is only logged.
            if (TextUtils.isEmpty(mediaInputInfo.streamName)) {
                YCLog.warn(TAG, "huyaUpdateCloudMixParam, mediaInputInfo streamName empty, mediaInput.uid == mUid?:%b",
                        input.userId == uid);
            }
            mediaInputInfos.add(mediaInputInfo);
        }
        HYConstant.CloudMixOutputInfo outputInfo = new HYConstant.CloudMixOutputInfo();
        outputInfo.width = mixLayoutInput.width;
        outputInfo.height = mixLayoutInput.height;
        outputInfo.bitrate = mixLayoutInput.bitrate;
        outputInfo.frameRate = mixLayoutInput.frameRate;
        outputInfo.videoCodeType = mixLayoutInput.videoCodeType;
        outputInfo.audioCodeType = mixLayoutInput.audioCodeType;
        outputInfo.audioSampleRate = mixLayoutInput.audioSampleRate;
        outputInfo.audioChannels = mixLayoutInput.audioChannels;
        outputInfo.audioChannelLayout = mixLayoutInput.audioChannelLayout;
        // Audio record quality level 8, set when the opus codec is forced, also forces mix output.
        outputInfo.forceMixOutput = publisherConfig.getAudioRecordQualityLevel() == 8;
        if (isVoiceOnly(mediaType)) {
            outputInfo.outUseModel = 1;
        } else {
            outputInfo.outUseModel = 0;
        }
        Vector<HYConstant.cloudMixResourceInputInfo> resInputInfos = new Vector<>();
        // Every resource input is an image covering the full publish frame at z-order 0. A null
        // URL is sent as an empty string.
        for (MixResInput input : (Vector<MixResInput>) mixResInputs) {
            HYConstant.cloudMixResourceInputInfo resInputInfo = new HYConstant.cloudMixResourceInputInfo();
            // resPos is the same object as tPutPos, so setting bottom through either name sets the
            // same rectangle.
            HYConstant.CloudMixPosInfo resPos = resInputInfo.tPutPos;
            resPos.left = 0;
            resPos.top = 0;
            resPos.right = publisherConfig.getVideoWidth();
            resInputInfo.tPutPos.bottom = publisherConfig.getVideoHight();
            resInputInfo.resourceType = HYConstant.ResourceType.image.getValue();
            resInputInfo.isCrop = false;
            resInputInfo.zOrder = 0;
            String content = input.url;
            if (content == null) {
                content = "";
            }
            resInputInfo.content = content;
            resInputInfo.sName = "";
            resInputInfos.add(resInputInfo);
        }
        // The mix output URL is the mix stream name, then "?", then the RTMP parameters.
        String mixUrl = mixStreamName + "?" + rtmpParam;
        HYConstant.CloudMixCdnInfo cdnInfo = new HYConstant.CloudMixCdnInfo(rtmpParam, mixStreamName);
        publisher.updatePublishCloudMix(String.valueOf(roomId), srcStreamName, mixUrl, HYConstant.CloudMixType.smooth,
                mediaInputInfos, resInputInfos, cdnInfo, outputInfo);
        YCLog.info(TAG, "hysdk updateCloudMixParam roomId:" + roomId + " mediaInput:" + mixMediaInputs
                + " resInput:" + mixResInputs + " Name:" + mixStreamName + " param:" + rtmpParam
                + " outputInfo:" + outputInfo);
    }

    /**
     * Finds the first "&seq=<digits>" and replaces it with the number plus one; for example,
     * "a=1&seq=41" becomes "a=1&seq=42". A value at the start as "?seq=" is not matched and the
     * string comes back unchanged. Digits beyond the range of long fail to parse and keep the old
     * value.
     */
    private String incrementRtmpSeq(String param) {
        Matcher matcher = Pattern.compile("&seq=[0-9]+").matcher(param);
        String seq;
        if (matcher.find()) {
            seq = param.substring(matcher.start() + "&seq=".length(), matcher.end());
        } else {
            seq = "";
        }
        YCLog.info(TAG, "incrementRtmpParamSeq rtmpParam = " + param + " find seq =" + seq);
        if (!seq.isEmpty()) {
            String newSeq;
            try {
                newSeq = String.valueOf(Long.parseLong(seq) + 1L);
            } catch (NumberFormatException e) {
                newSeq = seq;
            }
            param = param.replace("&seq=" + seq, "&seq=" + newSeq);
            YCLog.info(TAG, "incrementRtmpParamSeq find seq = " + seq + " new seq =" + newSeq
                    + " result rtmpParam:" + param);
        } else {
            YCLog.info(TAG, "incrementRtmpParamSeq use origin seq = " + seq);
        }
        return param;
    }



    public boolean isPublisherReady() {
        return (this.publisher != null);
    }

    /**
     * Rejects stream types 20, 21 and -1. startPublish replaces an invalid server type with 5, and
     * switch answers with these types are dropped.
     */
    public boolean isValidStreamType(int streamType) {
        return (streamType != 20
                && streamType != 21
                && streamType != -1);
    }

    /**
     * The same check on the current live mode but without -1, so mode -1 still counts as usable
     * for encoder restarts.
     */
    public boolean isHysdkUsable() {
        int streamType = getLiveMode();
        return (streamType != 20
                && streamType != 21);
    }



    /**
     * mediaType is set before joining, because the heartbeat, act event and join stream type all
     * read it.
     */
    public void joinEx(long roomId, long uid, int role, OnCompletion completion, EMediaType liveType) {
        YCLog.info(TAG, "Api##joinEx roomId:%d,uid:%d,role:%d,liveTyoe:%d",
                roomId, uid, role, liveType.getValue());
        this.mediaType = liveType;
        joinRoomInternal(roomId, uid, role, completion);
    }

    /**
     * joinedRoom is cleared first so in-flight server answers are dropped. The cross-room stop
     * runs its completion at once, and that completion stops publishing and leaves the home room.
     * Then all players are released and role and media type go back to their defaults. The report
     * task gets one last stopped run, and the heartbeat is cleared by a runnable posted after it.
     */
    public void leave() {
        YCLog.info(TAG, "Api##leave roomId:" + String.valueOf(this.roomId) + " role:" + role);

        joinedRoom.set(false);

        controlVolumeTimer(false);

        controlStreamNameTimer(false, null);

        internalStopCrossRoom(new OnCompletion() {
            @Override
            public void onCompletion() {
                if (roomId > 0) {
                    stopPublish();
                    leaveChannelHysdk(roomId);
                    notifyLeaveChannel();
                    roomId = 0;
                }
            }
        });

        stopAllPlayers();

        role = 2;
        mediaType = EMediaType.EMedia_Normal;

        synchronized (userLock) {
            this.joinedUids.removeAllElements();
        }

        if (null != reportTask) {
            ReportWorker.getInstance().removeTask(reportTask);
            reportTask.stop();
            ReportWorker.getInstance().post(reportTask);
            ReportWorker.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (heartbeatLock) {
                        heartbeat = null;
                        WrapperHeartbeatReport.getInstance().setHeartbeat(null);
                    }
                }
            });
        }
     }

    public void muteLocalAudio(boolean muted) {
        YCLog.info(TAG, "Api##muteLocalAudio:" + muted);
        if (null != this.publisher) {
            this.publisher.setMicMute(muted);
        }
    }

    public void pauseBGM(String s) {
        YCLog.info(TAG, "Api##pauseBGM");
        if (null != this.publisher) {
            this.publisher.pauseBGM(s);
        }
    }

    /**
     * Stops the previous BGM, if one was recorded, before playing the new one. playBgmDirect skips
     * that step.
     */
    public boolean playBGM(String filename) {
        YCLog.info(TAG, "Api##playBGM,url:" + filename);
        if (null != publisher) {
            if (this.bgmUrl.length() != 0) {
                if (null != this.publisher) {
                    this.publisher.stopBGM(this.bgmUrl);
                }
            }
            this.bgmUrl = filename;
            return this.publisher.playBGM(filename);

        }
        return false;
    }

    public boolean playBgmDirect(String filename) {
        YCLog.info(TAG, "Api##playBGM,url:" + filename);
        if (null != this.publisher) {
            this.bgmUrl = filename;
            return this.publisher.playBGM(filename);
        }
        return false;
    }

    /**
     * Counts frames for a log about every 8 s, then forwards the texture only after video encoding
     * has started. The path follows the publisher's current encode type, so frames follow a switch
     * to software encoding at once. The caller's timestamp is replaced by System.nanoTime, and the
     * method always returns true.
     */
    public boolean pushVideoTexture(int textureId, int videoWidth, int videoHeight,
                                 final int videoOrientation, final long timestamp, float[] matrix, byte[] data) {

        this.frameCount++;
        long nowTime = System.currentTimeMillis();
        if (this.frameCountStartTime == 0 || nowTime - this.frameCountStartTime > 8000) {
            YCLog.info(TAG, "pushVideoTexture " + "frameIn:" + this.frameCount
                    + " width:" + videoWidth + " height:" + videoHeight);

            this.frameCount = 0;
            this.frameCountStartTime = nowTime;
        }
        if (videoEncodingStarted) {
            if (publisher.getConfig().getEncodeType() ==
                    HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE) {
                publisher.pushTextureToSoftEncode(textureId, videoWidth, videoHeight, videoOrientation, System.nanoTime(), matrix, data);
            } else {
                publisher.pushVideoTextureEx(textureId, videoWidth, videoHeight, videoOrientation, System.nanoTime(), matrix,data);
            }
        }

        return true;
    }





    public void quitGroup() {
        YCLog.info(TAG, "quitGroup");
        if (null != this.publisher) {
            this.publisher.quitGroup();
        }

    }

    /**
     * Order matters. The timer is cancelled and nulled first so no task fires after release, then
     * the app handler is removed, handlers are cleared so no further events are sent, and finally
     * the publisher is released and the base listener unregistered.
     */
    public void release2() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (appHandler != null) {
            HYSdkApplication.getInstance().removeAppHandler(appHandler);
            appHandler = null;
        }
        handlers.clear();
        if (publisher != null)
            publisher.release();
        super.unregisterListener();
    }

    public void removeHandler(EventHandler handler) {
        YCLog.info(TAG, "Api##removeHandler handler=" + handler);
        this.handlers.remove(handler);
    }

    /**
     * Stores the task as a JSON string under tid and userId, with node type 108. A second call
     * with the same pair overwrites the first. Nothing is sent until modifyCloudStreamTasks runs.
     */
    public void addCloudMixTask(String tid, String userId, long startTime, List mixInputs, OutStreamBean outStream) {
        CloudMixBean cloudMixBean = new CloudMixBean();
        cloudMixBean.setCreateTime(startTime);
        cloudMixBean.setNodeType(108);
        cloudMixBean.setInputStreamList(mixInputs);
        cloudMixBean.setOutputStream(outStream);
        Map cloudMixParamMap = (Map) cloudStreamTaskMap.get(tid);
        if (cloudMixParamMap != null) {
            Gson gson = new Gson();
            cloudMixParamMap.put(userId, gson.toJson(cloudMixBean));
        } else {
            Gson gson = new Gson();
            Map param = new HashMap();
            param.put(userId, gson.toJson(cloudMixBean));
            cloudStreamTaskMap.put(tid, param);
        }
    }

    /**
     * A stand-alone lookup that does not change streamName or srcStreamName. The callback gets
     * (streamName, srcStreamName, mutualStreamName).
     */
    public void requestStreamNameOnly(final String roomId, String uId, int role, final RequestStreamNameCallBack callBack) {
        YCLog.info(TAG, "Api##requestStreamNameOnly requestStreamNameOnly roomId:+ " + roomId + ", streamName:" + uId + ", scenarioType:" + role);
        getStreamManager2().getMcStreamName(roomId, uId, role, new HYStreamManager.IGetMcStreamNameCallBack() {
            @Override
            public void onMcStreamName(String srcStreamName, String mutualStreamName, String streamName) {
                YCLog.info(TAG, "requestStreamNameOnly success, StreamName:+ " + streamName + ", srcStreamName:" + srcStreamName + ", mutualStreamName:" + mutualStreamName);
                if (callBack != null) {
                    callBack.onSuccess(streamName, srcStreamName, mutualStreamName);
                }
            }

            @Override
            public void onError(int resCode) {
                YCLog.info(TAG, "requestStreamNameOnly error resCode:+ " + resCode);
                if (callBack != null) {
                    callBack.onError(resCode);
                }
            }
        });
    }

    /**
     * Merges the caller's entries into the tid's map, and a new tid gets its own copy. Keys
     * already present are overwritten.
     */
    public void addCloudStreamParams(String tid, Map cloudStreamTaskMap) {
        Map cloudMixParamMap = (Map) this.cloudStreamTaskMap.get(tid);
        if (cloudMixParamMap != null) {
            cloudMixParamMap.putAll(cloudStreamTaskMap);
        } else {
            Map param = new HashMap();
            param.putAll(cloudStreamTaskMap);
            this.cloudStreamTaskMap.put(tid, param);
        }
    }

    public void resumeBGM(String s) {
        YCLog.info(TAG, "Api##resumeBGM");
        if (null != this.publisher) {
            this.publisher.resumeBGM(s);
        }
    }

    /**
     * Builds a relay task with node type 107 that copies srcStreamName into streamName. RTMP
     * transfer parameters are included when present, and create_time is in seconds. A JSON failure
     * is only printed and nothing is stored.
     */
    public void addCloudStreamTask(String tid, String userId, String srcStreamName, String streamName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("node_type", 107);

            JSONArray inputStreams = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("stream_name", srcStreamName);
            inputStreams.put(item);
            jsonObject.put("input_stream_list", inputStreams);

            JSONObject outputStream = new JSONObject();
            outputStream.put("stream_name", streamName);
            if (rtmpPublishInfo != null && !TextUtils.isEmpty(rtmpPublishInfo.transferParams)) {
                outputStream.put("rtmp_transfer_params", rtmpPublishInfo.transferParams);
            }
            jsonObject.put("output_stream", outputStream);

            jsonObject.put("need_task_status", true);
            jsonObject.put("create_time", System.currentTimeMillis() / 1000);

            Map cloudMixParamMap = (Map) cloudStreamTaskMap.get(tid);
            if (cloudMixParamMap != null) {
                cloudMixParamMap.put(userId, jsonObject.toString());
            } else {
                Map param = new HashMap();
                param.put(userId, jsonObject.toString());
                cloudStreamTaskMap.put(tid, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addHandler(EventHandler handler) {
        YCLog.info(TAG, "Api##addHandler handler=" + handler);
        this.handlers.add(handler);
    }

    /**
     * A static publisher setting that applies to every publisher instance. Software, built-in and
     * both map to 0, 1 and 2.
     */
    public void setAecType(AecType type) {
        switch (type) {
            case AecTypeSoftware:
                HYPublisher.setAecType(0);
                break;

            case AecTypeBuildIn:
                HYPublisher.setAecType(1);
            break;

            case AecTypeBoth:
                HYPublisher.setAecType(2);
            break;
            default:
                break;
        }
    }

    /**
     * The publisher always receives the call. The flag is stored only for ids from 0 to the array
     * length minus 1, and later players get it when they are created in startPlayWithoutVideo.
     */
    public void cancelMessageCallback(int msgId, boolean cancelCallback) {
        if (msgId >= 0 && msgId < messageCallbackFlags.length)
            messageCallbackFlags[msgId] = cancelCallback;
        if (this.publisher != null)
            this.publisher.cancelMessageCallback(msgId, cancelCallback);
    }

    public void setBGMVolume(int volume) {
        YCLog.info(TAG, "Api##setBGMVolume, volume:" + volume);
        if (null != this.publisher) {
            this.publisher.setBGMVolume(volume);
        }
    }

    public void enableDenoise(boolean denoise) {
        HYPublisher.enableDenoise(denoise);
    }

    /**
     * Sends one modify request per tid with that tid's whole user map. Nothing is sent unless new
     * cloud stream tasks are enabled.
     */
    public void modifyCloudStreamTasks() {
        if (!newCloudStreamTaskEnabled) {
            return;
        }

        for (Map.Entry<String, Map> entry : (Set<Map.Entry<String, Map>>) this.cloudStreamTaskMap.entrySet()) {
            HYConstant.CloudStreamTaskModifyReq modifyReq = new HYConstant.CloudStreamTaskModifyReq(entry.getKey(), entry.getValue());
            this.publisher.cloudStreamTaskModify(modifyReq);
        }
    }

    public void setAudioOnlyMode(boolean audioOnlyMode) {
        this.audioOnlyMode = audioOnlyMode;
    }

    public void setLiveId(final long liveId) {
        YCLog.info(TAG, "Api##setLiveId liveId:" + String.valueOf(liveId));
        this.liveId = liveId;
    }

    /**
     * Copies the API config field by field into publisherConfig and snapshots it as the backup
     * that stopPublish restores. An empty stream name leaves mixStreamName and srcStreamName as
     * they were.
     */
    public void setPublisherConfig(String streamName, HYLivePublisherConfig publisherConfig) {

        YCLog.info(TAG, "Api##setPublisherConfig" +
                " streamName:" + streamName +
                " config:" + publisherConfig);
        this.streamName = streamName;
        if (!TextUtils.isEmpty(streamName)) {
            this.mixStreamName = this.streamName;
            this.srcStreamName = this.streamName + "-src";
        }
        this.publisherConfig.setType(publisherConfig.getType());
        this.publisherConfig.setUrl(publisherConfig.getUrl());
        this.publisherConfig.setVideoSource(publisherConfig.getVideoSource());
        this.publisherConfig.setAudioSource(publisherConfig.getAudioSource());
        this.publisherConfig.setVideoWidth(publisherConfig.getVideoWidth());
        this.publisherConfig.setVideoHight(publisherConfig.getVideoHight());
        this.publisherConfig.setVideoFPS(publisherConfig.getVideoFPS());
        this.publisherConfig.setMaxVideoFPS(publisherConfig.getMaxVideoFPS());
        this.publisherConfig.setMinVideoFPS(publisherConfig.getMinVideoFPS());
        this.publisherConfig.setAutoClarity(publisherConfig.getAutoClarity());
        this.publisherConfig.setVideoEncodeGop(publisherConfig.getVideoEncodeGop());
        this.publisherConfig.setFrontCamera(publisherConfig.isFrontCamera());
        this.publisherConfig.setAudioSample(publisherConfig.getAudioSample());
        this.publisherConfig.setAudioChannels(publisherConfig.getAudioChannels());
        this.publisherConfig.setEnablePureAudioPublish(publisherConfig.isEnablePureAudioPublish());
        this.publisherConfig.setConnectRetryCount(publisherConfig.getConnectRetryCount());
        this.publisherConfig.setConnectRetryInterval(publisherConfig.getConnectRetryInterval());
        this.publisherConfig.setEncodeType(publisherConfig.getEncodeType());
        this.publisherConfig.setPresetType(publisherConfig.getPresetType());
        this.publisherConfig.setMinCodeRate(publisherConfig.getMinCodeRate());
        this.publisherConfig.setMaxCodeRate(publisherConfig.getMaxCodeRate());
        this.publisherConfig.setCurCodeRate(publisherConfig.getCurCodeRate());
        this.publisherConfig.setAudioCodeRate(publisherConfig.getAudioCodeRate());
        this.publisherConfig.setAudioRecordQualityLevel(publisherConfig.getAudioRecordQualityLevel());
        this.publisherConfig.setVideoRecordQualityLevel(publisherConfig.getVideoRecordQualityLevel());
        this.publisherConfig.setAudioMode(publisherConfig.getAudioMode());
        this.publisherConfig.setEncodedCallback(publisherConfig.isEncodedCallback());
        this.publisherConfig.setUploadControl(publisherConfig.isUploadControl());
        this.publisherConfig.useWeakNet(publisherConfig.isUseWeakNet());
        this.publisherConfig.enableFrameSeqContinuity(publisherConfig.isFrameSeqContinuity());
        this.publisherConfig.enableMultiLink(publisherConfig.useMultiLink());
        this.publisherConfig.setStartPublishIs265(publisherConfig.getStartPublishIs265());
        this.publisherConfig.setClientType(publisherConfig.getClientType());
        this.publisherConfig.setForwardCDN(publisherConfig.isForwardCDN());
        this.publisherConfig.setTextureExtEnable(publisherConfig.isTextureExt());
        this.publisherConfig.setmNodeType(publisherConfig.getmNodeType());
        this.publisherConfig.setReportNodeType(publisherConfig.getReportNodeType());
        this.publisherConfig.setmContronNetAppId(publisherConfig.getmContronNetAppId());
        this.publisherConfig.setExpectIp(publisherConfig.getExpectIp());
        this.publisherConfigBackup = this.publisherConfig.copy();
    }
    @Override
    protected void onStreamStopped(String s) {

    }


    @Override
    protected void onStreamSwitched(String s, String s1) {

    }

    /**
     * A server-ordered upstream change. It is ignored while an automatic switch is in flight,
     * during link mic unless the target is type 5, or when either stream type is invalid. On
     * success it reports kServerNotifySwitch.
     */
    @Override
    protected void onStreamEvent(int streamType, String rtmpUrl, Vector srcVec) {
        if (switchStatus == SwitchPublishStreamStatus.Switching) {
            YCLog.error(TAG, "onChangeUpStreamNotify error: autoSwitchPublish is switching");
            return;
        }

        if (enableSwitchCount.get() > 0 && streamType != 5) {
            YCLog.error(TAG, "onChangeUpStreamNotify error: linkMic:" +
                    enableSwitchCount.get() + " switch to rtmp:" + streamType);
            return;
        }
        int oldStreamType = rtmpPublishInfo.getStreamType();
        if (!isValidStreamType(oldStreamType)) {
            YCLog.error(TAG, "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }

        if (!isValidStreamType(streamType)) {
            YCLog.error(TAG, "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }
        if (streamType == 5) {
            rtmpPublishInfo.clearUrlList();
        } else {
            rtmpPublishInfo.setUrlList(srcVec);
            rtmpPublishInfo.setRtmpUrl(rtmpUrl);
            if (rtmpPublishInfo.urlList.isEmpty()) {
                YCLog.error(TAG, "onChangeUpStreamNotify error: urlList is Empty");
                return;
            }
        }

        // Captured before switching so the report shows the old publish URL, or the fixed marker
        // string when it is shorter than 2 characters.
        String originUrl = rtmpPublishInfo.getPublishUrl();
        if (switchPublishStream(streamType)) {
            YCLog.info(TAG, "onChangeUpStreamNotify: streamType:" +
                    streamType + " rtmpUrl:" + rtmpPublishInfo.rtmpUrl);
            synchronized (actEventLock) {
                if (actEvent != null) {
                    actEvent.setSwitchFromUrl(originUrl.length() < 2 ? "HUYA" : originUrl);
                    actEvent.setSwitchToUrl(rtmpPublishInfo.getPublishUrl().length() < 2 ? "HUYA" : rtmpPublishInfo.getPublishUrl());
                    actEvent.setSwitchInfo("MediaChangeUpStreamNotice");
                }
            }
            if (reportAct == null) {
                reportAct = new ReportAct();
            }
            reportAct.reportStreamSwitch();
            callBackOnChangePublishStream(oldStreamType, rtmpPublishInfo.getStreamType(), ChangePublishReason.kServerNotifySwitch, false);
        } else {
            YCLog.error(TAG, "onChangeUpStreamNotify error: switchPublishStream return false:");
        }
    }

    @Override
    protected void onStreamError2(String s, int i) {
        // The room is compared as a string, so errors for the cross room or an old room are
        // dropped.
        if (!TextUtils.equals(s, String.valueOf(roomId))) {
            YCLog.error(TAG, "hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s", s, roomId);
            return;
        }
        YCLog.info(TAG, "hysdk onStreamErrorNotify roomId:" + roomId + " errorCode:" + i);
        for (EventHandler handler : (List<EventHandler>) handlers) {
            handler.onStreamError(roomId, i);
        }
    }

    public void enableAudio(boolean enabled) {
        YCLog.info(TAG, "Api##enableAudio enable:" + enabled);
        if (enabled) {
            if (publisherConfig != null) {
                publisher.startPublishAudio();
            }
        } else {
            publisher.stopPublishAudio();
        }
    }

    public void startPublish(HYConstant.PUBLISH_SOURCE audioSource, final OnCompletion completion) {
        this.publisherConfig.setAudioSource(audioSource);
        YCLog.info(TAG, "Api##startPublish" +
                " Name:" + streamName +
                " config:" + publisherConfig);
        if (this.isPublishing.get()) {
            if (null != completion) {
                completion.onCompletion();
            }
            YCLog.warn(TAG, "mIsPublishing is true,return!!!");
            return;
        }
        if (getStreamManager2() == null) {
            YCLog.info(TAG, "startPublish roomId:" +
                    String.valueOf(this.roomId) + " getStreamManager() == null");
            return;
        }
        final String crossRoomIdStr = (crossRoomId > 0 ? String.valueOf(crossRoomId) : "");
        final String param = (!this.publisherConfig.getUrl().equals(""))
                ? "&" + this.publisherConfig.getUrl().substring(this.publisherConfig.getUrl().indexOf("?") + 1)
                : "";

        reconnectCount.set(0);
        curCodeRate.set(0);

        // Names are resolved first because getPublishInfo is sent with streamName and
        // SrcStreamName in its parameters.
        getStreamNameByServer(String.valueOf(roomId), role, crossRoomIdStr, crossUid, new OnCompletion() {
            @Override
            public void onCompletion() {
                publishParams.put("SrcStreamName", srcStreamName);
                publishParams.put("liveid", String.valueOf(liveId));
                getStreamManager2().getPublishInfo(String.valueOf(roomId),
                        streamName,
                        param,
                        publisherConfig.getCurCodeRate(),
                        publisherConfig.getVideoWidth(),
                        publisherConfig.getVideoHight(),
                        role,
                        crossRoomIdStr,
                        crossUid,
                        mediaType.getValue(),
                        publishParams,
                        new HYStreamManager.IGetPublishInfoCallBack() {
                            @Override
                            public void onPublishInfo(String streamName2,
                                                      long publishId2,
                                                      String pRtmpParam,
                                                      int pStreamType,
                                                      String pUrl,
                                                      Map arrayLists,
                                                      Map pMap,
                                                      String strObj) {
                                if (!joinedRoom.get()) {
                                    YCLog.info(TAG, "startPublish roomId:" + String.valueOf(roomId) + " JoinRoom is false");
                                    return;
                                }

                                int streamType = pStreamType;

                                if (!isValidStreamType(streamType)) {
                                    YCLog.info(TAG, "startPublish getPublishInfo success but streamType = " + streamType);
                                    streamType = 5;
                                }

                                // Non-UDP types publish under the plain name, so "abc-src" becomes
                                // "abc".
                                if (streamType != 5
                                        && streamName2.endsWith("-src")) {
                                    streamName2 = streamName2.substring(0, streamName2.length() - 4);
                                }

                                YCLog.info(TAG, "startPublish getPublishInfo success streamType = " + streamType
                                        + ", streamName=" + streamName2 +
                                        " ,isPublishing:" + String.valueOf(isPublishing) +
                                        " ,url=" + pUrl + " ,param=" + pRtmpParam +
                                        " ,miscInfo=" + arrayLists +
                                        " ,abtestConfig=" + pMap +
                                        " ,abtestOexp=" + strObj);

                                // Checked again because another startPublish may have finished
                                // while this request was in flight.
                                if (isPublishing.get()) {
                                    if (null != completion) {
                                        completion.onCompletion();
                                    }
                                    YCLog.warn(TAG, "mIsPublishing is true,return!!!");
                                    return;
                                }
                                isPublishing.set(true);

                                IUserLoginSession session = HYSdkApplication.getInstance().getUserLoginSession();
                                if (session != null) {
                                    session.updatePvAbTestConfig(pMap);
                                }

                                rtmpPublishInfo.setStreamType(streamType);
                                rtmpPublishInfo.setStreamName(streamName2);
                                rtmpPublishInfo.setRtmpParam(pRtmpParam);
                                // The publish path accepted by isReportableCode builds the RTMP
                                // URL from the server's base URL and parameters, switches the
                                // config to RTMP and announces the IP found in the URL.
                                // isSpecialStreamType switches to UDP. Other types keep the
                                // configured protocol.
                                if (isReportableCode(streamType)) {
                                    rtmpPublishInfo.setRtmpUrl(pUrl);

                                    rtmpPublishInfo.buildPublishUrl();
                                    publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
                                    publisherConfig.setUrl(rtmpPublishInfo.getPublishUrl());
                                    String originUrl = rtmpPublishInfo.getPublishUrl();
                                    Pattern pattern = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
                                    Matcher matcher = pattern.matcher(originUrl);
                                    String ip = "";
                                    if (matcher.find()) {
                                        ip = originUrl.substring(matcher.start(), matcher.end());
                                    }

                                    for (EventHandler handler : (List<EventHandler>) HYInteractiveLiveProxy.this.handlers) {
                                        handler.onChangePublishStreamWithIp(publishIp, ip);
                                    }
                                    publishIp = ip;
                                    YCLog.info(TAG, "rtmp publish config url:" + publisherConfig.getUrl());
                                } else if (isSpecialStreamType(streamType)){
                                    publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
                                    YCLog.info(TAG, "udp publish use streamType:" + streamType);
                                }
                                streamName = streamName2;
                                // The server's misc info may name the source stream directly;
                                // otherwise the "-src" naming is used.
                                if (arrayLists.containsKey("mc_src_streamname")) {
                                    srcStreamName = (String) arrayLists.get("mc_src_streamname");
                                } else {
                                    srcStreamName = streamName2 + "-src";
                                }
                                if (arrayLists.containsKey("McLinkOffReGetConf")){
                                    mcLinkOffReGetConf = ((String)arrayLists.get("McLinkOffReGetConf")).contains("1");
                                }
                                setLiveMode(streamType);
                                synchronized (heartbeatLock) {
                                    if (heartbeat != null) {
                                        heartbeat.setStreamType(streamType);
                                    }
                                }
                                publishId = publishId2;
                                rtmpParam = pRtmpParam;
                                internalStartPublish();
                                for (EventHandler handler : (List<EventHandler>) HYInteractiveLiveProxy.this.handlers) {
                                    handler.onPublishMediaType(streamType);
                                }
                                if (completion != null) {
                                    completion.onCompletion();
                                }

                            }

                            @Override
                            public void onError(int resCode) {
                                if (!joinedRoom.get()) {
                                    YCLog.info(TAG, "startPublish roomId:" + String.valueOf(roomId) + " JoinRoom is false");
                                    return;
                                }
                                // With no signal connection in non-low-latency mode, publishing
                                // does not start. Handlers are told to reconnect and the failure
                                // is reported. isPublishing stays false, so a later startPublish
                                // can try again.
                                if (resCode == HYStreamManager.invalidCode
                                        && mediaType == EMediaType.EMedia_NotLowLatency) {
                                    String reason = "startPublish on error,SignalClientNotConnected!";
                                    YCLog.info(TAG, reason);
                                    for (EventHandler handler : (List<EventHandler>) HYInteractiveLiveProxy.this.handlers) {
                                        handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                                    }
                                    if (publishConnected.get()) {
                                        reportWorkingLinkFailure(PublishStreamError.PublishSignalNotConnected.ordinal());
                                    } else {
                                        reportLinkFailure(false, PublishStreamError.PublishSignalNotConnected.ordinal());
                                    }
                                    return;
                                }
                                if (isPublishing.get()) {
                                    if (null != completion) {
                                        completion.onCompletion();
                                    }
                                    YCLog.warn(TAG, "mIsPublishing is true,return!!!");
                                    return;
                                }
                                isPublishing.set(true);

                                if (reportAct == null) {
                                    reportAct = new ReportAct();
                                }
                                reportAct.reportPublishInfoError();

                                // Fallback without server info: non-low-latency publishes RTMP to
                                // the configured URL with stream type -1, and every other media
                                // type publishes UDP with type 5.
                                int streamType;
                                if (mediaType == EMediaType.EMedia_NotLowLatency) {
                                    streamType = 15;
                                    publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
                                    rtmpPublishInfo.setStreamType(-1);
                                    rtmpPublishInfo.setPublishUrl(publisherConfig.getUrl());
                                    YCLog.info(TAG, "rtmp publish config url:" + publisherConfig.getUrl());
                                } else {
                                    streamType = 5;
                                    publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
                                    YCLog.info(TAG, "udp publish use streamType:" + streamType);
                                }


                                YCLog.warn(TAG, "startPublish getPublishInfo onError"
                                        + ", use streamType:%d, rescode=%d", streamType, resCode);

                                setLiveMode(streamType);
                                synchronized (heartbeatLock) {
                                    if (heartbeat != null) {
                                        heartbeat.setStreamType(streamType);
                                    }
                                }

                                internalStartPublish();

                                if (completion != null) {
                                    completion.onCompletion();
                                }
                            }
                        });
            }
        });
        controlVolumeTimer(true);
        heartbeatStarted = false;
        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.setPublishStatus(0);
            }
        }
        // uid in the high 32 bits, ORed with the monotonic millisecond clock; for example, uid 5
        // gives 21474836480 plus the clock value.
        this.appPublishId = uid << 32 | nowMillis();

    }

    /**
     * Only while publishing, and only on a real change of state. Enabling raises the link-mic
     * count and, if publishing RTMP, switches to type 5 with reason kLinkMic. Disabling lowers the
     * count if above 0.
     */
    public void enableInteractiveMode(boolean enabled) {

        if (!isPublishing.get())
            return;
        if (enabled == enableInteractive.get()) {
            return;
        }
        enableInteractive.set(enabled);
        if (enabled) {
            int cnt = enableSwitchCount.incrementAndGet();
            YCLog.info(TAG, "enableInteractiveMode enableSwitch RTMP cnt:" + cnt);
            if (publisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                synchronized (actEventLock) {
                    if (actEvent != null) {
                        actEvent.setSwitchFromUrl(rtmpPublishInfo.getPublishUrl());
                        actEvent.setSwitchToUrl("HUYA");
                        actEvent.setSwitchInfo("LinkMic");
                    }
                }
                int oldStreamType = rtmpPublishInfo.getStreamType();
                switchPublishStream(5);
                callBackOnChangePublishStream(oldStreamType, 5, ChangePublishReason.kLinkMic, false);
                if (reportAct == null) {
                    reportAct = new ReportAct();
                }
                reportAct.reportStreamSwitch();
            }
        } else {
            if (enableSwitchCount.get() > 0) {
                int cnt = enableSwitchCount.decrementAndGet();
                YCLog.info(TAG, "enableInteractiveMode enableSwitch RTMP cnt:" + cnt);
            }
        }
    }

    public void startPublishMic(OnCompletion completion) {
        startPublish(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC, completion);
    }

    /**
     * Treated as a user joining. Role 1 pushes the mix again on every notice, even duplicates.
     * Handlers hear about a uid only once until it leaves, and voice-only rooms start playing any
     * remote uid automatically.
     */
    @Override
    protected void onTimeUpdate(final long uid) {
        YCLog.info(TAG, "hy onUserJoined uid:" + String.valueOf(uid));
        if (role == 1 && mixMediaInputs != null && !mixMediaInputs.isEmpty() && mixStreamName != null && rtmpParam != null) {
            refreshCloudMix();
        }

        if (joinedUids.contains(uid)) {
            return;
        }
        synchronized (userLock) {
            joinedUids.add(uid);
        }

        YCLog.info(TAG, "hy onUserJoined uid:%s, dispatcher event", uid);
        for (EventHandler handler : (List<EventHandler>) this.handlers) {
            handler.onUserJoined(uid);
            handler.onRemoteVideoStateChanged(uid, 1);
        }

        if (isVoiceOnly(mediaType) && uid != this.uid && uid != 0) {
            startPlayWithoutVideo(roomId, uid);
        }

    }

    public void enableNewCloudStreamTask(boolean enabled) {
        newCloudStreamTaskEnabled = enabled;
        YCLog.info(TAG, "enableNewCloudStreamTask enable:" + enabled);
    }

    /**
     * Treated as a user leaving: only uids recorded by onTimeUpdate are reported, and voice-only
     * rooms also stop that uid's player.
     */
    @Override
    protected void onProgress(final long streamid) {
        YCLog.info(TAG, "hy onUserOffline " + " uid:" + String.valueOf(streamid));
        if (!joinedUids.contains(streamid)) {
            return;
        }

        synchronized (userLock) {
            joinedUids.remove(streamid);
        }
        YCLog.info(TAG, "hy onUserOffline uid:%s, dispatcher event", streamid);
        for (EventHandler handler : (List<EventHandler>) this.handlers) {
            handler.onUserOffline(streamid);
            handler.onRemoteVideoStateChanged(streamid, 2);
        }

        if (isVoiceOnly(mediaType)) {
            stopPlayerInternal(roomId, streamid, null);
        }
    }

    public void enableVideo(boolean enabled) {
        YCLog.info(TAG, "Api##enableVideo enable:" + enabled);
        if (enabled) {
            if (publisherConfig != null) {
                publisher.startPublishVideo();
            }
        } else {
            publisher.stopPublishVideo();
        }
    }

    public void stopBGM(String filename) {
        YCLog.info(TAG, "Api##stopBGM");
        if (null != this.publisher) {
            this.publisher.stopBGM(filename);
        }
    }

    public void stopCloudMix() {
        YCLog.info(TAG, "Api##stopCloudMix");
        publisher.stopPublishCloudMix();
    }

    /**
     * Joins a second room for a cross-room link; stopCrossRoom, or leave, stops its player and
     * leaves it again.
     */
    public void startCrossRoom(final long crossRoomId, final long crossUid, int role, final OnCompletion completion) {
        // The cross ids are stored before the join, and the completion runs right after the join
        // call returns.
        YCLog.info(TAG, "Api##startCrossRoom crossRoomId:" + String.valueOf(crossRoomId) + " crossUid:" + String.valueOf(crossUid));
        this.crossRoomId = crossRoomId;
        this.crossUid = crossUid;
        joinChannelHysdk(crossRoomId, uid, true);
        if (completion != null) {
            completion.onCompletion();
        }
    }

    public void stopCrossRoom() {
        internalStopCrossRoom(null);
    }

    /**
     * Plays the anchor's stream into the layout: the player is set up as for a voice-only room,
     * and the layout is added to it. stopPlay removes the layout again.
     */
    public void startPlay(final long anchorRoomId, final long anchorUid, Context context, HYMVideoLayout layout) {
        startPlayWithoutVideo(anchorRoomId, anchorUid);
        synchronized (playerLock) {
            HYPlayerImp player = (HYPlayerImp) playerMap.get(anchorUid);
            // The player is missing when startPlayWithoutVideo rejected zero ids; then no view is
            // added.
            if (null != player && layout != null) {
                player.addVideoView(context, layout);
            }
        }
    }

    /**
     * Each stopPlay also lowers the link-mic count by one if it is above 0, and clears the
     * heartbeat peer room, whether or not a player existed.
     */
    public void stopPlay(long streamId, final long uid, final HYMVideoLayout layout) {
        YCLog.info(TAG, "Api##stopPlay," +
                "anchorRoomId:%d,anchorUid:%d", streamId, uid);

        stopPlayerInternal(streamId, uid, layout);

        if (enableSwitchCount.get() > 0) {
            int cnt = enableSwitchCount.decrementAndGet();
            YCLog.info(TAG, "stopPlay enableSwitch RTMP cnt:" + cnt);
        }

        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.removePeerUid(uid);
                heartbeat.setPeerRoomId("");
            }
        }
    }

    /**
     * Stops, detaches the view from and releases the uid's player. Any pending stream-info lookup
     * for the uid is cancelled even when no player exists.
     */
    private void stopPlayerInternal(long streamId, final long uid, final HYMVideoLayout layout) {

        synchronized (playerLock) {
            HYLivePlayerImp player = (HYLivePlayerImp) playerMap.get(uid);
            if (null != player) {
                player.stop();

                if (layout != null) {
                    player.removeVideoView(layout);
                }
                player.release();
                playerMap.remove(uid);
                YCLog.info(TAG, "huyaStopPlay roomId:" + String.valueOf(streamId) +
                        " uid:" + String.valueOf(uid) +
                        " layout:" + layout +
                        " player:" + player);
            }

            if (getStreamManager2() != null)
                getStreamManager2().cancelFindStreamInfo(String.valueOf(streamId), uid);
        }

    }

    public String getSrcStreamName() {
        return srcStreamName;
    }

    /**
     * Reads maxConnectRetryTimes from dynamic config. A missing, non-numeric or non-positive value
     * disables the check. With "3", the fourth link error since the last link info notice asks for
     * a UDP upstream change.
     */
    public void checkConnectRetryTimes() {
        IUserLoginSession session = HYSdkApplication.getInstance().getUserLoginSession();
        String result = "";
        if (session != null){
            result = session.getDynamicConfig("maxConnectRetryTimes");
        }
        int retryTimes = -1;
        if (result != null) {
            try {
                retryTimes = Integer.parseInt(result);
            } catch (NumberFormatException e) {
            }
        }
        YCLog.info(TAG, "CheckConnectRetryTimes getDynamicConfig retryTimes: " + retryTimes);
        if (retryTimes > 0){
            if (connectRetryCount > retryTimes){
                changePublishStream(false,"",0);
            }
        }
    }

    public RtmpPublishInfo getRtmpPublishInfo() {
        return rtmpPublishInfo;
    }

    /**
     * isPublishing is cleared first, so retries, reconnects and switch requests stop acting.
     * publisherConfig then becomes a copy of the backup, so later edits leave the backup intact.
     * The volume timer keeps running; leave() stops it.
     */
    public void stopPublish() {
        // stopCloudMix goes first, while the publisher is still running, and restoring the backup
        // drops any protocol, URL or expected-IP changes made by switches.
        isPublishing.set(false);

        this.stopCloudMix();

        controlChangeStreamTimer(false, null);

        this.publisherConfig = this.publisherConfigBackup.copy();

        softEncodeRetryCount = 0;

        YCLog.info(TAG, "Api##stopPublish hysdk");
        videoEncodingStarted = false;
        audioPublishReady.set(false);
        reconnectCount.set(0);
        curCodeRate.set(0);
        publisher.stopPublishAudio();
        publisher.stopPublishVideo();
        publisher.stopPublish();
        if (getStreamManager2() != null)
            getStreamManager2().removePublishStream(getLiveMode());

    }

    /**
     * Called for each publisher network report. The first call marks the heartbeat as publishing.
     * Outside Checking it returns, unless Stop has passed nextSwitchTime. Samples older than the
     * policy window are dropped, and more than 5 remaining with a bad share above the ratio
     * triggers a switch. Example: 8 RTMP samples, 5 above blockThreshold, tcpRatio 50: 5*100/8 =
     * 62, which is above 50, so it switches.
     */
    public void checkTransQuality(boolean isRtmp, int RTMPValue, int UDPValue) {
        long now = nowMillis();

        ++statsCounter;
        StringBuffer sbQuality = new StringBuffer();
        if (qualityResetFlag.getAndSet(false)) {
            rtmpQualityHistory.clear();
            udpQualityHistory.clear();
        }
        if (!heartbeatStarted) {
            heartbeatStarted = true;
            synchronized (heartbeatLock) {
                if (heartbeat != null) {
                    heartbeat.setPublishStatus(1);
                }
            }
        }

        if (switchStatus != SwitchPublishStreamStatus.Checking) {
            if (switchStatus == SwitchPublishStreamStatus.Stop && now > nextSwitchTime) {
                switchStatus = SwitchPublishStreamStatus.Checking;
            } else {
                return;
            }
        }

        // switchStatus is always Checking by this point, so this condition always holds.
        if (switchStatus != SwitchPublishStreamStatus.Switching) {
            if (RTMPValue >= 0 && isRtmp) {
                rtmpQualityHistory.add(Pair.create(now, RTMPValue));
            }
            if (UDPValue >= 0 && !isRtmp && now > publishStartTime + 5000) {
                udpQualityHistory.add(Pair.create(now, UDPValue));
            }
        }

        if (isRtmp) {
            int badCnt = 0;
            int i = 0;
            while (i < rtmpQualityHistory.size()) {
                long time = (Long) ((Pair) rtmpQualityHistory.get(i)).first;
                int value = (Integer) ((Pair) rtmpQualityHistory.get(i)).second;

                if (now > time + switchPolicy.tcpCalcTime) {
                    // the next sample moves into index i after removal
                    rtmpQualityHistory.remove(i);
                    continue;
                }
                if (value > switchPolicy.blockThreshold) {
                    ++badCnt;
                }
                if (i == 0) {
                    sbQuality.append(value);
                } else {
                    sbQuality.append(",").append(value);
                }
                i++;
            }
            if(statsCounter >= 20) {
                statsCounter = 0;
                YCLog.info(TAG, "CheckTransQuality rtmp str:" + sbQuality
                        + " badCnt:" + badCnt + " now:" + now);
            }
            int cnt = rtmpQualityHistory.size();
            // With 5 or fewer samples, or a ratio of 0, no switch is made. The share uses integer
            // division, so 3 bad of 6 gives exactly 50 and does not pass a ratio of 50.
            if (cnt > 5 && switchPolicy.tcpRatio > 0) {
                if (badCnt * 100 / cnt > switchPolicy.tcpRatio) {
                        // A bad network on the device is not blamed on the server link, so no
                        // switch is made.
                        if (networkBad.get()) {
                            YCLog.info(TAG, "CheckTransQuality but user netWork is Bad, no used to switch");
                            return;
                        }
                        changePublishStream(true, sbQuality.toString(), 1);
                }
            }
        } else {
            int badCnt = 0;
            int i = 0;
            while (i < udpQualityHistory.size()) {
                long time = (Long) ((Pair) udpQualityHistory.get(i)).first;
                int value = (Integer) ((Pair) udpQualityHistory.get(i)).second;
                // The same rule for UDP, with udpCalcTime, lossThreshold and udpRatio; samples
                // from the first 5 s of a publish were never recorded.
                if (now > time + switchPolicy.udpCalcTime) {

                    udpQualityHistory.remove(i);
                    continue;
                }
                if (value > switchPolicy.lossThreshold) {
                    ++badCnt;
                }
                if (i == 0) {
                    sbQuality.append(value);
                } else {
                    sbQuality.append(",").append(value);
                }
                i++;
            }
            if(statsCounter >= 20) {
                statsCounter =0;
                YCLog.info(TAG, "CheckTransQuality udp str:" + sbQuality
                        + " badCnt:" + badCnt + " now:" + now);
            }

            int cnt = udpQualityHistory.size();
            if (cnt > 5 && switchPolicy.udpRatio > 0) {
                if (badCnt * 100 / cnt > switchPolicy.udpRatio) {
                    if (networkBad.get()) {
                        YCLog.info(TAG, "CheckTransQuality but user netWork is Bad, no used to switch");
                        return;
                    }
                    changePublishStream(false, sbQuality.toString(), 1);
                }
            }
        }
    }

    public void setFeedBackToMicMode(HYConstant.HYAudioSourceType audioSourceType) {
        YCLog.info(TAG, "Api##SetFeedBackToMicMode, mode:" + audioSourceType);
        if (null != this.publisher) {
            this.publisher.SetFeedBackToMicMode(audioSourceType);
        }
    }

    /**
     * Ignored in new-task mode, and empty media inputs or a null layout are rejected. The fields
     * are always replaced first. The push is skipped only when the media inputs equal the previous
     * ones and the last accepted push was less than 100 ms ago, so a changed layout inside that
     * window is stored but not sent.
     */
    public void updateCloudMixParam(Vector mixMediaInputs, Vector mixResInputs, MixLayoutInput mixLayoutInput) {
        if (newCloudStreamTaskEnabled) {
            return;
        }
        YCLog.info(TAG, "Api##updateCloudMixParam roomId:" + String.valueOf(roomId) +
                " Name:" + mixStreamName +
                " param:" + rtmpParam +
                " mediaInput:" + mixMediaInputs +
                " resInput:" + mixResInputs +
                " mixLayoutInput:" + mixLayoutInput);

        if (mixMediaInputs == null || mixMediaInputs.isEmpty() || mixLayoutInput == null) {
            YCLog.info(TAG, "updateCloudMixParam return,mixMediaInputVec or mixLayoutInput is null or empty!");
            return;
        }

        boolean isMixMediaInputSame = isMixMediaInputSame(mixMediaInputs);

        this.mixMediaInputs = mixMediaInputs;
        this.mixLayoutInput = mixLayoutInput;
        if (mixResInputs != null) {
            this.mixResInputs = mixResInputs;
        }
        long now = System.currentTimeMillis();
        if(isMixMediaInputSame && now - lastCloudMixUpdateTime < 100) {
            YCLog.info(TAG, "updateCloudMixParam update too frequently");
            return;
        }else{
            lastCloudMixUpdateTime = now;
        }

        refreshCloudMix();
    }

    /**
     * Copies every field like setPublisherConfig but restores the current protocol type and URL
     * afterwards, so a config update never undoes a switch. The result also becomes the
     * stopPublish backup.
     */
    public void updatePublishConfig(HYLivePublisherConfig publisherConfig) {
        YCLog.info(TAG, "Api##updatePublishConfig config:" + publisherConfig);
        HYConstant.PUBLISH_PROTOCOL oldType = this.publisherConfig.getType();
        String oldUrl = this.publisherConfig.getUrl();
        this.publisherConfig.setType(publisherConfig.getType());
        this.publisherConfig.setUrl(publisherConfig.getUrl());
        this.publisherConfig.setVideoSource(publisherConfig.getVideoSource());
        this.publisherConfig.setAudioSource(publisherConfig.getAudioSource());
        this.publisherConfig.setVideoWidth(publisherConfig.getVideoWidth());
        this.publisherConfig.setVideoHight(publisherConfig.getVideoHight());
        this.publisherConfig.setVideoFPS(publisherConfig.getVideoFPS());
        this.publisherConfig.setMaxVideoFPS(publisherConfig.getMaxVideoFPS());
        this.publisherConfig.setMinVideoFPS(publisherConfig.getMinVideoFPS());
        this.publisherConfig.setAutoClarity(publisherConfig.getAutoClarity());
        this.publisherConfig.setVideoEncodeGop(publisherConfig.getVideoEncodeGop());
        this.publisherConfig.setFrontCamera(publisherConfig.isFrontCamera());
        this.publisherConfig.setAudioSample(publisherConfig.getAudioSample());
        this.publisherConfig.setAudioChannels(publisherConfig.getAudioChannels());
        this.publisherConfig.setEnablePureAudioPublish(publisherConfig.isEnablePureAudioPublish());
        this.publisherConfig.setConnectRetryCount(publisherConfig.getConnectRetryCount());
        this.publisherConfig.setConnectRetryInterval(publisherConfig.getConnectRetryInterval());
        this.publisherConfig.setEncodeType(publisherConfig.getEncodeType());
        this.publisherConfig.setPresetType(publisherConfig.getPresetType());
        this.publisherConfig.setMinCodeRate(publisherConfig.getMinCodeRate());
        this.publisherConfig.setMaxCodeRate(publisherConfig.getMaxCodeRate());
        this.publisherConfig.setCurCodeRate(publisherConfig.getCurCodeRate());
        this.publisherConfig.setAudioCodeRate(publisherConfig.getAudioCodeRate());
        this.publisherConfig.setAudioRecordQualityLevel(publisherConfig.getAudioRecordQualityLevel());
        this.publisherConfig.setVideoRecordQualityLevel(publisherConfig.getVideoRecordQualityLevel());
        this.publisherConfig.setAudioMode(publisherConfig.getAudioMode());
        this.publisherConfig.setEncodedCallback(publisherConfig.isEncodedCallback());
        this.publisherConfig.setUploadControl(publisherConfig.isUploadControl());
        this.publisherConfig.useWeakNet(publisherConfig.isUseWeakNet());
        this.publisherConfig.enableFrameSeqContinuity(publisherConfig.isFrameSeqContinuity());
        this.publisherConfig.enableMultiLink(publisherConfig.useMultiLink());
        this.publisherConfig.setStartPublishIs265(publisherConfig.getStartPublishIs265());
        this.publisherConfig.setClientType(publisherConfig.getClientType());
        this.publisherConfig.setForwardCDN(publisherConfig.isForwardCDN());
        this.publisherConfig.setTextureExtEnable(publisherConfig.isTextureExt());
        this.publisherConfig.setmNodeType(publisherConfig.getmNodeType());
        this.publisherConfig.setReportNodeType(publisherConfig.getReportNodeType());
        this.publisherConfig.setmContronNetAppId(publisherConfig.getmContronNetAppId());
        this.publisherConfig.setExpectIp(publisherConfig.getExpectIp());
        this.publisherConfig.setType(oldType);
        this.publisherConfig.setUrl(oldUrl);
        this.publisherConfigBackup = this.publisherConfig.copy();

    }

    /**
     * Runs only in low-latency mode. It gives the shared publisher a blank config and a new event
     * handler that handles only the test report, so publish events are not relayed until
     * internalHuyaStartPublish installs its handler again. The expected rate goes from kbit/s to
     * bytes/s with factor 125, so 800 becomes 100000.
     */
    public void startLastmileProbe(final long arg0, final int role, final int expectedBitrateKbps, final int testDuration, final OnCallResult onResult) {
        YCLog.info(TAG, "Api##startLastmileProbeTest roomId:" + String.valueOf(arg0) + " role:" + String.valueOf(role));
        int ret = -1;
        if (mediaType != EMediaType.EMedia_LowLatency) {
            YCLog.info(TAG, "startLastmileProbeTest only support in lowLatency mode!!");
            if (onResult != null) {
                onResult.onResult(ret);
            }
            return;
        }

        readDynamicConfig();
        if (null != this.publisher) {
            this.publisher.setConfig(new HYPublisherConfig());
            this.publisher.setRtcEventHandler(new IHYRtcEventHandler() {

                @Override
                public void onUploadTestReport(int testResult, int transLinkQuality) {
                    lastmileQuality quality = lastmileQuality.QUALITY_UNKNOWN;
                    // Test results map high to excellent, mid to poor, fail to very bad and error
                    // to unknown. Any other result stays unknown.
                    if (testResult == HYConstant.uploadTestResult.testHighQuality.value) {
                        quality = lastmileQuality.QUALITY_EXCELLENT;
                    } else if (testResult == HYConstant.uploadTestResult.testMidQuality.value) {
                        quality = lastmileQuality.QUALITY_POOR;
                    } else if (testResult == HYConstant.uploadTestResult.testFail.value) {
                        quality = lastmileQuality.QUALITY_VBAD;
                    } else if (testResult == HYConstant.uploadTestResult.testError.value) {
                        quality = lastmileQuality.QUALITY_UNKNOWN;
                    }

                    for (EventHandler handler : (List<EventHandler>) handlers) {
                        handler.onLastmileQuality(quality.value, transLinkQuality / 125);
                    }
                }

            });
            this.publisher.startUploadTest(300, expectedBitrateKbps * 125, testDuration, "");
            ret = 0;
        }
        YCLog.info(TAG, "hysdk startLastmileProbeTest " + "ret:" + ret);
        if (onResult != null) {
            onResult.onResult(ret);
        }
    }

}
