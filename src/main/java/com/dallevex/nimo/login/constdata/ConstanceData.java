/*
 * Maps lowercase platform name strings to OpenType values through a static table filled once when
 * the class loads; getOpenType looks a name up and returns null for any name not in the table.
 */
package com.dallevex.nimo.login.constdata;

import com.dallevex.nimo.entity.OpenType;

import java.util.HashMap;
import java.util.Map;

public abstract class ConstanceData {

    private static Map platformTypes = new HashMap();

    static {
        platformTypes.put("facebook",OpenType.FB);
        platformTypes.put("twitter",OpenType.TW);
        platformTypes.put("google",OpenType.GG);
        platformTypes.put("line",OpenType.LINE);
        platformTypes.put("instagram",OpenType.INS);
        platformTypes.put("apple", OpenType.APPLE);
        platformTypes.put("huawei", OpenType.HUAWEI);
        platformTypes.put("vk", OpenType.VK);
        platformTypes.put("yandex", OpenType.YANDEX);
    }

    /**
     * The lookup is exact and case-sensitive, so "Google" returns null while "google" returns GG.
     */
    public static OpenType getOpenType(String type) {
        return (OpenType) platformTypes.get(type);
    }

}
