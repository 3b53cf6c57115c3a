/*
 * Decodes response bytes into a Jce struct by reversing a chain of the result-to-UniPacket parser
 * and the UniPacket byte parser, and encodes through the same chain forward.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.JceResponseParams;
import com.duowan.taf.jce.JceStruct;

public class JceResultBytesParser<T extends JceStruct> extends ObjectBytesParser<T> {

    private Parser<T, byte[]> uniParser;

    public JceResultBytesParser(JceResponseParams<T> params) {
        // The chain is built once per instance, and its first stage keeps the params object.
        uniParser = new JceResultUniPacketParser<T>(params).then(new UniPacketBytesParser());
    }

    @Override
    public T reverse(byte[] value) throws ParseException {
        return decode(value);
    }

    @Override
    public byte[] convert(T value) throws ParseException {
        return encode(value);
    }

    public byte[] encode(T value) throws ParseException {
        return uniParser.convert(value);
    }

    public T decode(byte[] value) throws ParseException {
        return uniParser.reverse(value);
    }
}
