/*
 * Loads a class by name and calls one of its public static methods, matched by exact parameter
 * types, returning false after printing and logging any failure, including a missing class or
 * method.
 */
package com.dallevex.nimo.utils;

/**
 * ReflectUtils
 * 反射帮助类
 */

public abstract class ReflectUtils {
    public static boolean invokeStatic(String className, String methodName, Class[] parameterTypes, Object... args) {
        try {
            Class cls = Class.forName(className);
            cls.getMethod(methodName, parameterTypes).invoke(cls, args);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info("ReflectUtils", e.getLocalizedMessage());
            return false;
        }
    }
}
