/*
 * Encodes a Jce struct to bytes by chaining the request-to-UniPacket parser with the UniPacket
 * byte parser, and decodes by running that chain in reverse. encode and decode are the public
 * names for convert and reverse.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.JceRequestParams;
import com.duowan.taf.jce.JceStruct;

public class JceRequestBytesParser<T extends JceStruct> extends ObjectBytesParser<T> {

    private Parser<T, byte[]> uniParser;

    public JceRequestBytesParser(JceRequestParams params) {
        uniParser = new JceRequestUniPacketParser<T>(params).then(new UniPacketBytesParser());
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
