/*
 * Adds to the cache key contract a params string and a setKey method, letting the key be replaced
 * after the object is created.
 */
package com.velvator.android.comet;

public interface RequestCacheKey<T> extends CacheKey<T> {

    @Override
    String getKey();

    void setKey(String key);

    @Override
    boolean matches(CacheFile cacheFile);

    @Override
    String getFileName();

    @Override
    String getDirectory();

    @Override
    String getUrl();

    String getParams();

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
