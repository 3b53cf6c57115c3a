/*
 * Stand-in for com.tencent.kuikly.jce.JceInputStream (the Kuikly JCE runtime, which Maven Central
 * does not serve). Reads the JCE tag-and-type encoding by the same rules as com.duowan.taf.jce.
 */
package com.tencent.kuikly.jce;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A read looks for its tag from the current position on, passing over fields with smaller tags,
 * and stops at a larger tag or the end of the enclosing struct. Integers written in a smaller
 * width are widened. An absent tag throws when required; otherwise a number or string read gives
 * the default passed in, a struct, list or byte array read null, and a map read an empty map. The
 * value or container passed in tells the reader which type to decode.
 */
public class JceInputStream {

    /** The buffer the reads move through; callers may read heads and values from it directly. */
    public ByteBuffer bs;

    /** A field head: its type and tag. */
    public static class HeadData {
        public byte type;
        public int tag;
    }

    public JceInputStream(byte[] bytes) {
        bs = new ByteBuffer(bytes);
    }

    /** Reads a head from bb into hd and returns its length in bytes. */
    public static int readHead(HeadData hd, ByteBuffer bb) {
        byte b = bb.get();
        hd.type = (byte) (b & 0x0F);
        hd.tag = (b & 0xF0) >> 4;
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    /** Moves to the field with this tag and tells whether it is there. */
    private boolean skipToTag(int tag) {
        try {
            HeadData hd = new HeadData();
            while (true) {
                int start = bs.position();
                int len = readHead(hd, bs);
                bs.position(start);
                if (hd.type == JceOutputStream.STRUCT_END) {
                    return false;
                }
                if (tag <= hd.tag) {
                    return tag == hd.tag;
                }
                bs.position(start + len);
                skipField(hd.type);
            }
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    /** Skips the rest of the current struct, its STRUCT_END head included. */
    private void skipToStructEnd() {
        HeadData hd = new HeadData();
        do {
            readHead(hd, bs);
            skipField(hd.type);
        } while (hd.type != JceOutputStream.STRUCT_END);
    }

    private void skipField() {
        HeadData hd = new HeadData();
        readHead(hd, bs);
        skipField(hd.type);
    }

    private void skip(int len) {
        bs.get(len);
    }

    private void skipField(byte type) {
        switch (type) {
            case JceOutputStream.INT1:
                skip(1);
                break;
            case JceOutputStream.INT2:
                skip(2);
                break;
            case JceOutputStream.INT4:
            case JceOutputStream.FLOAT:
                skip(4);
                break;
            case JceOutputStream.INT8:
            case JceOutputStream.DOUBLE:
                skip(8);
                break;
            case JceOutputStream.STRING1:
                skip(bs.get() & 0xFF);
                break;
            case JceOutputStream.STRING4:
                skip(bs.getInt());
                break;
            case JceOutputStream.MAP:
            case JceOutputStream.LIST: {
                int size = read(0, 0, true) * (type == JceOutputStream.MAP ? 2 : 1);
                for (int i = 0; i < size; i++) {
                    skipField();
                }
                break;
            }
            case JceOutputStream.SIMPLE_LIST:
                readHead(new HeadData(), bs);
                skip(read(0, 0, true));
                break;
            case JceOutputStream.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceOutputStream.STRUCT_END:
            case JceOutputStream.ZERO_TAG:
                break;
            default:
                throw new IllegalStateException("invalid type: " + type);
        }
    }

    /** Reads the head of a present tag, or tells that it is absent (throwing when required). */
    private HeadData head(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd, bs);
            return hd;
        } else if (isRequire) {
            throw new IllegalStateException("require field not exist, tag: " + tag);
        }
        return null;
    }

    private static IllegalStateException mismatch(int tag, byte type) {
        return new IllegalStateException("type mismatch, tag: " + tag + ", type: " + type);
    }

    /** An integer of at most maxType's width, or def when the tag is absent. */
    private long readInteger(long def, byte maxType, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return def;
        }
        if (hd.type > maxType && hd.type != JceOutputStream.ZERO_TAG) {
            throw mismatch(tag, hd.type);
        }
        switch (hd.type) {
            case JceOutputStream.ZERO_TAG:
                return 0;
            case JceOutputStream.INT1:
                return bs.get();
            case JceOutputStream.INT2:
                return bs.getShort();
            case JceOutputStream.INT4:
                return bs.getInt();
            default:
                return bs.getLong();
        }
    }

