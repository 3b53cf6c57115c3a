/*
 * clearMemory releases the WebSocketHelper singleton through clearWebSocket, then calls
 * clearReserved.
 */
package com.dallevex.nimogameassist.utils;

import com.dallevex.nimogameassist.websocket.WebSocketHelper;

/**
 * 清理内存辅助类
 */
public class MemoyClearUtils {
    public static void clearMemory() {
        clearWebSocket();
        clearReserved();
    }

    private static void clearWebSocket() {
        WebSocketHelper.getInstance().release();
    }

    private static void clearReserved() {
    }
}
