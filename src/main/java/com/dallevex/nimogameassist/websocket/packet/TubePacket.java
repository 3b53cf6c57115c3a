/*
 * Serializes and parses one binary frame made of four big-endian ints (type, source id, reserved,
 * payload length) followed by the payload bytes. getByteBuffer writes that layout and readFrom
 * reads it back.
 */
package com.dallevex.nimogameassist.websocket.packet;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class TubePacket{
    public int uri; // 消息类型
    public int appid; // 消息来源标识
    public int reserved; // 预留字段
    public byte[] data; // 消息主体

    /**
     * Returns the payload length plus the 16 header bytes; a null payload counts as zero, so an
     * empty packet is 16 bytes.
     */
    public int lenght() {
        int size = 0;
        if (data != null) {
            size = data.length;
        }
        return size + 4 * 4;
    }

    public ByteBuffer getByteBuffer(){
        // The buffer is sized exactly by lenght(), so the five puts fill it and leave the position
        // at the end; reading it requires flip or rewind first.
        ByteBuffer byteBuffer = ByteBuffer.allocate(lenght());
        byteBuffer.putInt(uri);
        byteBuffer.putInt(appid);
        byteBuffer.putInt(reserved);
        byteBuffer.putInt(data != null ? data.length : 0);
        if (data != null) {
            byteBuffer.put(data);
        }
        return byteBuffer;
    }

    public void readFrom(ByteBuffer buffer) {
        uri = buffer.getInt();
        appid = buffer.getInt();
        reserved = buffer.getInt();
        int dataLength = buffer.getInt();
        // A bad length is rejected before any allocation; for example, a declared 100 bytes with
        // 40 remaining throws instead of allocating 100.
        if (dataLength < 0 || dataLength > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        data = new byte[dataLength];
        buffer.get(data);
    }

}
