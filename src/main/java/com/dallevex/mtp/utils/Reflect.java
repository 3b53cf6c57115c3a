package com.dallevex.mtp.utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reflection on an object or a class: read and write fields, call methods, create instances. A
 * Reflect made on a class reaches its static members. Short names: j and s/k for on, c for create,
 * h for resolve, f and i for get, o for set.
 */
public class Reflect {
    private final Type type;
    private final Object object;
    private final boolean isClass;

    protected Reflect(Type type, Object object, boolean isClass) {
        this.type = type;
        this.object = object;
        this.isClass = isClass;
    }

    public static Reflect on(Class<?> cls) {
        return new Reflect(cls, cls, true);
    }

    public static Reflect on(Object object) {
        return new Reflect(object == null ? Object.class : object.getClass(), object, false);
    }

    /**
     * The object taken as a value of the given type.
     */
    public static Reflect on(Type type, Object object) {
        return new Reflect(type, object, false);
    }

    public static Reflect j(Class<?> cls) {
        return on(cls);
    }

    public static Reflect k(Object object) {
        return on(object);
    }

    public static Reflect s(Class<?> type, Object object) {
        return on(type, object);
    }

    /**
     * Checks that the object is a value of the type (null passes for non-primitive types).
     */
    public Reflect resolve() {
        Class<?> raw = rawType();
        if (object == null ? raw.isPrimitive() : !wrapper(raw).isInstance(object)) {
            throw new ReflectException(new ClassCastException(object + " is not a " + type));
        }
        return this;
    }

    public Reflect h() {
        return resolve();
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    public <T> T f() {
        return get();
    }

    public <T> T i() {
        return get();
    }

    /**
     * A new instance made by the class's no-argument constructor; accessible lets a non-public
     * constructor be used.
     */
    public Reflect create(boolean accessible) {
        try {
            Constructor<?> constructor = rawType().getDeclaredConstructor();
            if (accessible) {
                constructor.setAccessible(true);
            }
            return on(constructor.newInstance());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new ReflectException(e);
        }
    }

    public Reflect c(boolean accessible) {
        return create(accessible);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        try {
            return (T) field(name).get(isClass ? null : object);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new ReflectException(e);
        }
    }

    public Reflect set(String name, Object value) {
        try {
            field(name).set(isClass ? null : object, value);
            return this;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new ReflectException(e);
        }
    }

    public Reflect o(String name, Object value) {
        return set(name, value);
    }

    /**
     * Calls the method with that name whose parameters take the arguments; the result wrapped.
     */
    public Reflect call(String name, Object... args) {
        Object[] values = args == null ? new Object[0] : args;
        for (Class<?> cls = rawType(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(name) && matches(method.getParameterTypes(), values)
                        && (!isClass || Modifier.isStatic(method.getModifiers()))) {
                    try {
                        accessible(method);
                        return on(method.invoke(isClass ? null : object, values));
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        throw new ReflectException(e);
                    }
                }
            }
        }
        throw new ReflectException(new NoSuchMethodException(name + " in " + type));
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> cls = rawType(); cls != null; cls = cls.getSuperclass()) {
            try {
                return accessible(cls.getDeclaredField(name));
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + type);
    }

    private Class<?> rawType() {
        if (isClass) {
            return (Class<?>) object;
        }
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static <T extends AccessibleObject> T accessible(T member) {
        if (!member.isAccessible()) {
            member.setAccessible(true);
        }
        return member;
    }

    private static boolean matches(Class<?>[] types, Object[] values) {
        if (types.length != values.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (values[i] == null ? types[i].isPrimitive() : !wrapper(types[i]).isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
