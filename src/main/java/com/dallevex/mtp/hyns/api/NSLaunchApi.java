package com.dallevex.mtp.hyns.api;

/**
 * Identity the device got when the network service launched.
 */
public interface NSLaunchApi {
    String getGuid();
}
