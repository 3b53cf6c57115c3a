package com.dallevex.live.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The live SDKs' service registry: each service interface is bound to the class that does its
 * work (ServiceHelper.register), and getService hands out one instance of it, made on first use.
 * An AbsService is created (onCreate) when it is made. An interface with no binding, or whose
 * class cannot be made, gives null.
 */
public class ServiceCenter {

    private static final ServiceCenter sInstance = new ServiceCenter();

    private final Map<Class<?>, Class<?>> mBindings = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public static ServiceCenter getInstance() {
        return sInstance;
    }

    /** Binds service to impl; an instance already made for service is dropped. */
    public synchronized void register(Class<?> service, Class<?> impl) {
        mBindings.put(service, impl);
        mServices.remove(service);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            Class<?> impl = mBindings.get(service);
            if (impl == null) {
                return null;
            }
            try {
                instance = impl.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
            mServices.put(service, instance);
            if (instance instanceof AbsService) {
                ((AbsService) instance).onCreate();
            }
        }
        return (T) instance;
    }
}
