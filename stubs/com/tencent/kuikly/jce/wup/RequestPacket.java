/*
 * Part of the stand-in for the Kuikly JCE runtime's UniPacket (not served by any registry): the
 * envelope a packet travels in, the same tags as com.duowan.jce.wup's.
 */
package com.tencent.kuikly.jce.wup;

import com.tencent.kuikly.jce.JceInputStream;
import com.tencent.kuikly.jce.JceOutputStream;
import com.tencent.kuikly.jce.JceStruct;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Tags 1 to 10: version, packet and message type, request id, servant and function name, the
 * encoded values, timeout, and the context and status maps.
 */
class RequestPacket extends JceStruct {

    private static final byte[] BYTES_PROXY = new byte[0];
    private static final Map<String, String> STRING_MAP_PROXY = Collections.singletonMap("", "");

    short iVersion = 0;
    byte cPacketType = 0;
    int iMessageType = 0;
    int iRequestId = 0;
    String sServantName = null;
    String sFuncName = null;
    byte[] sBuffer = new byte[0];
    int iTimeout = 0;
    Map<String, String> context = new HashMap<>();
    Map<String, String> status = new HashMap<>();

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iVersion, 1);
        os.write(cPacketType, 2);
        os.write(iMessageType, 3);
        os.write(iRequestId, 4);
        os.write(sServantName == null ? "" : sServantName, 5);
        os.write(sFuncName == null ? "" : sFuncName, 6);
        os.write(sBuffer == null ? BYTES_PROXY : sBuffer, 7);
        os.write(iTimeout, 8);
        os.write(context, 9);
        os.write(status, 10);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iVersion = is.read(iVersion, 1, true);
        cPacketType = is.read(cPacketType, 2, true);
        iMessageType = is.read(iMessageType, 3, true);
        iRequestId = is.read(iRequestId, 4, true);
        sServantName = is.readString(5, true);
        sFuncName = is.readString(6, true);
        sBuffer = is.read(BYTES_PROXY, 7, true);
        iTimeout = is.read(iTimeout, 8, true);
        context = is.read(STRING_MAP_PROXY, 9, true);
        status = is.read(STRING_MAP_PROXY, 10, true);
    }

    @Override
    public String getJceQualifiedName() {
        return "RequestPacket";
    }

    @Override
    public JceStruct newInit() {
        return new RequestPacket();
    }
}
