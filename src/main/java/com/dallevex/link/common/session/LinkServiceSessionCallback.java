package com.dallevex.link.common.session;

import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;

/**
 * onSessionAction gets the response, the code iE1, and whether the action failed.
 */
public interface LinkServiceSessionCallback {
    /***业务服务准备完成***/
    default void onReady() {
    }
    /**执行操作回调*/
    void onSessionAction(LinkMicSessionActionRsp rsp, int iE1, boolean isTimeout);
    /**心跳连续失败，会话已断开*/
    void onHeartbeatTimeout();
}
