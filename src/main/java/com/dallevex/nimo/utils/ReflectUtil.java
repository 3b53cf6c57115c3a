/*
 * Finds and calls methods and reads and writes fields by name through Java reflection, and turns
 * most reflective failures into a logged error and a null result. Method lookup walks a class and
 * then its superclasses. It first matches argument types exactly, and if nothing matches it
 * compares primitive parameter types as their wrapper classes, so invokeMethod and
 * invokeStaticMethod try findMethod before findMethodBoxed. Field access goes through
 * getAccessibleField, which makes the field accessible before getFieldValue, getStaticFieldValue
 * or setFieldValue use it. toRawClass reduces any generic Type to the Class it erases to.
 */
package com.dallevex.nimo.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public abstract class ReflectUtil {
    /**
     * Searches the declared methods of the given class, private ones included, then recursively
     * those of each superclass, and returns the first whose name and arguments match. Interfaces
     * are not searched, and null comes back once the superclass chain runs out.
     */
    private static Method findMethod(Class paramClass, String paramString, Object[] paramArrayOfObject) {
        for (Method method : paramClass.getDeclaredMethods()) {
            // A primitive parameter never matches a non-null argument here, because int.class is
            // not assignable from the Integer that an Object array holds; that case is left to
            // findMethodBoxed.
            if (method.getName().equals(paramString) && argsMatch(method.getParameterTypes(), paramArrayOfObject)) {
                return method;
            }
        }
        Class superclass = paramClass.getSuperclass();
        if (superclass != null) {
            return findMethod(superclass, paramString, paramArrayOfObject);
        }
        return null;
    }

    private static Method findMethodBoxed(Class paramClass, String paramString, Object[] paramArrayOfObject) {
        for (Method method : paramClass.getDeclaredMethods()) {
            // Example: for foo(int) and args {5}, argsMatch rejects Integer against int, but
            // argsMatchBoxed maps int to Integer and accepts it.
            if (method.getName().equals(paramString) && argsMatchBoxed(method.getParameterTypes(), paramArrayOfObject)) {
                return method;
            }
        }
        Class superclass = paramClass.getSuperclass();
        if (superclass != null) {
            return findMethodBoxed(superclass, paramString, paramArrayOfObject);
        }
        return null;
    }

    public static Class classForName(String paramString) {
        try {
            Class<?> localClass = Class.forName(paramString);
            return localClass;
        } catch (ClassNotFoundException ex) {
            // A missing class is logged and turned into null rather than thrown.
            LogUtil.error("ReflectUtil", ex.getMessage());
        }
        return null;
    }

    public static Field getAccessibleField(Class paramClass, String paramString) {
        try {
            // getDeclaredField only sees fields declared on this exact class, so a field inherited
            // from a superclass is not found and null is returned.
            Field field = paramClass.getDeclaredField(paramString);
            // Making the field accessible lets the callers below read and write private and
            // protected fields.
            if (!field.isAccessible())
                field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException ex) {
            return null;
        }
    }

    public static Object getStaticFieldValue(Class paramClass, String paramString) {
        try {
            Field field = getAccessibleField(paramClass, paramString);
            if (field == null)
                return null;
            // Passing null as the receiver reads the field's static value.
            Object object = field.get(null);
            return object;
        } catch (IllegalAccessException ex) {
            LogUtil.error("ReflectUtil", ex.getMessage());
        }
        return null;
    }

    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            // obj.getClass() is the runtime class, so only fields declared on that class itself
            // are found, not ones declared in its superclasses.
            Field field = getAccessibleField(obj.getClass(), fieldName);
            if (field != null) {
                Object ret = field.get(obj);
                return ret;
            }
        } catch (IllegalAccessException ex) {
            LogUtil.error("ReflectUtil", ex.getMessage());
        }
        return null;
    }

    public static Object readFieldValue(Object paramObject, Field paramField) {
        try {
            Object o = paramField.get(paramObject);
            return o;
        } catch (IllegalAccessException ex) {
            LogUtil.error("ReflectUtil", ex.getMessage());
        }
        return null;
    }

    /**
     * Examples: List<String> yields List.class; a generic array T[] yields Object[].class because
     * the type variable T becomes Object; ? extends Number yields Number.class from its first
     * upper bound; a bare ? yields Object.class.
     */
    public static Class toRawClass(Type paramType) {
        if (paramType instanceof Class)
            return (Class) paramType;
        if (paramType instanceof ParameterizedType) {
            Type localType = ((ParameterizedType) paramType).getRawType();
            if ((localType instanceof Class))
                return (Class) localType;
            throw new IllegalArgumentException();
        }
        if ((paramType instanceof GenericArrayType)) {
            Type localType = ((GenericArrayType) paramType).getGenericComponentType();
            // An empty array of the erased component class is created only to obtain its array
            // Class.
            return Array.newInstance(toRawClass(localType), 0).getClass();
        }
        if ((paramType instanceof TypeVariable))
            return Object.class;
        if ((paramType instanceof WildcardType))
            return toRawClass(((WildcardType) paramType).getUpperBounds()[0]);
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + paramType + "> is of type " + paramType.getClass().getName());
    }

    public static Object invokeMethod(Object target, String name, Object[] args) {
        try {
            Class cls = target.getClass();
            Method findMethod = findMethod(cls, name, args);
            // If neither lookup finds a method, the next line fails and the catch below returns
            // null. A void method also returns null, so null alone does not tell the caller
            // whether the call ran.
            if (findMethod == null) {
                findMethod = findMethodBoxed(cls, name, args);
            }
            findMethod.setAccessible(true);
            return findMethod.invoke(target, args);
        } catch (Exception e) {
            LogUtil.error("ReflectUtil", e.getMessage());
            return null;
        }
    }

    public static Object invokeStaticMethod(Class paramClass, String paramString, Object[] paramArrayOfObject) {
        try {
            Method method = findMethod(paramClass, paramString, paramArrayOfObject);
            if ((paramClass != null) && (method == null))
                method = findMethodBoxed(paramClass, paramString, paramArrayOfObject);
            method.setAccessible(true);
            // The null receiver suits a static method; the two-step lookup is the same as in
            // invokeMethod.
            Object object = method.invoke(null, paramArrayOfObject);
            return object;
        } catch (Exception ex) {
            LogUtil.error("ReflectUtil", ex.getMessage());
        }
        return null;
    }

    public static boolean isTypeAssignable(Type paramType, Class paramClass) {
        // Only a plain Class can pass, so a ParameterizedType such as List<String> returns false
        // even when its raw class would be assignable.
        if (!(paramType instanceof Class))
            return false;
        return paramClass.isAssignableFrom((Class) paramType);
    }

    private static boolean argsMatch(Class[] paramArrayOfClass, Object[] paramArrayOfObject) {
        if ((paramArrayOfClass == null) || (paramArrayOfClass.length == 0))
            return (paramArrayOfObject == null) || (paramArrayOfObject.length == 0);
        if ((paramArrayOfObject == null) || (paramArrayOfClass.length != paramArrayOfObject.length))
            return false;
        for (int i = 0; i < paramArrayOfClass.length; i++) {
            Object localObject = paramArrayOfObject[i];
            // A null argument matches any parameter type, since it has no class to check.
            if ((localObject != null) &&

                    (!paramArrayOfClass[i].isAssignableFrom(localObject.getClass())))
                return false;
        }
        return true;
    }

    // Like argsMatch, but compares primitive parameter types by their wrapper classes
    private static boolean argsMatchBoxed(Class[] paramArrayOfClass, Object[] paramArrayOfObject) {
        if ((paramArrayOfClass == null) || (paramArrayOfClass.length == 0))
            return (paramArrayOfObject == null) || (paramArrayOfObject.length == 0);
        if ((paramArrayOfObject == null) || (paramArrayOfClass.length != paramArrayOfObject.length))
            return false;
        for (int i = 0; i < paramArrayOfClass.length; i++) {
            Object localObject = paramArrayOfObject[i];
            if ((localObject != null) &&

                    (!toWrapperClass(paramArrayOfClass[i]).isAssignableFrom(toWrapperClass(localObject.getClass()))))
                return false;
        }
        return true;
    }

    public static void setFieldValue(Object paramObject1, String paramString, Object paramObject2) {
        Field localField = getAccessibleField(paramObject1.getClass(), paramString);
        // A missing field is ignored silently, with nothing logged.
        if (localField == null)
            return;
        writeField(paramObject1, localField, paramObject2);
    }

    public static void writeField(Object paramObject1, Field paramField, Object paramObject2) {
        try {
            // Only IllegalAccessException is caught; a value of the wrong type makes Field.set
            // throw IllegalArgumentException to the caller.
            paramField.set(paramObject1, paramObject2);
        } catch (IllegalAccessException ex) {
            LogUtil.error("ReflectUtil", ex.getMessage());
        }
    }

    public static Class toWrapperClass(Class paramClass) {
        if (paramClass == null)
            return null;
        // Non-primitive classes, wrappers included, are returned unchanged, and void maps to
        // Void.class.
        if (paramClass.isPrimitive()) {
            if (Boolean.TYPE == paramClass)
                return Boolean.class;
            if (Integer.TYPE == paramClass)
                return Integer.class;
            if (Long.TYPE == paramClass)
                return Long.class;
            if (Short.TYPE == paramClass)
                return Short.class;
            if (Byte.TYPE == paramClass)
                return Byte.class;
            if (Double.TYPE == paramClass)
                return Double.class;
            if (Float.TYPE == paramClass)
                return Float.class;
            if (Character.TYPE == paramClass)
                return Character.class;
            if (Void.TYPE == paramClass)
                paramClass = Void.class;
        }
        return paramClass;
    }
}
