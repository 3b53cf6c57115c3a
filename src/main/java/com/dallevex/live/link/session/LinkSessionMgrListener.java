/*
 * Single callback through which LinkSessionMgr reports an invite for the local uid.
 */
package com.dallevex.live.link.session;

import com.dallevex.live.link.bean.LinkUser;

public interface LinkSessionMgrListener {

    /**
     * 被邀请者收到邀请连麦
     */
    void onInvited(LinkUser participant, int pos);
}
