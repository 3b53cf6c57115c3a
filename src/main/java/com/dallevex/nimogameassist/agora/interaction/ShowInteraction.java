/*
 * Keeps one live interaction (anchor, audience or voice) for a channel, stores one instance per
 * mode, and routes layout, mic and join calls to the current one. startInteraction must run first.
 * It stores the context and channel, builds the two frame sources, creates the first interaction,
 * gives its source to the SDK video source and starts monitoring. switchInteraction then moves to
 * another mode, reusing a stored instance when there is one. Join parameters kept by joinRoom or
 * setJoinParam are applied again on later switches and on config-mode updates, and release tears
 * down the stored interactions, sources, monitoring and mic listeners.
 */
package com.dallevex.nimogameassist.agora.interaction;

import android.content.Context;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.agora.interaction.control.AudienceMicControl;
import com.dallevex.nimogameassist.agora.interaction.control.BaseMicControl;
import com.dallevex.nimogameassist.agora.interaction.handleframe.InteractionFrameSource;
import com.dallevex.nimogameassist.agora.interaction.handleframe.VideoFrameSource;
import com.dallevex.nimogameassist.agora.interaction.handleframe.VoiceFrameSource;
import com.dallevex.nimogameassist.agora.manager.MicPositionManager;
import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.monitor.ShowMonitorManager;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.HashMap;
import java.util.Map;

public class ShowInteraction {

    private static final String TAG = "AgoraHelper";
    /**
     * Set to true by a successful switchInteraction only when the target mode is ANCHOR, and to
     * false for any other target; setAnchorActive can also overwrite it directly.
     */
    private boolean anchorActive = false;

    public enum InteractionState {
        INVITER,
        ANSWER
    }

    public enum FrameSouceMode {
        EXTERNAL,
        INSIDE
    }

    public enum InteractionMode {
        ANCHOR,
        AUDIENCE,
        VOICE
    }

    private SDKHelper sdkHelper;

    private MicPositionManager micPositionManager;

    private ShowMonitorManager monitorManager;

    /**
     * Every public call is routed to this interaction; it is null until startInteraction or a
     * switch sets it, which is why most methods check for null first.
     */
    private BaseAgoraShowInteraction currentInteraction;

    public enum InteractionConfigMode {
        ANCHORCONFIG,
        AUDIENCECONFIG,
        VOICE_CONFIG
    }

    /**
     * Null until startInteraction maps the start mode through toConfigMode; after that only
     * updateConfigMode changes it.
     */
    private InteractionConfigMode configMode;

    /**
     * Filled lazily, with one entry per mode; switching back to a mode reuses the stored instance
     * instead of building a new one.
     */
    private Map<InteractionMode, BaseAgoraShowInteraction> interactionMap;

    private LocalUserInfoParam userInfo;

    /**
     * INVITER after startInteraction; a switch with ANSWER makes it apply the publisher config and
     * skip reapplying the stored join parameters.
     */
    private InteractionState state;

    private InteractionMode currentMode;

    /**
     * EXTERNAL holds the video source and INSIDE the voice source; ANCHOR and AUDIENCE
     * interactions share the EXTERNAL entry.
     */
    private Map<FrameSouceMode, InteractionFrameSource> frameSourceMap;

    /**
     * Last parameters passed to joinRoom or setJoinParam; it stays null until one of them is
     * called.
     */
    private JoinRoomParam joinParam;

    private int channelId;

    private Context context;

    /**
     * Only empty managers and maps are built here; no frame source or interaction exists until
     * startInteraction.
     */
    public ShowInteraction(SDKHelper sdkHelper, LocalUserInfoParam userInfo) {
        this.sdkHelper = sdkHelper;
        this.userInfo = userInfo;
        micPositionManager = new MicPositionManager();
        monitorManager = new ShowMonitorManager();
        interactionMap = new HashMap<>();
        frameSourceMap = new HashMap<>();
    }

    /**
     * Runs on every startInteraction, so a second start replaces both entries with new sources.
     * The previous sources are stopped and released here.
     */
    private void initFrameSources() {
        for (InteractionFrameSource source : frameSourceMap.values()) {
            source.stop();
            source.release();
        }
        frameSourceMap.put(FrameSouceMode.EXTERNAL, new VideoFrameSource(sdkHelper.getInteractiveProxy()));
        frameSourceMap.put(FrameSouceMode.INSIDE, new VoiceFrameSource(sdkHelper.getInteractiveProxy()));
    }