    public byte read(byte c, int tag, boolean isRequire) {
        return (byte) readInteger(c, JceOutputStream.INT1, tag, isRequire);
    }

    public short read(short n, int tag, boolean isRequire) {
        return (short) readInteger(n, JceOutputStream.INT2, tag, isRequire);
    }

    public int read(int n, int tag, boolean isRequire) {
        return (int) readInteger(n, JceOutputStream.INT4, tag, isRequire);
    }

    public long read(long n, int tag, boolean isRequire) {
        return readInteger(n, JceOutputStream.INT8, tag, isRequire);
    }

    /** UTF-8 text, or null when the tag is absent and not required. */
    public String readString(int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        int len;
        if (hd.type == JceOutputStream.STRING1) {
            len = bs.get() & 0xFF;
        } else if (hd.type == JceOutputStream.STRING4) {
            len = bs.getInt();
        } else {
            throw mismatch(tag, hd.type);
        }
        return new String(bs.get(len), StandardCharsets.UTF_8);
    }

    /** Bytes written as a SIMPLE_LIST, or as a LIST of single bytes. */
    public byte[] read(byte[] l, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type == JceOutputStream.SIMPLE_LIST) {
            HeadData hh = new HeadData();
            readHead(hh, bs);
            if (hh.type != JceOutputStream.INT1) {
                throw mismatch(tag, hh.type);
            }
            return bs.get(read(0, 0, true));
        } else if (hd.type != JceOutputStream.LIST) {
            throw mismatch(tag, hd.type);
        }
        byte[] lr = new byte[read(0, 0, true)];
        for (int i = 0; i < lr.length; i++) {
            lr[i] = read((byte) 0, 0, true);
        }
        return lr;
    }

    /**
     * A list whose elements decode like the first element of l. With no sample element the type
     * is unknown: the field is left for later reads to pass over and an empty list returned.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> read(List<T> l, int tag, boolean isRequire) {
        if (l == null || l.isEmpty()) {
            return new ArrayList<>();
        }
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type != JceOutputStream.LIST) {
            throw mismatch(tag, hd.type);
        }
        int size = read(0, 0, true);
        ArrayList<T> lr = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            lr.add((T) readObject(l.get(0), 0));
        }
        return lr;
    }

    /** A map whose keys and values decode like the first entry of m. */
    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> read(Map<K, V> m, int tag, boolean isRequire) {
        HashMap<K, V> mr = new HashMap<>();
        if (m == null || m.isEmpty()) {
            return mr;
        }
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return mr;
        }
        if (hd.type != JceOutputStream.MAP) {
            throw mismatch(tag, hd.type);
        }
        Map.Entry<K, V> en = m.entrySet().iterator().next();
        int size = read(0, 0, true);
        for (int i = 0; i < size; i++) {
            K k = (K) readObject(en.getKey(), 0);
            mr.put(k, (V) readObject(en.getValue(), 1));
        }
        return mr;
    }

    /** A nested struct decoded into o.newInit(), or null when absent. */
    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        HeadData hd = head(tag, isRequire);
        if (hd == null) {
            return null;
        }
        if (hd.type != JceOutputStream.STRUCT_BEGIN) {
            throw mismatch(tag, hd.type);
        }
        JceStruct ref = o.newInit();
        ref.readFrom(this);
        skipToStructEnd();
        return ref;
    }

    /** A required value of the same type as the sample o: a list element or map entry. */
    private Object readObject(Object o, int tag) {
        if (o instanceof Byte) {
            return read((byte) 0, tag, true);
        } else if (o instanceof Short) {
            return read((short) 0, tag, true);
        } else if (o instanceof Integer) {
            return read(0, tag, true);
        } else if (o instanceof Long) {
            return read(0L, tag, true);
        } else if (o instanceof String) {
            return readString(tag, true);
        } else if (o instanceof byte[]) {
            return read((byte[]) o, tag, true);
        } else if (o instanceof List) {
            return read((List<?>) o, tag, true);
        } else if (o instanceof Map) {
            return read((Map<?, ?>) o, tag, true);
        } else if (o instanceof JceStruct) {
            return read((JceStruct) o, tag, true);
        }
        throw new IllegalArgumentException("read object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
    }
}
