/*
 * Runs an audience member's side of joining a show's mic. On a layout change it rebuilds the
 * mixing layout, applies publisher settings and binds the audience mic control to the SDK's
 * interactive proxy. prepareInteraction registers this object, the mic control and the monitor
 * manager with SDKHelper, and this object with the mic position manager; releaseInteraction
 * removes the same ones. Join and publish events are reported through named monitors, and mic mode
 * changes are written into the mic entity's status, which getMicMode later reads back.
 */
package com.dallevex.nimogameassist.agora.interaction;

import android.content.Context;
import android.util.Log;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.interaction.control.AudienceMicControl;
import com.dallevex.nimogameassist.agora.interaction.control.BaseMicControl;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionEntity;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.agora.monitor.BaseShowMonitor;
import com.dallevex.nimogameassist.agora.monitor.JoinMicMonitor;
import com.dallevex.nimogameassist.agora.monitor.param.JoinMicParam;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;

public class AudienceShowInteraction extends BaseAgoraShowInteraction {

    private AudienceMicControl audienceMicControl = new AudienceMicControl();

    public AudienceShowInteraction(SDKHelper agoraSDK, LocalUserInfoParam params) {
        super(agoraSDK, params);
    }

    @Override
    public void onLayoutChanged(Context context, int layoutStyle) {
        createLiveTranscoding(layoutStyle);
        applyPublisherConfig();
        audienceMicControl.setLiveProxy(sdkHelper.getInteractiveProxy());
        audienceMicControl.setLiveProxy(sdkHelper.getInteractiveProxy());
        audienceMicControl.addListener(this);
    }

    @Override
    protected void onJoinChannelSuccessHook() {
        try {
            // Any exception from the monitor lookup or the reporting is caught and printed, so a
            // reporting failure does not escape the join callback.
            Long cureenUid;
            // reuse a pending join monitor if present, otherwise report directly
            BaseShowMonitor joinMonitor = monitorManager.getMonitor("showJoin");
            // A "showJoin" monitor is reused only if it is a JoinMicMonitor; it is reported with
            // the local uid, and its parameters are flushed afterwards.
            if (joinMonitor != null && joinMonitor instanceof JoinMicMonitor) {
                cureenUid = localUserInfo.getUid();
                joinMonitor.reportLocked(cureenUid);
                joinMonitor.flushParams();
            } else {
                JoinMicParam joinMicParam = new JoinMicParam();
                // The room id is sent as a string and the uid as the value, through the
                // MonitorManager singleton rather than through monitorManager.
                joinMicParam.setRoomId( String.valueOf(localUserInfo.getRoomId()));
                joinMicParam.setValue(localUserInfo.getUid());
                MonitorManager.getInstance().report(joinMicParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPublishStart() {
        // Nothing is reported while the local uid is zero or negative.
        if (localUserInfo.getUid() <= 0) {
            return;
        }
        // The "showLeave" monitor, if registered, is reported with the local uid and then flushed.
        BaseShowMonitor joinMonitor = monitorManager.getMonitor("showLeave");
        if (joinMonitor != null) {
            joinMonitor.reportLocked(localUserInfo.getUid());
            joinMonitor.flushParams();
        }
    }

    @Override
    public void onMicPositionBound(MicPositionParam micPosition) {
        super.onMicPositionBound(micPosition);
    }

    @Override
    public void onMicModeChanged(long uid, MicConts.MIC_MODE micMode) {
        if (micMode == null) {
            return;
        }
        MicConts.MIC_SEQUENCE micSequence = audienceMicControl.findSequence(uid);
        if (micSequence == null) {
            return;
        }
        MicPositionEntity entity = audienceMicControl.getMicEntity(micSequence);
        if (entity != null) {
            MicPositionParam param = entity.getMicParam();
            if (param != null) {
                if (micMode == MicConts.MIC_MODE.VIDEO_MODE) {
                    param.setStatus(1);
                } else if (micMode == MicConts.MIC_MODE.AUDIO_MODE) {
                    param.setStatus(2);
                }
            }
        }
        if (liveTranscoding != null) {
            modLiveTranscoding(uid,
                    micSequence, micMode, 1);
        }
    }

    @Override
    public MicConts.MIC_MODE getMicMode(long yyId) {
        MicConts.MIC_MODE mode = MicConts.MIC_MODE.VIDEO_MODE;
        MicConts.MIC_SEQUENCE seq = audienceMicControl.findSequence(yyId);
        if (seq != null) {
            MicPositionEntity entity = audienceMicControl.getMicEntity(seq);
            if (entity != null) {
                MicPositionParam param = entity.getMicParam();
                if (param != null) {
                    if (param.getStatus() == 1) {
                        mode = MicConts.MIC_MODE.VIDEO_MODE;
                    } else if (param.getStatus() == 2) {
                        mode = MicConts.MIC_MODE.AUDIO_MODE;
                    }
                }
            }
        }
        return mode;
    }

    @Override
    public BaseMicControl getMicControl() {
        return audienceMicControl;
    }

    @Override
    public void dispatchPublishStart() {
        // The base dispatch runs first, then the mic control stops its listeners.
        super.dispatchPublishStart();
        audienceMicControl.stopListeners();
    }

    @Override
    protected void prepareInteraction() {
        sdkHelper.addListener(this);
        sdkHelper.addListener(audienceMicControl);
        sdkHelper.addListener(monitorManager);
        sdkHelper.getMicPositionManager().addListener(this);
        Log.e("AgoraHelp", "AudienceShowInteraction addAgoraHelperListener");
    }

    @Override
    protected void releaseInteraction() {
        sdkHelper.removeListener(this);
        sdkHelper.removeListener(audienceMicControl);
        sdkHelper.removeListener(monitorManager);
        sdkHelper.getMicPositionManager().removeListener(this);
        Log.e("AgoraHelp", "AudienceShowInteraction removeAgoraHelperListener");
    }
}
