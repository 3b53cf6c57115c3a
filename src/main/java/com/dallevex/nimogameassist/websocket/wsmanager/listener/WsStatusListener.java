/*
 * Provides empty default callbacks, so a subclass overrides only the WebSocket events it needs;
 * WsManager calls them from its socket listener, its reconnect task and disconnect.
 */
package com.dallevex.nimogameassist.websocket.wsmanager.listener;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {
    public void onOpen(Response response) {

    }

    public void onReconnect() {

    }

    public void onByteMessage(ByteString bytes) {

    }

    public void onTextMessage(String message) {

    }

    public void onClosing(int code, String reason) {

    }

    public void onClosed(int code, String reason) {

    }

    public void onFailure(Throwable t, Response response) {

    }
}
