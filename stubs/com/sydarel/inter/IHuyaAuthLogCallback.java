/*
 * Stand-in for com.sydarel.inter.IHuyaAuthLogCallback (the UDB sign-in SDK, which no registry
 * serves): receives the SDK's log lines.
 */
package com.sydarel.inter;

public interface IHuyaAuthLogCallback {
    void log(String line);
}
