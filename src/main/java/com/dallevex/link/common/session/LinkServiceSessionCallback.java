package com.dallevex.link.common.session;

import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;

/**
 * onActionResult gets the response, the code iE1, and whether the action timed out.
 */
public interface LinkServiceSessionCallback {
    /***业务服务准备完成***/
    void onReady();
    /**执行操作回调*/
    void onActionResult(LinkMicSessionActionRsp rsp, int iE1, boolean isTimeout);
}
