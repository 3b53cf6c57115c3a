/*
 * Keeps the client-side state of a voice room's eight mic seats and the local user's own seat, and
 * turns incoming server messages into dispatcher events. handleMessage routes each message by its
 * runtime type. MeetingInfo snapshots are compared with the stored state seat by seat. Gift,
 * finger-guessing and dice messages are matched to a seat by user id before an event is posted.
 * The seat list is built only when setDispatcher runs, so that call must come first; reset empties
 * the list again.
 */
package com.dallevex.nimogameassist.voice_room.controller;

import com.duowan.NimoStreamer.DiceGameRsp;
import com.duowan.NimoStreamer.FingerGuessingGameRsp;
import com.duowan.NimoStreamer.LiveEndNotice;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.duowan.NimoStreamer.MeetingUserInfo;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ShowGameAnimInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VoiceRoomStateController {
    private static final String TAG = "VoiceRoomMgr_";
    private static final int SEAT_COUNT = 8;
    private MessageDispatcher dispatcher;
    /**
     * Holds the mic seats in index order, so list position i carries seat index i+1;
     * handleMeetingInfo relies on this to pair each entry with vSeat.get(i).
     */
    private List<SeatInfo> seatInfoList = new ArrayList<>(SEAT_COUNT);
    private List<MeetingSeat> meetingSeats = new ArrayList<>(SEAT_COUNT);
    /**
     * Sequence id of the last accepted MeetingInfo. It starts at -1, so any non-negative id passes
     * the first time.
     */
    private long lastSeqId = -1;
    /**
     * Seat of the local user, kept apart from seatInfoList. initSeats gives it index 0 with empty
     * seat and user records, and setOwnSeat may replace it.
     */
    private SeatInfo ownSeat;
    /**
     * Latest attendee-change message, replaced whole on each arrival; it is null until the first
     * one comes.
     */
    private WS_RoomAttendeeChange attendeeChange;

    public void setDispatcher(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Seats are created here rather than in the constructor, so the lists stay empty until a
        // dispatcher is set.
        this.initSeats();
    }

    /**
     * Returns the controller to its state before setDispatcher: both lists empty, no own seat, no
     * attendee data, and sequence tracking back at -1. Seats are not rebuilt, so with size 0 every
     * getSeatByIndex call throws until setDispatcher runs again.
     */
    public void reset() {
        this.seatInfoList.clear();
        this.meetingSeats.clear();
        this.ownSeat = null;
        attendeeChange = null;
        lastSeqId = -1;
    }

    public SeatInfo getOwnSeat() {
        return this.ownSeat;
    }

    public WS_RoomAttendeeChange getAttendeeChange() {
        // Never returns null: when no attendee change has arrived, each call returns a fresh empty
        // message that is not stored.
        return attendeeChange == null ? new WS_RoomAttendeeChange() : attendeeChange;
    }

    private void initSeats() {
        // Creates seats 1 to 8 with empty seat and user records, so handlers can read
        // meetingSeat.lUID and describeSeat can read tUserInfo. The index is set on both the
        // wrapper and the seat record.
        for (int i = 1; i <= 8; ++i) {
            SeatInfo info = new SeatInfo();
            info.meetingSeat = new MeetingSeat();
            info.meetingSeat.tUserInfo = new MeetingUserInfo();
            info.index = i;
            info.meetingSeat.iIndex = i;
            this.seatInfoList.add(info);
        }
        // The own seat sits outside the mic seats, at index 0
        this.ownSeat = new SeatInfo();
        this.ownSeat.meetingSeat = new MeetingSeat();
        this.ownSeat.meetingSeat.tUserInfo = new MeetingUserInfo();
        this.ownSeat.index = 0;
    }

    public void setOwnSeat(SeatInfo info) {
        this.ownSeat = info;
    }

    /**
     * Returns a new list of the seats whose isOnMic is true. The list is a copy, but it holds the
     * same SeatInfo objects the controller later updates.
     */
    public final List<SeatInfo> getOnMicSeats() {
        synchronized (this) {
            List<SeatInfo> list = new ArrayList();
            for (int i = 0; i < this.seatInfoList.size(); ++i) {
                SeatInfo info = this.seatInfoList.get(i);
                if (info.isOnMic()) {
                    list.add(info);
                }
            }
            return list;
        }
    }

    /**
     * Same filtering as getOnMicSeats, keeping the seats whose isLocked is true.
     */
    public final List<SeatInfo> getLockedSeats() {
        synchronized (this) {
            List<SeatInfo> list = new ArrayList();
            for (int i = 0; i < this.seatInfoList.size(); ++i) {
                SeatInfo info = this.seatInfoList.get(i);
                if (info.isLocked()) {
                    list.add(info);
                }
            }
            return list;
        }
    }

    /**
     * Same filtering as getOnMicSeats, keeping the seats whose isForbidSpeek is true.
     */
    public final List<SeatInfo> getForbidSpeakSeats() {
        synchronized (this) {
            List<SeatInfo> list = new ArrayList();
            for (int i = 0; i < this.seatInfoList.size(); ++i) {
                SeatInfo info = this.seatInfoList.get(i);
                if (info.isForbidSpeek()) {
                    list.add(info);
                }
            }
            return list;
        }
    }

    /**
     * Tests the wrapper's index field and, unlike getSeatByIndex, never throws. It returns false
     * for 0, for values past the last seat and after reset.
     */
    public boolean hasSeatIndex(int seatIndex) {
        for (int i = 0; i < this.seatInfoList.size(); ++i) {
            SeatInfo info = this.seatInfoList.get(i);
            if (info.index == seatIndex) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list itself, not a copy, so callers see later updates and any change they
     * make alters the controller's state.
     */
    public List<SeatInfo> getSeatList() {
        return this.seatInfoList;
    }

    /**
     * True when some mic seat carries this uid; the own seat is not searched.
     */
    public final synchronized boolean hasUser(long uid) {
        return this.getSeatByUid(uid) != null;
    }

    /**
     * Throws IllegalArgumentException for an index outside 1..size, so with 8 seats both 0 and 9
     * throw. Within range it returns the seat whose index field matches, or null if none does.
     */
    public final SeatInfo getSeatByIndex(int seatIndex) {
        synchronized (this) {
            this.checkSeatIndex(seatIndex);
            Iterator iterator = this.seatInfoList.iterator();
            SeatInfo info;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                info = (SeatInfo)iterator.next();
            } while(info.index != seatIndex);
            return info;
        }
    }

    /**
     * An in-range index with no matching seat counts as unlocked; out-of-range indexes throw
     * before the lookup.
     */
    public final boolean isSeatLocked(int seatIndex) {
        this.checkSeatIndex(seatIndex);
        SeatInfo seat = this.getSeatByIndex(seatIndex);
        if (seat == null) {
            return false;
        } else {
            return seat.isLocked();
        }
    }

    /**
     * Returns the first mic seat whose seat record has this uid, or null. The own seat is not
     * checked, so a user held only in ownSeat is not found.
     */
    public final SeatInfo getSeatByUid(long uid) {
        synchronized (this) {
            Iterator iterator = this.seatInfoList.iterator();
            SeatInfo info;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                info = (SeatInfo)iterator.next();
            } while(info.meetingSeat.lUID != uid);
            return info;
        }
    }

    private void checkSeatIndex(int seatIndex) {
        if (seatIndex < 1 || seatIndex > this.seatInfoList.size()) {
            throw new IllegalArgumentException("The seatIndex is out of range,seatIndex = " + seatIndex + "  mSeatInfoList.size = " + this.seatInfoList.size());
        }
    }

    /**
     * Types not listed here are ignored without logging. isFromHeartbeat only reaches the
     * MeetingInfo path, where it is written into the log lines. Attendee changes are stored
     * without posting an event, while invite responses and live-end notices go to the dispatcher
     * unchanged.
     */
    public void handleMessage(Object info, boolean isFromHeartbeat) {
        if (info instanceof MeetingInfo) {
            this.handleMeetingInfo((MeetingInfo)info, isFromHeartbeat);
        } else if (info instanceof WS_RoomAttendeeChange) {
            attendeeChange = (WS_RoomAttendeeChange) info;
        } else if (info instanceof MeetingInviteResponse) {
            MeetingInviteResponse response = (MeetingInviteResponse) info;
            KLog.info(TAG, "user response ,uid:" + response.lParticipantUID + "  approve:" + response.bApprove);
            dispatcher.postInviteResponse(response);
        } else if (info instanceof SendItemSubBroadcastPacket) {
            handleSendItemBroadcast((SendItemSubBroadcastPacket) info);
        } else if (info instanceof FingerGuessingGameRsp) {
            handleFingerGuessing((FingerGuessingGameRsp) info);
        } else if (info instanceof DiceGameRsp) {
            handleDice((DiceGameRsp) info);
        } else if (info instanceof LiveEndNotice) {
            handleLiveEnd((LiveEndNotice) info);
        }
    }

    /**
     * Looks for the recipient's seat, checking the own seat first and then the mic seats in order.
     * It posts postSeatRemoved for the first match; if no seat holds the recipient, nothing is
     * posted.
     */
    private void handleSendItemBroadcast(SendItemSubBroadcastPacket info) {
        if (ownSeat == null || info.lRecipientId != ownSeat.meetingSeat.lUID) {
            for (int i = 0; i < seatInfoList.size(); i++) {
                SeatInfo intSeat = seatInfoList.get(i);
                if (info.lRecipientId == intSeat.meetingSeat.lUID) {
                    dispatcher.postSeatRemoved(intSeat);
                    break;
                }
            }
        } else {
            dispatcher.postSeatRemoved(ownSeat);
        }
    }

    /**
     * Finds the player's seat the same way as handleSendItemBroadcast and drops the message when
     * there is none. The animation paths embed iValue: a value of 2 gives
     * "br_anim_res/finger_guessing/App_finger_2/images" and ".../App_finger_2/data.json".
     */
    private void handleFingerGuessing(FingerGuessingGameRsp info) {
        ShowGameAnimInfo animInfo = new ShowGameAnimInfo();
        animInfo.uid = info.lUID;
        if (ownSeat == null || info.lUID != ownSeat.meetingSeat.lUID) {
            for (int i = 0; i < seatInfoList.size(); i++) {
                SeatInfo seatInfo = seatInfoList.get(i);
                if (info.lUID == seatInfo.meetingSeat.lUID) {
                    animInfo.seatInfo = seatInfo;
                    break;
                }
            }
        } else {
            animInfo.seatInfo = ownSeat;
        }
        if (animInfo.seatInfo == null) {
            return;
        }
        animInfo.gameName = "br_anim_res/finger_guessing/App_finger_" + info.iValue + "/images";
        animInfo.animUrl = "br_anim_res/finger_guessing/App_finger_" + info.iValue + "/data.json";
        KLog.info(TAG, "VoiceRoomStateController value=" + info.iValue);
        dispatcher.postGameAnim(animInfo);
    }

    /**
     * Same lookup and path scheme as handleFingerGuessing, but under the dice folder: iValue 5
     * gives "br_anim_res/dice/App_dice_5/data.json". Unlike the finger-guessing handler, it does
     * not log the value.
     */
    private void handleDice(DiceGameRsp info) {
        ShowGameAnimInfo animInfo = new ShowGameAnimInfo();
        animInfo.uid = info.lUID;
        if (ownSeat == null || info.lUID != ownSeat.meetingSeat.lUID) {
            for (int i = 0; i < seatInfoList.size(); i++) {
                SeatInfo seatInfo = seatInfoList.get(i);
                if (info.lUID == seatInfo.meetingSeat.lUID) {
                    animInfo.seatInfo = seatInfo;
                    break;
                }
            }
        } else {
            animInfo.seatInfo = ownSeat;
        }
        if (animInfo.seatInfo == null) {
            return;
        }
        animInfo.gameName = "br_anim_res/dice/App_dice_" + info.iValue + "/images";
        animInfo.animUrl = "br_anim_res/dice/App_dice_" + info.iValue + "/data.json";
        dispatcher.postGameAnim(animInfo);
    }

    /**
     * Applies a full eight-seat snapshot. Each seat is compared with a clone taken before any
     * handler runs, so every comparison uses the old state even after a handler replaces
     * meetingSeat. Mic occupancy is checked first, then lock, forbid-speak and mic-closed, so one
     * seat can post several events, in that order, in one pass.
     */
    private void handleMeetingInfo(MeetingInfo info, boolean isFromHeartbeat) {
        // A snapshot whose seat vector is missing or does not hold eight entries is dropped whole,
        // and no seat is updated.
        if (info.vSeat == null || info.vSeat.size() != 8) {
            KLog.info(TAG, String.format("handlerMeetingInfo error ,size is :%s  isFromHeartbeat:%s", info.vSeat == null ? 0 : info.vSeat.size(), isFromHeartbeat));
            return;
        }
        // Ignore stale updates, a sequence id of 0 is always accepted
        if (info.lSeqID != 0 && lastSeqId > info.lSeqID) {
            KLog.info(TAG, String.format("handlerMeetingInfo error,mLastSeqID > info.lSeqID,isFromHeartbeat：%s", isFromHeartbeat));
            return;
        }
        // The id is stored before the seat loop, so a snapshot cut short by an index mismatch
        // still advances it.
        lastSeqId = info.lSeqID;
        for (int i = 0; i < seatInfoList.size(); i++) {
            SeatInfo intSeat = seatInfoList.get(i);
            SeatInfo oldSeat = intSeat.clone();
            MeetingSeat meetingSeat = info.vSeat.get(i);
            // The snapshot entry at position i must carry the index of seat i. On a mismatch the
            // method returns, so seats already handled in this pass keep their updates and the
            // rest stay untouched.
            if (intSeat.index != meetingSeat.iIndex) {
                KLog.info(TAG, String.format("handleMeetingInfo,index error: seatInfo index is %s   meetingSeat index is:%s isFromHeartbeat：%s", intSeat.index, meetingSeat.iIndex, isFromHeartbeat));
                return;
            }
            boolean oldOnMic = oldSeat.isOnMic();
            boolean newOnMic = SeatInfo.isOnMic(meetingSeat);
            // Empty to occupied posts an up-mic update, occupied by a different uid is handled as
            // down then up, and occupied to empty clears the seat. Occupied by the same uid posts
            // nothing here.
            if (!oldOnMic && newOnMic) {
                onUserUpMic(intSeat, meetingSeat);
            } else if (oldOnMic && newOnMic) {
                if (oldSeat.meetingSeat.lUID != meetingSeat.lUID) {
                    onUserMicChanged(intSeat, meetingSeat);
                }
            } else if (oldOnMic && !newOnMic) {
                onUserDownMic(intSeat);
            }
            // Each flag change copies the new seat record into the seat before posting. Lock
            // changes post postSeatChanged, while forbid-speak and mic-closed changes both post
            // postSeatMuted.
            boolean oldLocked = oldSeat.isLocked();
            boolean newLocked = SeatInfo.isLocked(meetingSeat);
            if (oldLocked != newLocked) {
                onMicLockChanged(intSeat, meetingSeat);
            }
            boolean oldForbidSpeek = oldSeat.isForbidSpeek();
            boolean newForbidSpeek = SeatInfo.isForbidSpeek(meetingSeat);
            if (oldForbidSpeek != newForbidSpeek) {
                onForbidMicChanged(intSeat, meetingSeat);
            }
            boolean oldMicClosed = oldSeat.isCloseMic();
            boolean newMicClosed = SeatInfo.isCloseMic(meetingSeat);
            if (oldMicClosed != newMicClosed) {
                this.onMicCloseChanged(intSeat, meetingSeat);
            }
        }
    }

    private void onMicCloseChanged(SeatInfo info, MeetingSeat check) {
        KLog.info(TAG, String.format("noticeMicCloseChanged,info:%s", this.describeSeat(check)));
        info.meetingSeat = check;
        dispatcher.postSeatMuted(info);
    }

    private void onForbidMicChanged(SeatInfo info, MeetingSeat check) {
        KLog.info(TAG, String.format("noticeForbidMicChanged,info:%s", this.describeSeat(check)));
        info.meetingSeat = check;
        dispatcher.postSeatMuted(info);
    }

    private void onMicLockChanged(SeatInfo info, MeetingSeat check) {
        KLog.info(TAG, String.format("noticeMicLockChanged,info:%s", this.describeSeat(check)));
        info.meetingSeat = check;
        dispatcher.postSeatChanged(info);
    }

    private void onUserUpMic(SeatInfo intSeat, MeetingSeat meetingSeat) {
        KLog.info(TAG, String.format("noticeUserUpMic,info:%s", this.describeSeat(meetingSeat)));
        intSeat.meetingSeat = meetingSeat;
        dispatcher.postSeatUpdate(intSeat);
    }

    private void handleLiveEnd(LiveEndNotice info) {
        KLog.info(TAG, "noticeLiveEnd");
        dispatcher.postLiveEnd(info);
    }

    /**
     * Replaces the seat record with a new empty one, dropping the user data before postSeatEvent
     * is sent. The log uses the seat's toString rather than describeSeat.
     */
    private void onUserDownMic(SeatInfo intSeat) {
        KLog.info(TAG, String.format("noticeUserDownMic,info:%s", intSeat.toString()));
        intSeat.meetingSeat = new MeetingSeat();
        dispatcher.postSeatEvent(intSeat);
    }

    /**
     * Posts two events, first with the seat emptied for the old user and then with the new user's
     * record.
     */
    private void onUserMicChanged(SeatInfo intSeat, MeetingSeat newMeetingSeat) {
        KLog.info(TAG, String.format("noticeUserMicChanged,info:%s", this.describeSeat(newMeetingSeat)));
        this.onUserDownMic(intSeat);
        this.onUserUpMic(intSeat, newMeetingSeat);
    }

    /**
     * Builds a one-line log description from the seat and user records; it reads tUserInfo, so
     * that record must not be null.
     */
    private String describeSeat(MeetingSeat info) {
        return "name:" + info.tUserInfo.sNickname + "  uid:" + info.tUserInfo.lUID + "  seat:" + info.iIndex + "  uid:" + info.iSeatStatus + "  iMicStatus:" + info.iMicStatus;
    }
}
