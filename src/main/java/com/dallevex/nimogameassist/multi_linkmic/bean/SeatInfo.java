package com.dallevex.nimogameassist.multi_linkmic.bean;

/**
 * One multi-link seat: its index (1 to 4), the user on it and its mic status (0 empty, 1 invited,
 * 2 accepted).
 */
public class SeatInfo {
    public int index;
    public MultiLinkUserInfo mLinkUserInfo = new MultiLinkUserInfo();
    public int micStatus;

    /** A seat is on the mic once its invitation was accepted. */
    public boolean isOnMic() {
        return micStatus == 2;
    }

    /** Invited, waiting for the guest's answer. */
    public boolean isOnWaiting() {
        return micStatus == 1;
    }
}
