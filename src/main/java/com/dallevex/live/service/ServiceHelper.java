package com.dallevex.live.service;

/**
 * Binds a service interface to the class that does its work, in ServiceCenter.
 */
public class ServiceHelper {

    public static void register(Class<?> service, Class<?> impl) {
        ServiceCenter.getInstance().register(service, impl);
    }
}
