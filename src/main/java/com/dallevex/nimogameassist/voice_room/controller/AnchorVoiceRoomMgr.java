/*
 * Runs the anchor side of a voice room as a lazily created singleton built on BaseVoiceRoomMgr.
 * onRoomStart creates the InviteUserMgr, asks the server to begin a meeting and places the anchor
 * in seat 0 locally. When beginMeeting succeeds, it stores the returned session id, loads meeting
 * info into handleMessage and starts a heartbeat. The lock, mute and kick operations each send
 * that session id through api and pass the outcome to the caller's callbacks after logging.
 * onRoomStop ends the meeting, stops the heartbeat and drops the session and invite state.
 */
package com.dallevex.nimogameassist.voice_room.controller;

import com.duowan.NimoStreamer.BeginMeetingRsp;
import com.duowan.NimoStreamer.GetMeetingInfoRsp;
import com.duowan.NimoStreamer.KickMeetingUserRsp;
import com.duowan.NimoStreamer.LockMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.duowan.NimoStreamer.MeetingUserInfo;
import com.duowan.Nimo.MuteMeetingUserRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.voice_room.bean.InviteUserInfo;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.controller.base.BaseVoiceRoomMgr;
import com.dallevex.nimogameassist.voice_room.controller.base.IAnchorVoiceRoom;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 主播端语音房间业务管理
 */
public class AnchorVoiceRoomMgr extends BaseVoiceRoomMgr implements IAnchorVoiceRoom {

    /**
     * Set only between onRoomStart and onRoomStop; the invite methods need that window.
     */
    private InviteUserMgr inviteUserMgr;

    /**
     * Null until beginMeeting succeeds and again after onRoomStop; requests made outside that
     * window send a null session id.
     */
    private String sessionId;

    private static volatile AnchorVoiceRoomMgr instance;

    /**
     * Returns the shared instance, creating it once under the class lock; volatile lets the double
     * check see a fully constructed object.
     */
    public static AnchorVoiceRoomMgr registerHandlers() {
        if (instance == null) {
            synchronized (AnchorVoiceRoomMgr.class) {
                if (instance == null) {
                    instance = new AnchorVoiceRoomMgr();
                }
            }
        }
        return instance;
    }

    private AnchorVoiceRoomMgr() {

    }

    private void endMeeting() {
        KLog.info("VoiceRoomMgr_", String.format("endMeeting,uid is %s,nickname is %s",UserMgr.getInstance().getUdbUserId(),UserMgr.getInstance().getNickName()));
        // Needs sessionId still set, which is why onRoomStop calls this before clearing it. Both
        // result callbacks are null, so the outcome is not observed.
        api.endMeeting2(sessionId,null,null);
    }

