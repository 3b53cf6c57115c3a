/*
 * Reads a field or calls a method by name through reflection, turning each failure into a null or
 * false result with a printed stack trace instead of a thrown exception.
 */
package com.dallevex.nimogameassist.rtmp.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflexClassUtils {

    public static Object getFieldValue(Object targetObject, String fieldName) {
        if (targetObject == null) {
            return null;
        }

        Class<?> clazz = targetObject.getClass();

        Field field = null;
        try {
            // getField sees public fields, inherited ones included; on a miss, getDeclaredField
            // looks only at fields declared on the runtime class itself, private ones included,
            // and makes them accessible. A missing public field prints a trace even when the
            // declared lookup then succeeds.
            field = clazz.getField(fieldName);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (field == null) {
            try {
                field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        Object value = null;
        if (field != null) {
            try {
                value = field.get(targetObject);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Null can mean a null target, a missing field, a failed access or a field that really
        // holds null; callers cannot tell these apart.
        return value;
    }

    public static boolean invokeMethod(Object targetObject, String methodName, Object... args) {

        if (targetObject == null) {
            return false;
        }

        Class<?> clazz = targetObject.getClass();
        Method method = null;

        Class<?> paramsTypeArray[] = null;
        if (args != null) {
            // Parameter types come from the arguments' runtime classes, so lookup needs an exact
            // match: passing an Integer finds m(Integer) but not m(int) or m(Number).
            paramsTypeArray = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null) {
                    paramsTypeArray[i] = args[i].getClass();
                }
            }
        }

        // A null or empty args array falls through to the no-argument lookup.
        if (paramsTypeArray != null && paramsTypeArray.length > 0) {
            try {
                try {
                    method = clazz.getMethod(methodName, paramsTypeArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (method == null) {
                    method = clazz.getDeclaredMethod(methodName, paramsTypeArray);
                    if (method != null) {
                        method.setAccessible(true);
                    }
                }

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } else {
            try {
                try {
                    method = clazz.getMethod(methodName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (method == null) {
                    method = clazz.getDeclaredMethod(methodName);
                    if (method != null) {
                        method.setAccessible(true);
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        if (method != null) {
            try {
                if (args != null) {
                    method.invoke(targetObject, args);
                } else {
                    method.invoke(targetObject);
                }
                // True means the call ran without throwing; the method's return value is
                // discarded, and an exception from the invoked method is caught below and gives
                // false.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
