/*
 * Creates an instance of the given class through its no-argument constructor and fills it from the
 * byte array as a Jce stream. Any failure, including a class that is not a JceStruct, is logged
 * and returns null.
 */
package com.dallevex.nimo.common.utils;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.utils.LogUtil;

public abstract class WupParser {

    public static JceStruct parseStruct(Class<?> clazz, byte[] data) {
        try {
            JceStruct newInstance = (JceStruct) clazz.newInstance();
            JceInputStream inputStream = new JceInputStream(data);
            newInstance.readFrom(inputStream);
            return newInstance;
        } catch (Exception e) {
            LogUtil.error("WupParser",e.getMessage());
        }

        return null;
    }
}
