/*
 * Wraps a server MeetingSeat with a local seat index and turns its status codes into booleans.
 * Each check comes as an instance method and as a null-tolerant static method for a bare
 * MeetingSeat. iSeatStatus 2 means on mic and 1 means locked. iMicStatus 2 means the mic is closed
 * and 1 means speaking is forbidden. Index 0 is the anchor's seat.
 */
package com.dallevex.nimogameassist.voice_room.bean;

import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

/**
 * 房间座位信息
 */
public class SeatInfo implements Cloneable {

    /**
     * Starts non-null, but callers such as initAnchorSeat replace it wholesale; each status check
     * still tolerates null.
     */
    public MeetingSeat meetingSeat = new MeetingSeat();

    public int index;

    public SeatInfo() {

    }

    public boolean isOnMic() {
        return meetingSeat != null && meetingSeat.iSeatStatus == 2;
    }

    public static boolean isOnMic(MeetingSeat seat) {
        return seat != null && seat.iSeatStatus == 2;
    }

    public boolean isCloseMic() {
        return meetingSeat != null && meetingSeat.iMicStatus == 2;
    }

    public static boolean isCloseMic(MeetingSeat seat) {
        return seat != null && seat.iMicStatus == 2;
    }

    public boolean isForbidSpeek() {
        return meetingSeat != null && meetingSeat.iMicStatus == 1;
    }

    public static boolean isForbidSpeek(MeetingSeat seat) {
        return seat != null && seat.iMicStatus == 1;
    }

    public boolean isLocked() {
        return meetingSeat != null && meetingSeat.iSeatStatus == 1;
    }

    public static boolean isLocked(MeetingSeat seat) {
        return seat != null && seat.iSeatStatus == 1;
    }

    /**
     * Uses the local index field, not meetingSeat.iIndex.
     */
    public boolean isAnchor() {
        return index == 0;
    }

    @Override
    public String toString() {
        if (meetingSeat != null) {
            return "name:" + meetingSeat.tUserInfo.sNickname + "  uid:" + meetingSeat.tUserInfo.lUID
                    + "  seat:" + meetingSeat.iIndex + "  iMicStatus:" + meetingSeat.iMicStatus + "  iSeatStatus:" + meetingSeat.iSeatStatus;
        }
        return "meetingSeat is null";
    }

    /**
     * Two seats match when the other's meetingSeat has a nonzero lUID equal to this one's. With a
     * null seat or lUID 0 it falls back to identity, so two empty seats are equal only if they are
     * the same object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SeatInfo && meetingSeat != null) {
            MeetingSeat seat = ((SeatInfo) obj).meetingSeat;
            if (seat != null && seat.lUID != 0) {
                return ((SeatInfo) obj).meetingSeat.lUID == meetingSeat.lUID;
            }
        }
        return super.equals(obj);
    }

    /**
     * Shallow copy: the clone shares the same MeetingSeat object, so changing its fields affects
     * both copies.
     */
    @Override
    public SeatInfo clone() {
        try {
            return (SeatInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Falls back to returning this same instance.
        return this;
    }
}
