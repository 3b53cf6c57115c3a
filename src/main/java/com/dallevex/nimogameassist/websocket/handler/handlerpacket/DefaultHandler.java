/*
 * Handles the built-in JCE packets. It supplies the uri-to-class table for its eight packet types,
 * logs the result code of TSubRsp and THeartBeatRsp, and forwards every packet through
 * HandlerMessage with uri 0.
 */
package com.dallevex.nimogameassist.websocket.handler.handlerpacket;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.websocket.jce.THeartBeatReq;
import com.dallevex.nimogameassist.websocket.jce.THeartBeatRsp;
import com.calnorel.wup.front.TLogoutReq;
import com.dallevex.nimogameassist.websocket.jce.TLogoutRsp;
import com.calnorel.wup.front.TSubReq;
import com.calnorel.wup.front.TSubRsp;
import com.dallevex.nimogameassist.websocket.jce.TUnsubReq;
import com.calnorel.wup.front.TUnsubRsp;

import java.util.Map;

public class DefaultHandler extends BaseHandler<JceStruct> {

    private static final String TAG = "DefaultHandler";

    @Override
    public void registerMessageClasses(Map<Integer, Class> messageClasses) {
        messageClasses.put(102, TLogoutReq.class);
        messageClasses.put(103, TLogoutRsp.class);
        messageClasses.put(108, THeartBeatReq.class);
        messageClasses.put(109, THeartBeatRsp.class);
        messageClasses.put(104, TSubReq.class);
        messageClasses.put(105, TSubRsp.class);
        messageClasses.put(106, TUnsubReq.class);
        messageClasses.put(107, TUnsubRsp.class);
    }

    @Override
    public void handlePacket(JceStruct packet) {

        if(packet instanceof TSubRsp) {
            // Building this log line reads iResCode; any exception raised here is caught, so the
            // packet is still forwarded below.
            try {
                LogManager.info(3, TAG, "---- DefaultHandler " + " handlerPacket TSubRsp " + packet.getClass().getName() + ",iResCode=" + ((TSubRsp) packet).iResCode);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(packet instanceof THeartBeatRsp){
            LogManager.info(3, TAG, "---- DefaultHandler" +" handlerPacket THeartBeatRsp " + packet.getClass().getName() + ",iResCode=" + ((THeartBeatRsp) packet).iResCode);
        }

        // THeartBeatRsp goes to distributors on the thread pool, and every other packet, TSubRsp
        // included, is posted to the main thread, matched by its runtime class name.
        if(packet instanceof THeartBeatRsp){
            handleInBackground(packet);
        }else {
            handleOnMain(packet);
        }
    }
}
