/*
 * Session actions a link session offers. The shown implementation sends uNobleLevel as the request
 * position and the uid as the operating uid.
 */
package com.dallevex.live.link.common.session.api;

import com.dallevex.live.link.common.session.jce.LinkMicInvitedUserInfo;

import java.util.ArrayList;

/**
 * Link Session 通信
 */

public interface ILinkServiceSession {

    void sendResume(long upstreamUid);

    void sendEnd(int uNobleLevel, long upstreamUid);

    /**
     * Without a session id, the implementation queues this request and resumes first.
     */
    void requestLink(int uNobleLevel, long upstreamUid);

    void inviteUsers(ArrayList<LinkMicInvitedUserInfo> users);

    void sendStop(int uNobleLevel, long downUid);

    void sendAction9(int uNobleLevel, long downUid);

    void sendFinish(int uNobleLevel, long downUid);

    void acceptLink(String sessionId, int uNobleLevel, long downUid);

    void rejectLink(String sessionId, int uNobleLevel, long downUid, String reason);

}
