package com.duowan.taf.jce.dynamic;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes JCE bytes field by field without a struct class, for dumps of packets whose types are
 * not at hand. Each read returns the next field with its tag and wire type.
 */
public class DynamicInputStream {

    private final ByteBuffer bs;

    public DynamicInputStream(byte[] bytes) {
        bs = ByteBuffer.wrap(bytes);
    }

    /** The next field, or null once the bytes are used up. */
    public JceField read() {
        if (!bs.hasRemaining()) {
            return null;
        }
        JceInputStream.HeadData hd = new JceInputStream.HeadData();
        JceInputStream.readHead(hd, bs);
        return readBody(hd);
    }

    private JceField readBody(JceInputStream.HeadData hd) {
        int tag = hd.tag;
        switch (hd.type) {
            case JceOutputStream.ZERO_TAG:
                return new ZeroField(tag);
            case JceOutputStream.INT1:
                return new ByteField(tag, bs.get());
            case JceOutputStream.INT2:
                return new ShortField(tag, bs.getShort());
            case JceOutputStream.INT4:
                return new IntField(tag, bs.getInt());
            case JceOutputStream.INT8:
                return new LongField(tag, bs.getLong());
            case JceOutputStream.FLOAT:
                return new FloatField(tag, bs.getFloat());
            case JceOutputStream.DOUBLE:
                return new DoubleField(tag, bs.getDouble());
            case JceOutputStream.STRING1:
            case JceOutputStream.STRING4: {
                int len = hd.type == JceOutputStream.STRING1 ? bs.get() & 0xFF : bs.getInt();
                return new StringField(tag, new String(bytes(len), StandardCharsets.UTF_8));
            }
            case JceOutputStream.SIMPLE_LIST: {
                JceInputStream.readHead(new JceInputStream.HeadData(), bs);
                return new ByteArrayField(tag, bytes(readSize()));
            }
            case JceOutputStream.LIST: {
                JceField[] items = new JceField[readSize()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = read();
                }
                return new ListField(tag, items);
            }
            case JceOutputStream.MAP: {
                int size = readSize();
                JceField[] keys = new JceField[size];
                JceField[] values = new JceField[size];
                for (int i = 0; i < size; i++) {
                    keys[i] = read();
                    values[i] = read();
                }
                return new MapField(tag, keys, values);
            }
            case JceOutputStream.STRUCT_BEGIN: {
                List<JceField> fields = new ArrayList<>();
                JceInputStream.HeadData inner = new JceInputStream.HeadData();
                while (true) {
                    JceInputStream.readHead(inner, bs);
                    if (inner.type == JceOutputStream.STRUCT_END) {
                        break;
                    }
                    fields.add(readBody(inner));
                }
                return new StructField(tag, fields.toArray(new JceField[0]));
            }
            default:
                throw new JceDecodeException("invalid type: " + hd.type);
        }
    }

    /** A list, map or byte count: the integer field that follows the head. */
    private int readSize() {
        JceField size = read();
        if (size instanceof ZeroField) {
            return 0;
        } else if (size instanceof ByteField) {
            return ((ByteField) size).get();
        } else if (size instanceof ShortField) {
            return ((ShortField) size).get();
        } else if (size instanceof IntField) {
            return ((IntField) size).get();
        }
        throw new JceDecodeException("invalid size field");
    }

    private byte[] bytes(int len) {
        if (len < 0 || len > bs.remaining()) {
            throw new JceDecodeException("invalid length: " + len);
        }
        byte[] out = new byte[len];
        bs.get(out);
        return out;
    }
}