    private void beginMeeting() {
        KLog.info("VoiceRoomMgr_",String.format("beginMeeting,uid is %s,nickname is %s",UserMgr.getInstance().getUdbUserId(),UserMgr.getInstance().getNickName()));
        // The literals 3 and 10000 equal RETRY_TIMES and REQUEST_TIMEOUT in AudioRoomConst.
        api.beginMeeting2(3,10000, new Consumer<BeginMeetingRsp>() {
            @Override
            public void accept(BeginMeetingRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("beginMeeting success,sessionId is :%s",rsp.sSessionID));
                // Stored before the calls below because startHeartbeat is given this field and
                // later seat requests depend on it.
                AnchorVoiceRoomMgr.this.sessionId = rsp.sSessionID;
                getMeetingInfo();
                startHeartbeat(sessionId, UserMgr.getInstance().getUdbUserId());
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("beginMeeting error,code is %s,msg\uff1a%s",e.code,e.msg));
                // No caller callback exists here, so failures go to the dispatcher and sessionId
                // stays null.
                dispatcher.postServerError(e);
            }
        });
    }

    private void getMeetingInfo(){
        api.getMeetingInfo2(UserMgr.getInstance().getUdbUserId(), new Consumer<GetMeetingInfoRsp>() {
            @Override
            public void accept(GetMeetingInfoRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_","getMeetingInfo success,sessionId:"+rsp.tInfo.sSessionID);
                // Feeds the server's room snapshot into the base class handler.
                AnchorVoiceRoomMgr.this.handleMessage(rsp.tInfo,false);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                // Failure is only logged; nothing is retried.
                KLog.info("VoiceRoomMgr_",String.format("getMeetingInfo error,code is %s,msg\uff1a%s",e.code,e.msg));
            }
        });
    }

    @Override
    protected long getRoomId() {
        // The anchor's own UDB user id serves as the room id, the same uid passed to
        // getMeetingInfo2.
        return UserMgr.getInstance().getUdbUserId();
    }

    @Override
    public boolean isVideoMode() {
        return true;
    }

    @Override
    public InviteUserInfo getInviteUserInfo(long uid) {
        return inviteUserMgr.findInviteUser(uid);
    }

    @Override
    public List<InviteUserInfo> getInviteUsers() {
        return inviteUserMgr.getInviteUsers();
    }

    @Override
    public void startGame(String nickname, int seatIndex, long userUid, Consumer<Void> onSuccess, Consumer<ServerError> onError) {
        KLog.info("VoiceRoomMgr_",String.format("start inviteUser,userUid is %s,nickname is %s",userUid,nickname));
        // Delegates to InviteUserMgr.inviteUser with the current session id and hands over the
        // caller's callbacks unchanged.
        inviteUserMgr.inviteUser(nickname,sessionId,seatIndex,userUid,onSuccess,onError);
    }

    @Override
    public void lockSeat(final int seatIndex, final boolean isLock, final Consumer<Void> onSuccess, final Consumer<ServerError> onError) {
        KLog.info("VoiceRoomMgr_",String.format("start lockSeat,seat : %s  , isLock : %s",seatIndex,isLock));
        // The fourth argument is true only for seat 0, which is the call setAllMicEnabled makes;
        // every other index sends false.
        api.lockMeetingSeat2(sessionId, seatIndex, isLock, seatIndex == 0, new Consumer<LockMeetingSeatRsp>() {
            @Override
            public void accept(LockMeetingSeatRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("lockSeat success,seat is %s",seatIndex));
                onSuccess.accept(null);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("lockSeat error,seat is %s,code is %s,msg :%s",seatIndex,e.code,e.msg));
                onError.accept(e);
            }
        });
    }

    @Override
    public void setAllMicEnabled(final boolean isEnabled,final Consumer<Void> onSuccess, final Consumer<ServerError> onError) {
        // Reuses lockSeat on seat 0 with isEnabled as the lock flag, e.g. setAllMicEnabled(true,
        // ...) sends lockMeetingSeat2(sessionId, 0, true, true, ...).
        lockSeat(0,isEnabled,onSuccess,onError);
    }

    @Override
    public void moveUserToSeat(long userUid, long targetUid , boolean isForbid, final Consumer<Void> onSuccess, final Consumer<ServerError> onError) {
        KLog.info("VoiceRoomMgr_","start muteUser,userUID:"+userUid+"  isForbid:"+isForbid);
        // userUid == -1 becomes the third argument, so setMicClosed(true, 42, ...) sends
        // muteMeetingUser2(sessionId, 42, true, -1, true, ...); any other userUid sends false
        // there.
        api.muteMeetingUser2(sessionId, targetUid , userUid == -1, userUid, isForbid, new Consumer<MuteMeetingUserRsp>() {
            @Override
            public void accept(MuteMeetingUserRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_","muteUser success,code:"+rsp.iCode);
                onSuccess.accept(null);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_","muteUser error,code:"+e.code+"  msg:"+e.msg);
                onError.accept(e);
            }
        });
    }

    @Override
    public void setMicClosed(final boolean isClosed,long targetUid, final Consumer<Void> onSuccess, final Consumer<ServerError> onError) {
        // -1 is the marker that moveUserToSeat turns into the true flag in its request.
        moveUserToSeat(-1,targetUid, isClosed, onSuccess, onError);
    }

    @Override
    public void kickUser(final long userUid, final Consumer<Void> onSuccess, final Consumer<ServerError> onError) {
        KLog.info("VoiceRoomMgr_",String.format("start kickUser,userUid is %s",userUid));
        api.kickMeetingUser2(sessionId, userUid, new Consumer<KickMeetingUserRsp>() {
            @Override
            public void accept(KickMeetingUserRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("kickUser success ,userUid is %s",userUid));
                onSuccess.accept(null);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("kickUser error,userUid is %s,code is %s,msg :%s",userUid,e.code,e.msg));
                onError.accept(e);
            }
        });
    }

    @Override
    public void muteUser(final long userUid, final boolean isAccept, final Consumer<Void> onSuccess, final Consumer<ServerError> onError) {
        KLog.info("VoiceRoomMgr_",String.format("start responseUpMicRequest,userUid is %s,is Accept:%s",userUid,isAccept));
        // Sends the same kick request as kickUser; isAccept appears only in the log lines.
        api.kickMeetingUser2(sessionId, userUid, new Consumer<KickMeetingUserRsp>() {
            @Override
            public void accept(KickMeetingUserRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("responseUpMicRequest success ,userUid is %s,is Accept:%s",userUid,isAccept));
                onSuccess.accept(null);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_",String.format("responseUpMicRequest error,userUid is %s,is Accept:%s , code is %s,msg :%s",userUid,isAccept,e.code,e.msg));
                onError.accept(e);
            }
        });
    }

    @Override
    protected void onRoomStart() {
        // A fresh invite manager is built for each room start and given this manager, api and
        // dispatcher.
        inviteUserMgr = new InviteUserMgr(this, api, dispatcher);
        beginMeeting();
        // Shows the anchor in seat 0 from local profile data without waiting for the server.
        initAnchorSeat();
    }

    /**
     * Builds seat 0 from UserMgr's nickname, avatar and uid with every status code 0, so all four
     * SeatInfo status checks are false and isAnchor is true.
     */
    private void initAnchorSeat(){
        SeatInfo anchorSeat = new SeatInfo();
        MeetingSeat meetingSeat = new MeetingSeat();
        MeetingUserInfo userInfo = new MeetingUserInfo();
        // tUserInfo must be set because SeatInfo.toString reads its fields.
        meetingSeat.tUserInfo = userInfo;
        userInfo.sNickname = UserMgr.getInstance().getNickName();
        userInfo.sAvatar = UserMgr.getInstance().getAvatarUrl();
        userInfo.lUID = UserMgr.getInstance().getUdbUserId();
        meetingSeat.iIndex = 0;
        meetingSeat.iMicStatus = 0;
        meetingSeat.iSeatStatus = 0;
        meetingSeat.lUID = UserMgr.getInstance().getUdbUserId();
        anchorSeat.meetingSeat = meetingSeat;
        anchorSeat.index = 0;
        setOwnSeat(anchorSeat);
    }

    @Override
    protected void onRoomStop() {
        // endMeeting runs first because it reads sessionId, which is cleared two steps later.
        endMeeting();
        stopHeartbeat();
        sessionId = null;
        // Invite calls have no manager after this until the next onRoomStart.
        inviteUserMgr.release();
        inviteUserMgr = null;
    }

    @Override
    public void enterRoom() {

    }

    @Override
    public void exitRoom() {

    }

}
