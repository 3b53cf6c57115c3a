/*
 * Holds, in one process-wide instance, the voice room's state: the seat list, the host seat, lock
 * flags, voice state, club info and session id. Seat index 0 is the host seat and guests start at
 * index 1, so guest queries loop from 1 while setSeats writes the host seat into slot 0 and into
 * currentSeat. User checks compare a seat's lUID with UserMgr's UDB user id, and an lUID of 0
 * marks an empty seat.
 */
package com.dallevex.nimo.livingroom.manager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.livingroom.manager.voice.CharmManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.livemeetingserverbase.MeetingRoomInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp;

import java.util.ArrayList;
import java.util.List;

public class LivingAudioManager {

    private List<MeetingSeat> seats = new ArrayList<>();
    private MeetingSeat currentSeat = null;
    private boolean voiceActive = false;
    private int voiceState = 0;
    private CharmManager charmManager = new CharmManager();
    private String audioTag = "";
    private boolean allSeatLocked = false;
    private boolean allMicLocked = false;
    private boolean micControlled = false;
    private boolean speakingEnabled = false;
    private int entertainStatus = 0;
    private boolean signAnchor = false;

    private GetRoomClubInfoRsp roomClubInfo;
    /** The voice room's meeting session, set by the mic fragment from the meeting info. */
    private String sessionId = "";

    private static LivingAudioManager sInstance = null;

    private LivingAudioManager() {

    }

