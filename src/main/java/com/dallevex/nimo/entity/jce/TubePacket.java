/*
 * Encodes a packet as four big-endian ints, which are uri, appid, reserved and the payload length,
 * followed by the payload bytes. readFrom reads back the same layout.
 */
package com.dallevex.nimo.entity.jce;

import java.nio.ByteBuffer;

public class TubePacket
{
    public int uri;
    public int appid;
    public int reserved;
    public byte[] data;

    public ByteBuffer getByteBuffer(){
        // The returned buffer's position sits at its end, so callers must flip it before reading.
        ByteBuffer buff = ByteBuffer.allocate(lenght());
        buff.putInt(uri);
        buff.putInt(appid);
        buff.putInt(reserved);
        buff.putInt(data != null ? data.length : 0);
        if (data != null) {
            buff.put(data);
        }
        return buff;
    }

    public int lenght()
    {
        // 16 header bytes plus the payload, so a 10-byte payload gives 26.
        return (data != null) ? data.length + 4 * 4 : 4 * 4;
    }

    public void readFrom(ByteBuffer buffer)
    {
        uri = buffer.getInt();
        appid = buffer.getInt();
        reserved = buffer.getInt();
        int length = buffer.getInt();
        // Checks the length before allocating, so a corrupt length never sizes the array.
        if (length < 0 || length > buffer.remaining()) {
            throw new java.nio.BufferUnderflowException();
        }
        // A packet written with null data reads back as an empty array, not as null.
        data = new byte[length];
        buffer.get(data);
    }
}
