/*
 * Maps a CacheType to a strategy. Each call creates a new instance, so no two callers share a
 * strategy object, and any type without its own case gets NetOnly.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.http.v2.CacheType;

public abstract class CacheStrategyFactory {
    public static BaseNetworkStrategy create(CacheType type) {
        BaseNetworkStrategy<?> instance = null;
        switch (type) {
            case NetFirst:
                instance = new NetFirst();
                break;
            case CacheFirst:
                instance = new CacheFirst();
                break;
            case CacheOnly:
                instance = new CacheOnly();
                break;
            case NetOnly:
                instance = new NetOnly();
                break;
            case CacheThenNet:
                instance = new CacheThenNet();
                break;
            // Enum constants that have no case above end up here and fall back to NetOnly.
            default:
                instance = new NetOnly();
                break;
        }

        return instance;
    }
}