    public static LivingAudioManager getInstance() {

        if (sInstance == null) {

            synchronized (LivingAudioManager.class) {
                if (sInstance == null) {
                    sInstance = new LivingAudioManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Turning voice off also resets voiceState to 0. The event with code 135 is posted on every
     * call, whether the value changed or not.
     */
    public void setVoiceActive(boolean active) {
        this.voiceActive = active;
        if (!voiceActive) {
            voiceState = 0;
        }
        EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(135));
    }

    /**
     * A null info leaves all three fields unchanged. A status value of 1 means locked, and any
     * other value means unlocked.
     */
    public void updateRoomStatus(MeetingRoomInfo meetingRoomInfo) {
        if (meetingRoomInfo != null) {
            allSeatLocked = meetingRoomInfo.iAllSeatStatus == 1;
            allMicLocked = meetingRoomInfo.iAllMicStatus == 1;
            entertainStatus = meetingRoomInfo.iEntertainStatus;
        }
    }

    public void setVoiceState(int voiceState) {
        this.voiceState = voiceState;
    }

    public void setRoomClubInfo(GetRoomClubInfoRsp info) {
        this.roomClubInfo = info;
    }

    /**
     * The incoming list is copied, then slot 0 is replaced by myseat. For example, seats [A, B, C]
     * with myseat M become [M, B, C], and currentSeat becomes M. A null or empty list leaves seats
     * empty, but currentSeat is still set.
     */
    public void setSeats(List seats, MeetingSeat myseat) {
        this.seats.clear();

        if (seats != null) {
            this.seats.addAll(seats);
        }

        if (this.seats.size() > 0) {
            this.seats.set(0, myseat);
        }
        this.currentSeat = myseat;
    }

    public void setAudioTag(String audioTag) {
        this.audioTag = audioTag;
    }

    public void setSpeakingEnabled(boolean b) {
        this.speakingEnabled = b;
    }

    public void setMicControlled(boolean isControlled) {
        this.micControlled = isControlled;
    }

    public CharmManager getCharmManager() {
        return charmManager;
    }

    public int getEntertainStatus() {
        return this.entertainStatus;
    }

    public MeetingSeat getCurrentSeat() {
        return this.currentSeat;
    }

    public int getVoiceState() {
        return this.voiceState;
    }

    /**
     * currentSeat is checked first, then every slot including 0. Returns null when the user sits
     * nowhere.
     */
    public MeetingSeat getMySeat() {
        if (this.currentSeat != null && this.currentSeat.lUID == UserMgr.getInstance().getUdbUserId()) {
            return this.currentSeat;
        }

        for (MeetingSeat seat : this.seats) {
            if (seat != null && seat.lUID == UserMgr.getInstance().getUdbUserId()) {
                return seat;
            }
        }

        return null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public GetRoomClubInfoRsp getRoomClubInfo() {


        // If no club info is stored, or it belongs to an anchor other than LivingRoomManager's
        // current one, an error is logged. In that case a new response with iJoinFee set to 999999
        // is returned instead of null.
        if (this.roomClubInfo == null || this.roomClubInfo.lOwnerUid != LivingRoomManager.getInstance().getCurrentAnchorId()) {
            GetRoomClubInfoRsp testData = new GetRoomClubInfoRsp();
            testData.iJoinFee = 999999;
            LogUtil.error(getClass().getSimpleName(), "请求数据失败 from getRoomClubInfo jdoe.");
            return testData;
        }

        return this.roomClubInfo;
    }

    public List<MeetingSeat> getSeats() {
        return this.seats;
    }

    public String getAudioTag() {
        return this.audioTag;
    }

    /**
     * Only guest slots count. Returns false once any of them has iSeatStatus 2, and true for an
     * empty or host-only list.
     */
    public boolean isNoSeatClosed() {
        if (this.seats.size() > 0) {
            for (int i = 1; i < this.seats.size(); i++) {
                if (this.seats.get(i) != null && this.seats.get(i).iSeatStatus == 2) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isAllMicLocked() {
        return this.allMicLocked;
    }

    public boolean isAllSeatLocked() {
        return this.allSeatLocked;
    }

    /**
     * Joining needs the host seat and every guest seat to be free of status 2. A null currentSeat
     * counts as open.
     */
    public boolean canJoinSeat() {
        return isCurrentSeatOpen() && isNoSeatClosed();
    }

    /**
     * True unless some guest slot has iSeatStatus 0, so an empty or host-only list reports true.
     */
    public boolean isAllGuestSeatsOccupied() {
        for (int i = 1; i < this.seats.size(); i++) {
            if (this.seats.get(i) != null && this.seats.get(i).iSeatStatus == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks only at guest slots. The host slot is covered by isCurrentSeatMine, which isOnAnySeat
     * combines with this check.
     */
    public boolean isOnSeat() {
        if (seats == null) {
            return false;
        }

        for (int i = 1; i < this.seats.size(); i++) {
            if (this.seats.get(i) != null && this.seats.get(i).lUID == UserMgr.getInstance().getUdbUserId()) {
                return true;
            }
        }
        return false;
    }

    public boolean isUserOnSeat(long uudbiid) {
        if (seats == null) {
            return false;
        }

        for (int i = 1; i < this.seats.size(); i++) {
            if (this.seats.get(i) != null && this.seats.get(i).lUID == uudbiid) {
                return true;
            }
        }
        return false;
    }

    public boolean isCurrentSeatMine() {
        return currentSeat != null && currentSeat.lUID == UserMgr.getInstance().getUdbUserId();
    }

    public boolean isCurrentSeatUser(long user) {
        return currentSeat != null && currentSeat.lUID == user;
    }

    public boolean isOnAnySeat() {
        return isCurrentSeatMine() || isOnSeat();
    }

    public boolean isUserSeated(long userId) {
        return isCurrentSeatUser(userId) || isUserOnSeat(userId);
    }

    public boolean isCurrentSeatUid(long uid) {
        return currentSeat != null && uid == this.currentSeat.lUID;
    }

    /**
     * A seat counts as open unless it is known and has iSeatStatus 2.
     */
    public boolean isCurrentSeatOpen() {
        return currentSeat == null || currentSeat.iSeatStatus != 2;
    }

    public boolean isVoiceActive() {
        return voiceActive;
    }

    /**
     * Only a voiceState of 1 counts as on, and setVoiceActive(false) resets it to 0.
     */
    public boolean isVoiceStateOn() {
        return voiceState == 1;
    }

    public boolean isSpeakingEnabled (){
        return speakingEnabled;
    }

    public boolean isMicControlled (){
        return micControlled;
    }

    /** Whether the room's anchor is a signed anchor (the mic fragment's sign check). */
    public void setSignAnchor(boolean signAnchor) {
        this.signAnchor = signAnchor;
    }

    /** True when nobody sits on the host seat or any guest seat. */
    public boolean isAllSeatEmpty() {
        if (!isHostSeatEmpty()) {
            return false;
        }
        // After setSeats, slot 0 holds the same seat as currentSeat, so this loop rechecks it
        // along with every guest.
        for (MeetingSeat seat : this.seats) {
            if (seat != null && seat.lUID != 0) {
                return false;
            }
        }
        return true;
    }

    /** True when the host seat (currentSeat) is unknown or nobody sits on it. */
    public boolean isHostSeatEmpty() {
        return currentSeat == null || currentSeat.lUID == 0;
    }

}
