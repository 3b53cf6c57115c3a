/*
 * Wraps an interactive-live proxy for an anchor's broadcast. initAgora builds the proxy, adds the
 * listener manager as its handler, fills the shared publisher config and starts the show
 * interaction; destroy reverses these steps. Most seat, mode and room calls are forwarded to the
 * ShowInteraction made in the constructor, while cloud-stream task results from the listener
 * manager come back to this object. Several methods use interactiveProxy without a null check, so
 * they need a successful initAgora first. Remote video views are kept per anchor uid so the same
 * view is not started twice.
 */
package com.dallevex.nimogameassist.agora;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.agora.config.SDKConfig;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.agora.interaction.BaseAgoraShowInteraction;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.listener.ICloudStreamTaskResListener;
import com.dallevex.nimogameassist.agora.listener.IListener;
import com.dallevex.nimogameassist.agora.listener.INetworkListener;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listener.MicBindStateListener;
import com.dallevex.nimogameassist.agora.listenerEntity.ListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.SimpleAgoraEvent;
import com.dallevex.nimogameassist.agora.manager.AgoraListenerManager;
import com.dallevex.nimogameassist.agora.manager.MicPositionManager;
import com.dallevex.nimogameassist.agora.manager.StreamUrlManager;
import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.agora.monitor.BaseHYMonitorEventHandler;
import com.dallevex.nimogameassist.agora.services.keepalive.StarShowLiveManager;
import com.dallevex.nimogameassist.beauty.ICloudStreamTaskListener;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.HashMap;
import java.util.Map;

public class SDKHelper implements IChannelListener, INetworkListener, IStreamStateListener, MicBindStateListener, ICloudStreamTaskListener, ICloudStreamTaskResListener {

    /**
     * Joins a fixed prefix, the app version name and a store label with '&' separators, evaluated
     * once when the class loads.
     */
    private static final String reportSource = "adr_anchor&" + SystemUtil.getVersionName() + "&GooglePlay";
    public final static String primaryAppId = "YOUR_PRIMARY_APP_ID";
    public final static String secondaryAppId = "YOUR_SECONDARY_APP_ID";
    /**
     * Only the array reference is final, so callers can still change its elements after the static
     * block fills it.
     */
    public static final int[] eventCodes;
    private static final String logTag = "AgoraHelper";

    static {
        eventCodes = new int[]{201, 6, 202, 5, 1, 3, 8, 2, 7, 102, 4};

    }

    /**
     * Set by initAgora; getStreamName returns an empty string while it is null.
     */
    private SDKConfig sdkConfig;

    /**
     * Assigned in initAgora and left unchanged if the proxy constructor throws, so it stays null
     * when that happens on the first call.
     */
    public HYInteractiveLiveProxy interactiveProxy;

    private JoinRoomParam joinRoomParam;

    /**
     * True only after initAgora obtained a proxy; setMonitorEventHandler does nothing until then.
     */
    private boolean initialized = false;

    private Context context;

    private VideoSource videoSource;

    /**
     * Filled by putUidMapping and read by mapUid; a later put for the same mobile uid replaces the
     * earlier value.
     */
    private Map<Long, Long> uidMapping = new HashMap<>();

    /**
     * Set true at the end of destroy; callers read it through isDestroyed and may reset it with
     * setDestroyed.
     */
    private boolean destroyed = false;

    /**
     * Anchor uid to the layout currently playing that anchor; read and changed only inside the
     * synchronized setupRemoteVideo and stopRemoteVideo.
     */
    private Map<Long, View> remoteViews = new HashMap<>();

    /**
     * Attached at most once; further handlers are ignored until destroy nulls this field.
     */
    private BaseHYMonitorEventHandler monitorEventHandler;

    private StreamUrlManager streamUrlManager = new StreamUrlManager(); // 流地址管理

    /**
     * Added as a proxy handler in initAgora and removed from the proxy in destroy.
     */
    private AgoraListenerManager listenerManager = new AgoraListenerManager(this);

    private ShowInteraction showInteraction;

    /**
     * One config object shared by initAgora, startLastmileProbe, which reads its max code rate,
     * and joinRoom, which overwrites its URL.
     */
    private HYLivePublisherConfig publisherConfig;

    private UpdateShowReport showReport;

    private StarShowLiveManager starShowLiveManager;

