/*
 * Static helpers for WUP packets. They build a version-3 request packet from servant and function
 * names plus named items, read the result code, and decode a named response entry into the type of
 * a prototype object. Failures during decoding are turned into ParseException.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.utils.Reflect;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class WupUtil {

    public static UniPacket buildRequestPacket(String servantName, String funcName, String keyName, JceStruct requestBody, Map<String, Object> otherItems) {
        Map<String, Object> items = otherItems;
        if (items == null) {
            items = new HashMap<>();
        }
        // When the caller passes a map, the request body is added to that same map, so the
        // caller's map is changed; a null map gets a new one.
        items.put(keyName, requestBody);
        return createPacket(servantName, funcName, items);
    }

    public static UniPacket createPacket(String servantName, String funcName, Map<String, Object> items) {
        UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);
        // A null map yields a packet that carries only the servant and function names.
        if (items != null) {
            Set<String> keys = items.keySet();
            for (String key : keys) {
                packet.put(key, items.get(key));
            }
        }
        return packet;
    }

    public static int getResultCode(UniPacket packet, String codeKey) {
        return packet.get(codeKey, Integer.valueOf(0), Integer.valueOf(-1)).intValue();
    }

    /**
     * Decode the result of UniPacket.
     *
     * @param packet      the packet response.
     * @param responseKey the key of the response entry.
     * @param object      the result type which is extends from JceStruct type.
     * @return the response of this JceStruct.
     */
    public static Object decodeResponse(UniPacket packet, String responseKey, Object object) throws ParseException {
        if (object == null) {
            // Without a prototype there is nothing to decode into, so the result is null.
            return null;
        }

        try {
            Object body = packet.getByClass(responseKey, (Object) object);
            body = Reflect.s(object.getClass(), body).h().i();
            return body;
        } catch (Exception e) {
            // Any failure while decoding is wrapped in a ParseException.
            throw new ParseException(e);
        }
    }

}
