/*
 * Declares two no-argument callbacks, one for opening and one for closing.
 */
package com.dallevex.nimogameassist.websocket.handler;

public interface IReceive {

    void onOpened();

    void onClosed();
}