    /**
     * Creates collaborators only; no proxy exists until initAgora runs.
     */
    public SDKHelper(LocalUserInfoParam localUserInfoParam) {
        showInteraction = new ShowInteraction(this, localUserInfoParam);
        publisherConfig = new HYLivePublisherConfig();
        showReport = new UpdateShowReport();
        starShowLiveManager = new StarShowLiveManager();
    }

    public void initAgora(SDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        this.context = sdkConfig.context;
        // Runs before the proxy is created, so the listener manager already has this helper as its
        // cloud-stream task result listener when it becomes a handler.
        registerSelfListener();

        LogManager.log(5, logTag, "---------------------------------------agora init-------------------------------" +
                Thread.currentThread().getName() + "," + Thread.currentThread().getId());
        try {
            interactiveProxy = new HYInteractiveLiveProxy(context, 2);

            interactiveProxy.addHandler(listenerManager);
            // 设置编码类型（硬编码）
            publisherConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
            publisherConfig.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
            publisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
            publisherConfig.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
            publisherConfig.setAudioRecordQualityLevel(sdkConfig.audioQualityLevel);
            // Audio code rate 48000, video code rate bounded between 500 and 2000 with upload
            // control on; startLastmileProbe later reuses the 2000 maximum.
            publisherConfig.setAudioCodeRate(48000);
            publisherConfig.setUploadControl(true);
            publisherConfig.setMaxCodeRate(2000);
            publisherConfig.setMinCodeRate(500);

            // The config's publish URL is set here; joinRoom later overwrites it on the same
            // object.
            publisherConfig.setUrl(this.sdkConfig.publishUrl);
            LogManager.log(5, logTag, "streamName = " + sdkConfig.streamName);
            // The config is bound to the stream name, then applied; if either call throws, the
            // catch reports invalid parameters, but the proxy already exists, so the success
            // branch below still runs.
            interactiveProxy.setPublisherConfig(sdkConfig.streamName, publisherConfig);
            interactiveProxy.updatePublishConfig(publisherConfig);
        } catch (Exception e) {
            e.printStackTrace();
            StartLiveTrackerHelper.reportResult((IResultCode) StartLiveResultCode.ERR_PARAM_INVALID);
        }

        // Only a missing proxy counts as init failure; e.g. if the proxy constructor throws on the
        // first call, ERR_PARAM_INVALID and then ERR_MEDIA_INIT_FAIL are both reported.
        if (interactiveProxy == null) {
            initialized = false;
            LogManager.log(5, logTag, "agora init failed!");
            StartLiveTrackerHelper.reportResult((IResultCode) StartLiveResultCode.ERR_MEDIA_INIT_FAIL);
        } else {
            LogManager.log(5, logTag, "agora init success!");
            LogManager.log(5, logTag, "definition definitionType =" + sdkConfig.definitionType);
            interactiveProxy.enableVideo(true);
            interactiveProxy.enableAudio(true);

            // Created before initialized becomes true, so a later setMonitorEventHandler can pass
            // its handler on to this source.
            videoSource = new VideoSource();
            // Starts the interaction with the configured definition type and option;
            // pauseInteraction and resumeInteraction later drive its frame source.
            showInteraction.startInteraction(this.context, sdkConfig.definitionType, sdkConfig.interactionOption);

            if (starShowLiveManager != null) {
                starShowLiveManager.start();
            }
            // Set only after every start step above has run, which lets setMonitorEventHandler
            // take effect from then on.
            initialized = true;
            HYSDK.getInstance().setGlobalConfig(403, 1);
            HYSDK.getInstance().setGlobalConfig(405, 1);
        }
    }

    /**
     * Takes effect only after a successful initAgora and while no handler is attached, so a second
     * call with another handler is ignored; the handler is added to the proxy, given the proxy,
     * and passed to the VideoSource.
     */
    public void setMonitorEventHandler(BaseHYMonitorEventHandler monitorEventHandler) {
        if (initialized) {
            if (interactiveProxy != null) {
                if (this.monitorEventHandler == null) {
                    this.monitorEventHandler = monitorEventHandler;
                    interactiveProxy.addHandler(monitorEventHandler);
                    this.monitorEventHandler.setProxy(interactiveProxy);

                    if (videoSource != null) {
                        videoSource.setMonitorEventHandler(this.monitorEventHandler);
                    }
                }
            }
        }
    }

