/*
 * Reads a typed Jce struct out of a response UniPacket using the response key, struct and encoding
 * from params. A null packet or a negative server return code becomes a ParseException naming the
 * servant and function.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.JceResponseParams;
import com.duowan.ark.http.v2.wup.WupUtil;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

public class JceResultUniPacketParser<T extends JceStruct> extends Parser<T, UniPacket> {

    private JceResponseParams<T> params;

    public JceResultUniPacketParser(JceResponseParams<T> params) {
        this.params = params;
    }

    @Override
    public T reverse(UniPacket uniPacket) throws ParseException {
        return parse(uniPacket);
    }

    public T parse(UniPacket uniPacket) throws ParseException {
        if (uniPacket == null) {
            throw new ParseException(String.format("uniPacket is null when executing servantName: %s & funcName: %s ", params.getServantName(), params.getFuncName()));
        }

        int code = WupUtil.getReturnCode(uniPacket, params.getEncoding());

        // The struct is parsed before the code check, so a parse failure is thrown ahead of any
        // return-code error; with code -1 and a parseable struct, the caller still gets "server
        // return code: -1 ...".
        T rsp = parseStruct(uniPacket);

        if (code < 0) {
            throw new ParseException(String.format("server return code: %d when executing servantName: %s & funcName: %s ", code, params.getServantName(), params.getFuncName()));
        }

        return rsp;
    }

    private T parseStruct(UniPacket uniPacket) throws ParseException {
        String structName = params.getResponseKey();
        // With no response key the struct is skipped and null is returned, even when the code is 0
        // or more.
        if (structName != null) {
            return (T) WupUtil.parseResponse(uniPacket, structName, params.getResponseStruct());
        }
        return null;
    }

    @Override
    public UniPacket convert(T t) throws ParseException {
        return toUniPacket(t);
    }

    public UniPacket toUniPacket(T t) throws ParseException {
        return null;
    }
}
