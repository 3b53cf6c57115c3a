/*
 * Adapts one downloadable EndpointSource to the NormalRequestCacheKey slots. The path is the key,
 * the source id the file name, the md5 the directory, and a "versionId|version" string fills the
 * URL slot. setKey stores an extra value that getParams hands back. Two keys are equal when path,
 * md5 and id agree, and a cached file matches when its md5 equals the source md5.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.NormalRequestCacheKey;

import java.util.Objects;

public class ExtEndpointSourceRequestCacheKey implements NormalRequestCacheKey<EndpointSource> {
    private String extraKey = null;
    private final ExtMain extMain;
    private final EndpointSource endpointSource;
    private final String sourcePath;
    private final String sourceMd5;
    private final String sourceId;
    private String versionInfo = null;

    public static ExtEndpointSourceRequestCacheKey create(ExtMain extMain, EndpointSource endpointSource) {
        return new ExtEndpointSourceRequestCacheKey(extMain, endpointSource);
    }

    private ExtEndpointSourceRequestCacheKey(ExtMain main, EndpointSource source) {
        extMain = main;
        endpointSource = source;
        // The three values are read once here, and equals, hashCode and matches dereference them,
        // so they must be non-null.
        sourcePath = source.sourcePath;
        sourceMd5 = source.sourceMd5;
        sourceId = source.sourceId;
        // With extVersionId 42 and extVersion "1.0.3" this gives "42|1.0.3". A null extMain or
        // extVersionDetail is caught, which leaves versionInfo null, so getUrl returns null.
        try {
            versionInfo = extMain.extVersionDetail.extVersionId + "|" + extMain.extVersionDetail.extVersion;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getKey() {
        return sourcePath;
    }

    @Override
    public String getFileName() {
        return sourceId;
    }

    @Override
    public String getDirectory() {
        return sourceMd5;
    }

    @Override
    public String getUrl() {
        return versionInfo;
    }

    @Override
    public String getParams() {
        return extraKey;
    }

    @Override
    public void setKey(String key) {
        extraKey = key;
    }

    @Override
    public boolean matches(CacheFile file) {
        // Only the content hash is compared, so a file matches whatever path it was stored under.
        return sourceMd5.equals(file.md5);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExtEndpointSourceRequestCacheKey that = (ExtEndpointSourceRequestCacheKey) o;
        // versionInfo and extraKey play no part in equality or hashing, so keys for different
        // versions of the same source are equal.
        return sourcePath.equals(that.sourcePath) && sourceMd5.equals(that.sourceMd5) && sourceId.equals(that.sourceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourcePath, sourceMd5, sourceId);
    }

    @Override
    public String toString() {
        return "ExtEndpointSourceRequestCacheKey{" +
                "mUriString='" + sourcePath + '\'' +
                ", mFileMd5='" + sourceMd5 + '\'' +
                ", mSourceId='" + sourceId + '\'' +
                '}';
    }
}
