/*
 * Stand-in for com.tencent.kuikly.jce.ByteBuffer (the Kuikly JCE runtime, which Maven Central does
 * not serve). A big-endian read cursor over a byte array, shared by JceInputStream and its callers.
 */
package com.tencent.kuikly.jce;

/** Reads big-endian values from a byte array; reading past its end throws. */
public class ByteBuffer {

    private final byte[] bytes;
    private int position;

    public ByteBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    public int position() {
        return position;
    }

    public void position(int position) {
        this.position = position;
    }

    public int remaining() {
        return bytes.length - position;
    }

    public byte get() {
        if (position >= bytes.length) {
            throw new IndexOutOfBoundsException("buffer underflow");
        }
        return bytes[position++];
    }

    /** The next len bytes. */
    public byte[] get(int len) {
        if (len < 0 || len > remaining()) {
            throw new IndexOutOfBoundsException("buffer underflow: " + len);
        }
        byte[] out = new byte[len];
        System.arraycopy(bytes, position, out, 0, len);
        position += len;
        return out;
    }

    private long getBits(int width) {
        long v = 0;
        for (int i = 0; i < width; i++) {
            v = (v << 8) | (get() & 0xFF);
        }
        return v;
    }

    public short getShort() {
        return (short) getBits(2);
    }

    public int getInt() {
        return (int) getBits(4);
    }

    public long getLong() {
        return getBits(8);
    }

    public float getFloat() {
        return Float.intBitsToFloat(getInt());
    }

    public double getDouble() {
        return Double.longBitsToDouble(getLong());
    }
}
