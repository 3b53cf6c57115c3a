/*
 * Decodes a downstream packet: the packet's iUri picks a class through ProtoMapper, which is
 * instantiated and filled from the packet's message bytes.
 */
package com.dallevex.nimo.common.websocket;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.calnorel.wup.nimobase.DOWN_PACKET;

public abstract class ProtoParser {

    public static Object parsePacket(DOWN_PACKET packet) {
        int iUri = packet.getIUri();
        Class<?> clazz = ProtoMapper.getPacketClass(iUri);
        // An unmapped iUri, a class that is not a JceStruct, or a decoding failure all give null.
        if (clazz != null && JceStruct.class.isAssignableFrom(clazz)) {
            try {
                JceStruct newInstance = (JceStruct) clazz.newInstance();
                JceInputStream inputStream = new JceInputStream(packet.getSMsg());
                newInstance.readFrom(inputStream);
                return newInstance;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

}
