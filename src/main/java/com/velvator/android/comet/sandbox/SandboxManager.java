/*
 * Records, looks up and searches cache entries kept in a per-key index.
 */
package com.velvator.android.comet.sandbox;

import com.velvator.android.comet.CacheKey;

public interface SandboxManager {
    boolean update(CacheKey cacheKey);

    QueryResult query(CacheKey key);

    String findPathInText(String text);
}
