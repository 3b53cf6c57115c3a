/*
 * Abstract base that runs a live-show interactive session: it joins a room through the SDK
 * helper's interactive proxy, starts publishing once the channel-joined callback arrives, and
 * keeps a cloud-mix layout (a VideoLayoutTranscoding holding one video rectangle per stream key).
 * Layout edits made before the channel is joined, or before any layout exists, are queued in
 * pendingTasks and replayed by setLiveTranscoding. That method also adds the local room's own
 * layout and pushes the whole mix to the proxy. The usual order is joinChannelWithCompletion, then
 * onChannelJoined, then the startPublish completion calling setLiveTranscodingForUid. After a
 * rejoin, onReChannel arms republishPending so that the next onStreamStopped restarts publishing.
 * Each push converts the layout into media, resolution and layout inputs for updateCloudMixParam.
 */
package com.dallevex.nimogameassist.agora.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.config.AgoraTranscodingConfig;
import com.dallevex.nimogameassist.agora.config.AgoraTranscodingUserConfig;
import com.dallevex.nimogameassist.agora.config.TranscodingUserBuilder;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.agora.interaction.control.BaseMicControl;
import com.dallevex.nimogameassist.agora.interaction.handleframe.InteractionFrameSource;
import com.dallevex.nimogameassist.agora.listener.IAgoraErrorListener;
import com.dallevex.nimogameassist.agora.listener.IChannelListener;
import com.dallevex.nimogameassist.agora.listener.IReChannelListener;
import com.dallevex.nimogameassist.agora.listener.IStreamStateListener;
import com.dallevex.nimogameassist.agora.listener.MicBindStateListener;
import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.agora.monitor.ShowMonitorManager;
import com.dallevex.nimogameassist.agora.monitor.helper.LiveTrackerHelper;
import com.dallevex.nimogameassist.agora.task.TranscodingTask;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.constant.EMediaType;
import com.dallevex.wrapper.constant.SdkType;
import com.dallevex.wrapper.oldcloudmix.MixLayoutInput;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

