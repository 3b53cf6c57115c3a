/*
 * Redeclares every RequestCacheKey method and adds none, so its contract is identical. It exists
 * as a separate type, which PatchRequestCacheKey extends.
 */
package com.velvator.android.comet;

public interface NormalRequestCacheKey<T> extends RequestCacheKey<T> {

    @Override
    String getKey();

    @Override
    void setKey(String key);

    @Override
    boolean matches(CacheFile cacheFile);

    @Override
    String getFileName();

    @Override
    String getDirectory();

    @Override
    String getUrl();

    @Override
    String getParams();

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
