/*
 * Stand-in for com.tencent.kuikly.jce.wup.UniPacket (the Kuikly JCE runtime, which Maven Central
 * does not serve). Encodes the same WUP packet as com.duowan.jce.wup.UniPacket, which the host
 * side decodes.
 */
package com.tencent.kuikly.jce.wup;

import com.tencent.kuikly.jce.JceInputStream;
import com.tencent.kuikly.jce.JceOutputStream;
import com.tencent.kuikly.jce.JceStruct;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A WUP call or reply: a servant and function name and named structs, each encoded on its own
 * under tag 0. encode gives a four-byte big-endian total length (itself included) followed by the
 * RequestPacket envelope, whose buffer holds the values as a map: name to bytes in version 3,
 * name to (type name to bytes) in version 2. decode reads either version, as the envelope says.
 */
public class UniPacket {

    /** Samples that tell the reader the types of the value maps. */
    private static final Map<String, byte[]> V3_PROXY = Collections.singletonMap("", new byte[0]);
    private static final Map<String, Map<String, byte[]>> V2_PROXY = Collections.singletonMap("", V3_PROXY);

    private final RequestPacket _package = new RequestPacket();
    private Map<String, byte[]> newData = new HashMap<>();
    private Map<String, Map<String, byte[]>> data = new HashMap<>();

    public UniPacket(boolean useVersion3) {
        _package.iVersion = (short) (useVersion3 ? 3 : 2);
    }

    private boolean isVersion3() {
        return _package.iVersion == 3;
    }

    public String getServantName() {
        return _package.sServantName;
    }

    public void setServantName(String servantName) {
        _package.sServantName = servantName;
    }

    public String getFuncName() {
        return _package.sFuncName;
    }

    public void setFuncName(String funcName) {
        _package.sFuncName = funcName;
    }

    /** Encodes value under name, replacing what the name held; version 2 files it under its qualified name. */
    public void put(String name, JceStruct value) {
        JceOutputStream os = new JceOutputStream();
        os.write(value, 0);
        if (isVersion3()) {
            newData.put(name, os.toByteArray());
        } else {
            data.put(name, Collections.singletonMap(value.getJceQualifiedName(), os.toByteArray()));
        }
    }

    /** The struct under name decoded into proxy.newInit(), or null when the packet has no such name. */
    @SuppressWarnings("unchecked")
    public <T extends JceStruct> T getByClass(String name, T proxy) {
        byte[] bytes;
        if (isVersion3()) {
            bytes = newData.get(name);
        } else {
            Map<String, byte[]> typed = data.get(name);
            bytes = typed == null || typed.isEmpty() ? null : typed.values().iterator().next();
        }
        return bytes == null ? null : (T) new JceInputStream(bytes).read(proxy, 0, true);
    }

    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        if (isVersion3()) {
            os.write(newData, 0);
        } else {
            os.write(data, 0);
        }
        _package.sBuffer = os.toByteArray();
        os = new JceOutputStream();
        _package.writeTo(os);
        byte[] body = os.toByteArray();
        byte[] out = new byte[body.length + 4];
        int len = out.length;
        for (int i = 0; i < 4; i++) {
            out[i] = (byte) (len >>> (24 - 8 * i));
        }
        System.arraycopy(body, 0, out, 4, body.length);
        return out;
    }

    /** Reads a whole packet, its four-byte length head included. */
    public void decode(byte[] buffer) {
        if (buffer.length < 4) {
            throw new IllegalArgumentException("decode package must include size head");
        }
        JceInputStream is = new JceInputStream(buffer);
        is.bs.position(4);
        _package.readFrom(is);
        is = new JceInputStream(_package.sBuffer == null ? new byte[0] : _package.sBuffer);
        if (isVersion3()) {
            newData = is.read(V3_PROXY, 0, false);
        } else {
            data = is.read(V2_PROXY, 0, false);
        }
    }
}
