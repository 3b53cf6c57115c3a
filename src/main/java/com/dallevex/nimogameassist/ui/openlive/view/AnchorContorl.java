/*
 * Handles anchor-to-anchor link-mic messages that HandlerMessage delivers: incoming invitations,
 * invite results, the local answer to an invitation, link-change notices, a local exit request and
 * the response to this anchor's own invite. The constructor registers this object for every
 * message class, and distribute drops all messages unless the room is portrait and a live
 * SDKHelper with a mic position manager exists, then dispatches on the runtime type. Handlers
 * write the other anchor into the ANCHOR_MIC slot, set interaction state and config mode, and move
 * the SDK into the other anchor's room or back to this anchor's own room, while reporting
 * statistics and monitor states. Shared state is the single invite dialog, the last link-change
 * info key used to detect resends, and the begin-live push addresses used when joining another
 * channel. unregisterHandlers takes this object back out of dispatch.
 */
package com.dallevex.nimogameassist.ui.openlive.view;

import android.content.Context;
import android.widget.Toast;

import com.duowan.NimoStreamer.AnswerInviteRsp;
import com.duowan.NimoStreamer.GetPresenterLinkPushInfoRsp;
import com.duowan.NimoStreamer.InvitePresenterRsp;
import com.duowan.NimoStreamer.NoticePresenterBeInvite;
import com.duowan.NimoStreamer.NoticePresenterCancelInvite;
import com.duowan.NimoStreamer.NoticePresenterInviteResult;
import com.duowan.NimoStreamer.NoticePresenterLinkChange;
import com.duowan.NimoStreamer.PresenterInfo;
import com.duowan.NimoStreamer.StreamPushAddr;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.interaction.ShowInteraction;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.transparent.MicroNotifyUserRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.UsersLinkMicInviteDialog;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.HashMap;

public class AnchorContorl implements IDistribute {
    private static final String TAG = "AnchorContorl";
    /**
     * Kept so that a second invitation that arrives while the first dialog is still showing is
     * ignored rather than opening another dialog.
     */
    private UsersLinkMicInviteDialog inviteDialog;
    private Context context;
    private BeginLiveParam beginLiveParam;
    /**
     * Highest link-change info key handled so far, starting at -1. handleLinkChange compares new
     * keys against it, and reportLinkInfo always sends this field. For example, after key 5 is
     * handled, another notice with key 5 or 4 is only acknowledged. If a handled notice carries
     * key 0, the next notice is processed whatever its key, because the resend test requires this
     * field to be nonzero.
     */
    private long lastInfoKey = -1;

    /**
     * Registration happens inside the constructor, so the instance can receive messages as soon as
     * it exists. Both arguments are stored for later handlers: the context for the invite dialog
     * and the begin-live parameters for push addresses.
     */
    public AnchorContorl(Context context, BeginLiveParam beginLiveParam) {
        this.context = context;
        this.beginLiveParam = beginLiveParam;
        registerHandlers();
    }

    /**
     * Registers this object for eight message classes. distribute must have a branch for each of
     * them, or that message arrives and is silently ignored.
     */
    private void registerHandlers() {
        HandlerMessage.register(NoticePresenterBeInvite.class, this);
        HandlerMessage.register(NoticePresenterInviteResult.class, this);
        HandlerMessage.register(UsersLinkMicInviteDialog.AnswerInviteResult.class, this);
        HandlerMessage.register(NoticePresenterLinkChange.class, this);
        HandlerMessage.register(NoticePresenterCancelInvite.class, this);
        HandlerMessage.register(InvitePresenterRsp.class, this);
        HandlerMessage.register(MicroNotifyUserRsp.class, this);
        HandlerMessage.register(ExitLinkMic.class, this);
    }

    /**
     * Counterpart of registerHandlers. It removes this instance from HandlerMessage dispatch in
     * one call instead of class by class.
     */
    public void unregisterHandlers() {
        HandlerMessage.unregister(this);
    }

