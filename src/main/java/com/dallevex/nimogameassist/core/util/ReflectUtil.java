package com.dallevex.nimogameassist.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * The reflection helpers of the streamer's converters, under the names they call; the work is done
 * by the app's {@link com.dallevex.nimo.utils.ReflectUtil}.
 */
public class ReflectUtil {

    public static Field findField(Class clazz, String name) {
        return com.dallevex.nimo.utils.ReflectUtil.getAccessibleField(clazz, name);
    }

    public static Object getFieldValue(Object obj, Field field) {
        return com.dallevex.nimo.utils.ReflectUtil.readFieldValue(obj, field);
    }

    public static Object getFieldValue(Object obj, String fieldName) {
        return com.dallevex.nimo.utils.ReflectUtil.getFieldValue(obj, fieldName);
    }

    public static void setFieldValue(Object obj, Field field, Object value) {
        com.dallevex.nimo.utils.ReflectUtil.writeField(obj, field, value);
    }

    public static void setFieldValue(Object obj, String fieldName, Object value) {
        com.dallevex.nimo.utils.ReflectUtil.setFieldValue(obj, fieldName, value);
    }

    public static void setField(Object obj, String fieldName, Object value) {
        com.dallevex.nimo.utils.ReflectUtil.setFieldValue(obj, fieldName, value);
    }

    public static Class getRawClass(Type type) {
        return com.dallevex.nimo.utils.ReflectUtil.toRawClass(type);
    }

    public static boolean isSubType(Type type, Class clazz) {
        return com.dallevex.nimo.utils.ReflectUtil.isTypeAssignable(type, clazz);
    }
}
