/*
 * Groups string constants for Wup calls: an application name and, in a nested interface that
 * extends this one, function names.
 */
package com.dallevex.nimogameassist.websocket.wup;

/**
 * Description : Wup 相关常量
 */
interface WupConst {

    /**
     * Wup 方法的名称
     */
    interface WupFuncName extends WupConst{
        String TEST_FUNC_NAME = "test";
        String SEND_MESSAGE_FUNC_NAME = "sendMessage";
    }

    String APP_NAME = "nimoui";

}