    public void startLastmileProbe(long userId) {
        // Passes the uid, two fixed values and the publisher's max code rate, 2000 after
        // initAgora, to the proxy; the result code is only logged, and the call throws if no proxy
        // exists.
        interactiveProxy.startLastmileProbe(userId, 1, publisherConfig.getMaxCodeRate(), 5, new HYInteractiveLiveProxy.OnCallResult() {
            @Override
            public void onResult(int ret) {
                Log.e("AgoraHelper", "startLastmileProbeTest OnCallResult =" + ret);
            }
        });
    }

    /**
     * Both this and resumeInteraction do nothing when showInteraction is null; destroy calls
     * resumeInteraction just before releasing the interaction.
     */
    public void pauseInteraction() {
        if (showInteraction != null) showInteraction.startFrameSource();
    }

    public void resumeInteraction() {
        if (showInteraction != null) showInteraction.stopFrameSource();
    }

    private void registerSelfListener() {
        listenerManager.setCloudStreamTaskResListener(this);
    }

    /**
     * Both state setters go through switchInteraction and differ only in the mode they pass,
     * ANCHOR here and AUDIENCE below.
     */
    public void setAnchorInteractionState(ShowInteraction.InteractionState state) {
        showInteraction.switchInteraction(ShowInteraction.InteractionMode.ANCHOR, state);

    }

    public void setAudienceInteractionState(ShowInteraction.InteractionState state) {
        showInteraction.switchInteraction(ShowInteraction.InteractionMode.AUDIENCE, state);
    }

    /**
     * HashMap accepts a null value here, and mapUid then returns the passed uid as if no mapping
     * existed.
     */
    public void putUidMapping(Long mobileUid, Long agoraUid) {
        uidMapping.put(mobileUid, agoraUid);
    }

    /**
     * 查找映射后的uid，没有映射时返回传入的uid
     */
    public long mapUid(Long mobileUid) {
        // 以完整uid作为查找键
        Long agoraUid = uidMapping.get(mobileUid);
        // The lookup key is the full uid, as stored by putUidMapping. When there is no entry, the
        // original value is returned. A null uid throws when it is unboxed below.
        if (agoraUid == null) {
            return mobileUid;
        }
        return agoraUid;
    }

    public JoinRoomParam getJoinRoomParam() {
        return joinRoomParam;
    }

    public void setInteractionConfigMode(ShowInteraction.InteractionConfigMode configMode) {
        showInteraction.updateConfigMode(configMode);
    }

    public ShowInteraction.InteractionMode getInteractionMode() {
        return showInteraction.getMode();
    }

    public ShowInteraction.InteractionState getInteractionState() {
        return showInteraction.getState();
    }

    public boolean isInteractionActive() {
        return showInteraction.isActive();
    }

    public void addListener(IListener iListener) {
        // Listener registration lives in the listener manager; the methods below skip the call
        // when that manager is null, though it is set at construction.
        listenerManager.addListener(iListener);
    }

    public void removeListener(IListener iListener) {
        listenerManager.removeListener(iListener);
    }

    public void addAgoraEvent(SimpleAgoraEvent simpleAgoraEvent) {
        if (listenerManager != null) {
            listenerManager.addEventHandler(simpleAgoraEvent);
        }
    }

    public void removeAgoraEvent(SimpleAgoraEvent simpleAgoraEvent) {
        if (listenerManager != null) {
            listenerManager.removeEventHandler(simpleAgoraEvent);
        }
    }

    @Override
    public void onNetworkQuality(int state, int reason) {
        LogManager.log(5, logTag, "onConnectionStateChanged ----state--=" + state + ",reason=" + reason);
    }

    /**
     * 注册接收对应类型回调。
     */
    public void registerListenerEntity(Class<? extends IListener> type, ListenerEntity entity) {
        if (listenerManager != null) {
            listenerManager.putListenerEntity(type, entity);
        }
    }

    /**
     * 移除接收对应类型回调监听器。
     */
    public void removeListenersOf(Class<? extends IListener> type) {
        if (listenerManager != null) {
            listenerManager.removeListenerEntity(type);
        }
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }


    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {
        // Records 1 or 0 for whether the HY SDK path is usable; updateViewCount needs
        // startShowReport, run by the first joinRoom, to have built the report's parameters
        // beforehand.
        LogManager.log(5, logTag, "current isUseHysdk :" + interactiveProxy.isHysdkUsable());
        showReport.updateViewCount(interactiveProxy.isHysdkUsable() ? 1 : 0);
    }

