/*
 * Runs the listener side of a voice room as a lazily created singleton bound to one fixed anchor
 * uid. onRoomStart loads that anchor's meeting, keeps its session id and hands the snapshot to
 * handleMessage. It also registers a seat listener that starts the heartbeat when this user's seat
 * changes and stops it when this user leaves a seat. requestSeat and leaveSeat send apply requests
 * with the stored session id and only log the results.
 */
package com.dallevex.nimogameassist.voice_room.controller;

import com.duowan.NimoStreamer.ApplyMeetingDownRsp;
import com.duowan.NimoStreamer.ApplyMeetingUpRsp;
import com.duowan.NimoStreamer.GetMeetingInfoRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.controller.base.BaseVoiceRoomMgr;
import com.dallevex.nimogameassist.voice_room.controller.base.IAudienceVoiceRoom;
import com.dallevex.nimogameassist.voice_room.listener.SimpleVoiceRoomEventListener;

import io.reactivex.functions.Consumer;

import java.util.UUID;

public class AudienceVoiceRoomMgr extends BaseVoiceRoomMgr implements IAudienceVoiceRoom {

    private static volatile AudienceVoiceRoomMgr instance;

    /**
     * Serves as the room id, the meeting lookup key, the heartbeat target and the anchor argument
     * of both apply requests.
     */
    public static final long ANCHOR_UID = 1599511670842L;

    /**
     * Appears only in the requestSeat log line.
     */
    public static final long ROOM_ID = 80318839L;

    private String sessionId;

    /**
     * Each callback compares the seat's lUID with this user's id, so events for other users are
     * ignored.
     */
    private SimpleVoiceRoomEventListener eventListener = new SimpleVoiceRoomEventListener(){
        @Override
        public void onSeatChanged(SeatInfo userInfo) {
            KLog.info("VoiceRoomMgr_","onUserDownMic:"+userInfo.meetingSeat.tUserInfo.sNickname);
            if(userInfo.meetingSeat.lUID == UserMgr.getInstance().getUdbUserId()){
                KLog.info("VoiceRoomMgr_","自己下麦了");
                // The heartbeat goes to the fixed anchor uid with the session id from
                // getMeetingInfo2.
                startHeartbeat(sessionId, ANCHOR_UID);
            }
        }

        @Override
        public void onSeatLeft(SeatInfo userInfo) {
            KLog.info("VoiceRoomMgr_","onUserUpMic:"+userInfo.meetingSeat.tUserInfo.sNickname);
            if(userInfo.meetingSeat.lUID == UserMgr.getInstance().getUdbUserId()){
                KLog.info("VoiceRoomMgr_","自己上麦了");
                // Stops only when this user's own seat leaves.
                stopHeartbeat();
            }
        }
    };

    /**
     * Set once per instance, and the instance is a singleton, so every seat request from this
     * process reuses the same id.
     */
    private String requestId;

    public static AudienceVoiceRoomMgr registerHandlers() {
        if (instance == null) {
            synchronized (AudienceVoiceRoomMgr.class) {
                if (instance == null) {
                    instance = new AudienceVoiceRoomMgr();
                }
            }
        }
        return instance;
    }

    private AudienceVoiceRoomMgr() {
        // A random UUID string is generated once, at construction.
        requestId = UUID.randomUUID().toString();
    }

    @Override
    protected void onRoomStart() {
        KLog.info("VoiceRoomMgr_", "start getMeetingInfo,uid:" + UserMgr.getInstance().getUdbUserId());
        // sessionId stays null until this succeeds; a failure is only logged, so later seat
        // requests send null.
        api.getMeetingInfo2(ANCHOR_UID, new Consumer<GetMeetingInfoRsp>() {
            @Override
            public void accept(GetMeetingInfoRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_", "getMeetingInfo success,rsp:" + rsp.tInfo.sSessionID);
                // Stored before handleMessage, so a heartbeat started from a seat event raised by
                // that call gets it.
                sessionId = rsp.tInfo.sSessionID;
                handleMessage(rsp.tInfo,false);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_", "getMeetingInfo error,code:" + e.code + "  msg:" + e.msg);
            }
        });
        addListener(eventListener);
    }

    @Override
    protected void onRoomStop() {
        // Clears only the session id; seat requests send null until the next start.
        sessionId = null;
    }

    @Override
    protected long getRoomId() {
        return ANCHOR_UID;
    }

    @Override
    public void requestSeat(int seatIndex) {
        KLog.info("VoiceRoomMgr_", "start requestUpMic,uid:" + UserMgr.getInstance().getUdbUserId() + "  anchorUid:" + ANCHOR_UID + "  roomId:" + ROOM_ID);
        // No caller callback exists: success and failure are only logged.
        api.applyMeetingUp2(sessionId, ANCHOR_UID, seatIndex, requestId, new Consumer<ApplyMeetingUpRsp>() {
            @Override
            public void accept(ApplyMeetingUpRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_", "requestUpMic success,code:" + rsp.iCode);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_", "requestUpMic error，code:" + e.code + "  msg:" + e.msg);
            }
        });
    }

    @Override
    public void leaveSeat() {
        KLog.info("VoiceRoomMgr_", "start requestDownMic,uid:" + UserMgr.getInstance().getUdbUserId());
        // Follows the same pattern as requestSeat, without a seat index or request id.
        api.applyMeetingDown2(sessionId, ANCHOR_UID, new Consumer<ApplyMeetingDownRsp>() {
            @Override
            public void accept(ApplyMeetingDownRsp rsp) throws Exception {
                KLog.info("VoiceRoomMgr_", "requestDownMic success,code:" + rsp.iCode);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError e) throws Exception {
                KLog.info("VoiceRoomMgr_", "requestDownMic error，code:" + e.code + "  msg:" + e.msg);
            }
        });
    }

    @Override
    public void enterRoom() {

    }

    @Override
    public void exitRoom() {

    }

    @Override
    public boolean isVideoMode() {
        // Returns false, unlike the anchor manager.
        return false;
    }

}
