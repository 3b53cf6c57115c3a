package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads what JceOutputStream writes. A read looks for its tag from the current position onwards,
 * skipping fields with smaller tags (so fields a newer peer added are passed over), and stops at
 * a larger tag or at the end of the enclosing struct. Integers written in a smaller width are
 * widened. An absent tag throws JceDecodeException when required; otherwise a primitive or string
 * read returns the default passed in, a struct, list or array read returns null, and a map read
 * an empty map. The value or container passed in also tells the reader which type to decode.
 *
 * <p>The one-letter methods are the same reads under the short names that part of the callers
 * use: a for read (a(tag, required) for a string, a(bytes) for warp), b for a nested struct.
 */
public class JceInputStream {

    private ByteBuffer bs;

    /** A field head: its type and tag. */
    public static class HeadData {
        public byte type;
        public int tag;
    }

    public JceInputStream() {
        bs = ByteBuffer.allocate(0);
    }

    public JceInputStream(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    /** Starts reading at pos, past a header the caller has already dealt with. */
    public JceInputStream(byte[] bs, int pos) {
        this.bs = ByteBuffer.wrap(bs);
        this.bs.position(pos);
    }

    /** Starts reading the given bytes from their beginning. */
    public void warp(byte[] bs) {
        this.bs = ByteBuffer.wrap(bs);
    }

    public void wrap(byte[] bs) {
        warp(bs);
    }

    public void a(byte[] bs) {
        warp(bs);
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

    private void readHead(HeadData hd) {
        readHead(hd, bs);
    }

    private int peekHead(HeadData hd) {
        return readHead(hd, bs.duplicate());
    }

    private void skip(int len) {
        bs.position(bs.position() + len);
    }

    /**
     * Moves to the field with this tag and reports whether it is there. Stops without moving past
     * a larger tag or the end of the current struct.
     */
    private boolean skipToTag(int tag) {
        try {
            HeadData hd = new HeadData();
            while (true) {
                int len = peekHead(hd);
                if (hd.type == JceOutputStream.STRUCT_END) {
                    return false;
                }
                if (tag <= hd.tag) {
                    return tag == hd.tag;
                }
                skip(len);
                skipField(hd.type);
            }
        } catch (BufferUnderflowException e) {
            return false;
        }
    }

    /** Skips the rest of the current struct, its STRUCT_END head included. */
    private void skipToStructEnd() {
        HeadData hd = new HeadData();
        do {
            readHead(hd);
            skipField(hd.type);
        } while (hd.type != JceOutputStream.STRUCT_END);
    }

    private void skipField() {
        HeadData hd = new HeadData();
        readHead(hd);
        skipField(hd.type);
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
            case JceOutputStream.MAP: {
                int size = read(0, 0, true);
                for (int i = 0; i < size * 2; i++) {
                    skipField();
                }
                break;
            }
            case JceOutputStream.LIST: {
                int size = read(0, 0, true);
                for (int i = 0; i < size; i++) {
                    skipField();
                }
                break;
            }
            case JceOutputStream.SIMPLE_LIST: {
                HeadData hd = new HeadData();
                readHead(hd);
                if (hd.type != JceOutputStream.INT1) {
                    throw new JceDecodeException("skipField with invalid type, type value: " + type + ", " + hd.type);
                }
                skip(read(0, 0, true));
                break;
            }
            case JceOutputStream.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceOutputStream.STRUCT_END:
            case JceOutputStream.ZERO_TAG:
                break;
            default:
                throw new JceDecodeException("invalid type: " + type);
        }
    }

    private static JceDecodeException missing(int tag) {
        return new JceDecodeException("require field not exist, tag: " + tag);
    }

    private static JceDecodeException mismatch(int tag, byte type) {
        return new JceDecodeException("type mismatch, tag: " + tag + ", type: " + type);
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte c, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceOutputStream.ZERO_TAG:
                    return 0;
                case JceOutputStream.INT1:
                    return bs.get();
                default:
                    throw mismatch(tag, hd.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return c;
    }

    public short read(short n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceOutputStream.ZERO_TAG:
                    return 0;
                case JceOutputStream.INT1:
                    return bs.get();
                case JceOutputStream.INT2:
                    return bs.getShort();
                default:
                    throw mismatch(tag, hd.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public int read(int n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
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
                    throw mismatch(tag, hd.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public long read(long n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceOutputStream.ZERO_TAG:
                    return 0;
                case JceOutputStream.INT1:
                    return bs.get();
                case JceOutputStream.INT2:
                    return bs.getShort();
                case JceOutputStream.INT4:
                    return bs.getInt();
                case JceOutputStream.INT8:
                    return bs.getLong();
                default:
                    throw mismatch(tag, hd.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public float read(float n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceOutputStream.ZERO_TAG:
                    return 0;
                case JceOutputStream.FLOAT:
                    return bs.getFloat();
                default:
                    throw mismatch(tag, hd.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    public double read(double n, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceOutputStream.ZERO_TAG:
                    return 0;
                case JceOutputStream.FLOAT:
                    return bs.getFloat();
                case JceOutputStream.DOUBLE:
                    return bs.getDouble();
                default:
                    throw mismatch(tag, hd.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return n;
    }

    /** Reads UTF-8 text, or returns null when the tag is absent and not required. */
    public String readString(int tag, boolean isRequire) {
        return read((String) null, tag, isRequire);
    }

    public String read(String s, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            int len;
            switch (hd.type) {
                case JceOutputStream.STRING1:
                    len = bs.get() & 0xFF;
                    break;
                case JceOutputStream.STRING4:
                    len = bs.getInt();
                    break;
                default:
                    throw mismatch(tag, hd.type);
            }
            if (len < 0 || len > bs.remaining()) {
                throw new JceDecodeException("string too long: " + len);
            }
            byte[] by = new byte[len];
            bs.get(by);
            return new String(by, StandardCharsets.UTF_8);
        } else if (isRequire) {
            throw missing(tag);
        }
        return s;
    }

    /** Reads the LIST head of this tag and returns its size, or -1 when the tag is absent. */
    private int readListSize(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            if (hd.type != JceOutputStream.LIST) {
                throw mismatch(tag, hd.type);
            }
            int size = read(0, 0, true);
            if (size < 0) {
                throw new JceDecodeException("size invalid: " + size);
            }
            return size;
        } else if (isRequire) {
            throw missing(tag);
        }
        return -1;
    }

    public byte[] read(byte[] l, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            switch (hd.type) {
                case JceOutputStream.SIMPLE_LIST: {
                    HeadData hh = new HeadData();
                    readHead(hh);
                    if (hh.type != JceOutputStream.INT1) {
                        throw mismatch(tag, hh.type);
                    }
                    int size = read(0, 0, true);
                    if (size < 0 || size > bs.remaining()) {
                        throw new JceDecodeException("invalid size, tag: " + tag + ", size: " + size);
                    }
                    byte[] lr = new byte[size];
                    bs.get(lr);
                    return lr;
                }
                case JceOutputStream.LIST: {
                    int size = read(0, 0, true);
                    if (size < 0) {
                        throw new JceDecodeException("size invalid: " + size);
                    }
                    byte[] lr = new byte[size];
                    for (int i = 0; i < size; i++) {
                        lr[i] = read(lr[0], 0, true);
                    }
                    return lr;
                }
                default:
                    throw mismatch(tag, hd.type);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return null;
    }

    public boolean[] read(boolean[] l, int tag, boolean isRequire) {
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        boolean[] lr = new boolean[size];
        for (int i = 0; i < size; i++) {
            lr[i] = read(false, 0, true);
        }
        return lr;
    }

    public short[] read(short[] l, int tag, boolean isRequire) {
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        short[] lr = new short[size];
        for (int i = 0; i < size; i++) {
            lr[i] = read((short) 0, 0, true);
        }
        return lr;
    }

    public int[] read(int[] l, int tag, boolean isRequire) {
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        int[] lr = new int[size];
        for (int i = 0; i < size; i++) {
            lr[i] = read(0, 0, true);
        }
        return lr;
    }

    public long[] read(long[] l, int tag, boolean isRequire) {
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        long[] lr = new long[size];
        for (int i = 0; i < size; i++) {
            lr[i] = read(0L, 0, true);
        }
        return lr;
    }

    public float[] read(float[] l, int tag, boolean isRequire) {
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        float[] lr = new float[size];
        for (int i = 0; i < size; i++) {
            lr[i] = read(0f, 0, true);
        }
        return lr;
    }

    public double[] read(double[] l, int tag, boolean isRequire) {
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        double[] lr = new double[size];
        for (int i = 0; i < size; i++) {
            lr[i] = read(0d, 0, true);
        }
        return lr;
    }

    /** Reads an array whose elements decode like l[0]. */
    @SuppressWarnings("unchecked")
    public <T> T[] read(T[] l, int tag, boolean isRequire) {
        if (l == null || l.length == 0) {
            throw new JceDecodeException("unable to get type of the array elements");
        }
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        T[] lr = (T[]) Array.newInstance(l.getClass().getComponentType(), size);
        for (int i = 0; i < size; i++) {
            lr[i] = (T) read((Object) l[0], 0, true);
        }
        return lr;
    }

    /**
     * Reads a list whose elements decode like the first element of l. With no sample element the
     * type is unknown: the field is left for later reads to pass over and an empty list returned.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> readList(List<T> l, int tag, boolean isRequire) {
        if (l == null || l.isEmpty()) {
            return new ArrayList<>();
        }
        int size = readListSize(tag, isRequire);
        if (size < 0) {
            return null;
        }
        T sample = l.get(0);
        ArrayList<T> lr = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            lr.add((T) read((Object) sample, 0, true));
        }
        return lr;
    }

    /** Reads a map whose keys and values decode like the first entry of m. */
    @SuppressWarnings("unchecked")
    public <K, V> HashMap<K, V> readMap(Map<K, V> m, int tag, boolean isRequire) {
        HashMap<K, V> mr = new HashMap<>();
        if (m == null || m.isEmpty()) {
            return mr;
        }
        Map.Entry<K, V> en = m.entrySet().iterator().next();
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            if (hd.type != JceOutputStream.MAP) {
                throw mismatch(tag, hd.type);
            }
            int size = read(0, 0, true);
            if (size < 0) {
                throw new JceDecodeException("size invalid: " + size);
            }
            for (int i = 0; i < size; i++) {
                K k = (K) read((Object) en.getKey(), 0, true);
                V v = (V) read((Object) en.getValue(), 1, true);
                mr.put(k, v);
            }
        } else if (isRequire) {
            throw missing(tag);
        }
        return mr;
    }

    /** Reads a nested struct into a new instance of o's class, or returns null when absent. */
    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            JceStruct ref;
            try {
                ref = o.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new JceDecodeException("cannot create " + o.getClass().getName() + ": " + e);
            }
            HeadData hd = new HeadData();
            readHead(hd);
            if (hd.type != JceOutputStream.STRUCT_BEGIN) {
                throw mismatch(tag, hd.type);
            }
            ref.readFrom(this);
            skipToStructEnd();
            return ref;
        } else if (isRequire) {
            throw missing(tag);
        }
        return null;
    }

    /** Reads a value of the same type as o, for fields whose type the caller holds only as a sample. */
    public <T> Object read(T o, int tag, boolean isRequire) {
        if (o instanceof Byte) {
            return read(((Byte) o).byteValue(), tag, isRequire);
        } else if (o instanceof Boolean) {
            return read(((Boolean) o).booleanValue(), tag, isRequire);
        } else if (o instanceof Short) {
            return read(((Short) o).shortValue(), tag, isRequire);
        } else if (o instanceof Integer) {
            return read(((Integer) o).intValue(), tag, isRequire);
        } else if (o instanceof Long) {
            return read(((Long) o).longValue(), tag, isRequire);
        } else if (o instanceof Float) {
            return read(((Float) o).floatValue(), tag, isRequire);
        } else if (o instanceof Double) {
            return read(((Double) o).doubleValue(), tag, isRequire);
        } else if (o instanceof String) {
            return read((String) o, tag, isRequire);
        } else if (o instanceof Map) {
            return readMap((Map<?, ?>) o, tag, isRequire);
        } else if (o instanceof List) {
            return readList((List<?>) o, tag, isRequire);
        } else if (o instanceof JceStruct) {
            return read((JceStruct) o, tag, isRequire);
        } else if (o instanceof byte[]) {
            return read((byte[]) o, tag, isRequire);
        } else if (o instanceof boolean[]) {
            return read((boolean[]) o, tag, isRequire);
        } else if (o instanceof short[]) {
            return read((short[]) o, tag, isRequire);
        } else if (o instanceof int[]) {
            return read((int[]) o, tag, isRequire);
        } else if (o instanceof long[]) {
            return read((long[]) o, tag, isRequire);
        } else if (o instanceof float[]) {
            return read((float[]) o, tag, isRequire);
        } else if (o instanceof double[]) {
            return read((double[]) o, tag, isRequire);
        } else if (o instanceof Object[]) {
            return read((Object[]) o, tag, isRequire);
        }
        throw new JceDecodeException("read object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
    }

    public boolean a(boolean b, int tag, boolean isRequire) {
        return read(b, tag, isRequire);
    }

    public byte a(byte c, int tag, boolean isRequire) {
        return read(c, tag, isRequire);
    }

    public short a(short n, int tag, boolean isRequire) {
        return read(n, tag, isRequire);
    }

    public int a(int n, int tag, boolean isRequire) {
        return read(n, tag, isRequire);
    }

    public long a(long n, int tag, boolean isRequire) {
        return read(n, tag, isRequire);
    }

    public float a(float n, int tag, boolean isRequire) {
        return read(n, tag, isRequire);
    }

    public double a(double n, int tag, boolean isRequire) {
        return read(n, tag, isRequire);
    }

    public String a(int tag, boolean isRequire) {
        return readString(tag, isRequire);
    }

    public byte[] a(byte[] l, int tag, boolean isRequire) {
        return read(l, tag, isRequire);
    }

    public <T> Object a(T o, int tag, boolean isRequire) {
        return read(o, tag, isRequire);
    }

    public JceStruct b(JceStruct o, int tag, boolean isRequire) {
        return read(o, tag, isRequire);
    }
}
