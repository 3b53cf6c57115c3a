/*
 * Converts a UniPacket to bytes with its own encode, and builds a UniPacket from bytes by decoding
 * them into a new instance.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.jce.wup.UniPacket;

public class UniPacketBytesParser extends Parser {
    public byte[] extractBytes(UniPacket sourceData) throws ParseException {
        return sourceData.encode();
    }

    public UniPacket fromBytes(byte[] sourceBytes) throws ParseException {
        // A fresh packet on every call, so results never share state.
        UniPacket pack = new UniPacket();
        pack.decode(sourceBytes);
        return pack;
    }

    @Override
    public Object serialize(Object source) throws ParseException {
        return extractBytes((UniPacket) source);
    }

    @Override
    public Object parseBytes(Object source) throws ParseException {
        return fromBytes((byte[]) source);
    }
}
