/*
 * Routes mic-seat notices from the socket layer to the audience mic control held by SDKHelper's
 * MicPositionManager. Each notice reaches the control only in a portrait room with a live manager
 * and an audience control. When another user goes up on the mic, that user's seat is bound. When a
 * user goes down, the seat is unbound unless that user holds the anchor mic. Invite timeouts and
 * refusals show a toast, user events switch a user between audio and video mode, and connect
 * start, fail and disconnect are reported as statistics events. Call unregisterHandlers when the
 * object is no longer needed so it stops receiving notices.
 */
package com.dallevex.nimogameassist.ui.openlive.view;

import android.util.Log;
import android.widget.Toast;

import com.duowan.NimoStreamer.NoticeMcReqTimeout;
import com.duowan.NimoStreamer.NoticeMcResponse;
import com.duowan.NimoStreamer.NoticeRoomMcEvent;
import com.duowan.NimoStreamer.NoticeUserEvent;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.interaction.control.BaseMicControl;
import com.dallevex.nimogameassist.agora.manager.MicPositionManager;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionEntity;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MicUserContorl implements IDistribute {

    private static final String TAG = "MicUserContorl";

    /**
     * Compared with NoticeMcResponse.getIRet() in distribute; only this value shows the refusal
     * toast.
     */
    private static final int TYPE_STREAMER_LOWER = 1;  //主播拒绝
    private static final int TYPE_OTHER = 2;
    /**
     * Taken from agoraHelper in the one-argument constructor; it stays null with the no-argument
     * constructor, which makes distribute ignore every notice.
     */
    private MicPositionManager micPositionManager;
    private SDKHelper agoraHelper;

    /**
     * Both fields are assigned before registerHandlers runs, so the instance is complete by the
     * time it is registered.
     */
    public MicUserContorl(SDKHelper agoraHelper) {
        this.agoraHelper = agoraHelper;
        micPositionManager = agoraHelper.getMicPositionManager();
        registerHandlers();
    }

    /**
     * Leaves agoraHelper and micPositionManager null, so the handlers are registered but
     * distribute returns at its manager check for every notice type.
     */
    public MicUserContorl() {
        registerHandlers();
    }

    /**
     * The same instance is registered for all four notice classes; distribute tells them apart by
     * the runtime type of data.
     */
    private void registerHandlers() {
        HandlerMessage.register(NoticeRoomMcEvent.class, this);
        HandlerMessage.register(NoticeMcResponse.class, this);
        HandlerMessage.register(NoticeMcReqTimeout.class, this);
        HandlerMessage.register(NoticeUserEvent.class,this);
    }

    /**
     * One call drops every registration made by registerHandlers for this instance.
     */
    public void unregisterHandlers() {
        HandlerMessage.unregister(this);
    }


    /**
     * Maps the disconnect reason to a result label: 0 gives "audience", 1 gives "streamer", 2
     * gives "other[2]", and any other code, e.g. 7, gives "other[7]". Exceptions are swallowed so
     * a statistics failure never breaks notice handling.
     */
    private void reportDisconnect(int iReason) {
        try {
            HashMap<String, String> map = new HashMap<>();
            switch (iReason) {
                case 0:
                    map.put("result", "audience");
                    break;
                case 1:
                    map.put("result", "streamer");
                    break;
                case 2:
                    map.put("result", "other[2]");
                    break;
                default:
                    map.put("result", "other[" + iReason + "]");
            }
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_mics_disconnect", map);
        } catch (Exception e) {
        }
    }

    /**
     * Called from the timeout branch with a fixed result label.
     */
    private void reportConnectFail() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("result", "超时");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_mics_conncet_fail", map);
        } catch (Exception e) {
        }
    }

    /**
     * Called for every "went up" event, even when no seat was bound.
     */
    private void reportConnectStart() {
        try {
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "live_mics_conncet_start", "");
        } catch (Exception e) {
        }
    }

    /**
     * The guards run in order: portrait room, then a live manager, then an audience control. A
     * notice is dispatched by type only after all three pass.
     */
    @Override
    public void distribute(long type, Object data, Result result) {
        if (!RoomModeManager.getInstance().isPortrait()) {
            LogManager.info(5, TAG, "room is not portait");
            return;
        }
        LogManager.info(5, TAG, "notice class=" + data.getClass().getName());

        if (micPositionManager == null || micPositionManager.isDestroyed()) {
            return;
        }
        BaseMicControl audienceControl = micPositionManager.getAudienceControl();
        if (audienceControl == null) {
            return;
        }
        if (data instanceof NoticeRoomMcEvent) {
            NoticeRoomMcEvent event = (NoticeRoomMcEvent) data;
            // Events about the local account are dropped here, so only other users' mic changes
            // are bound or unbound by this handler.
            if (event.getTMcUser() != null) {
                if (event.getTMcUser().getLUid() == UserMgr.getInstance().getUdbUserId()) {
                    return;
                }
            }

            if (event.getTMcUser() != null) {
                LogManager.info(5, TAG, "handlerPacket NoticeRoomMcEvent event.type =" + event.getType() + ",event.index=" + event.getTMcUser().getIIndex() + ",event.uid=" + event.getTMcUser().getLUid() + ",event.streamKey=" + event.getTMcUser().getSStreamKey());
            }
            // 1: user went up on the mic
            if (event.getType() == 1) {
                // Binding happens only while the audience control is the manager's current
                // control. The event uid is passed for both uid arguments, and the event index
                // picks the seat.
                if (event.getTMcUser() != null && audienceControl == micPositionManager.getCurrentControl()) {
                    audienceControl.bindSequence(event.getTMcUser().getIIndex(), new MicPositionParam(event.getTMcUser().getLUid(), event.getTMcUser().getLUid(),
                            event.getTMcUser().sStreamKey, event.getTMcUser(), event.getTMcUser().iType));
                }
                reportConnectStart();
            // 2: user went down from the mic
            } else if (event.getType() == 2) {

                if (event.getTMcUser() != null) {
                    LogManager.info(5, TAG, "handlerPacket NoticeRoomMcEvent event.type =" + event.getType() + ",event.index=" + event.getTMcUser().getIIndex() + ",event.uid=" + event.getTMcUser().getLUid() + ",event.streamKey=" + event.getTMcUser().getSStreamKey());
                }

                // Outside AUDIENCE mode, the seat is unbound only if the leaving uid differs from
                // the anchor mic's uid. For example, with anchor uid 100, an event for uid 200
                // unbinds its index, while an event for uid 100 is only logged. In AUDIENCE mode
                // the seat is always unbound.
                if (event.getTMcUser() != null) {
                    LogManager.info(5, TAG, "LOWER_MIC_TYPE");
                    if (agoraHelper.getInteractionMode() != ShowInteraction.InteractionMode.AUDIENCE) {
                        if (agoraHelper != null) {
                            if (agoraHelper.getMicPositionManager() != null) {
                                MicPositionEntity micPositionEntity = agoraHelper.getMicPositionManager().getMicEntity(MicConts.MIC_SEQUENCE.ANCHOR_MIC);
                                if (micPositionEntity != null && micPositionEntity.getMicParam() != null) {
                                    LogManager.info(5, TAG, "LOWER_MIC_TYPE micPositionEntity.getMicPosistionParam().getUid()=" + micPositionEntity.getMicParam().getUid() + ",event.getTMcUser().getLUid()=" + event.getTMcUser().getLUid());
                                    if (micPositionEntity.getMicParam().getUid() != event.getTMcUser().getLUid()) {
                                        LogManager.info(5, TAG, "LOWER_MIC_TYPE unbindSequenceUid micPositionEntity.getMicPosistionParam().getUid()=" + micPositionEntity.getMicParam().getUid());
                                        audienceControl.unbindSequence(event.getTMcUser().getIIndex(), event.getTMcUser().getLUid(), event.getTMcUser().getLUid());
                                    } else {
                                        LogManager.info(5, TAG, "LOWER_MIC_TYPE micPositionEntity.getMicPosistionParam().getUid()=" + micPositionEntity.getMicParam().getUid() + ",== event.getTMcUser().getLUid()=" + event.getTMcUser().getLUid());
                                    }
                                } else {
                                    LogManager.info(5, TAG, "LOWER_MIC_TYPE micPositionEntity != null && micPositionEntity.getMicPosistionParam() != null");
                                }
                            } else {
                                LogManager.info(5, TAG, "LOWER_MIC_TYPE micPositionEntity.getMicPosistionParam().getUid()=");
                            }
                        }
                    } else {
                        LogManager.info(5, TAG, "LOWER_MIC_TYPE mAgoraHelper.getInteractionMode()=" + agoraHelper.getInteractionMode());
                        audienceControl.unbindSequence(event.getTMcUser().getIIndex(), event.getTMcUser().getLUid(), event.getTMcUser().getLUid());
                    }
                }
                // The disconnect reason is reported even when the event has no mic user.
                reportDisconnect(event.getIReason());
            }
        } else if (data instanceof NoticeMcReqTimeout) {
            // Uses the same anchor exclusion as the "went down" branch. In AUDIENCE mode every
            // timed-out uid goes to onUserTimeout; otherwise the anchor mic's own uid is skipped.
            NoticeMcReqTimeout noticeMcReqTimeout = (NoticeMcReqTimeout) data;
            if (agoraHelper.getInteractionMode() == ShowInteraction.InteractionMode.AUDIENCE) {
                audienceControl.onUserTimeout(noticeMcReqTimeout.getLUidAnswer());
            } else {
                MicPositionEntity micPositionEntity = agoraHelper.getMicPositionManager().getMicEntity(MicConts.MIC_SEQUENCE.ANCHOR_MIC);
                if (micPositionEntity != null && micPositionEntity.getMicParam() != null && micPositionEntity.getMicParam().getUid() != noticeMcReqTimeout.getLUidAnswer()) {
                    audienceControl.onUserTimeout(noticeMcReqTimeout.getLUidAnswer());
                }
            }
            reportConnectFail();

            // The toast reuses the refusal string, filled with the name from the timeout notice.
            // It is shown whether or not onUserTimeout was called.
            ToastHelper.showToast(SystemUtil.formatString(App.getInstance().getResources().getString(R.string.br_room_guest_refuse_invite), noticeMcReqTimeout.getSName()), Toast.LENGTH_SHORT);
        } else if (data instanceof NoticeMcResponse) {
            NoticeMcResponse noticeMcResponse = (NoticeMcResponse) data;
            // Logged through android.util.Log rather than LogManager.
            Log.e(TAG, "user name=" + noticeMcResponse.getSName() + ",type=" + noticeMcResponse.getIRet());
            //1：主播拒绝
            if (noticeMcResponse.getIRet() == TYPE_STREAMER_LOWER) {
                ToastHelper.showToast(SystemUtil.formatString(App.getInstance().getResources().getString(R.string.br_room_guest_refuse_invite), noticeMcResponse.getSName()), Toast.LENGTH_SHORT);
            }
        } else if (data instanceof NoticeUserEvent) {
            handleNoticeUserEvent((NoticeUserEvent) data);

        }

    }

    /**
     * iType 3 selects audio mode and 4 selects video mode; any other value leaves mode null, so
     * setMicMode is not called. The mode applies to the event's lUid.
     */
    private void handleNoticeUserEvent(NoticeUserEvent noticeUserEvent) {
        LogManager.info(5, TAG, "handleNoticeUserEvent noticeUserEvent.iType=" + noticeUserEvent.iType);
        if (noticeUserEvent == null || agoraHelper == null) {
            return;
        }
        MicConts.MIC_MODE mode = null;
        switch (noticeUserEvent.iType) {
            case 3:
                mode = MicConts.MIC_MODE.AUDIO_MODE;
                break;
            case 4:
                mode = MicConts.MIC_MODE.VIDEO_MODE;
                break;
        }
        if (mode != null) {
            LogManager.info(5, TAG, "handleNoticeUserEvent switchAudiceAudioVideo mode=" + mode);
            agoraHelper.setMicMode(noticeUserEvent.lUid, mode);
        }
    }

    /**
     * Sends the current Properties.timestamp value. The callback's onFinished runs on both success
     * and error, so the caller continues either way.
     */
    private void reportStreamStop(Callback callback) {

        OpenLiveApi.reportStreamStopTmp2(Properties.timestamp.get()).subscribe(new Consumer() {
            @Override
            public void accept(Object o)throws Exception{
                // The raw Consumer receives Object, so the result is cast to TafNoReturnRsp before
                // onSuccess.
                onSuccess((TafNoReturnRsp)o);
            }
            public void onSuccess(TafNoReturnRsp rsp)throws Exception {
                LogManager.error(5, TAG, "reportStreamStopTmp success");
                callback.onFinished();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o)throws Exception {
                // Errors arrive as Object through the raw Consumer and are cast to Throwable.
                onError((Throwable)o);
            }
            public void onError(Throwable throwable)throws Exception {
                LogManager.error(5, TAG, "reportStreamStopTmp failed!msg=" + throwable.getMessage());
                callback.onFinished();
            }
        });
    }

    /**
     * Single completion hook for reportStreamStop, called once whichever way the request ends.
     */
    private interface Callback {
        void onFinished();
    }

    /**
     * Returns 0 for every key.
     */
    @Override
    public int getPriority(String s) {
        return 0;
    }


}
