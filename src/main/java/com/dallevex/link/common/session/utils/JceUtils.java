/*
 * Decodes JCE bytes into the caller's struct in place and returns that same instance, or null if
 * resp is null or reading throws.
 */
package com.dallevex.link.common.session.utils;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

public abstract class JceUtils {
    public static JceStruct decodeStruct(byte[] data, JceStruct resp) {
        if (resp == null) {
            return null;
        }
        try {
            JceInputStream jceInputStream = new JceInputStream(data);
            resp.readFrom(jceInputStream);
            return resp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
