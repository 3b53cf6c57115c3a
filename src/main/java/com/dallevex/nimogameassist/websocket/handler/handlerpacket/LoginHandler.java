/*
 * Handles login responses: each TLoginRsp goes to the shared WebSocketChannel and is then passed
 * to handleOnMain. Uris 100 and 101 map to the request and response types.
 */
package com.dallevex.nimogameassist.websocket.handler.handlerpacket;

import android.util.Log;

import com.dallevex.nimogameassist.websocket.WebSocketChannel;
import com.calnorel.wup.front.TLoginReq;
import com.dallevex.nimogameassist.websocket.jce.TLoginRsp;

import java.util.Map;

public class LoginHandler extends BaseHandler<TLoginRsp> {
    private static final String TAG = "LoginHandler";

    @Override
    public void registerMessageClasses(Map<Integer, Class> map) {
        map.put(100, TLoginReq.class);
        map.put(101, TLoginRsp.class);
    }

    @Override
    public void handlePacket(TLoginRsp packet) {
        Log.e(TAG, "-----------dev------------handlerPacket  TLoginRsp");
        // The channel processes the response before it is posted on.
        WebSocketChannel.getInstance().handleLoginRsp(packet);
        handleOnMain(packet);
    }
}
