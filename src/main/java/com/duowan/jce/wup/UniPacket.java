package com.duowan.jce.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WUP call or reply: a servant and function name and named values, each value encoded on its
 * own under tag 0. encode gives a four-byte big-endian total length (itself included) followed by
 * the RequestPacket envelope, whose buffer holds the values as a map: name to bytes in version 3,
 * name to (type name to bytes) in version 2. decode reads either version, as the envelope says.
 */
public class UniPacket {

    /** Samples that tell the reader the types of the value maps. */
    private static final Map<String, byte[]> V3_PROXY = Collections.singletonMap("", new byte[0]);
    private static final Map<String, HashMap<String, byte[]>> V2_PROXY =
            Collections.singletonMap("", new HashMap<>(V3_PROXY));

    RequestPacket _package = new RequestPacket();
    private HashMap<String, byte[]> newData = new HashMap<>();
    private HashMap<String, HashMap<String, byte[]>> data = new HashMap<>();

    /** A version 2 packet. */
    public UniPacket() {
        _package.iVersion = 2;
    }

    public UniPacket(boolean useVersion3) {
        this();
        if (useVersion3) {
            useVersion3();
        }
    }

    /** Starts the packet afresh as version 2: no names, id or values. */
    public void init() {
        _package = new RequestPacket();
        _package.iVersion = 2;
        newData = new HashMap<>();
        data = new HashMap<>();
    }

    public void useVersion3() {
        _package.iVersion = 3;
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

    public int getRequestId() {
        return _package.iRequestId;
    }

    public void setRequestId(int requestId) {
        _package.iRequestId = requestId;
    }

    /** Encodes t under name, replacing what the name held. */
    public <T> void put(String name, T t) {
        if (name == null) {
            throw new IllegalArgumentException("put key can not be null");
        }
        if (t == null) {
            throw new IllegalArgumentException("put value can not be null");
        }
        JceOutputStream os = new JceOutputStream();
        os.write(t, 0);
        if (isVersion3()) {
            newData.put(name, os.toByteArray());
        } else {
            HashMap<String, byte[]> typed = new HashMap<>();
            typed.put(typeName(t), os.toByteArray());
            data.put(name, typed);
        }
    }

    /** The IDL type name version 2 files a value under, such as int32 or Nimo.UserId. */
    private static String typeName(Object o) {
        if (o instanceof JceStruct) {
            return ((JceStruct) o).className();
        } else if (o instanceof Boolean) {
            return "bool";
        } else if (o instanceof Byte) {
            return "char";
        } else if (o instanceof Short) {
            return "short";
        } else if (o instanceof Integer) {
            return "int32";
        } else if (o instanceof Long) {
            return "int64";
        } else if (o instanceof Float) {
            return "float";
        } else if (o instanceof Double) {
            return "double";
        } else if (o instanceof String) {
            return "string";
        } else if (o instanceof byte[]) {
            return "list<char>";
        } else if (o instanceof List) {
            List<?> l = (List<?>) o;
            return "list<" + (l.isEmpty() ? "" : typeName(l.get(0))) + ">";
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.isEmpty()) {
                return "map<,>";
            }
            Map.Entry<?, ?> en = m.entrySet().iterator().next();
            return "map<" + typeName(en.getKey()) + "," + typeName(en.getValue()) + ">";
        }
        return o.getClass().getName();
    }

    public boolean containsKey(String name) {
        return isVersion3() ? newData.containsKey(name) : data.containsKey(name);
    }

    private byte[] valueBytes(String name) {
        if (isVersion3()) {
            return newData.get(name);
        }
        HashMap<String, byte[]> typed = data.get(name);
        return typed == null || typed.isEmpty() ? null : typed.values().iterator().next();
    }

    /**
     * Decodes the value under name as the type of proxy (a struct comes back as a new instance of
     * the proxy's class), or returns null when the packet has no such name.
     */
    @SuppressWarnings("unchecked")
    public <T> T getByClass(String name, T proxy) {
        byte[] bytes = valueBytes(name);
        if (bytes == null) {
            return null;
        }
        return (T) new JceInputStream(bytes).read(proxy, 0, true);
    }

    /** Like getByClass, with defaultValue returned when the packet has no such name. */
    public <T> T get(String name, T proxy, T defaultValue) {
        T value = getByClass(name, proxy);
        return value == null ? defaultValue : value;
    }

    /** The value under name decoded as the type of value, or value itself when there is none. */
    public <T> T getJceStruct(String name, T value) {
        return get(name, value, value);
    }

    public byte[] encode() {
        JceOutputStream os = new JceOutputStream(0);
        if (isVersion3()) {
            os.write(newData, 0);
        } else {
            os.write(data, 0);
        }
        _package.sBuffer = os.toByteArray();
        os = new JceOutputStream(0);
        _package.writeTo(os);
        byte[] body = os.toByteArray();
        ByteBuffer buf = ByteBuffer.allocate(body.length + 4);
        buf.putInt(body.length + 4).put(body);
        return buf.array();
    }

    /** Reads a whole packet, its four-byte length head included. */
    public void decode(byte[] buffer) {
        readPackage(buffer);
        readValues(isVersion3());
    }

    /** Like decode, reading the values as version 3 whatever version the envelope gives. */
    public void decodeVersion3(byte[] buffer) {
        readPackage(buffer);
        readValues(true);
    }

    private void readPackage(byte[] buffer) {
        if (buffer.length < 4) {
            throw new IllegalArgumentException("decode package must include size head");
        }
        _package.readFrom(new JceInputStream(buffer, 4));
    }

    private void readValues(boolean version3) {
        JceInputStream is = new JceInputStream(_package.sBuffer == null ? new byte[0] : _package.sBuffer);
        if (version3) {
            newData = is.readMap(V3_PROXY, 0, false);
        } else {
            data = is.readMap(V2_PROXY, 0, false);
        }
    }
}
