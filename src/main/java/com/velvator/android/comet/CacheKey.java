/*
 * Describes a key that names a cached file by key, file name, directory and URL, and tests whether
 * a given CacheFile belongs to it.
 */
package com.velvator.android.comet;

public interface CacheKey<T> {

    String getKey();

    String getFileName();

    String getDirectory();

    String getUrl();

    boolean matches(CacheFile cacheFile);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
