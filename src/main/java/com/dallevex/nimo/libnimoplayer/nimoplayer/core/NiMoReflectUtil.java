/*
 * Calls methods by name through reflection, picking the target by matching runtime argument
 * classes against parameter types. Each search walks the declared methods of the class and then of
 * each superclass in turn, so private and inherited methods are found. The first pass needs direct
 * assignability; the second accepts boxed arguments for primitive parameters. Any failure prints a
 * stack trace and returns null, so a null result can also mean the method returned null or void.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import java.lang.reflect.Method;

public abstract class NiMoReflectUtil {
    /**
     * Returns the first declared method whose name and arguments fit. When several overloads fit,
     * the winner depends on the order getDeclaredMethods reports, and reflection does not fix that
     * order.
     */
    private static Method findAssignableMethod(Class cls, String methodName, Object[] args) {
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && argsAssignable(method.getParameterTypes(), args)) {
                return method;
            }
        }
        Class superclass = cls.getSuperclass();
        if (superclass != null) {
            return findAssignableMethod(superclass, methodName, args);
        }
        return null;
    }

    // Like findAssignableMethod, but matches primitive parameters against their boxed arguments
    private static Method findConvertedMethod(Class cls, String methodName, Object[] args) {
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && argsConvertible(method.getParameterTypes(), args)) {
                return method;
            }
        }
        Class superclass = cls.getSuperclass();
        if (superclass != null) {
            return findConvertedMethod(superclass, methodName, args);
        }
        return null;
    }

    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * obj must be non-null to supply the class. When neither search finds a method, setAccessible
     * throws inside the try and null is returned.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) {
        try {
            Class cls = obj.getClass();
            Method findAssignableMethod = findAssignableMethod(cls, methodName, args);
            if (findAssignableMethod == null) {
                findAssignableMethod = findConvertedMethod(cls, methodName, args);
            }
            // Allows private and protected methods to be called too.
            findAssignableMethod.setAccessible(true);
            return findAssignableMethod.invoke(obj, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeStaticMethod(Class cls, String methodName, Object[] args) {
        try {
            Method findAssignableMethod = findAssignableMethod(cls, methodName, args);
            if (cls != null && findAssignableMethod == null) {
                findAssignableMethod = findConvertedMethod(cls, methodName, args);
            }
            findAssignableMethod.setAccessible(true);
            return findAssignableMethod.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null argument matches any parameter type. A method with no parameters matches only a null
     * or empty args array.
     */
    private static boolean argsAssignable(Class[] paramTypes, Object[] args) {
        int i = 0;
        if (paramTypes == null || paramTypes.length == 0) {
            return args == null || args.length == 0;
        }
        if (args == null || paramTypes.length != args.length) {
            return false;
        }
        while (i < paramTypes.length) {
            if (!(args[i] == null || paramTypes[i].isAssignableFrom(args[i].getClass()))) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Example: an int parameter with the argument Integer 5 fails argsAssignable, because
     * int.class is not assignable from Integer.class, but passes here as Integer against Integer.
     * No widening occurs, so a long parameter with an Integer argument still fails.
     */
    private static boolean argsConvertible(Class[] paramTypes, Object[] args) {
        if (paramTypes == null || paramTypes.length == 0) {
            return args == null || args.length == 0;
        }
        if (args == null || paramTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < paramTypes.length; i++) {
            if (!(args[i] == null || toWrapperClass(paramTypes[i]).isAssignableFrom(toWrapperClass(args[i].getClass())))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each primitive class to its box, for example int.class to Integer.class; non-primitive
     * classes and null come back unchanged.
     */
    public static Class toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        return cls.isPrimitive() ? Boolean.TYPE == cls ? Boolean.class : Integer.TYPE == cls ? Integer.class : Long.TYPE == cls ? Long.class : Short.TYPE == cls ? Short.class : Byte.TYPE == cls ? Byte.class : Double.TYPE == cls ? Double.class : Float.TYPE == cls ? Float.class : Character.TYPE == cls ? Character.class : Void.TYPE == cls ? Void.class : cls : cls;
    }
}
