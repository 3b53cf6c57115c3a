/*
 * Wraps a Jce-encoded request in a TubePacket, with reserved set to 0, and returns the serialized
 * frame.
 */
package com.dallevex.nimogameassist.websocket.packet;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.nio.ByteBuffer;

/**
 * wup 打包
 */
public class WupTubePacket {
    /**
     * Uri and appid pass straight into the header; the struct writes itself into the stream before
     * its bytes become the payload.
     */
    public static ByteBuffer WupTubePacket(int uri, int appid, JceStruct jceReq){
        TubePacket packet = new TubePacket();
        packet.uri = uri;
        packet.appid = appid;
        packet.reserved = 0;

        JceOutputStream jceOutputStream = new JceOutputStream(0);
        jceReq.writeTo(jceOutputStream);
        // The payload is the bytes written to the stream's buffer.
        packet.data = jceOutputStream.toByteArray();
        // The buffer is returned as getByteBuffer leaves it, with its position at the end.
        ByteBuffer bbIn = packet.getByteBuffer();
        return bbIn;
    }
}
