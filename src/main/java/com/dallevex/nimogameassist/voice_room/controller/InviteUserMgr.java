/*
 * Tracks the anchor's pending seat invitations, one record per invited uid, and expires each one
 * after a configurable timeout. inviteUser stores the record and arms a delayed message on a
 * private handler thread before asking VoiceRoomApi to send the invite. A server error, an invite
 * response or the user leaving a seat removes the record and cancels its timer through
 * removeInviteRecord. If the timer fires first, MyHandler drops the record and the dispatcher
 * reports the timeout to listeners on the main thread. The constructor starts a thread and
 * registers a room listener, and release undoes both.
 */
package com.dallevex.nimogameassist.voice_room.controller;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.duowan.NimoStreamer.InviteMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.voice_room.api.VoiceRoomApi;
import com.dallevex.nimogameassist.voice_room.bean.InviteUserInfo;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.listener.SimpleVoiceRoomEventListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InviteUserMgr {
    private static final String logTag = "VoiceRoomMgr_";
    /**
     * Read once when the class loads; it defaults to 2 * 60 * 1000 = 120000 ms, so an unanswered
     * invite expires two minutes after it is recorded.
     */
    private static final int inviteTimeout = SreManager.getInstance().getIntConfig("VOICE_ROOM_INVITE_TIME_OUT", 2 * 60 * 1000);
    private HandlerThread handlerThread;
    private MyHandler timeoutHandler;
    /**
     * Copy-on-write so the timeout thread can remove entries while other code iterates or adds,
     * without a ConcurrentModificationException.
     */
    private List<InviteUserInfo> inviteUsers = new CopyOnWriteArrayList<>();
    private AnchorVoiceRoomMgr anchorRoomMgr;
    private VoiceRoomApi voiceRoomApi;
    private MessageDispatcher dispatcher;

    public InviteUserMgr(AnchorVoiceRoomMgr anchorRoomMgr, VoiceRoomApi voiceRoomApi, MessageDispatcher dispatcher) {
        this.anchorRoomMgr = anchorRoomMgr;
        this.voiceRoomApi = voiceRoomApi;
        this.dispatcher = dispatcher;
        this.handlerThread = new HandlerThread("InviteUserMgr_Thread");
        this.handlerThread.start();
        this.timeoutHandler = new MyHandler(handlerThread.getLooper());
        this.anchorRoomMgr.addListener(this.eventListener);
    }

    public List<InviteUserInfo> getInviteUsers() {
        return inviteUsers;
    }

    /**
     * Linear scan by uid; returns null when the uid has no pending invite.
     */
    public InviteUserInfo findInviteUser(long userUid) {
        for (InviteUserInfo info : this.inviteUsers) {
            if (info.uid == userUid) {
                return info;
            }
        }
        return null;
    }

    /**
     * 邀请用户上麦
     */
    public void inviteUser(String userName, String sessionId, int seatIndex, final long userUid, final Consumer<Void> success, final Consumer<ServerError> error) {
        // A second invite to a uid that already has a pending one is dropped silently, and neither
        // success nor error is called.
        if(findInviteUser(userUid) != null){
            return ;
        }
        // The record is stored before the request is sent, so a repeated call made during the
        // round trip already finds it and returns.
        addInviteRecord(seatIndex, userName, userUid);
        this.voiceRoomApi.inviteMeetingUp2(seatIndex, sessionId, userUid, new Consumer<InviteMeetingUpRsp>() {
            @Override
            public void accept(InviteMeetingUpRsp inviteMeetingUpRsp) throws Exception {
                KLog.info(logTag, String.format("inviteUser success,userUid is %s", userUid));
                success.accept(null);
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError serverError) throws Exception {
                KLog.info(logTag, String.format("inviteUser error,userUid is %s,code is %s,msg :%s", userUid, serverError.code, serverError.msg));
                // Cancels the timeout and frees the uid so that it can be invited again.
                removeInviteRecord(userUid);
                error.accept(serverError);
            }
        });
    }

    private void addInviteRecord(int seatIndex, String userMame, long userUid) {
        InviteUserInfo inviteUserInfo = new InviteUserInfo(userUid, userMame, seatIndex);
        inviteUsers.add(inviteUserInfo);
        Message message = Message.obtain();
        // The message's what is derived from the uid so that removeInviteRecord can cancel this
        // timer with removeMessages. Every pending message that shares the same value is removed
        // along with it.
        message.what = MediaSDKManager.getInstance().hashLong(userUid);
        message.obj = inviteUserInfo;
        timeoutHandler.sendMessageDelayed(message, this.inviteTimeout);
    }

    private void removeInviteRecord(long userUid) {
        InviteUserInfo inviteUserInfo = findInviteUser(userUid);
        if (inviteUserInfo != null) {
            int hashCode = MediaSDKManager.getInstance().hashLong(userUid);
            timeoutHandler.removeMessages(hashCode);
            inviteUsers.remove(inviteUserInfo);
        }
    }

    public void release() {
        anchorRoomMgr.removeListener(this.eventListener);
        // Pending timeouts are cleared before the looper quits, so no expiry is reported after
        // release.
        timeoutHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
        inviteUsers.clear();
    }

    private class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the handler thread when an invite reaches inviteTimeout without having been
            // cleared.
            InviteUserInfo inviteUserInfo = (InviteUserInfo) msg.obj;
            inviteUsers.remove(inviteUserInfo);
            KLog.info(InviteUserMgr.logTag,"invite user time out, info: " + inviteUserInfo);
            InviteUserMgr.this.dispatcher.postInviteUser(inviteUserInfo);
        }
    }

    private SimpleVoiceRoomEventListener eventListener = new SimpleVoiceRoomEventListener() {
        @Override
        public void onMeetingInvite(MeetingInviteResponse o) {
           // Any invite response for the uid clears its record, whatever the response contains.
           removeInviteRecord(o.lParticipantUID);
        }

        @Override
        public void onSeatLeft(SeatInfo seatInfo) {
            removeInviteRecord(seatInfo.meetingSeat.lUID);
        }
    };
}