    /**
     * Both guards apply to every message type. In landscape, or with no SDK helper or mic position
     * manager, nothing is handled and nothing is marked as handled. The handlers below fetch the
     * helper again and check it on their own.
     */
    @Override
    public void distribute(long requestId, Object object, Result result) {
        if (!RoomModeManager.getInstance().isPortrait()) {
            LogManager.info(5, TAG, "room is not portait");
            return;
        }
        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (sdkHelper == null || sdkHelper.isDestroyed() || sdkHelper.getMicPositionManager() == null) {
            return;
        }
        // An invitation that arrives while a multi-link session is active is refused at once
        // through answerInvite, without any dialog. Otherwise the invitation and a has-mic flag
        // are passed to the dialog.
        if (object instanceof NoticePresenterBeInvite) {
            if (MultiLinkManager.getInstance().isLinking()) {
                refuseAudienceInvite(((NoticePresenterBeInvite) object).tInfoA);
            } else {
                NoticePresenterBeInvite inviteNotice = (NoticePresenterBeInvite) object;
                boolean hasMic;
                // hasMic is simply micCount > 0. For example, 2 occupied positions give true and 0
                // gives false.
                int micCount = sdkHelper.getMicPositionManager().getMicCount();
                if (micCount > 0) {
                    hasMic = true;
                } else {
                    hasMic = false;
                }
                // Interaction is enabled before the dialog is shown. A new dialog is created only
                // when none exists or the previous one has been dismissed.
                if (this.inviteDialog == null || !this.inviteDialog.isShowing()) {
                    sdkHelper.setInteractionEnabled(true);
                    this.inviteDialog = (UsersLinkMicInviteDialog) DialogBuild.create(context).setDialogClass(UsersLinkMicInviteDialog.class, new Object[]{inviteNotice, Boolean.valueOf(hasMic)}).show();
                }
            }
        } else if (object instanceof NoticePresenterInviteResult) {
            handleInviteResult((NoticePresenterInviteResult) object);
        } else if (object instanceof UsersLinkMicInviteDialog.AnswerInviteResult) {
            handleAnswerInviteResult((UsersLinkMicInviteDialog.AnswerInviteResult) object);
        } else if (object instanceof NoticePresenterLinkChange) {
            handleLinkChange((NoticePresenterLinkChange) object);
        } else if (object instanceof NoticePresenterCancelInvite) {
            handleCancelInvite((NoticePresenterCancelInvite) object);
        } else if (object instanceof InvitePresenterRsp) {
            handleInvitePresenterRsp((InvitePresenterRsp) object);
        } else if ((object instanceof MicroNotifyUserRsp) && result != null && sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
            result.isHandler = true;
        } else if (object instanceof ExitLinkMic) {
            handleExitLinkMic((ExitLinkMic) object);
        }
    }

    /**
     * Sends answer type 0, which reportBeInvitedAction counts as a refusal. It uses the inviter's
     * room and presenter id plus the current Properties timestamp. Success and failure are only
     * logged, so a failed refusal leaves no local state changed.
     */
    private void refuseAudienceInvite(PresenterInfo presenterInfo) {
        OpenLiveApi.answerInvite(presenterInfo.lRoomId, Properties.timestamp.getValue().longValue(), presenterInfo.lPresenterId, 0).subscribe(new Consumer<AnswerInviteRsp>() {
            @Override
            public void accept(AnswerInviteRsp answerInviteRsp) throws Exception {
                KLog.info("AnchorLink", "invitee refuseAudince success,result");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.info("AnchorLink", "invitee refuseAudince,error:" + throwable.getMessage());
            }
        });
    }