    @Override
    public void onUserJoined(long uid, int elapsed) {
        LogManager.log(5, logTag, "onUserJoined uid=" + uid + ",elapsed=" + elapsed);
    }

    @Override
    public void onUserLeft(long uid, int elapsed) {
        LogManager.log(5, logTag, "onUserOffline uid=" + uid + ",reason=" + elapsed);
    }

    @Override
    public void onChannelLeft() {
        LogManager.log(5, logTag, "onLeaveChannel");
    }

    /**
     * Mic callbacks on this helper do nothing; seat data is read through the show interaction
     * instead.
     */
    public void onMicStateChanged(int first, int second, int third) {

    }

    @Override
    public void onMicBound(int index, long streamId, long uid) {

    }

    @Override
    public void onMicPositionBound(final MicPositionParam micPositionParam) {

    }

    @Override
    public void onStreamStarted(String url, int error) {
        LogManager.log(5, logTag, "onStreamPublished error = " + error + ",url=" + url);
        if (error != 0) {
            showReport.finishShowReport(error);
            LiveProcessReportManager.getInstance().reportLivebroken(error, 0, "onStreamPublished");
        }
    }

    @Override
    public void onStreamStopped(String url, int error) {
        LogManager.log(5, logTag, "onStreamUnpublished  error=" + error + ",url=" + url);
    }

    /**
     * Completion hook for joinRoom, run when the show interaction finishes joining.
     */
    public interface Callback {
        void onComplete();
    }

    public void joinRoom(JoinRoomParam joinRoomParam) {
        joinRoom(joinRoomParam, null);
    }

    /**
     * 加入房间
     */
    public void joinRoom(JoinRoomParam joinRoomParam, final Callback completion) {
        // Reporting is one-shot: the first joinRoom disables it and starts the report, so later
        // joins such as rejoins keep the first report's parameters and start time.
        if (showReport.isReportEnabled()) {
            showReport.setReportEnabled(false);
            showReport.startShowReport(joinRoomParam);
        }
        // The shared publisher config is changed in place, so getPublisherConfig callers see this
        // URL afterwards.
        publisherConfig.setUrl(joinRoomParam.getNickname());
        // The interaction's completion is wrapped so a null Callback is allowed.
        showInteraction.joinRoom(joinRoomParam, new BaseAgoraShowInteraction.OnCompletion() {
            @Override
            public void onComplete() {
                if (completion != null) completion.onComplete();
            }
        });
    }

    /**
     * Stores the parameter for getJoinRoomParam, the rejoin methods and onTaskProgress; joinRoom
     * does not store its argument, so this must be called to set it.
     */
    public void setJoinRoomParam(JoinRoomParam joinRoomParam) {
        this.joinRoomParam = joinRoomParam;
        showInteraction.setJoinParam(joinRoomParam);
    }

    public boolean isInteractionJoined() {
        return showInteraction.isStreaming();
    }

    public long getSequenceStreamId(MicConts.MIC_SEQUENCE micSequence) {
        // Returns 0 when no interaction exists; getSequenceUid below asks getMicUid rather than
        // getMicUidFor.
        if (showInteraction != null) return showInteraction.getMicUidFor(micSequence);
        return 0;
    }

    public MicConts.MIC_SEQUENCE getMicSequenceOf(long uid) {
        if (showInteraction != null) return showInteraction.getMicSequence(uid);
        return null;
    }

    public void assignMicSequence(long uid, MicConts.MIC_SEQUENCE micSequence, int anchorId) {
        showInteraction.setMicSequence(uid, micSequence, anchorId);
    }

    public void rejoinCurrentRoom(boolean joinRoom) {
        // Uses the parameter stored by setJoinRoomParam; if none was stored, null is passed on to
        // setCrossRoom.
        rejoinChannel(joinRoomParam, joinRoom);
    }

    public void rejoinMeRoom() {
        rejoinChannel(joinRoomParam, true);
        LogManager.log(5, logTag, "reJoinMicChannel isJoinMeRoom = true");
    }

    public HYLivePublisherConfig getPublisherConfig() {
        return publisherConfig;
    }

