/*
 * Reflection helper that calls a static method by class name and method name, returning its result
 * or null.
 */
package com.dallevex.nimo.common.webview.utils;

import java.lang.reflect.Method;

public class ReflectUtil {
    private static final String TAG = "ReflectUtil";

    public ReflectUtil() {
    }

    /**
     * Only methods declared on the named class itself are found, and setAccessible lets private
     * ones run; any exception is printed and gives null, the same as a void method.
     */
    public static Object invokeStaticMethod(String clzName, String methodName, Class<?>[] paramTypes, Object... params) {
        try {
            Class<?> clz = Class.forName(clzName);
            if (clz != null) {
                Method method = clz.getDeclaredMethod(methodName, paramTypes);
                if (method != null) {
                    method.setAccessible(true);
                    Object ret = method.invoke((Object) null, params);
                    return ret;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
