package com.dallevex.nimogameassist.multi_linkmic.bean;

import com.duowan.NimoStreamer.LinkMicUserInfo;
import com.dallevex.link.bean.LinkUser;

import java.io.Serializable;

/**
 * A user of the multi-link lists, seats and invitations: the link session's user, and the state that
 * the lists keep for it (invited, link result and its time, the push progress of an accepted invite).
 */
public class MultiLinkUserInfo implements Serializable {
    public LinkUser userInfo;
    /** 1: invited from the list. */
    public int inviteStatus;
    /** Invitation history: 0 accepted, 1 rejected, 4 timed out. */
    public int linkStatus;
    public long time;
    public boolean isPc;
    public int pos;
    public String sessionId;
    public float process;
    public boolean isFinished;

    public MultiLinkUserInfo() {
        userInfo = new LinkUser();
    }

    public MultiLinkUserInfo(LinkUser user) {
        userInfo = user != null ? user : new LinkUser();
    }

    public boolean isPc() {
        return isPc;
    }

    /** A user of a search or online-list answer. */
    public MultiLinkUserInfo(LinkMicUserInfo user) {
        this();
        userInfo.setUid(user.lUID);
        userInfo.setRoomID(user.lRoomID);
        userInfo.setNickName(user.sNickName);
        userInfo.setAvatar(user.sAvatar);
        userInfo.setGender(user.iGender);
        userInfo.setCountryCode(user.sCountryCode);
        userInfo.setDeviceType(user.iDeviceType);
    }
}
