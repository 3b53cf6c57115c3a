/*
 * Receives action replies, with isTimeOut true for any reply from the error path, and expiry after
 * repeated heartbeat failures.
 */
package com.dallevex.live.link.common.session;

import com.dallevex.live.link.common.session.jce.LinkMicSessionActionRsp;

/**
 * LinkService信令回调
 */
public interface LinkServiceSessionCallback {

    void onSessionExpired();

    void onSessionAction(LinkMicSessionActionRsp rsp, boolean isTimeOut);
}
