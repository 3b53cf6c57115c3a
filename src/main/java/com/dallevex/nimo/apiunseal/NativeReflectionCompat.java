package com.dallevex.nimo.apiunseal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NativeReflectionCompat {
    static {
        // The native library has to be loaded before any of the native methods below is called.
        System.loadLibrary("nrb");
    }

    /**
     * Native getDeclaredField
     * @param clz   target class
     * @param field field of class
     * @return field
     */
    public static native Field getDeclaredField(Object clz, String field);

    /**
     * Native getDeclaredMethod
     * @param clz    target class
     * @param method method of class
     * @param types  types of parameters
     * @return method
     */
    public static native Method getDeclaredMethod(Object clz, String method, Class<?>[] types);

    /**
     * Native getMethod
     * @param clz    target class
     * @param method method of class
     * @param types  types of parameters
     * @return method
     */
    public static native Method getMethod(Object clz, String method, Class<?>[] types);
}
