/*
 * Holds app version and Android version bounds as strings defaulting to empty, with TEST_DATA
 * giving a sample JSON of the same four keys.
 */
package com.dallevex.nimo.entity.common;

import java.io.Serializable;

public class PhoneLowMemoryParams implements Serializable {

    public static final String TEST_DATA = "{\"appVersionCodeMin\":\"10160\",\"appVersionCodeMax\":\"20000\"," +
            "\"androidMin\":\"21\",\"androidMax\":\"35\"}";

    public String appVersionCodeMin = "";//版本号下限
    public String appVersionCodeMax = "";//版本号上限

    public String androidMin = "";//安卓系统下限
    public String androidMax = "";//安卓系统上限
}