    /**
     * A first call, or a different layout for the same uid, records the layout and starts play;
     * synchronization keeps the map check and the play start together with stopRemoteVideo.
     */
    public synchronized void setupRemoteVideo(long anchorRoomId, long anchorUid, HYMVideoLayout surfaceView) {
        View view = remoteViews.get(anchorUid);
        LogManager.log(5, logTag, "setupRemoteVideo uid=" + anchorUid + ",view=" + view);
        // Compared by reference, so a distinct layout object for the same anchor still triggers
        // startPlay.
        if (view != null && view == surfaceView) {
            return;
        }
        remoteViews.put(anchorUid, surfaceView);
        LogManager.log(5, logTag, "setupRemoteVideo startPlay anchorRoomId=" + anchorRoomId + ",anchorUid=" + anchorUid + ",isUseHysdk" + interactiveProxy.isHysdkUsable());
        LiveMonitor.getInstance().setTrackerValue(AnchorLinkTracker.class, 10005);
        interactiveProxy.startPlay(anchorRoomId, anchorUid, context, surfaceView);
    }

    public int getHysdkUsage() {
        // Returns 0 when no proxy exists, so it can be called before initAgora, unlike
        // isUsingHysdk below.
        if (interactiveProxy != null) {
            return interactiveProxy.isHysdkUsable() ? 1 : 0;
        }
        return 0;
    }

    /**
     * Stops play only when the uid has an entry, using the layout passed in rather than the
     * recorded one; a second call for the same uid does nothing but log.
     */
    public synchronized void stopRemoteVideo(long anchorRoomId, long anchorUid, HYMVideoLayout surfaceView) {
        if (remoteViews.containsKey(anchorUid)) {
            remoteViews.remove(anchorUid);
            interactiveProxy.stopPlay(anchorRoomId, anchorUid, surfaceView);
            LogManager.log(5, logTag, "stopRemoteVideo stopPlay anchorRoomId=" + anchorRoomId + ",anchorUid=" + anchorUid + ",layout=" + surfaceView);
        }
        Log.i(logTag, "map:"+remoteViews);
    }

    private void rejoinChannel(JoinRoomParam joinRoomParam, boolean isJoinMeRoom) {
        LogManager.log(5, logTag, "reJoinMicChannel");
        LogManager.log(5, logTag, joinRoomParam);
        // The flag tells setCrossRoom whether the target is the helper's own room, as from
        // rejoinMeRoom, or another room, as from rejoinOtherRoom.
        showInteraction.setCrossRoom(joinRoomParam, isJoinMeRoom);
    }

    public void rejoinOtherRoom(final JoinRoomParam joinRoomParam) {
        rejoinChannel(joinRoomParam, false);
        LogManager.log(5, logTag, "reJoinMicChannel isJoinMeRoom = false");
    }

    public Context getContext() {
        return context;
    }


    /**
     * Releases listeners, the video source and the interaction before the proxy drops its
     * handlers, leaves and is released; the keep-alive manager stops last. Throws at the proxy
     * steps if initAgora never created a proxy, after the earlier releases have run.
     */
    public void destroy() {
        LogManager.log(5, logTag, "AgoraHelper onDestroy");
        streamUrlManager.reset();
        listenerManager.release();

        if (videoSource != null) {
            videoSource.release();
        }

        resumeInteraction();
        showInteraction.release();

        // Only logs the stored URL and flag; nothing is removed from the proxy here.
        if (joinRoomParam != null) {
            LogManager.log(5, logTag, "AgoraHelper removePublishStreamUrl url=" + joinRoomParam.getNickname() + ",isTranscodingEnabled=" + joinRoomParam.isAutoSubscribe());
        }

        interactiveProxy.removeHandler(listenerManager);
        if (monitorEventHandler != null) {
            interactiveProxy.removeHandler(monitorEventHandler);
            // The field is nulled after clearing so a later setMonitorEventHandler can attach a
            // new handler.
            monitorEventHandler.clearReferences();
            monitorEventHandler = null;
        }
        interactiveProxy.leave();
        interactiveProxy.release2();
        destroyed = true;
        // Nulled after stopping, so a second destroy skips this step.
        if (starShowLiveManager != null) {
            starShowLiveManager.stop();
            starShowLiveManager = null;
        }
    }

