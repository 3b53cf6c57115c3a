package com.dallevex.mtp.hyns.wup;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;

import java.util.Map;

/**
 * Short names for the packet helpers of com.duowan.ark.http.v2.wup.WupUtil.
 */
public abstract class WupUtil extends com.duowan.ark.http.v2.wup.WupUtil {

    /**
     * A version-3 packet for servant and func holding req under key, plus the other entries.
     */
    public static UniPacket a(String servantName, String funcName, String keyName, JceStruct req, Map<String, Object> otherItems) {
        return buildRequestPacket(servantName, funcName, keyName, req, otherItems);
    }

    /**
     * The result code under codeKey, -1 when the entry is missing.
     */
    public static int c(UniPacket packet, String codeKey) {
        return getResultCode(packet, codeKey);
    }

    /**
     * The entry under responseKey decoded into the class of proxy; null when proxy is null.
     */
    public static Object d(UniPacket packet, String responseKey, Object proxy) throws ParseException {
        return decodeResponse(packet, responseKey, proxy);
    }
}
