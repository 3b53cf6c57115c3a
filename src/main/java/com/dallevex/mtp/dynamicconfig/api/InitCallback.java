package com.dallevex.mtp.dynamicconfig.api;

/**
 * Gives the configuration client the device and user it asks for, read at each request.
 */
public interface InitCallback {
    String getDeviceId();

    InitInfo getInitInfo();
}