    public HYInteractiveLiveProxy getInteractiveProxy() {
        return interactiveProxy;
    }

    public MicPositionManager getMicPositionManager() {
        return showInteraction.getMicPositionManager();
    }

    public long getSequenceUid(MicConts.MIC_SEQUENCE micSequence) {
        if (showInteraction != null) {
            return showInteraction.getMicUid(micSequence);
        }
        return 0;
    }

    public void setMicMode(long roomId, MicConts.MIC_MODE micMode) {
        if (showInteraction != null) {
            showInteraction.setMicMode(roomId, micMode);
        }
    }

    public int getMaxMicCount() {
        if (showInteraction != null) {
            return showInteraction.getMaxUserCount();
        }
        // Falls back to 20 when there is no interaction.
        return 20;
    }

    public boolean isUsingHysdk() {
        return interactiveProxy.isHysdkUsable();
    }

    public VideoLayoutTranscoding getVideoLayoutTranscoding() {
        if (showInteraction != null) {
            return showInteraction.getTranscodingLayout();
        }
        return null;
    }

    public ShowInteraction getShowInteraction() {
        return showInteraction;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    public int getProxyStatus() {
        // Throws if no proxy exists, unlike getProxyInfo, which returns an empty string.
        return interactiveProxy.getLiveMode();
    }

    public String getStreamName() {
        if (sdkConfig != null) return sdkConfig.streamName;
        return "";
    }

    public String getProxyInfo() {
        return interactiveProxy != null ? interactiveProxy.getSrcStreamName() : "";
    }


    public AgoraListenerManager getListenerManager() {
        return listenerManager;
    }

    @Override
    public void onNetworkChanged(int isNetWorkOn) {

    }

    @Override
    public void onNetworkStats(int uid, int rxQuality, int txQuality) {

    }

    @Override
    public void onTaskResult(String cmd, int errCode, int statusCode, Map<String, String> data) {
        // Only logs; the four-string onTaskResult below is the overload that forwards results to
        // the proxy.
        LogManager.log(5, logTag, "onCloudStreamTaskRes cmd=" + cmd + ",errCode=" + errCode + ",statusCode=" + statusCode);
    }

    @Override
    public void onTaskProgress(String taskId, Map<String, String> progress) {
        // A null progress map turns interactive mode and the new cloud stream task off and
        // restores transcoding for the stored room id, which needs setJoinRoomParam to have run; a
        // non-null map turns both on and passes the task's parameters.
        if (interactiveProxy == null) return;
        if (progress == null) {
            interactiveProxy.enableInteractiveMode(false);
            interactiveProxy.enableNewCloudStreamTask(false);
            if (showInteraction != null && showInteraction.getCurrentInteraction() != null) {
                showInteraction.getCurrentInteraction().setLiveTranscodingForUid(getJoinRoomParam().getRoomId());
            }
        } else {
            interactiveProxy.enableInteractiveMode(true);
            interactiveProxy.enableNewCloudStreamTask(true);
            interactiveProxy.addCloudStreamParams(taskId, progress);
        }
    }

    @Override
    public void onTaskResult(String taskId, String code, String result, String sEid) {
        if (interactiveProxy == null) return;
        // The received code argument is replaced by a fixed string when forwarding.
        interactiveProxy.addCloudStreamTask(taskId, "107", result, sEid);
    }

    public boolean isInteractionLive() {
        return showInteraction.isAnchorActive();
    }

    public void setInteractionEnabled(boolean isEnabled) {
        showInteraction.setAnchorActive(isEnabled);
    }

    public void muteAudio(boolean isMute) {
        if (interactiveProxy == null) {
            KLog.info(logTag, "muteAudio mHYInteractiveLiveProxy == null");
        } else {
            KLog.info(logTag, "muteAudio isMute =" + isMute);
            interactiveProxy.muteLocalAudio(isMute);
            // Muting also switches feedback to the mic source alone; unmuting switches it to the
            // mixed source.
            interactiveProxy.setFeedBackToMicMode(isMute ? HYConstant.HYAudioSourceType.AudioSourceTypeMic : HYConstant.HYAudioSourceType.AudioSourceTypeMix);
        }
    }

    @Override
    public void onStreamStopped() {
        if (interactiveProxy == null) return;
        interactiveProxy.stopPublish();
    }
}
