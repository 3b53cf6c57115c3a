package huya.com.image.util;

import java.lang.reflect.Method;

/**
 * Reflection on framework classes that the SDK hides; each call returns null when the class or
 * method can't be reached.
 */
public class ImageReflectUtil {

    public static Class forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Calls a static method that takes the given arguments (none for null).
     */
    public static Object invokeStatic(Class clazz, String methodName, Object[] args) {
        return call(clazz, null, methodName, args);
    }

    public static Object invoke(Object target, String methodName, Object[] args) {
        return target == null ? null : call(target.getClass(), target, methodName, args);
    }

    private static Object call(Class clazz, Object target, String methodName, Object[] args) {
        if (clazz == null) {
            return null;
        }
        Object[] params = args == null ? new Object[0] : args;
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == params.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, params);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
