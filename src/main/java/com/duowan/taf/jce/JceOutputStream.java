package com.duowan.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Writes values in the JCE tag-and-type encoding, big-endian. Each field starts with a head: the
 * type in the low four bits of the first byte and the tag in the high four, or 15 there and the
 * tag in a second byte when the tag is 15 or more. Integers take the smallest width that holds
 * them, and zero takes no body at all (ZERO_TAG).
 *
 * <p>The one-letter methods are the same writes under the short names that part of the callers
 * use: a for write, c for a string, b for toByteArray.
 */
public class JceOutputStream {

    /** The wire types, the low four bits of a head. */
    public static final byte INT1 = 0;
    public static final byte INT2 = 1;
    public static final byte INT4 = 2;
    public static final byte INT8 = 3;
    public static final byte FLOAT = 4;
    public static final byte DOUBLE = 5;
    public static final byte STRING1 = 6;
    public static final byte STRING4 = 7;
    public static final byte MAP = 8;
    public static final byte LIST = 9;
    public static final byte STRUCT_BEGIN = 10;
    public static final byte STRUCT_END = 11;
    public static final byte ZERO_TAG = 12;
    public static final byte SIMPLE_LIST = 13;

    private ByteBuffer bs;

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        bs = ByteBuffer.allocate(capacity);
    }

    /** The buffer written so far; its backing array may be longer than what was written. */
    public ByteBuffer getByteBuffer() {
        return bs;
    }

    public ByteBuffer a() {
        return getByteBuffer();
    }

    public byte[] toByteArray() {
        byte[] out = new byte[bs.position()];
        System.arraycopy(bs.array(), 0, out, 0, bs.position());
        return out;
    }

    public byte[] b() {
        return toByteArray();
    }

    /** Grows the buffer, at least doubling it, so that len more bytes fit. */
    private void reserve(int len) {
        if (bs.remaining() < len) {
            ByteBuffer grown = ByteBuffer.allocate((bs.capacity() + len) * 2);
            grown.put(bs.array(), 0, bs.position());
            bs = grown;
        }
    }

    private void writeHead(byte type, int tag) {
        if (tag < 15) {
            reserve(1);
            bs.put((byte) ((tag << 4) | type));
        } else if (tag < 256) {
            reserve(2);
            bs.put((byte) (0xF0 | type));
            bs.put((byte) tag);
        } else {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 0x01 : 0x00), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(ZERO_TAG, tag);
        } else {
            writeHead(INT1, tag);
            reserve(1);
            bs.put(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(INT2, tag);
            reserve(2);
            bs.putShort(n);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(INT4, tag);
            reserve(4);
            bs.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(INT8, tag);
            reserve(8);
            bs.putLong(n);
        }
    }

    public void write(float n, int tag) {
        writeHead(FLOAT, tag);
        reserve(4);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(DOUBLE, tag);
        reserve(8);
        bs.putDouble(n);
    }

    /**
     * UTF-8 text. Up to 255 bytes take a one-byte length (STRING1), longer text a four-byte one.
     */
    public void write(String s, int tag) {
        byte[] by = s.getBytes(StandardCharsets.UTF_8);
        if (by.length > 255) {
            writeHead(STRING4, tag);
            reserve(4 + by.length);
            bs.putInt(by.length);
        } else {
            writeHead(STRING1, tag);
            reserve(1 + by.length);
            bs.put((byte) by.length);
        }
        bs.put(by);
    }

    /** A byte array is a SIMPLE_LIST: an INT1 head, the length, then the raw bytes. */
    public void write(byte[] l, int tag) {
        writeHead(SIMPLE_LIST, tag);
        writeHead(INT1, 0);
        write(l.length, 0);
        reserve(l.length);
        bs.put(l);
    }

    public void write(boolean[] l, int tag) {
        writeHead(LIST, tag);
        write(l.length, 0);
        for (boolean e : l) {
            write(e, 0);
        }
    }

    public void write(short[] l, int tag) {
        writeHead(LIST, tag);
        write(l.length, 0);
        for (short e : l) {
            write(e, 0);
        }
    }

    public void write(int[] l, int tag) {
        writeHead(LIST, tag);
        write(l.length, 0);
        for (int e : l) {
            write(e, 0);
        }
    }

    public void write(long[] l, int tag) {
        writeHead(LIST, tag);
        write(l.length, 0);
        for (long e : l) {
            write(e, 0);
        }
    }

    public void write(float[] l, int tag) {
        writeHead(LIST, tag);
        write(l.length, 0);
        for (float e : l) {
            write(e, 0);
        }
    }

    public void write(double[] l, int tag) {
        writeHead(LIST, tag);
        write(l.length, 0);
        for (double e : l) {
            write(e, 0);
        }
    }

    public <T> void write(T[] l, int tag) {
        writeHead(LIST, tag);
        write(l.length, 0);
        for (T e : l) {
            write(e, 0);
        }
    }

    /** A list is its size under tag 0, then each element under tag 0; null counts as empty. */
    public <T> void write(Collection<T> l, int tag) {
        writeHead(LIST, tag);
        write(l == null ? 0 : l.size(), 0);
        if (l != null) {
            for (T e : l) {
                write(e, 0);
            }
        }
    }

    /** A map is its size, then each key under tag 0 followed by its value under tag 1. */
    public <K, V> void write(Map<K, V> m, int tag) {
        writeHead(MAP, tag);
        write(m == null ? 0 : m.size(), 0);
        if (m != null) {
            for (Map.Entry<K, V> en : m.entrySet()) {
                write(en.getKey(), 0);
                write(en.getValue(), 1);
            }
        }
    }

    public void write(JceStruct o, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    /** Writes a value whose type is only known at run time, such as a list element. */
    public void write(Object o, int tag) {
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof List) {
            write((List<?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof boolean[]) {
            write((boolean[]) o, tag);
        } else if (o instanceof short[]) {
            write((short[]) o, tag);
        } else if (o instanceof int[]) {
            write((int[]) o, tag);
        } else if (o instanceof long[]) {
            write((long[]) o, tag);
        } else if (o instanceof float[]) {
            write((float[]) o, tag);
        } else if (o instanceof double[]) {
            write((double[]) o, tag);
        } else if (o instanceof Object[]) {
            write((Object[]) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else {
            throw new JceEncodeException("write object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
        }
    }

    public void a(boolean b, int tag) {
        write(b, tag);
    }

    public void a(byte b, int tag) {
        write(b, tag);
    }

    public void a(short n, int tag) {
        write(n, tag);
    }

    public void a(int n, int tag) {
        write(n, tag);
    }

    public void a(long n, int tag) {
        write(n, tag);
    }

    public void a(float n, int tag) {
        write(n, tag);
    }

    public void a(double n, int tag) {
        write(n, tag);
    }

    public void a(byte[] l, int tag) {
        write(l, tag);
    }

    public <T> void a(Collection<T> l, int tag) {
        write(l, tag);
    }

    public <K, V> void a(Map<K, V> m, int tag) {
        write(m, tag);
    }

    public void a(JceStruct o, int tag) {
        write(o, tag);
    }

    public void a(Object o, int tag) {
        write(o, tag);
    }

    public void c(String s, int tag) {
        write(s, tag);
    }
}
