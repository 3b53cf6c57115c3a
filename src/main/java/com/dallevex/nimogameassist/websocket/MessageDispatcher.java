/*
 * Routes each incoming TubePacket to its consumer by the class HandlerPool registers for the
 * packet's uri. Classes extending JceStruct are decoded into a fresh instance and passed to
 * HandlerPool.dispatch. Classes extending UniPacket are decoded and handed to the one-shot
 * listener registered under their request id. Packets whose uri has no registered class are
 * dropped without notice.
 */
package com.dallevex.nimogameassist.websocket;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.HandlerPool;
import com.dallevex.nimogameassist.websocket.packet.TubePacket;

import java.util.concurrent.ConcurrentHashMap;

public class MessageDispatcher {
    private final static String logTag = "MessageDispatcher";
    /**
     * Keyed by request id; each entry is used at most once, because dispatchUniPacket removes it
     * when the matching response arrives.
     */
    private ConcurrentHashMap<Integer, WebSocketChannel.WupResponseListener> listeners = new ConcurrentHashMap<>();

    public void registerListener(int iSeqId, WebSocketChannel.WupResponseListener listener) {
        listeners.put(iSeqId, listener);
    }

    public void unregisterListener(int iSeqId) {
        listeners.remove(iSeqId);
    }

    public void dispatch(TubePacket p) {
        if (!HandlerPool.getInstance().containsUri(p.uri)) {
            return;
        }
        Class clz = HandlerPool.getInstance().getClassForUri(p.uri);
        if (clz == null) {
            return;
        }

        // A class outside both hierarchies is ignored.
        if (JceStruct.class.isAssignableFrom(clz)) {
            Object msg = decodeStruct(p.data, clz);
            if (msg != null) {
                HandlerPool.dispatch(msg);
            }
        } else if (UniPacket.class.isAssignableFrom(clz)) {
            dispatchUniPacket(p.data, clz);
        }
    }

    /**
     * Returns null when instantiation fails or when readFrom throws, so a partly filled instance
     * is never dispatched.
     */
    private Object decodeStruct(byte[] bytes, Class cls) {
        JceInputStream jis;
        Object msg = null;
        try {
            jis = new JceInputStream(bytes);
            msg = cls.newInstance();
            JceStruct.class.cast(msg).readFrom(jis);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            msg = null;
        }
        return msg;
    }

    private Object dispatchUniPacket(byte[] bytes, Class cls) {
        UniPacket unipacket;
        try {
            unipacket = (UniPacket) cls.newInstance();
            // Exceptions from decode other than the two caught below are not handled here and
            // propagate back through dispatch to its caller.
            unipacket.decode(bytes);
            int seq = unipacket.getRequestId();
            WebSocketChannel.WupResponseListener listener = listeners.get(seq);
            if (listener != null) {
                listener.onResponse(unipacket);
            }
            // The id is removed even when no listener was found, so a late or duplicate response
            // with the same id finds nothing.
            unregisterListener(seq);
            return null;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
