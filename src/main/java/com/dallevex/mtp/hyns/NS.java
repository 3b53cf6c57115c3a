package com.dallevex.mtp.hyns;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the network service. get(cls) gives, for a protocol class, the protocol NS keeps
 * for it; for an interface with a registered implementation, that implementation; for an
 * interface annotated with NSApi, a proxy whose calls go through the annotated protocol. The names
 * getService and service are the same as get.
 */
public final class NS {
    private static final Map<Class<?>, NSProtocol> sProtocols = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> sImpls = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> sServices = new ConcurrentHashMap<>();
    private static volatile NSTransporter sDefaultTransporter;

    private NS() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> cls) {
        if (NSProtocol.class.isAssignableFrom(cls)) {
            return (T) getProtocol((Class<? extends NSProtocol>) cls);
        }
        Object impl = sImpls.get(cls);
        if (impl != null) {
            return (T) impl;
        }
        if (cls.isInterface() && cls.isAnnotationPresent(NSApi.class)) {
            return (T) sServices.computeIfAbsent(cls, NS::createService);
        }
        throw new IllegalStateException("NS has no implementation of " + cls.getName());
    }

    public static <T> T getService(Class<T> cls) {
        return get(cls);
    }

    public static <T> T service(Class<T> cls) {
        return get(cls);
    }

    /**
     * The protocol kept for the class, created with its no-argument constructor on first use.
     */
    @SuppressWarnings("unchecked")
    public static <P extends NSProtocol> P getProtocol(Class<P> cls) {
        return (P) sProtocols.computeIfAbsent(cls, key -> {
            try {
                return (NSProtocol) key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("cannot create protocol " + key.getName(), ex);
            }
        });
    }

    /**
     * Makes the given protocol the one kept for cls, e.g. an app's subclass for WupProtocol.
     */
    public static <P extends NSProtocol> void setProtocol(Class<? super P> cls, P protocol) {
        sProtocols.put(cls, protocol);
        sServices.clear();
    }

    /**
     * Registers the implementation that get returns for an interface such as NSLongLinkApi.
     */
    public static <T> void register(Class<T> cls, T impl) {
        sImpls.put(cls, impl);
    }

    public static boolean isInitialized(Class<?> cls) {
        return sImpls.containsKey(cls);
    }

    static NSTransporter defaultTransporter() {
        NSTransporter t = sDefaultTransporter;
        if (t == null) {
            synchronized (NS.class) {
                if (sDefaultTransporter == null) {
                    sDefaultTransporter = new NSTransporter();
                }
                t = sDefaultTransporter;
            }
        }
        return t;
    }

    /**
     * The protocol class an NSApi annotation names, whichever of its members holds it.
     */
    public static Class<? extends NSProtocol> protocolOf(NSApi api) {
        if (api.protocol() != NSProtocol.class) {
            return api.protocol();
        }
        return api.value();
    }

    private static Object createService(final Class<?> cls) {
        final Class<? extends NSProtocol> protocolCls = protocolOf(cls.getAnnotation(NSApi.class));
        if (protocolCls == NSProtocol.class) {
            throw new IllegalStateException(cls.getName() + " names no protocol");
        }
        if (!getProtocol(protocolCls).accept(cls)) {
            throw new IllegalStateException(protocolCls.getName() + " does not accept " + cls.getName());
        }
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return cls.getName() + "@NS";
                    }
                }
                return getProtocol(protocolCls).invoke(cls, proxy, method, args);
            }
        });
    }
}
