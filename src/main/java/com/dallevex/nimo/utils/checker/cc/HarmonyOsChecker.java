package com.dallevex.nimo.utils.checker.cc;

/**
 * True on HarmonyOS, whose system class reports the brand "harmony".
 */
public class HarmonyOsChecker {

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }
}