    /**
     * Starts in AUDIENCE mode.
     */
    public void startInteraction(Context context, int channelId) {
        this.startInteraction(context, channelId, InteractionMode.AUDIENCE);
    }

    /**
     * The order matters: frame sources must exist before createInteraction, because it takes its
     * source from frameSourceMap; the mic control is switched before prepareInteraction registers
     * listeners. The put replaces only this mode's entry and leaves entries for other modes as
     * they were.
     */
    public void startInteraction(Context context, int channelId, InteractionMode mode) {
        this.context = context;
        this.channelId = channelId;
        this.currentMode = mode;
        this.state = InteractionState.INVITER;
        initFrameSources();
        currentInteraction = createInteraction(mode);
        InteractionFrameSource frameSource = currentInteraction.getFrameSource();
        if (frameSource != null) {
            frameSource.start();
            sdkHelper.getVideoSource().setFrameSource(frameSource);
        }
        interactionMap.put(mode, currentInteraction);
        configMode = toConfigMode(mode);

        // Only an audience interaction passes its mic control to the monitor; the cast sits inside
        // the try, so a mic control of another type prints a stack trace instead of ending the
        // start.
        if (currentInteraction instanceof AudienceShowInteraction) {
            try {
                monitorManager.setMicControl(((AudienceMicControl) (currentInteraction.getMicControl())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        micPositionManager.switchControl(currentInteraction.getMicControl());
        currentInteraction.onLayoutChanged(context, channelId);
        currentInteraction.prepareInteraction();
        monitorManager.start(context.getApplicationContext(), userInfo);
        monitorManager.startFlushing();
        currentInteraction.setMonitorManager(monitorManager);

    }

    /**
     * Passes the stored channel id, so the channel check in the full overload never rebuilds
     * transcoding.
     */
    public void switchInteraction(InteractionMode mode, InteractionState state) {
        switchInteraction(channelId, mode, state);
    }

    /**
     * Each mode maps one to one onto a config mode; the AUDIENCECONFIG starting value only applies
     * if no case matches.
     */
    private InteractionConfigMode toConfigMode(InteractionMode mode) {
        InteractionConfigMode configMode = InteractionConfigMode.AUDIENCECONFIG;
        switch (mode) {
            case AUDIENCE:
                configMode = InteractionConfigMode.AUDIENCECONFIG;
                break;
            case ANCHOR:
                configMode = InteractionConfigMode.ANCHORCONFIG;
                break;
            case VOICE:
                configMode = InteractionConfigMode.VOICE_CONFIG;
                break;
        }
        return configMode;
    }

    /**
     * VOICE gets the INSIDE source, while ANCHOR, AUDIENCE and any other value get EXTERNAL.
     * Before startInteraction or after release the map is empty, so the new interaction gets a
     * null source.
     */
    private BaseAgoraShowInteraction createInteraction(InteractionMode mode) {
        BaseAgoraShowInteraction showInteraction;
        switch (mode) {
            case ANCHOR:
                showInteraction = new AnchorShowInteraction(sdkHelper, userInfo);
                showInteraction.setFrameSource(frameSourceMap.get(FrameSouceMode.EXTERNAL));
                break;
            case VOICE:
                showInteraction = new VoiceInteraction(sdkHelper, userInfo);
                showInteraction.setFrameSource(frameSourceMap.get(FrameSouceMode.INSIDE));
                break;
            case AUDIENCE:
            default:
                showInteraction = new AudienceShowInteraction(sdkHelper, userInfo);
                showInteraction.setFrameSource(frameSourceMap.get(FrameSouceMode.EXTERNAL));
        }
        return showInteraction;
    }

    /**
     * A request for the current mode returns at once, even if the channel or state differs. For
     * example, from ANCHOR, a switch to ANCHOR on a new channel changes nothing.
     */
    public void switchInteraction(int channelid, InteractionMode mode, InteractionState state) {
        if (mode == currentMode) {
            return;
        }
        this.state = state;
        LogManager.info(5, TAG, "switchInteraction mode=" + mode + " start");
        this.currentMode = mode;
        InteractionFrameSource oldSource = null;
        // The outgoing interaction drops its listeners and remote users before the new one takes
        // over; its source is kept so the block below can compare it with the new interaction's
        // source.
        if (currentInteraction != null) {
            currentInteraction.releaseInteraction();
            currentInteraction.removeOtherUsers();
            oldSource = currentInteraction.getFrameSource();
        }

        // A stored interaction is reused without onLayoutChanged; only a newly created one gets
        // its layout built for channelid.
        currentInteraction = interactionMap.get(mode);
        if (currentInteraction == null) {
            currentInteraction = createInteraction(mode);

            currentInteraction.onLayoutChanged(context, channelid);

            interactionMap.put(mode, currentInteraction);

        }


        // Sources are swapped only when they differ. ANCHOR to AUDIENCE keeps the same EXTERNAL
        // source running, while a switch to or from VOICE stops the old source and starts the new
        // one. An interaction without a source (before startInteraction or after release) starts
        // none.
        if (currentInteraction.frameSource == null) {
            LogManager.info(5, TAG, "switchInteraction mode=" + mode + " has no frame source");
        } else if (oldSource == null) {
            currentInteraction.frameSource.start();
            sdkHelper.getVideoSource().setFrameSource(currentInteraction.frameSource);
        } else if (oldSource != currentInteraction.frameSource) {
            oldSource.stop();
            currentInteraction.frameSource.start();
            sdkHelper.getVideoSource().setFrameSource(currentInteraction.frameSource);
        }

        // A new channel id rebuilds transcoding. For example, after starting on channel 5, a
        // switch with 7 sets channelId to 7 and calls createLiveTranscoding(7).
        if (channelid != this.channelId) {
            this.channelId = channelid;
            currentInteraction.createLiveTranscoding(this.channelId);

        }
        // ANSWER applies the publisher config before preparing; INVITER instead gets the stored
        // join parameters after prepareInteraction.
        if (state != InteractionState.INVITER) {
            currentInteraction.applyPublisherConfig();
        }

        micPositionManager.switchControl(currentInteraction.getMicControl());
        currentInteraction.prepareInteraction();
        if (state == InteractionState.INVITER) {
            if (joinParam != null) {
                currentInteraction.setJoinRoomParam(joinParam);
            }
        }
        // Listeners are told about the new mode only after the interaction is prepared and its mic
        // control is in place.
        sdkHelper.getListenerManager().notifyInteractionModeChanged(mode);
        currentInteraction.setMonitorManager(monitorManager);
        anchorActive = mode == InteractionMode.ANCHOR;
        LogManager.info(5, TAG, "switchInteraction mode=" + mode + " success");
    }

    /**
     * Returns true only when a current interaction exists and reports more than one user.
     */
    public boolean isActive() {
        if (currentInteraction != null) {
            return currentInteraction.hasMultipleUsers();
        }

        return false;
    }

    /**
     * Does nothing when there is no current interaction or it has no source; stopFrameSource below
     * follows the same rule.
     */
    public void startFrameSource() {
        if (currentInteraction != null && currentInteraction.getFrameSource() != null) {
            currentInteraction.getFrameSource().start();
        }
    }

    public void stopFrameSource() {
        if (currentInteraction != null && currentInteraction.getFrameSource() != null) {
            currentInteraction.getFrameSource().stop();
        }
    }

    /**
     * An equal value is ignored. In any other case the new mode is stored, but the republish
     * sequence runs only for INVITER with join parameters set: it updates transcoding on the
     * joined channel, applies the publisher config, re-sets the parameters, marks the channel
     * joined and requests a republish.
     */
    public void updateConfigMode(InteractionConfigMode configModel) {
        if (configModel == configMode) {
            return;
        }
        configMode = configModel;

        if (state == InteractionState.INVITER) {
            if (joinParam != null) {
                currentInteraction.updateLiveTranscoding(joinParam.getChannelId());
                currentInteraction.applyPublisherConfig();
                currentInteraction.setJoinRoomParam(joinParam);
                currentInteraction.setJoinChannelSuccess(true);
                currentInteraction.requestRepublish();

            }
            LogManager.info(5, TAG, "switchInteraction updateVideoEncoderConfiguration configModel=" + configModel + " success");
        }
    }

    public InteractionState getState() {
        return state;
    }

    public InteractionMode getMode() {
        return currentMode;
    }

    /**
     * The parameters are stored even with no current interaction, so later switches can use them;
     * in that case the completion is never called.
     */
    public void joinRoom(JoinRoomParam joinRoomParam, final BaseAgoraShowInteraction.OnCompletion completion) {

        this.joinParam = joinRoomParam;
        if (currentInteraction != null) {

            currentInteraction.joinChannelWithCompletion(joinRoomParam, completion);
        }
    }

    public void setJoinParam(JoinRoomParam joinParam) {
        this.joinParam = joinParam;
    }

    public void updateUserPosition(long uid, int mode, float xRatio, float yRatio, float widthRatio) {
        if (currentInteraction != null) {
            currentInteraction.addLiveTranscodingLayout(uid, mode, xRatio, yRatio, widthRatio);
        }
    }

    public void setMicSequence(long uid, MicConts.MIC_SEQUENCE sequence, int volumeLevel) {
        if (currentInteraction != null) {
            currentInteraction.addLiveTranscoding(uid, sequence, volumeLevel);
        }
    }

    public void setMicMode(long uid, MicConts.MIC_MODE mode) {
        if (currentInteraction != null) {
            currentInteraction.onMicModeChanged(uid, mode);
        }
    }


    /**
     * True only when an interaction exists and reports that it has joined.
     */
    public boolean isStreaming() {
        return currentInteraction != null && currentInteraction.isJoined();
    }

    public MicPositionManager getMicPositionManager() {
        return micPositionManager;
    }

    public BaseAgoraShowInteraction getCurrentInteraction() {
        return currentInteraction;
    }


    /**
     * Has no null check, so it needs a current interaction.
     */
    public VideoLayoutTranscoding getTranscodingLayout() {
        return currentInteraction.getLiveTranscoding();
    }

    /**
     * Both branches first give the parameters to the current interaction and set its leaving flag.
     * When isCrossRoom is false, a cross-room link starts with the user id and room id and the
     * result callback is ignored; when it is true, the link is stopped.
     */
    public void setCrossRoom(JoinRoomParam joinRoomParam, boolean isCrossRoom) {
        currentInteraction.setJoinRoomParam(joinRoomParam);
        currentInteraction.leaving = true;
        if (!isCrossRoom) {
            LogManager.info(5, TAG, ",roomid=" + joinRoomParam.getUserId() + ",joinRoomParam.getUdbId()=" + joinRoomParam.getRoomId());
            LogManager.info(5, TAG, joinRoomParam);
            LiveMonitor.getInstance().setTrackerValue(AnchorLinkTracker.class, 10003);
            sdkHelper.getInteractiveProxy().startCrossRoom(joinRoomParam.getUserId(), joinRoomParam.getRoomId(), 1, new HYInteractiveLiveProxy.OnCompletion() {
                @Override
                public void onCompletion() {

                }
            });
        } else {
            LogManager.info(5, TAG, "stopCrossRoom ");
            sdkHelper.getInteractiveProxy().stopCrossRoom();
        }

    }

    /**
     * Returns the mic control's stream key for the sequence, or 0 when there is no interaction or
     * no mic control; getMicUidFor returns the uid instead.
     */
    public long getMicUid(MicConts.MIC_SEQUENCE sequence) {
        if (currentInteraction != null) {
            BaseMicControl micControl = currentInteraction.getMicControl();
            if (micControl != null)
                return micControl.getStreamKey(sequence);
            else
                return 0;
        }
        return 0;
    }

    public void setAnchorActive(boolean anchorActive) {
        this.anchorActive = anchorActive;
    }

    public boolean isAnchorActive() {
        return anchorActive;
    }

    public MicConts.MIC_SEQUENCE getMicSequence(long uid) {
        if (currentInteraction != null) {
            BaseMicControl micControl = currentInteraction.getMicControl();
            if (micControl != null)
                return micControl.findSequence(uid);
            else
                return null;
        }
        return null;
    }

    /**
     * Returns whatever getVideoFps reports for the current interaction, or 20 when there is none.
     */
    public int getMaxUserCount() {
        if (currentInteraction != null) {
            return currentInteraction.getVideoFps();
        }
        return 20;
    }

    public long getMicUidFor(MicConts.MIC_SEQUENCE sequence) {
        if (currentInteraction != null) {
            BaseMicControl micControl = currentInteraction.getMicControl();
            if (micControl != null) {
                return micControl.getUid(sequence);
            }
        }
        return 0;
    }

    /**
     * Every cached interaction gets releaseInteraction, then the cache is emptied. Frame sources are
     * stopped and released, then frameSourceMap is emptied.
     */
    public void release() {
        if (interactionMap != null) {
            for (BaseAgoraShowInteraction baseAgoraShowInteraction : interactionMap.values()) {
                baseAgoraShowInteraction.releaseInteraction();
            }
            interactionMap.clear();
        }

        if (frameSourceMap != null) {
            for (InteractionFrameSource source : frameSourceMap.values()) {
                source.stop();
                source.release();
            }
            frameSourceMap.clear();
        }
        // Monitoring is stopped and mic listeners are cleared, but currentInteraction still points
        // at the released interaction.
        if (monitorManager != null) {
            monitorManager.stopMonitoring();
        }
        if (micPositionManager != null) {
            micPositionManager.clearListeners();
        }
    }
}
