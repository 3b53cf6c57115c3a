/*
 * Wraps the voice-room meeting calls (begin, end, heartbeat, seat lock, mute, kick, invite, apply
 * up or down, answer an apply, meeting info, waiting list) behind callback methods. Each public
 * method builds a request stamped with the current user from TAFUserInfoApi, posts it through the
 * Retrofit interface IVoiceRoomApi at BaseConstant.WUP_BASE_URL, and applies RxSchedulers. Replies
 * go to dispatchResult, which splits them on iCode, and thrown errors go to dispatchError; both
 * turn failures into a ServerError. Both helpers read the shared active flag, so no callback fires
 * until enable() is called, and none fires after disable().
 */
package com.dallevex.nimogameassist.voice_room.api;

import android.text.TextUtils;

import com.duowan.NimoStreamer.ApplyMeetingDownReq;
import com.duowan.NimoStreamer.ApplyMeetingDownRsp;
import com.duowan.NimoStreamer.ApplyMeetingUpReq;
import com.duowan.NimoStreamer.ApplyMeetingUpRsp;
import com.duowan.NimoStreamer.BeginMeetingReq;
import com.duowan.NimoStreamer.BeginMeetingRsp;
import com.duowan.NimoStreamer.EndMeetingReq;
import com.duowan.NimoStreamer.EndMeetingRsp;
import com.duowan.NimoStreamer.GetMeetingInfoReq;
import com.duowan.NimoStreamer.GetMeetingInfoRsp;
import com.duowan.NimoStreamer.GetMeetingWaitingListReq;
import com.duowan.NimoStreamer.GetMeetingWaitingListRsp;
import com.duowan.NimoStreamer.InviteMeetingUpReq;
import com.duowan.NimoStreamer.InviteMeetingUpRsp;
import com.duowan.NimoStreamer.KickMeetingUserReq;
import com.duowan.NimoStreamer.KickMeetingUserRsp;
import com.duowan.NimoStreamer.LockMeetingSeatReq;
import com.duowan.NimoStreamer.LockMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.duowan.Nimo.MuteMeetingUserReq;
import com.duowan.Nimo.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.duowan.NimoStreamer.ResponseMeetingUpReq;
import com.duowan.NimoStreamer.ResponseMeetingUpRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.rx.RetryWithDelay;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class VoiceRoomApi {

    /**
     * Starts false, so callbacks stay silent until enable() runs. It is read when a reply arrives,
     * not when the request is sent, so calling disable() also silences calls already in flight.
     */
    private boolean active;

    /**
     * 锁麦
     */
    public void lockMeetingSeat2(
            final String sessionId,
            final int iIndex,
            final boolean b,
            final boolean isApplyAll,
            final Consumer<LockMeetingSeatRsp> success,
            final Consumer<ServerError> failure) {
        // The anchor UID is the signed-in user's own udb id, so this call acts as the anchor of
        // the session. iIndex picks the seat, b becomes the locked flag, and isApplyAll is passed
        // through unchanged.
        LockMeetingSeatReq req = new LockMeetingSeatReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setLAnchorUID(UserMgr.getInstance().getUdbUserId());
        req.setIIndex(iIndex);
        req.setBLocked(b);
        req.setSSessionID(sessionId);
        req.setBApplyAll(isApplyAll);
        getApi().lockMeetingSeat(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<LockMeetingSeatRsp>() {
                    @Override
                    public void accept(LockMeetingSeatRsp lockMeetingSeatRsp) throws Exception {
                        // If the success callback throws, RxJava 2's lambda observer disposes the
                        // stream and hands the exception to the error consumer below. A failing
                        // callback therefore reaches dispatchError as if the call itself had
                        // failed.
                        dispatchResult(success, failure, lockMeetingSeatRsp, lockMeetingSeatRsp.iCode, lockMeetingSeatRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });
    }

    /**
     * 会议心跳，主播与用户分别走不同接口
     */
    public void sendMeetingHeartBeat(
            boolean isAnchor,
            long lAnchorUID,
            String sessionID,
            Consumer<MeetingHeartBeatRsp> success,
            Consumer<ServerError> failure) {
        // The branch picks the endpoint and also where the anchor UID comes from. On the anchor
        // path lAnchorUID is ignored and the user's own udb id is sent, while the user path sends
        // lAnchorUID as given.
        if (isAnchor) {
            doMeetingAnchorHeartBeat2(sessionID, success, failure);
        } else {
            doMeetingUserHeartBeat2(sessionID, lAnchorUID, success, failure);
        }
    }

    /**
     * 主播会议心跳
     */
    private void doMeetingAnchorHeartBeat2(
            String sessionID,
            Consumer<MeetingHeartBeatRsp> success,
            Consumer<ServerError> failure) {
        MeetingHeartBeatReq req = new MeetingHeartBeatReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        // The sender is the anchor here, so its own udb id fills the anchor field.
        req.setLAnchorUID(UserMgr.getInstance().getUdbUserId());
        req.setSSessionID(sessionID);
        getApi().doMeetingAnchorHeartBeat(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<MeetingHeartBeatRsp>() {
                    @Override
                    public void accept(MeetingHeartBeatRsp meetingHeartBeatRsp) throws Exception {
                        dispatchResult(success, failure, meetingHeartBeatRsp, meetingHeartBeatRsp.iCode, meetingHeartBeatRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });
    }

    /**
     * 用户会议心跳
     */
    private void doMeetingUserHeartBeat2(
            String sessionID,
            long lAnchorUID,
            Consumer<MeetingHeartBeatRsp> success,
            Consumer<ServerError> failure) {
        MeetingHeartBeatReq req = new MeetingHeartBeatReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        // A listener beats against someone else's meeting, so the anchor UID must come from the
        // caller.
        req.setLAnchorUID(lAnchorUID);
        req.setSSessionID(sessionID);
        getApi().doMeetingUserHeartBeat(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<MeetingHeartBeatRsp>() {
                    @Override
                    public void accept(MeetingHeartBeatRsp meetingHeartBeatRsp) throws Exception {
                        dispatchResult(success, failure, meetingHeartBeatRsp, meetingHeartBeatRsp.iCode, meetingHeartBeatRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });
    }


    /**
     * 踢人
     */

    public void kickMeetingUser2(
            String sessionID,
            long lParticipantUID,
            final Consumer<KickMeetingUserRsp> success,
            final Consumer<ServerError> failure) {

        // lParticipantUID names the user to remove; the anchor field is the current user, as in
        // the other anchor-side calls.
        KickMeetingUserReq req = new KickMeetingUserReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setLParticipantUID(lParticipantUID);
        req.setSSessionID(sessionID);
        req.setLAnchorUID(UserMgr.getInstance().getUdbUserId());

        getApi().kickMeetingUser(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<KickMeetingUserRsp>() {
                    @Override
                    public void accept(KickMeetingUserRsp kickMeetingUserRsp) throws Exception {

                        dispatchResult(success, failure, kickMeetingUserRsp, kickMeetingUserRsp.iCode, kickMeetingUserRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });

    }

    /**
     * 禁麦
     */

    public void muteMeetingUser2(
            String sessionId,
            long duration,
            boolean isApplyAll,
            long lParticipantUID,
            boolean isMute,
            Consumer<MuteMeetingUserRsp> success,
            Consumer<ServerError> failure
    ) {

        // duration goes into lDuration unchanged, and the unit is set by the server, not here.
        // With isApplyAll set, lParticipantUID is still sent; only the server decides how the two
        // combine.
        MuteMeetingUserReq req = new MuteMeetingUserReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setSSessionID(sessionId);
        req.setLAnchorUID(UserMgr.getInstance().getUdbUserId());
        req.setBApplyAll(isApplyAll);
        req.setLParticipantUID(lParticipantUID);
        req.setBMuted(isMute);
        req.setLDuration(duration);
        getApi().muteMeetingUser(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<MuteMeetingUserRsp>() {
                    @Override
                    public void accept(MuteMeetingUserRsp muteMeetingUserRsp) throws Exception {
                        dispatchResult(success, failure, muteMeetingUserRsp, muteMeetingUserRsp.iCode, muteMeetingUserRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });

    }

    /**
     * Sends the invitee, the session and the target seat index. No anchor UID is set on this
     * request, unlike the lock, kick and mute calls.
     */
    public void inviteMeetingUp2(
            int iIndex,
            String sessionID,
            long lParticipantUID,
            final Consumer<InviteMeetingUpRsp> success,
            final Consumer<ServerError> failure
    ) {

        InviteMeetingUpReq req = new InviteMeetingUpReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setLParticipantUID(lParticipantUID);
        req.setSSessionID(sessionID);
        req.setIIndex(iIndex);
        getApi().inviteMeetingUp(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<InviteMeetingUpRsp>() {
                    @Override
                    public void accept(InviteMeetingUpRsp inviteMeetingUpRsp) throws Exception {
                        dispatchResult(success, failure, inviteMeetingUpRsp, inviteMeetingUpRsp.iCode, inviteMeetingUpRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        dispatchError(throwable, failure);

                    }
                });

    }

    /**
     * 申请下麦
     */
    public void applyMeetingDown2(
            String sessionID,
            long lAnchorUID,
            final Consumer<ApplyMeetingDownRsp> success,
            final Consumer<ServerError> failure
    ) {
        // A participant-side call, so the anchor UID comes from the caller and not from UserMgr.
        ApplyMeetingDownReq req = new ApplyMeetingDownReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setSSessionID(sessionID);
        req.setLAnchorUID(lAnchorUID);
        getApi().applyMeetingDown(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ApplyMeetingDownRsp>() {
                    @Override
                    public void accept(ApplyMeetingDownRsp applyMeetingDownRsp) throws Exception {
                        dispatchResult(success, failure, applyMeetingDownRsp, applyMeetingDownRsp.iCode, applyMeetingDownRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });

    }

    /**
     * Only this call retries. The request carries nothing but the user, and retryCount and
     * retryDelaySeconds go straight to RetryWithDelay.
     */
    public void beginMeeting2(
            int retryCount,
            int retryDelaySeconds,
            Consumer<BeginMeetingRsp> success,
            Consumer<ServerError> failure
    ) {
        BeginMeetingReq req = new BeginMeetingReq();
        req.setTUser(TAFUserInfoApi.getUserId());

        // retryWhen sits before compose, so each retry subscribes to the network call again. An
        // error reaches dispatchError only once RetryWithDelay stops resubscribing and passes the
        // error on.
        getApi().beginMeeting(BaseConstant.WUP_BASE_URL, req)
                //只针对开始会议
                .retryWhen(new RetryWithDelay(retryCount, retryDelaySeconds))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<BeginMeetingRsp>() {
                    @Override
                    public void accept(BeginMeetingRsp beginMeetingRsp) throws Exception {
                        dispatchResult(success, failure, beginMeetingRsp, beginMeetingRsp.iCode, beginMeetingRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });


    }

    public void endMeeting2(
            String sessionId,
            Consumer<EndMeetingRsp> success,
            Consumer<ServerError> failure
    ) {
        // The session is named only by sessionId; no anchor UID is added.
        EndMeetingReq req = new EndMeetingReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setSSessionID(sessionId);
        getApi().endMeeting(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<EndMeetingRsp>() {
                    @Override
                    public void accept(EndMeetingRsp endMeetingRsp) throws Exception {
                        dispatchResult(success, failure, endMeetingRsp, endMeetingRsp.iCode, endMeetingRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });

    }

    public void getMeetingInfo2(
            long lAnchorUID,
            Consumer<GetMeetingInfoRsp> success,
            Consumer<ServerError> failure
    ) {

        // Looks up a meeting by the anchor UID passed in, so it can query any anchor's room and
        // not only the current user's.
        GetMeetingInfoReq req = new GetMeetingInfoReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setLAnchorUID(lAnchorUID);
        getApi().getMeetingInfo(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetMeetingInfoRsp>() {
                    @Override
                    public void accept(GetMeetingInfoRsp getMeetingInfoRsp) throws Exception {
                        dispatchResult(success, failure, getMeetingInfoRsp, getMeetingInfoRsp.iCode, getMeetingInfoRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });
    }

    public void responseMeetingUp2(
            String sessionID,
            long lAnchorUID,
            boolean isApprove,
            Consumer<ResponseMeetingUpRsp> success,
            Consumer<ServerError> failure
    ) {

        // The lAnchorUID argument is written into the participant UID field, so callers must pass
        // the UID of the user whose apply is being answered. isApprove becomes the approve flag.
        ResponseMeetingUpReq req = new ResponseMeetingUpReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setLParticipantUID(lAnchorUID);
        req.setBApprove(isApprove);
        req.setSSessionID(sessionID);
        getApi().responseMeetingUp(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ResponseMeetingUpRsp>() {
                    @Override
                    public void accept(ResponseMeetingUpRsp responseMeetingUpRsp) throws Exception {
                        dispatchResult(success, failure, responseMeetingUpRsp, responseMeetingUpRsp.iCode, responseMeetingUpRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });


    }

    public void getMeetingWaitingList2(
            Consumer<GetMeetingWaitingListRsp> success,
            Consumer<ServerError> failure
    ) {

        // Asks for the waiting list of the room whose anchor is the signed-in user.
        GetMeetingWaitingListReq req = new GetMeetingWaitingListReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setLAnchorUID(UserMgr.getInstance().getUdbUserId());


        // The request has no session id; the list is chosen by the anchor UID alone.
        getApi().getMeetingWaitingList(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetMeetingWaitingListRsp>() {
                    @Override
                    public void accept(GetMeetingWaitingListRsp getMeetingWaitingListRsp) throws Exception {
                        dispatchResult(success, failure, getMeetingWaitingListRsp, getMeetingWaitingListRsp.iCode, getMeetingWaitingListRsp.sMessage);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });
    }


    /**
     * 申请上麦
     */
    public void applyMeetingUp2(
            String sSessionID,
            long lAnchorUID,
            int iIndex,
            String sApplyID,
            Consumer<ApplyMeetingUpRsp> success,
            Consumer<ServerError> failure
    ) {

        // sApplyID is forwarded as is, and iIndex is the seat asked for.
        ApplyMeetingUpReq req = new ApplyMeetingUpReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        req.setSSessionID(sSessionID);
        req.setLAnchorUID(lAnchorUID);
        req.setIIndex(iIndex);
        req.setSApplyID(sApplyID);
        getApi().applyMeetingUp(BaseConstant.WUP_BASE_URL, req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ApplyMeetingUpRsp>() {
                    @Override
                    public void accept(ApplyMeetingUpRsp applyMeetingUpRsp) throws Exception {
                        dispatchResult(success, failure, applyMeetingUpRsp, applyMeetingUpRsp.iCode, applyMeetingUpRsp.sMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dispatchError(throwable, failure);
                    }
                });

    }

    /**
     * Each request asks HttpManager for an implementation of the interface through create2, so
     * this class keeps no proxy of its own between calls.
     */
    private IVoiceRoomApi getApi() {
        return HttpManager.getInstance().create2(IVoiceRoomApi.class);
    }

    public interface IVoiceRoomApi {

        /**
         * The Rx stream from this call is the one beginMeeting2 wraps with retryWhen, so a retry
         * fires a new POST.
         */
        @POST("{prefix}/nimoui/beginMeeting")
        @UdbParam(key = "beginMeeting", value = "nimoui")
        Observable<BeginMeetingRsp> beginMeeting(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body BeginMeetingReq body);

        @POST("{prefix}/nimoui/endMeeting")
        @UdbParam(key = "endMeeting", value = "nimoui")
        Observable<EndMeetingRsp> endMeeting(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body EndMeetingReq body);

        @POST("{prefix}/nimoui/lockMeetingSeat")
        @UdbParam(key = "lockMeetingSeat", value = "nimoui")
        Observable<LockMeetingSeatRsp> lockMeetingSeat(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body LockMeetingSeatReq body);

        @POST("{prefix}/nimoui/muteMeetingUser")
        @UdbParam(key = "muteMeetingUser", value = "nimoui")
        Observable<MuteMeetingUserRsp> muteMeetingUser(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body MuteMeetingUserReq body);

        @POST("{prefix}/nimoui/inviteMeetingUp")
        @UdbParam(key = "inviteMeetingUp", value = "nimoui")
        Observable<InviteMeetingUpRsp> inviteMeetingUp(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body InviteMeetingUpReq body);

        @POST("{prefix}/nimoui/applyMeetingDown")
        @UdbParam(key = "applyMeetingDown", value = "nimoui")
        Observable<ApplyMeetingDownRsp> applyMeetingDown(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body ApplyMeetingDownReq body);


        @POST("{prefix}/nimoui/responseMeetingUp")
        @UdbParam(key = "responseMeetingUp", value = "nimoui")
        Observable<ResponseMeetingUpRsp> responseMeetingUp(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body ResponseMeetingUpReq body);


        @POST("{prefix}/nimoui/kickMeetingUser")
        @UdbParam(key = "kickMeetingUser", value = "nimoui")
        Observable<KickMeetingUserRsp> kickMeetingUser(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body KickMeetingUserReq body);


        @POST("{prefix}/nimoui/applyMeetingUp")
        @UdbParam(key = "applyMeetingUp", value = "nimoui")
        Observable<ApplyMeetingUpRsp> applyMeetingUp(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body ApplyMeetingUpReq body);

        @POST("{prefix}/nimoui/getMeetingWaitingList")
        @UdbParam(key = "getMeetingWaitingList", value = "nimoui")
        Observable<GetMeetingWaitingListRsp> getMeetingWaitingList(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body GetMeetingWaitingListReq body);


        /**
         * The anchor and user heartbeats share one request type and one response type and differ
         * only in path. sendMeetingHeartBeat chooses between them.
         */
        @POST("{prefix}/nimoui/doMeetingAnchorHeartBeat")
        @UdbParam(key = "doMeetingAnchorHeartBeat", value = "nimoui")
        Observable<MeetingHeartBeatRsp> doMeetingAnchorHeartBeat(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body MeetingHeartBeatReq body);

        @POST("{prefix}/nimoui/doMeetingUserHeartBeat")
        @UdbParam(key = "doMeetingUserHeartBeat", value = "nimoui")
        Observable<MeetingHeartBeatRsp> doMeetingUserHeartBeat(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body MeetingHeartBeatReq body);

        @POST("{prefix}/nimoui/responseInviteMeetingUp")
        @UdbParam(key = "responseInviteMeetingUp", value = "nimoui")
        Observable<ResponseInviteMeetingUpRsp> responseInviteMeetingUp(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body ResponseInviteMeetingUpReq body);

        @POST("{prefix}/nimoui/getMeetingInfo")
        @UdbParam(key = "getMeetingInfo", value = "nimoui")
        Observable<GetMeetingInfoRsp> getMeetingInfo(
                @Path(value = "prefix", encoded = true) String prefix,
                @Body GetMeetingInfoReq body);
    }

    /**
     * Must be called before results are wanted. Until then dispatchResult and dispatchError drop
     * every outcome.
     */
    public void enable() {
        active = true;
    }

    /**
     * Replies that arrive after this are dropped silently, and no callback tells the caller that
     * one was lost.
     */
    public void disable() {
        active = false;
    }

    /**
     * 仅在启用时回调：iCode 为 0 走成功回调，否则走失败回调
     */
    private <T> void dispatchResult(
            Consumer<T> success,
            Consumer<ServerError> failure,
            T result,
            int iCode,
            String sMessage
    ) throws Exception {
        // A reply counts as success only when iCode is 0. With a null success callback a good
        // reply is simply dropped; it never falls through to failure.
        if (active && iCode == 0) {
            if (success != null) {
                success.accept(result);
            }
        } else if (active && failure != null) {
            // An empty or null server message is replaced with the code. For example, iCode 5 with
            // sMessage "" gives "error_code:5", while iCode 5 with "seat locked" passes the text
            // through.
            String message = TextUtils.isEmpty(sMessage) ? ("error" +
                    "_code:" + iCode) : sMessage;
            failure.accept(new ServerError(message, iCode));
        }
    }

    /**
     * Handles a thrown error: a network or parse failure, a throw from a success callback, or a
     * final RetryWithDelay error. Any exception thrown here is not caught again by this class.
     */
    private void dispatchError(Throwable error, Consumer<ServerError> failure) throws Exception {
        if (active && failure != null) {
            String message = error.getMessage();
            // A non-TafException error keeps code 0. Because dispatchResult only fails for a
            // nonzero iCode, a ServerError code of 0 marks a thrown error rather than a server
            // reply.
            int code = 0;
            if (error instanceof TafException) {
                TafException tafError = (TafException) error;
                // A TafException carries its own code, so a server-side code survives even when
                // the failure arrives through onError.
                code = tafError.code;
            }

            // getMessage may be null or empty. For example, an exception with no message gives
            // "error_code:0", and a TafException with code 3 and no message gives "error_code:3".
            if (TextUtils.isEmpty(message)) {
                message = "error_code:" + code;
            }

            failure.accept(new ServerError(message, code));
        }
    }
}
