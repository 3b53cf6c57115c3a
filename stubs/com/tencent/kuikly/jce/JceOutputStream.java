/*
 * Stand-in for com.tencent.kuikly.jce.JceOutputStream (the Kuikly JCE runtime, which Maven Central
 * does not serve). Writes the JCE tag-and-type encoding, the same bytes as com.duowan.taf.jce.
 */
package com.tencent.kuikly.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Each field starts with a head: the type in the low four bits of the first byte and the tag in
 * the high four, or 15 there and the tag in a second byte when the tag is 15 or more. Values are
 * big-endian, integers take the smallest width that holds them, and zero takes no body (ZERO_TAG).
 */
public class JceOutputStream {

    static final byte INT1 = 0;
    static final byte INT2 = 1;
    static final byte INT4 = 2;
    static final byte INT8 = 3;
    static final byte FLOAT = 4;
    static final byte DOUBLE = 5;
    static final byte STRING1 = 6;
    static final byte STRING4 = 7;
    static final byte MAP = 8;
    static final byte LIST = 9;
    static final byte STRUCT_BEGIN = 10;
    static final byte STRUCT_END = 11;
    static final byte ZERO_TAG = 12;
    static final byte SIMPLE_LIST = 13;

    private final ByteArrayOutputStream bs = new ByteArrayOutputStream(128);

    public byte[] toByteArray() {
        return bs.toByteArray();
    }

    private void writeHead(byte type, int tag) {
        if (tag < 15) {
            bs.write((tag << 4) | type);
        } else if (tag < 256) {
            bs.write(0xF0 | type);
            bs.write(tag);
        } else {
            throw new IllegalArgumentException("tag is too large: " + tag);
        }
    }

    private void putBits(long v, int width) {
        for (int i = width - 1; i >= 0; i--) {
            bs.write((int) (v >>> (8 * i)));
        }
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(ZERO_TAG, tag);
        } else {
            writeHead(INT1, tag);
            bs.write(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(INT2, tag);
            putBits(n, 2);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(INT4, tag);
            putBits(n, 4);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(INT8, tag);
            putBits(n, 8);
        }
    }

    /** UTF-8 text: up to 255 bytes take a one-byte length (STRING1), longer text four (STRING4). */
    public void write(String s, int tag) {
        byte[] by = s.getBytes(StandardCharsets.UTF_8);
        if (by.length > 255) {
            writeHead(STRING4, tag);
            putBits(by.length, 4);
        } else {
            writeHead(STRING1, tag);
            bs.write(by.length);
        }
        bs.write(by, 0, by.length);
    }

    /** A byte array is a SIMPLE_LIST: an INT1 head, the length, then the raw bytes. */
    public void write(byte[] l, int tag) {
        writeHead(SIMPLE_LIST, tag);
        writeHead(INT1, 0);
        write(l.length, 0);
        bs.write(l, 0, l.length);
    }

    /** A list is its size under tag 0, then each element under tag 0. */
    public void write(Collection<?> l, int tag) {
        writeHead(LIST, tag);
        write(l.size(), 0);
        for (Object e : l) {
            writeObject(e, 0);
        }
    }

    /** A map is its size, then each key under tag 0 followed by its value under tag 1. */
    public void write(Map<?, ?> m, int tag) {
        writeHead(MAP, tag);
        write(m.size(), 0);
        for (Map.Entry<?, ?> en : m.entrySet()) {
            writeObject(en.getKey(), 0);
            writeObject(en.getValue(), 1);
        }
    }

    public void write(JceStruct o, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    /** Writes a list element or map entry, whose type is known only at run time. */
    private void writeObject(Object o, int tag) {
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else {
            throw new IllegalArgumentException("write object error: unsupported type " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