public abstract class BaseAgoraShowInteraction implements
        IAgoraErrorListener,
        IChannelListener,
        IReChannelListener,
        IStreamStateListener,
        MicBindStateListener {
    /**
     * Shared tag for every level-5 LogManager call in this class and its subclasses.
     */
    protected static final String TAG = "AgoraHelper";

    //The monitoring management of the sdk
    protected ShowMonitorManager monitorManager;
    /**
     * In this class the frame source is only stored and returned; subclasses read it through the
     * getter or the protected field.
     */
    protected InteractionFrameSource frameSource;
    //management object of sdk help
    protected SDKHelper sdkHelper;
    //Parameter object corresponding to the user currently in the channel
    protected JoinRoomParam joinRoomParam;
    /**
     * Receives the join timestamp in onChannelJoined and supplies the live mode to
     * createLiveTranscoding.
     */
    protected LocalUserInfoParam localUserInfo;

    //Whether the room entry is complete
    private boolean joinChannelSuccess = false;
    private boolean mixingEnabled = true;
    //Is republish waiting, that is, republish the push stream after the stream is unpublished
    private boolean republishPending = false;

    //List of delay tasks
    protected LinkedList<TranscodingTask> pendingTasks;

    /**
     * Parameter information corresponding to the mixing task
     */
    protected VideoLayoutTranscoding liveTranscoding;

    //Whether it has been added to the channel
    private boolean joined = false;

    /**
     * Public flag that outside code may set; onChannelLeft clears it when the leave callback
     * arrives.
     */
    public boolean leaving = false;

    private boolean stopped = false;

    /**
     * pendingTasks is created here, so the queuing branches and the drain loop never meet a null
     * queue.
     */
    public BaseAgoraShowInteraction(SDKHelper sdkHelper, LocalUserInfoParam param) {
        this.sdkHelper = sdkHelper;
        this.localUserInfo = param;
        pendingTasks = new LinkedList<>();
    }

    public void setFrameSource(InteractionFrameSource frameSource) {
        this.frameSource = frameSource;
    }

    public InteractionFrameSource getFrameSource() {
        return frameSource;
    }

    protected void setMonitorManager(ShowMonitorManager monitorManager) {
        this.monitorManager = monitorManager;
    }

    /**
     * Join room
     */
    public void joinChannel(JoinRoomParam joinRoomParam) {
        // Same as joinChannelWithCompletion with no callback, so only the proxy's own completion
        // handling and logging run.
        joinChannelWithCompletion(joinRoomParam, null);
    }

    /**
     * The incoming param is mutated: a null nickname or null extra is filled from the previous
     * param. If the inherited extra is empty, the previous nickname is used instead; for example,
     * previous nickname "A" with extra "" and a new extra of null ends with extra "A".
     * joinRoomParam must be non-null because it is dereferenced before anything else.
     */
    public void joinChannelWithCompletion(JoinRoomParam joinRoomParam, final OnCompletion completion) {
        if (this.joinRoomParam != null && joinRoomParam.getNickname() == null) {
            joinRoomParam.setNickname(this.joinRoomParam.getNickname());
        }
        if (this.joinRoomParam != null && joinRoomParam.getExtra() == null) {
            joinRoomParam.setExtra(this.joinRoomParam.getExtra());

            if (TextUtils.isEmpty(joinRoomParam.getExtra())){
                joinRoomParam.setExtra(this.joinRoomParam.getNickname());
            }
        }
        // Both flags are reset so that layout edits made from now until onChannelJoined go to
        // pendingTasks instead of being pushed.
        joined = false;
        this.joinRoomParam = joinRoomParam;
        joinChannelSuccess = false;

        // Interaction is paused on the helper before the proxy join is issued.
        sdkHelper.pauseInteraction();

        doJoinChannel(joinRoomParam, completion);

        LogManager.i(5, TAG, joinRoomParam);
    }

    protected void doJoinChannel(JoinRoomParam joinRoomParam, final OnCompletion completion) {
        // Joins with the param's user id and room id in normal media mode. The caller's completion
        // runs from the proxy's completion callback, which is separate from the later
        // onChannelJoined listener call.
        sdkHelper.getInteractiveProxy().joinEx(joinRoomParam.getUserId(), joinRoomParam.getRoomId(), 1, new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onCompletion() {
                if (completion != null) {
                    completion.onComplete();
                }
                // Reads the field at callback time, so if another join has replaced the param
                // meanwhile, the newer param's ids are logged.
                LogManager.i(5, TAG, "joinChannel: roomid=" + BaseAgoraShowInteraction.this.joinRoomParam.getUserId() + ", uid=" + BaseAgoraShowInteraction.this.joinRoomParam.getRoomId());
            }
        }, EMediaType.EMedia_Normal);
    }

    /**
     * Marks whether joining the channel succeeded
     */
    public void setJoinChannelSuccess(boolean success) {
        // Lets outside code open or close the gate that decides whether layout edits are pushed at
        // once or queued.
        joinChannelSuccess = success;
    }

    /**
     * Mic mode used for the layout of the given stream; video by default
     */
    public MicConts.MIC_MODE getMicMode(long streamKey) {
        // Default used when building a user layout; subclasses may override it, and callers fall
        // back to video mode if an override returns null.
        return MicConts.MIC_MODE.VIDEO_MODE;
    }

    /**
     * Add a transcoding layout; queued until the channel is joined and a layout exists
     */
    public void addLiveTranscoding(final long streamKey, final MicConts.MIC_SEQUENCE globleIndex, final int zOrder) {
        // A key equal to the helper's joined room id is ignored whenever this class holds a join
        // param, so that key's layout only comes from setLiveTranscoding through buildUserLayout.
        if (joinRoomParam != null && sdkHelper.getJoinRoomParam().getRoomId() == streamKey) {
            LogManager.i(5, TAG, "addLiveTranscoding mJoinRoomParam uid=" + streamKey);
            return;
        }
        LogManager.i(5, TAG, "addLiveTranscoding mJoinRoomParam isJoinChannelSuccess=" + joinChannelSuccess);
        LogManager.i(5, TAG, "addLiveTranscoding uid=" + streamKey + ",index=" + globleIndex + ",mLiveTranscoding== null?" + (liveTranscoding == null));
        // Immediate path: it needs both a layout and a joined channel, then adds the user
        // rectangle and pushes the full mix right away.
        if (liveTranscoding != null && joinChannelSuccess) {
            LogManager.i(5, TAG, liveTranscoding);

            MicConts.MIC_MODE micMode = getMicMode(streamKey);
            if (micMode == null) {
                micMode = MicConts.MIC_MODE.VIDEO_MODE;
            }
            VideoLayoutTranscoding.VideoUserLayoutTranscoding transcodingUser = TranscodingUserBuilder.forUser(streamKey, globleIndex, liveTranscoding)
                    .setMicMode(micMode)
                    .setZOrder(zOrder)
                    .build();
            liveTranscoding.addUserLayout(transcodingUser);
            sdkHelper.getInteractiveProxy().updateCloudMixParam(toMixMediaInputs(liveTranscoding), toMixResInputs(liveTranscoding), toMixLayoutInput(liveTranscoding));
        } else {
            // Queued path: the mic mode and the layout are resolved when the task runs, against
            // whatever liveTranscoding is current then. The task does not push by itself;
            // setLiveTranscoding pushes after draining the queue.
            pendingTasks.offer(new TranscodingTask() {
                @Override
                public void execute() {
                    MicConts.MIC_MODE micMode = getMicMode(streamKey);
                    if (micMode == null) {
                        micMode = MicConts.MIC_MODE.VIDEO_MODE;
                    }
                    VideoLayoutTranscoding.VideoUserLayoutTranscoding transcodingUser = TranscodingUserBuilder.forUser(streamKey, globleIndex, liveTranscoding)
                            .setMicMode(micMode)
                            .setZOrder(zOrder)
                            .build();
                    liveTranscoding.addUserLayout(transcodingUser);
                }
            });
        }
    }

    /**
     * Same self-key skip, gating and queuing as addLiveTranscoding, except that the mode is given
     * by the caller and used without a null fallback.
     */
    public void modLiveTranscoding(final long streamKey, final MicConts.MIC_SEQUENCE globleIndex, final MicConts.MIC_MODE mode, final int zOrder) {
        if (joinRoomParam != null && sdkHelper.getJoinRoomParam().getRoomId() == streamKey) {
            LogManager.i(5, TAG, "modLiveTranscoding mJoinRoomParam uid=" + streamKey);
            return;
        }
        LogManager.i(5, TAG, "modLiveTranscoding mJoinRoomParam isJoinChannelSuccess=" + joinChannelSuccess);
        LogManager.i(5, TAG, "modLiveTranscoding uid=" + streamKey + ",index=" + globleIndex + ",mLiveTranscoding== null?" + (liveTranscoding == null));
        if (liveTranscoding != null && joinChannelSuccess) {
            VideoLayoutTranscoding.VideoUserLayoutTranscoding transcodingUser = TranscodingUserBuilder.forUser(streamKey, globleIndex, liveTranscoding)
                    .setMicMode(mode)
                    .setZOrder(zOrder)
                    .build();
            liveTranscoding.addUserLayout(transcodingUser);
            LogManager.i(5, TAG, liveTranscoding);
            sdkHelper.getInteractiveProxy().updateCloudMixParam(toMixMediaInputs(liveTranscoding), toMixResInputs(liveTranscoding), toMixLayoutInput(liveTranscoding));
        } else {
            pendingTasks.offer(new TranscodingTask() {
                @Override
                public void execute() {
                    VideoLayoutTranscoding.VideoUserLayoutTranscoding transcodingUser = TranscodingUserBuilder.forUser(streamKey, globleIndex, liveTranscoding)
                            .setMicMode(mode)
                            .setZOrder(zOrder)
                            .build();
                    liveTranscoding.addUserLayout(transcodingUser);
                }
            });
        }
    }

    /**
     * Fixed-position variant: x, y and uiWidth go to the fixed-layout builder instead of deriving
     * the rectangle from a mic sequence; the gating and queuing are the same as in
     * addLiveTranscoding.
     */
    public void addLiveTranscodingLayout(final long streamKey, final int index, final float x, final float y, final float uiWidth) {
        if (joinRoomParam != null && sdkHelper.getJoinRoomParam().getRoomId() == streamKey) {
            LogManager.i(5, TAG, "addLiveTranscoding mJoinRoomParam uid=" + streamKey);
            return;
        }
        LogManager.i(5, TAG, "addLiveTranscoding mJoinRoomParam isJoinChannelSuccess=" + joinChannelSuccess);
        LogManager.i(5, TAG, "addLiveTranscoding uid=" + streamKey + ",index=" + index + ",mLiveTranscoding== null?" + (liveTranscoding == null));
        if (liveTranscoding != null && joinChannelSuccess) {
            VideoLayoutTranscoding.VideoUserLayoutTranscoding transcodingUser = buildUserLayoutWithParams(streamKey, index, x, y, uiWidth);
            liveTranscoding.addUserLayout(transcodingUser);
            LogManager.i(5, TAG, liveTranscoding);
            sdkHelper.getInteractiveProxy().updateCloudMixParam(toMixMediaInputs(liveTranscoding), toMixResInputs(liveTranscoding), toMixLayoutInput(liveTranscoding));
        } else {
            pendingTasks.offer(new TranscodingTask() {
                @Override
                public void execute() {
                    VideoLayoutTranscoding.VideoUserLayoutTranscoding transcodingUser = buildUserLayoutWithParams(streamKey, index, x, y, uiWidth);
                    liveTranscoding.addUserLayout(transcodingUser);
                }
            });
        }
    }

    /**
     * Is it joined
     */
    public boolean isJoined() {
        return joined;
    }

    /**
     * Output canvas settings come straight from the layout: width, height, video bitrate and frame
     * rate.
     */
    protected MixLayoutInput toMixLayoutInput(VideoLayoutTranscoding mLiveTranscoding) {
        MixLayoutInput mixLayoutInput = new MixLayoutInput();
        mixLayoutInput.width = mLiveTranscoding.width;
        mixLayoutInput.height = mLiveTranscoding.height;
        mixLayoutInput.bitrate = mLiveTranscoding.videoBitrate;
        mixLayoutInput.frameRate = mLiveTranscoding.videoFramerate;
        return mixLayoutInput;
    }

    /**
     * One media input per user layout, in the map's value iteration order; a null layout or null
     * map yields an empty vector, which is still logged and returned.
     */
    protected Vector<MixMediaInput> toMixMediaInputs(VideoLayoutTranscoding mTranscoding) {
        Vector<MixMediaInput> vector = new Vector<>();
        if (mTranscoding != null && mTranscoding.getUserLayouts() != null) {
            for (VideoLayoutTranscoding.VideoUserLayoutTranscoding layout : mTranscoding.getUserLayouts().values()) {
                vector.add(toMixMediaInput(layout));
            }
        }

        LogManager.i(5, TAG, "liveTranscodingToMixMediaInput =" + vector);
        return vector;
    }

    /**
     * A single resolution entry covering the whole canvas from the origin; the argument is
     * dereferenced without a check, so callers must pass a non-null layout.
     */
    protected Vector<MixResInput> toMixResInputs(VideoLayoutTranscoding mTranscoding) {
        Vector<MixResInput> vector = new Vector<>();
        MixResInput mixResInput = new MixResInput();
        mixResInput.height = mTranscoding.height;
        mixResInput.width = mTranscoding.width;
        mixResInput.posX = 0;
        mixResInput.posY = 0;
        vector.add(mixResInput);
        return vector;
    }

    /**
     * Copies one user's rectangle, uid and z-order into the proxy's media input type.
     */
    private MixMediaInput toMixMediaInput(VideoLayoutTranscoding.VideoUserLayoutTranscoding videoUserLayoutTranscoding) {
        MixMediaInput mixMediaInput = new MixMediaInput();
        mixMediaInput.height = videoUserLayoutTranscoding.height;
        mixMediaInput.userId = videoUserLayoutTranscoding.uid;
        mixMediaInput.width = videoUserLayoutTranscoding.width;
        mixMediaInput.posX = videoUserLayoutTranscoding.x;
        mixMediaInput.posY = videoUserLayoutTranscoding.y;
        mixMediaInput.zOrder = videoUserLayoutTranscoding.zOrder;
        return mixMediaInput;
    }

    /**
     * Delete a layout
     */
    public void removeLiveTranscoding(long streamKey) {
        // Unlike the add methods, removal is never queued: with no layout yet it returns at once.
        // Otherwise the mix is pushed whatever code removeUserLayout returns.
        if (liveTranscoding == null) return;
        int code = liveTranscoding.removeUserLayout(streamKey);
        LogManager.i(5, TAG, "removeLiveTranscoding uid=" + streamKey + ",code=" + code);
        LogManager.i(5, TAG, liveTranscoding);
        sdkHelper.getInteractiveProxy().updateCloudMixParam(toMixMediaInputs(liveTranscoding), toMixResInputs(liveTranscoding), toMixLayoutInput(liveTranscoding));
    }

    public VideoLayoutTranscoding getLiveTranscoding() {
        return liveTranscoding;
    }

    /**
     * Set up output mixing and add a user layout
     */
    public void setLiveTranscodingForUid(long streamKey) {
        // A null transcoding tells setLiveTranscoding to keep the current layout or build the
        // default one.
        setLiveTranscoding(streamKey, (VideoLayoutTranscoding) null);
    }

    /**
     * A non-null argument replaces the current layout. Passing null keeps the existing one, or
     * builds the low-layout default and copies its video settings into the publisher config.
     * Either way, the key's own rectangle is then added, every queued task runs, and the mix is
     * pushed.
     */
    public void setLiveTranscoding(long streamKey, VideoLayoutTranscoding transcoding) {
        if (transcoding != null) {
            liveTranscoding = transcoding;
        }

        if (liveTranscoding == null) {
            liveTranscoding = AgoraTranscodingConfig.Builder.forLowLayout().build();
            applyVideoConfig();
        }

        ArrayList<VideoLayoutTranscoding.VideoUserLayoutTranscoding> list = new ArrayList<>();
        if (liveTranscoding != null) {
            VideoLayoutTranscoding.VideoUserLayoutTranscoding self = buildUserLayout(streamKey);
            list.add(self);
            liveTranscoding.addUserLayouts(list);
            //execute cached task
            TranscodingTask task;
            // The LinkedList is filled with offer and emptied with poll, so queued edits replay in
            // FIFO order. This runs on every call even if joinChannelSuccess is false, and the
            // queue is empty afterwards.
            while ((task = pendingTasks.poll()) != null) {
                task.execute();
            }
        }

        LogManager.i(5, TAG, "setLiveTranscoding");
        LogManager.i(5, TAG, "mLiveTranscoding=" + liveTranscoding);
        // Assumes getUserLayouts() is non-null at this point, unlike toMixMediaInputs, which
        // checks for null.
        LogManager.i(5, TAG, "mLiveTranscoding.getUserCount()=" + liveTranscoding.getUserLayouts().values().size());

        sdkHelper.getInteractiveProxy().updateCloudMixParam(toMixMediaInputs(liveTranscoding), toMixResInputs(liveTranscoding), toMixLayoutInput(liveTranscoding));
    }

    /**
     * Copies only fps, size and current bitrate into the publisher config. Unlike
     * applyPublisherConfig, it sets no min or max rate and does not call updatePublishConfig.
     */
    protected void applyVideoConfig() {
        HYLivePublisherConfig config = sdkHelper.getPublisherConfig();
        config.setVideoFPS(liveTranscoding.getVideoFramerate());
        config.setVideoWidth(liveTranscoding.width);
        config.setVideoHight(liveTranscoding.height);
        config.setCurCodeRate(liveTranscoding.videoBitrate);
    }

    /**
     * The layout for the room's own stream, built from the current liveTranscoding, which must be
     * non-null.
     */
    protected VideoLayoutTranscoding.VideoUserLayoutTranscoding buildUserLayout(long streamKey) {
        VideoLayoutTranscoding.VideoUserLayoutTranscoding self = AgoraTranscodingUserConfig.Builder.forUserId(streamKey, liveTranscoding).build();
        return self;
    }

    /**
     * globalIndex, x, y and uiWidth are forwarded unchanged to the fixed-layout builder together
     * with the current layout.
     */
    protected VideoLayoutTranscoding.VideoUserLayoutTranscoding buildUserLayoutWithParams(long streamKey, int globalIndex, final float x, final float y, final float uiWidth) {
        VideoLayoutTranscoding.VideoUserLayoutTranscoding self = AgoraTranscodingUserConfig.Builder.forFixedLayout(streamKey, globalIndex, liveTranscoding, x, y, uiWidth).build();
        return self;
    }

    @Override
    public void onMicBound(int globalIndex, long uid, long streamKey) {
        LogManager.i(5, TAG, "unbindUidAndStreamKey uid=" + uid + ",streamKey=" + streamKey);

        removeLiveTranscoding(streamKey);
    }

    @Override
    public void onMicPositionBound(MicPositionParam param) {

    }

    @Override
    public void onChannelJoined(String channel, long uid, int elapsed) {
        joinChannelSuccess = true;
        joined = true;
        localUserInfo.setJoinChannelTime(System.currentTimeMillis());
        onJoinChannelSuccessHook();
        LogManager.i(5, TAG, "onJoinChannelSuccess uid=" + uid);
        if (joinRoomParam != null) {
            LogManager.i(5, TAG, "onJoinChannelSuccess channel=" + channel + " ----addPublishStreamUrl url--=" + getPublishUrl() + ",mJoinRoomParam.isTranscodingEnabled()=" + joinRoomParam.isAutoSubscribe());
            sdkHelper.getInteractiveProxy().startPublish(sdkHelper.getPublisherConfig().getAudioSource(), new HYInteractiveLiveProxy.OnCompletion() {
                @Override
                public void onCompletion() {
                    reportLiveTracker();
                    LogManager.i(5, TAG, "startPublish completion udbid=" + joinRoomParam.getRoomId());
                    // The key comes from the helper's join param, not this class's field, matching
                    // the self-key check in the add methods.
                    setLiveTranscodingForUid(sdkHelper.getJoinRoomParam().getRoomId());
                }
            });

        } else {
            // Without a join param, nothing is published and no layout is installed; the
            // start-live tracker gets ERR_PARAM_INVALID.
            StartLiveTrackerHelper.reportResult((IResultCode) StartLiveResultCode.ERR_PARAM_INVALID);
            LogManager.i(5, TAG, "onJoinChannelSuccess ----mJoinRoomParam = null");
        }

        LogManager.i(5, TAG, liveTranscoding);
    }

    /**
     * Subclass hook that runs after both joined flags are set and before startPublish is issued.
     */
    protected void onJoinChannelSuccessHook() {

    }

    @Override
    public void onChannelLeft() {
        joined = false;

        if (leaving) {
            leaving = false;
            leaving = false;
        }
        Log.e(TAG, "onLeaveChannel");
    }

    /**
     * Replaces the param without touching the joined flags or calling the proxy.
     */
    public void setJoinRoomParam(JoinRoomParam newParam) {
        joinRoomParam = newParam;
    }

    /**
     * Stop publishing
     */
    public void stopPublishing() {
        // Stops publishing on the proxy and records that publishing was stopped.
        sdkHelper.getInteractiveProxy().stopPublish();
        stopped = true;
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onUserJoined(long uid, int elapsed) {
        LogManager.i(5, TAG, "onUserJoined uid=" + uid + ",elapsed=" + elapsed);

        //sync output mixing
        if (liveTranscoding != null) {
            LogManager.i(5, TAG, "onUserJoined uid=" + uid + ",mLiveTranscoding=" + liveTranscoding);
            sdkHelper.getInteractiveProxy().updateCloudMixParam(toMixMediaInputs(liveTranscoding), toMixResInputs(liveTranscoding), toMixLayoutInput(liveTranscoding));
        }
    }

    @Override
    public void onUserLeft(long uid, int reason) {
        LogManager.i(5, TAG, "onUserOffline uid=" + uid + ",reason=" + reason);

        sdkHelper.getJoinRoomParam().getRoomId();
    }

    /**
     * Subclass hook reached through restartPublish and dispatchPublishStart; the base version does
     * nothing.
     */
    protected void onPublishStart() {

    }

    protected void dispatchPublishStart() {
        onPublishStart();
    }

    public void restartPublish() {
        // Does not call the proxy itself; any restart work belongs to an onPublishStart override.
        dispatchPublishStart();
    }

    @Override
    public void onStreamStarted(String url, int addResult) {
        logReAddPublished(url, addResult);
    }


    @Override
    public void onStreamStopped(String url, int addResult) {
        if (republishPending) {
            LogManager.i(5, TAG, "onStreamUnpublished ----addPublishStreamUrl url--=" + getPublishUrl() + ",mJoinRoomParam.isTranscodingEnabled()=" + joinRoomParam.isAutoSubscribe());
            sdkHelper.getInteractiveProxy().startPublish(sdkHelper.getPublisherConfig().getAudioSource(), new HYInteractiveLiveProxy.OnCompletion() {
                @Override
                public void onCompletion() {
                    reportLiveTracker();
                }
            });
            republishPending = false;
        }
    }

    /**
     * Request to re-addPublish once the stream is unpublished
     */
    public void requestRepublish() {
        // Ignored when no join param is held, so a rejoin before any join never arms the restart.
        if (joinRoomParam != null) {
            republishPending = true;
        }
    }

    private void logReAddPublished(String url, int addResult) {
        LogManager.i(5, TAG, "reAddPublished ----addPublishStreamUrl url--=" + joinRoomParam.getNickname() + ",mJoinRoomParam.isTranscodingEnabled()=" + joinRoomParam.isAutoSubscribe());
    }

    /**
     * With a layout present, this re-adds streamKey's own rectangle, runs any queued edits and
     * pushes the mix; otherwise it only logs.
     */
    protected void updateLiveTranscoding(long streamKey) {
        LogManager.i(5, TAG, "updateLiveTranscoding streamKey=" + streamKey);

        if (liveTranscoding != null) {
            setLiveTranscodingForUid(streamKey);
        }
    }

    /**
     * Initialize layout parameters for the given definition
     *
     * @param definition
     */
    protected void createLiveTranscoding(int definition) {
        // Replaces the layout with a new one for the definition and live mode. Earlier user
        // rectangles are not carried over, and nothing is pushed or applied to the publisher here.
        liveTranscoding = AgoraTranscodingConfig.Builder.forDefinition(definition, localUserInfo.getLiveMode()).build();
    }

    /**
     * 20 fps is reported while no layout exists.
     */
    public int getVideoFps() {
        if (liveTranscoding != null) {
            return liveTranscoding.videoFramerate;
        }
        return 20;
    }

    /**
     * A zero max or min bitrate means "derive from the current bitrate": max is bitrate + 200, and
     * min is bitrate - 200 clamped at 0. For example, 1200 gives max 1400 and min 1000, and 150
     * gives min 0. Requires a non-null layout.
     */
    protected void applyPublisherConfig() {
        HYLivePublisherConfig config = sdkHelper.getPublisherConfig();
        config.setVideoWidth(liveTranscoding.width);
        config.setVideoHight(liveTranscoding.height);
        config.setVideoFPS(liveTranscoding.videoFramerate);
        config.setCurCodeRate(liveTranscoding.videoBitrate);
        if (liveTranscoding.maxBitrate == 0) {
            config.setMaxCodeRate(liveTranscoding.videoBitrate + 200);
        } else {
            config.setMaxCodeRate(liveTranscoding.maxBitrate);
        }

        if (liveTranscoding.minBitrate == 0) {
            int minRate = liveTranscoding.videoBitrate - 200 > 0 ? (liveTranscoding.videoBitrate - 200) : 0;
            config.setMinCodeRate(minRate);
        } else {
            config.setMinCodeRate(liveTranscoding.minBitrate);
        }

        sdkHelper.getInteractiveProxy().updatePublishConfig(config);
    }

    /**
     * Reads the layout's userCount field rather than the size of the user-layout map.
     */
    protected boolean hasMultipleUsers() {
        return liveTranscoding != null && liveTranscoding.userCount > 1;
    }

    /**
     * Returns the join param's nickname; the join param must be non-null.
     */
    protected String getPublishUrl() {
        return joinRoomParam.getNickname();
    }

    /**
     * Returns the given key unchanged; subclasses may override it.
     */
    public String getChannelKey(String channelKeyBiz) {
        return channelKeyBiz;
    }

    protected abstract void releaseInteraction();

    protected abstract void prepareInteraction();

    /**
     * The SDK type reported is chosen by isUsingHysdk; a null helper skips the report.
     */
    private void reportLiveTracker() {
        if (sdkHelper != null) {
            SdkType type = sdkHelper.isUsingHysdk() ? SdkType.SDK_HY : SdkType.SDK_SW;
            LiveTrackerHelper.reportLiveStatus(sdkHelper.getProxyStatus(), type);
        }
    }

    /**
     * Empty hook for subclasses to react to layout mode changes.
     */
    public void onLayoutChanged(Context context, int layoutMode) {

    }

    /**
     * Empty hook; the base class keeps no per-stream mode state to update.
     */
    public void onMicModeChanged(long streamKey, MicConts.MIC_MODE micMode) {
    }

    public abstract BaseMicControl getMicControl();

    @Override
    public void onReChannel(String channel, int uid, int elapsed) {
        LogManager.i(5, TAG, "onRejoinChannelSuccess channel=" + channel + ",uid=" + uid + ",elapsed=" + elapsed);

        requestRepublish();
    }

    /**
     * Drops every rectangle whose key differs from the helper's room id; null keys are kept and
     * any exception is swallowed. The mix is not pushed here, so the cloud layout changes only on
     * a later updateCloudMixParam.
     */
    public void removeOtherUsers() {
        if (liveTranscoding != null) {
            Map<Long, VideoLayoutTranscoding.VideoUserLayoutTranscoding> userLayouts = liveTranscoding.getUserLayouts();
            if (userLayouts != null) {
                try {
                    Iterator<Long> iterator = userLayouts.keySet().iterator();
                    while (iterator.hasNext()) {
                        Long key = iterator.next();
                        // The boxed key is unboxed and compared by numeric value with the room id.
                        if (key != null && key != sdkHelper.getJoinRoomParam().getRoomId()) {
                            try {
                                iterator.remove();
                                liveTranscoding.removeUserLayout(key);
                            } catch (Exception e){
                                liveTranscoding.removeUserLayout(key);
                            }
                        }
                    }
                } catch (Exception e){
                }
            }
        }
    }

    /**
     * Callback passed to joinChannelWithCompletion and fired from the proxy's join completion.
     */
    public interface OnCompletion {
        void onComplete();
    }
}
