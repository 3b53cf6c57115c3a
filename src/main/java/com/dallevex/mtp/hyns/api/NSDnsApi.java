package com.dallevex.mtp.hyns.api;

/**
 * Resolves a host name through the network service's DNS.
 */
public interface NSDnsApi {
    /**
     * The host's addresses, waiting at most timeoutMs; an empty array when none is found.
     */
    String[] getHostByName(String host, long timeoutMs, boolean useCache);
}
