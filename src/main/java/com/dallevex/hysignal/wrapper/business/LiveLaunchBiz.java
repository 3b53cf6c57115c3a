/*
 * Declares adding and removing a guid listener, each reporting a boolean result, plus getters for
 * the client IP and the guid.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.listener.HySignalGuidListener;

/**
 * 直播启动业务
 */
public interface LiveLaunchBiz {
    boolean addGuidListener(HySignalGuidListener listener);

    boolean removeGuidListener(HySignalGuidListener listener);

    String getClientIp();

    String getGuid();
}
