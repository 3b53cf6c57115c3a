/*
 * Maps a Jce request struct to a UniPacket built from the servant name, function name, request key
 * and encoding held in the given params; reverse goes through fromUniPacket.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;
import com.duowan.ark.data.transporter.param.JceRequestParams;
import com.duowan.ark.http.v2.wup.WupUtil;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

public class JceRequestUniPacketParser<T extends JceStruct> extends Parser<T, UniPacket> {

    private JceRequestParams params;

    public JceRequestUniPacketParser(JceRequestParams params) {
        this.params = params;
    }

    @Override
    public T reverse(UniPacket uniPacket) throws ParseException {
        return fromUniPacket(uniPacket);
    }

    public T fromUniPacket(UniPacket uniPacket) throws ParseException {
        return null;
    }

    @Override
    public UniPacket convert(T t) throws ParseException {
        return toUniPacket(t);
    }

    public UniPacket toUniPacket(T t) throws ParseException {
        // The params are read on each call, so the packet reflects their values at this call
        // rather than at construction.
        return WupUtil.createUniPacket(params.getServantName(), params.getFuncName(), params.getRequestKey(), t, params.getEncoding());
    }
}
