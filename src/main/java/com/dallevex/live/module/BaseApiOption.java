/*
 * Declares the static accessor that the destroy observer calls to reach its implementation map.
 */
package com.dallevex.live.module;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseApiOption {

    static ConcurrentHashMap access$22600(BaseApiOption option) {
        throw null;
    }
}
