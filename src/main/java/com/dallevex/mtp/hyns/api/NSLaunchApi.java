package com.dallevex.mtp.hyns.api;

/**
 * Identity the device got when the network service launched. a is the short form of getGuid; an
 * implementation overrides one of them.
 */
public interface NSLaunchApi {
    default String getGuid() {
        return a();
    }

    default String a() {
        return getGuid();
    }
}
