/*
 * Looks up a class by name and invokes one of its static methods through reflection.
 */
package com.dallevex.nimo.commons.views;

import java.lang.reflect.Method;

/**
 * 反射工具类
 */

public class ReflectUtil {
    private static final String TAG = "ReflectUtil";

    /**
     * Non-public methods declared on the class itself are found, not inherited ones; null comes
     * back on any failure, which is printed, and also when the method returns null or is void.
     */
    public static Object invokeStaticMethod(String className, String method, Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> objectClass = Class.forName(className);
            if (objectClass != null) {
                Method m = objectClass.getDeclaredMethod(method, parameterTypes);
                if (m != null) {
                    m.setAccessible(true); //try to access non-public
                    return m.invoke(null, args);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
