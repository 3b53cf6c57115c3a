/*
 * Logging contract with debug, error and info levels, each taking a tag and a message.
 */
package com.dallevex.security.klog;

public interface LogApi {
    void debug(Object tag, String msg);

    void error(Object tag, String msg);

    void info(Object tag, String msg);
}
