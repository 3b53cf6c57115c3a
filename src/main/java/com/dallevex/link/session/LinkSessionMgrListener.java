/*
 * Callbacks LinkSessionMgr makes on the main thread for a decoded random match, a received invite
 * and a successful join to a seat.
 */
package com.dallevex.link.session;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.RandomLinkMicMatch;

import java.util.Map;

public interface LinkSessionMgrListener {

    void onRandomMatch(RandomLinkMicMatch randomLinkMicMatch);

    /**
     * 收到连麦邀请
     */
    void onInvite(LinkUser linkUser, int pos, Map<String, String> clientMap);

    /**
     * 上麦成功
     */
    void onJoinSuccess(LinkUser linkUser, int pos, Map<String, String> map);
}