    /**
     * Handles the response to this anchor's own invite request. A missing response or a missing
     * invitee info is reported to the link monitor as an invite-response error. Otherwise this
     * anchor becomes INVITER and the invitee from tInfoB is written into the ANCHOR_MIC slot.
     */
    private void handleInvitePresenterRsp(final InvitePresenterRsp invitePresenterRsp) {
        runCallback(new Callback() {
            @Override
            public void run() {
                if (invitePresenterRsp == null || invitePresenterRsp.tInfoB == null) {
                    LogManager.info(5, AnchorContorl.TAG, "invitePresenterRsp == null || invitePresenterRsp.tInfoB == null");
                    LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, AnchorLinkState.ERR_BIZ_INVITE_RSP_ERROR);
                    return;
                }
                SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
                if (sdkHelper != null) {
                    sdkHelper.setAnchorInteractionState(ShowInteraction.InteractionState.INVITER);
                    // The slot parameter takes the invitee's presenter id twice, once boxed and
                    // once as a primitive, together with its stream key and full info. The
                    // invitee's room id is then stored through setLastUpdate.
                    MicPositionParam micPositionParam = new MicPositionParam(Long.valueOf(invitePresenterRsp.tInfoB.lPresenterId), invitePresenterRsp.tInfoB.lPresenterId, invitePresenterRsp.tInfoB.sStreamKey, invitePresenterRsp.tInfoB);
                    micPositionParam.setLastUpdate(invitePresenterRsp.tInfoB.lRoomId);
                    // The slot is written only while the mic position manager has a current
                    // control. Without one, the interaction state still changes but no slot is
                    // updated.
                    if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
                        sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), micPositionParam);
                    }
                }
            }
        });
    }

    /**
     * Maps iType 0, 1 and 2 to the be-invited refuse, accept and timeout events, each tagged with
     * type friend. Any other value reports nothing. Exceptions are swallowed so that a statistics
     * failure never interrupts handling of the result.
     */
    private void reportBeInvitedAction(int iType) {
        try {
            switch (iType) {
                case 0:
                    HashMap<String, String> refuseMap = new HashMap<>();
                    refuseMap.put("type", "friend");
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_beinvited_refuse", refuseMap);
                    break;
                case 1:
                    HashMap<String, String> acceptMap = new HashMap<>();
                    acceptMap.put("type","friend");
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_beinvited_accept", acceptMap);
                    break;
                case 2:
                    HashMap<String, String> timeoutMap = new HashMap<>();
                    timeoutMap.put("type","friend");
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_beinvited_timeover", timeoutMap);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only an active INVITER reports invite refuse or overtime events. Otherwise only type 2 is
     * reported, as a be-invited timeout with an empty type.
     */
    private void reportInviteAction(int type) {
        try {
            SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
            if (sdkHelper == null || sdkHelper.getInteractionState() != ShowInteraction.InteractionState.INVITER) {
                if (type == 2) {
                    HashMap<String, String> inviteOverTimeMap = new HashMap<>();
                    inviteOverTimeMap.put("type", "");
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),
                            "starshow_live_streamerlive_beinvited_timeover",
                            inviteOverTimeMap);
                }
                return;
            }
            // Type 0 becomes invite_refuse and type 2 becomes invite_overtime. The
            // inviting_close_auto event below is sent for every type that reaches this point, with
            // the type as its reason. For example, type 2 sends invite_overtime and then
            // close_auto with reason 2.
            if (type == 0) {
                HashMap<String, String> inviteFailMap = new HashMap<>();
                inviteFailMap.put("type", "");
                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),
                        "starshow_live_streamerlive_invite_refuse",
                        inviteFailMap);
            } else if (type == 2) {
                HashMap<String, String> inviteOverTimeMap2 = new HashMap<>();
                inviteOverTimeMap2.put("type", "");
                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),
                        "starshow_live_streamerlive_invite_overtime",
                        inviteOverTimeMap2);
            }
            HashMap<String, String> closeAutoMap = new HashMap<>();
            closeAutoMap.put("reason", String.valueOf(type));
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),
                    "starshow_live_streamerlive_inviting_close_auto",
                    closeAutoMap);
        } catch (Exception e) {
        }
    }

    /**
     * The be-invited statistic is reported first, even when the SDK helper is missing. The other
     * party is tInfoA unless it is null or is this user, in which case tInfoB is used. The result
     * is applied only when that party is null or matches the stream id in the ANCHOR_MIC slot;
     * otherwise it is only logged.
     */
    private void handleInviteResult(final NoticePresenterInviteResult inviteNotice) {
        reportBeInvitedAction(inviteNotice.iType);
        final SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (sdkHelper == null) {
            LogManager.info(5, TAG, "handlerNoticePresenterInviteResult sdkHelper is null");
            return;
        }
        PresenterInfo presenterInfo = inviteNotice.getTInfoA();
        if (presenterInfo == null || presenterInfo.getLPresenterId() == UserMgr.getInstance().getUdbUserId()) {
            LogManager.info(5, TAG, "handlerNoticePresenterInviteResult not getTInfoB");
            presenterInfo = inviteNotice.getTInfoB();
        }
        if (presenterInfo == null || presenterInfo.getLPresenterId() == sdkHelper.getSequenceStreamId(MicConts.MIC_SEQUENCE.ANCHOR_MIC)) {
            // Interaction stays enabled only for iType 1. Types 0 and 2 both follow the decline
            // path below, and any other type disables interaction and does nothing more.
            sdkHelper.setInteractionEnabled(inviteNotice.iType == 1);
            if (inviteNotice.iType == 0 || inviteNotice.iType == 2) {
                ToastHelper.showShortResId(R.string.br_starshow_streamerlive_fail1);
                LogManager.info(5, TAG, "handlerNoticePresenterInviteResult  invitation was declined presenterInfo");
                reportInviteAction(inviteNotice.iType);
                // On a decline the anchor goes back to audience interaction as INVITER with the
                // audience config. The toast and statistics run before this, and the monitor
                // receives the declining iType afterwards.
                Callback refuseCallback = new Callback() {
                    @Override
                    public void run() {
                        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
                        if (sdkHelper != null) {
                            sdkHelper.setAudienceInteractionState(ShowInteraction.InteractionState.INVITER);
                            sdkHelper.setInteractionConfigMode(ShowInteraction.InteractionConfigMode.AUDIENCECONFIG);
                        }
                    }
                };
                runCallback(refuseCallback);
                LiveMonitor.getInstance().reportWithParam(AnchorLinkTracker.class, AnchorLinkState.ERR_BIZ_INVITEE_REFUSE, inviteNotice.iType);
            } else if (inviteNotice.iType == 1) {
                LogManager.info(5, TAG, "handlerNoticePresenterInviteResult  invitation success!");
                ToastHelper.showToastRes(R.string.br_starshow_streamerlive_popup_button2, Toast.LENGTH_SHORT);
                // On acceptance the anchor config is applied before joining. The other party's
                // room id is put into the user id field, and its presenter id into both the room
                // and channel id. The current video parameters are reused for the new room.
                sdkHelper.setInteractionConfigMode(ShowInteraction.InteractionConfigMode.ANCHORCONFIG);
                final JoinRoomParam joinRoomParam = new JoinRoomParam();
                joinRoomParam.setUserId(presenterInfo.getLRoomId());
                joinRoomParam.setRoomId(presenterInfo.getLPresenterId());
                joinRoomParam.setChannelId(presenterInfo.getLPresenterId());
                joinRoomParam.setVideoParam(sdkHelper.getJoinRoomParam().getVideoParam());
                LiveMonitor.getInstance().setTrackerValue(AnchorLinkTracker.class, 10002);
                sdkHelper.rejoinOtherRoom(joinRoomParam);
                // Only in ANCHOR interaction mode is the invitee from tInfoB assigned to the
                // ANCHOR_MIC sequence, with 0 as the last argument.
                if (sdkHelper.getInteractionMode() == ShowInteraction.InteractionMode.ANCHOR) {
                    sdkHelper.assignMicSequence(inviteNotice.getTInfoB().getLPresenterId(), MicConts.MIC_SEQUENCE.ANCHOR_MIC, 0);
                }
            }
        } else {
            LogManager.info(5, TAG, "handlerNoticePresenterInviteResult  presenterInfo.getLPresenterId() != mAgoraHelper.getMicUserUdbid(MicConts.MIC_SEQUENCE.ANCHOR_MIC)");
        }
    }


    /**
     * The user-cancel success is reported to the monitor before any SDK work. The exit still runs
     * if later steps fail.
     */
    private void handleExitLinkMic(final ExitLinkMic exitLinkMic) {
        LogManager.info(5, TAG, "handlerExitLinkMic exit!");
        LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, AnchorLinkState.SUCCESS_USER_CANCEL);
        Callback exitCallback = new Callback() {
            @Override
            public void run() {
                SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
                if (sdkHelper == null) {
                    LogManager.info(5, AnchorContorl.TAG, "handlerExitLinkMic reportStreamStopTmp sdkHelper is null!");
                    return;
                }
                // The current interaction state is carried into audience mode. A null state falls
                // back to INVITER.
                ShowInteraction.InteractionState state = sdkHelper.getInteractionState();
                if (state == null) {
                    state = ShowInteraction.InteractionState.INVITER;
                }
                // presenterId 0 means the slot keeps its current uid and owner uid, cleared to 0
                // and null, and nothing happens if the slot has no parameter. A nonzero
                // presenterId writes that id with sourceId as the owner uid.
                if (exitLinkMic.presenterId == 0) {
                    if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
                        MicPositionParam param = (MicPositionParam) sdkHelper.getMicPositionManager().getMicParams().get(MicConts.MIC_SEQUENCE.ANCHOR_MIC);
                        if (param != null) {
                            sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), new MicPositionParam(param.getUid(), param.getOwnerUid(), 0, null));
                        }
                    }
                } else if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
                    sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), new MicPositionParam(exitLinkMic.presenterId, exitLinkMic.sourceId, 0, null));
                }
                // After the slot update the helper switches to audience state and rejoins this
                // anchor's own room.
                LogManager.info(5, AnchorContorl.TAG, "handlerExitLinkMic switchAudience!");
                sdkHelper.setAudienceInteractionState(state);
                sdkHelper.rejoinMeRoom();
            }
        };
        runCallback(exitCallback);
    }

    /**
     * Only reads the inviter's presenter id and the current user id. It changes no state, closes
     * no dialog and sends no request.
     */
    private void handleCancelInvite(NoticePresenterCancelInvite noticePresenterCancelInvite) {
        noticePresenterCancelInvite.getTInfoA().getLPresenterId();
        UserMgr userMgr = UserMgr.getInstance();
        userMgr.getUdbUserId();
    }

    /**
     * Only iType 0 changes local state. Every handled notice, whatever its type, has its key
     * stored and is acknowledged through reportLinkInfo.
     */
    private void handleLinkChange(final NoticePresenterLinkChange noticePresenterLinkChange) {
        // An info key that is not newer than the last handled one is only acknowledged again
        if (noticePresenterLinkChange.getLInfoKey() <= this.lastInfoKey && this.lastInfoKey != 0) {
            LogManager.info(5, TAG, "handlerNoticePresenterLinkChange resend InfoKey=" + noticePresenterLinkChange.getLInfoKey());
            reportLinkInfo(noticePresenterLinkChange.lInfoKey);
            return;
        }
        final SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (sdkHelper == null) {
            LogManager.info(5, TAG, "handlerNoticePresenterLinkChange sdkHelper is null");
            return;
        }
        LogManager.info(5, TAG, "handlerNoticePresenterLinkChange InfoKey=" + noticePresenterLinkChange.getLInfoKey());
        LogManager.info(5, TAG, "handlerNoticePresenterLinkChange change type=" + noticePresenterLinkChange.iType);
        // Chooses the role for the switch back: ANSWER when tInfoA exists and is another anchor,
        // whose id then fills the slot. Otherwise it is INVITER, with tInfoB's id in the slot when
        // present. With neither info present the role stays INVITER and the slot is untouched.
        if (noticePresenterLinkChange.iType == 0) {
            ShowInteraction.InteractionState tempState = ShowInteraction.InteractionState.INVITER;
            if (noticePresenterLinkChange.getTInfoA() != null) {
                if (noticePresenterLinkChange.getTInfoA().getLPresenterId() != UserMgr.getInstance().getUdbUserId()) {
                    tempState = ShowInteraction.InteractionState.ANSWER;
                    LogManager.info(5, TAG, "handlerNoticePresenterLinkChange getTInfoA change LPresenterId()=" + noticePresenterLinkChange.getTInfoA().getLPresenterId() + ",change.SStreamKey()=" + noticePresenterLinkChange.getTInfoA().getLPresenterId());
                    if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
                        sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), new MicPositionParam(Long.valueOf(noticePresenterLinkChange.getTInfoA().getLPresenterId()), noticePresenterLinkChange.getTInfoA().getLPresenterId(), 0, null));
                    }
                } else if (noticePresenterLinkChange.getTInfoB() != null) {
                    tempState = ShowInteraction.InteractionState.INVITER;
                    LogManager.info(5, TAG, "handlerNoticePresenterLinkChange  getTInfoB change.PresenterId()=" + noticePresenterLinkChange.getTInfoB().getLPresenterId() + ",change.gStreamKey()=" + noticePresenterLinkChange.getTInfoB().getLPresenterId());
                    if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
                        sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), new MicPositionParam(Long.valueOf(noticePresenterLinkChange.getTInfoB().getLPresenterId()), noticePresenterLinkChange.getTInfoB().getLPresenterId(), 0, null));
                    }
                } else {
                    LogManager.info(5, TAG, "handlerNoticePresenterLinkChange  getTInfoB = null");
                }
            } else {
                LogManager.info(5, TAG, "handlerNoticePresenterLinkChange  getTInfoA = null");
                if (noticePresenterLinkChange.getTInfoB() != null) {
                    tempState = ShowInteraction.InteractionState.INVITER;
                    LogManager.info(5, TAG, "handlerNoticePresenterLinkChange  getTInfoB change.PresenterId()=" + noticePresenterLinkChange.getTInfoB().getLPresenterId() + ",change.gStreamKey()=" + noticePresenterLinkChange.getTInfoB().getLPresenterId());
                    if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
                        sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), new MicPositionParam(Long.valueOf(noticePresenterLinkChange.getTInfoB().getLPresenterId()), noticePresenterLinkChange.getTInfoB().getLPresenterId(), 0, null));
                    }
                } else {
                    LogManager.info(5, TAG, "handlerNoticePresenterLinkChange  getTInfoB = null");
                }
            }
            // The automatic connect-close statistic is sent only in the ANSWER role. Its reason
            // joins the type and the reason with an underscore, so iType 0 and iReason 3 give
            // "0_3".
            if (tempState == ShowInteraction.InteractionState.ANSWER) {
                try {
                    HashMap<String, String> closeAutoMap = new HashMap<>();
                    closeAutoMap.put("reason", String.valueOf(noticePresenterLinkChange.getIType() + "_" + noticePresenterLinkChange.iReason));
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "starshow_live_streamerlive_connect_close_auto", closeAutoMap);
                } catch (Exception e) {
                }
            }
            // A final copy of the chosen role is needed because the anonymous callback below
            // captures it.
            final ShowInteraction.InteractionState finalState = tempState;
            Callback switchAudienceCallback = new Callback() {
                @Override
                public void run() {
                    SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
                    if (sdkHelper == null) {
                        LogManager.info(5, AnchorContorl.TAG, "handlerNoticePresenterLinkChange reportStreamStopTmp sdkHelper is null");
                        return;
                    }
                    // Applies the chosen role in audience state, switches to the audience config
                    // and rejoins this anchor's own room.
                    sdkHelper.setAudienceInteractionState(finalState);
                    sdkHelper.setInteractionConfigMode(ShowInteraction.InteractionConfigMode.AUDIENCECONFIG);
                    LogManager.info(5, AnchorContorl.TAG, "handlerNoticePresenterLinkChange   mAgoraHelper.switchAudience InteractionState =" + String.valueOf(finalState));
                    sdkHelper.rejoinMeRoom();
                }
            };
            runCallback(switchAudienceCallback);
        }
        // The key is stored before the acknowledgement, because reportLinkInfo sends this field
        // and not its argument.
        this.lastInfoKey = noticePresenterLinkChange.lInfoKey;
        reportLinkInfo(this.lastInfoKey);
    }

    /**
     * The request always carries lastInfoKey, and infoKey appears only in the log lines. On the
     * resend path these differ: the log shows the incoming key while the request sends the stored
     * one. Both outcomes are only logged.
     */
    private void reportLinkInfo(final long infoKey) {
        OpenLiveApi.reportGetInfo2(Properties.timestamp.getValue().longValue(), this.lastInfoKey).subscribe(new Consumer<TafNoReturnRsp>() {
            @Override
            public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                LogManager.info(5, AnchorContorl.TAG, "handlerNoticePresenterLinkChange reportGetInfo success infoKey=" + infoKey);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogManager.info(5, AnchorContorl.TAG, "handlerNoticePresenterLinkChange reportGetInfo failed infoKey=" + infoKey);
            }
        });
    }

    /**
     * Reacts to the answer this anchor gave in the invite dialog. Only a successful answer
     * (iResult 0) of type 1 dismisses the dialog through the event bus, sets the ANSWER state and
     * joins the inviter's channel with the returned push info. Interaction is then enabled only
     * for type 1, and type 0 is reported to the monitor as an inviter refusal.
     */
    private void handleAnswerInviteResult(final UsersLinkMicInviteDialog.AnswerInviteResult answerInviteResult) {
        if (answerInviteResult != null && answerInviteResult.answerRsp != null) {
            if (answerInviteResult.answerRsp.getIResult() == 0 && answerInviteResult.answerRsp.getIType() == 1) {
                EventBusUtil.post(new EBMessage.LinkDismissInviteDialog());
                Callback answerCallback = new Callback() {
                    @Override
                    public void run() {
                        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
                        if (sdkHelper == null) {
                            LogManager.info(5, AnchorContorl.TAG, "handlAnserInviteResult reportStreamStopTmp sdkHelper is null");
                            return;
                        }
                        sdkHelper.setAnchorInteractionState(ShowInteraction.InteractionState.ANSWER);
                        AnchorContorl.this.joinAnchorChannel(answerInviteResult.inviteNotice.tInfoA, answerInviteResult.answerRsp.getTPushInfo(), true);
                    }
                };
                runCallback(answerCallback);
            }
            MediaSDKManager.getInstance().getSdkHelper().setInteractionEnabled(answerInviteResult.answerRsp.getIType() == 1);
            if (answerInviteResult.answerRsp.getIType() == 0) {
                LiveMonitor.getInstance().reportWithParam(AnchorLinkTracker.class, AnchorLinkState.ERR_BIZ_INVITER_REFUSE, answerInviteResult.answerRsp.getIType());
            }
        }
    }

    /**
     * Runs the callback at once on the calling thread. Every Callback in this class goes through
     * here, so they all run in the same order as the surrounding code.
     */
    private void runCallback(Callback callback) {
        callback.run();
    }

    /**
     * Acts as INVITER with the anchor config. The slot is filled from pinfo first, then the given
     * room is joined. When that join completes, the helper rejoins into pinfo's room, using the
     * same id mapping as the invite-result path and reusing the current video parameters. A null
     * pinfo or a missing helper returns before any state changes.
     */
    public void switchAnchorChannel(final PresenterInfo pinfo, JoinRoomParam joinRoomParam) {
        if (pinfo == null) {
            LogManager.info(5, TAG, "switchMyAnchorChannel pinfo == null");
            return;
        }
        final SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (sdkHelper == null) {
            LogManager.info(5, TAG, "switchMyAnchorChannel sdkHelper is null");
            return;
        }
        sdkHelper.setAnchorInteractionState(ShowInteraction.InteractionState.INVITER);
        sdkHelper.setInteractionConfigMode(ShowInteraction.InteractionConfigMode.ANCHORCONFIG);
        MicPositionParam micPositionParam = new MicPositionParam(Long.valueOf(pinfo.lPresenterId), pinfo.lPresenterId, pinfo.sStreamKey, pinfo);
        micPositionParam.setLastUpdate(pinfo.lRoomId);
        if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
            sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), micPositionParam);
        }
        sdkHelper.joinRoom(joinRoomParam, new SDKHelper.Callback() {
            @Override
            public void onComplete() {
                SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
                if (sdkHelper == null) {
                    LogManager.info(5, AnchorContorl.TAG, "switchMyAnchorChannel joinChannel sdkHelper is null");
                    return;
                }
                JoinRoomParam joinRoom = new JoinRoomParam();
                joinRoom.setUserId(pinfo.getLRoomId());
                joinRoom.setRoomId(pinfo.getLPresenterId());
                joinRoom.setChannelId(pinfo.getLPresenterId());
                joinRoom.setVideoParam(sdkHelper.getJoinRoomParam().getVideoParam());
                sdkHelper.rejoinOtherRoom(joinRoom);
            }
        });
        LogManager.error(5, TAG, "switchMyAnchorChannel");
    }

    /**
     * Public entry to join another anchor's channel as ANSWER. The state is set first so that
     * joinAnchorChannel runs with it already applied. open decides whether the room switch
     * happens.
     */
    public void reJoinAnchorChannel(final PresenterInfo pinfo, final GetPresenterLinkPushInfoRsp pushInfo, final boolean open) {
        Callback rejoinCallback = new Callback() {
            @Override
            public void run() {
                SDKHelper helper = MediaSDKManager.getInstance().getSdkHelper();
                if (helper == null) {
                    LogManager.info(5, AnchorContorl.TAG, "reJoinAchorChannel  sdkHelper is null");
                    return;
                }
                helper.setAnchorInteractionState(ShowInteraction.InteractionState.ANSWER);
                AnchorContorl.this.joinAnchorChannel(pinfo, pushInfo, open);
            }
        };
        runCallback(rejoinCallback);
    }

    /**
     * Video size, frame rate and bitrate come from the push info response, not from the current
     * join parameters. Push address 0 becomes the nickname and address 1 becomes the extra, each
     * as URL base plus stream key. Both stay unset when FP.empty is true for vPushAddr.
     */
    private void joinAnchorChannel(PresenterInfo presenterInfo, GetPresenterLinkPushInfoRsp getPresenterLinkPushInfoRsp, boolean openAudience) {
        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        if (sdkHelper == null) {
            LogManager.info(5, TAG, "joinAnchorChannel sdkHelper is null");
            return;
        }
        // The slot is filled before the room parameters are built. When openAudience is false,
        // this slot update is the only lasting effect.
        MicPositionParam micPositionParam = new MicPositionParam(Long.valueOf(presenterInfo.lPresenterId), presenterInfo.lPresenterId, presenterInfo.sStreamKey, presenterInfo);
        micPositionParam.setLastUpdate(presenterInfo.lRoomId);
        if (sdkHelper.getMicPositionManager().getCurrentControl() != null) {
            sdkHelper.getMicPositionManager().setMicParam(Integer.valueOf(MicConts.MIC_SEQUENCE.ANCHOR_MIC.getValue()), micPositionParam);
        }
        // Uses the same id mapping as the other join paths: the room id goes into the user id
        // field, and the presenter id into the room and channel id.
        JoinRoomParam joinRoomParam = new JoinRoomParam();
        joinRoomParam.setUserId(presenterInfo.getLRoomId());
        joinRoomParam.setRoomId(presenterInfo.getLPresenterId());
        joinRoomParam.setChannelId(presenterInfo.getLPresenterId());
        JoinRoomParam.VideoParam videoParam = new JoinRoomParam.VideoParam();
        videoParam.width = getPresenterLinkPushInfoRsp.iWidth;
        videoParam.height = getPresenterLinkPushInfoRsp.iHeight;
        videoParam.frameRate = getPresenterLinkPushInfoRsp.iFps;
        videoParam.bitrate = getPresenterLinkPushInfoRsp.iBitrate;
        joinRoomParam.setVideoParam(videoParam);
        if (!FP.empty((Collection<?>) this.beginLiveParam.getBeginLiveInfo().vPushAddr)) {
            StreamPushAddr streamPushAddr = this.beginLiveParam.getBeginLiveInfo().vPushAddr.get(0);
            if (streamPushAddr != null) {
                joinRoomParam.setNickname(streamPushAddr.sUrlBase + streamPushAddr.sStreamKey);
            }
            if (this.beginLiveParam.getBeginLiveInfo().vPushAddr.size() > 1) {
                StreamPushAddr streamPushAddr2 = this.beginLiveParam.getBeginLiveInfo().vPushAddr.get(1);
                if (streamPushAddr2 != null) {
                    joinRoomParam.setExtra(streamPushAddr2.sUrlBase + streamPushAddr2.sStreamKey);
                }
            }
        }
        // Only here does the SDK actually move into the other anchor's room. Without openAudience,
        // the parameters built above are dropped.
        if (openAudience) {
            sdkHelper.rejoinOtherRoom(joinRoomParam);
        }
        LogManager.error(5, TAG, "joinAnchorChannel channel name=" + getPresenterLinkPushInfoRsp.sChannel);
    }

    /**
     * Matching is by fully qualified class name: MicroNotifyUserRsp gets 100 and every other type
     * gets 0. msgType must not be null, because equals is called on it.
     */
    @Override
    public int getPriority(String msgType) {
        if (msgType.equals(MicroNotifyUserRsp.class.getName())) {
            return 100;
        }
        return 0;
    }

    /**
     * Private no-argument callback that runCallback executes.
     */
    private interface Callback {
        public void run();
    }

    /**
     * Local message posted through HandlerMessage to end a link. presenterId 0 keeps the ids
     * already in the ANCHOR_MIC slot. A nonzero presenterId replaces them, with sourceId used as
     * the owner uid.
     */
    public static class ExitLinkMic {
        public long presenterId;
        public long sourceId;
    }
}
