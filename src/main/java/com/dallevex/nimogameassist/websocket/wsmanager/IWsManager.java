/*
 * Defines the package-private contract of a WebSocket connection manager: start, stop, send text
 * or bytes, and report connection state.
 */
package com.dallevex.nimogameassist.websocket.wsmanager;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {
    WebSocket getWebSocket();

    /**
     * 开始连接
     */
    void startConnect();

    /**
     * 停止连接
     */
    void stopConnect();

    /**
     * 发送消息
     *
     * @param msg
     */
    boolean sendText(String msg);

    boolean sendBytes(ByteString msg);

    boolean isConnected();

    int getStatus();
}
