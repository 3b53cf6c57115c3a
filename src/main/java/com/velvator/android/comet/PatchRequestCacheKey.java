/*
 * Extends the normal request key contract with a patch URL and a patch version. All other methods
 * are redeclared unchanged, so an implementation supplies the request URL and parameters as well
 * as the patch location and version.
 */
package com.velvator.android.comet;

public interface PatchRequestCacheKey<T> extends NormalRequestCacheKey<T> {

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

    String getPatchUrl();

    String getPatchVersion();

    @Override
    int hashCode();
}
