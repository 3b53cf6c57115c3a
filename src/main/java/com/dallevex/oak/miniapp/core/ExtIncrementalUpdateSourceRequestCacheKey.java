/*
 * Cache key for a patch that updates an endpoint's source. The key and patch version come from the
 * incremental source. The file name, directory and match check come from the endpoint source,
 * giving the same file name and directory values that ExtEndpointSourceRequestCacheKey derives
 * from that EndpointSource. The patch URL slot returns the base key the caller passes in.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.IncrementalUpdateSource;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.PatchRequestCacheKey;

import java.util.Objects;

public class ExtIncrementalUpdateSourceRequestCacheKey implements PatchRequestCacheKey<IncrementalUpdateSource> {
    private String cacheTag = null;
    private final ExtMain extMain;
    private final EndpointSource endpointSource;
    private final IncrementalUpdateSource incrementalSource;
    private final CacheFile cacheFile;
    private final String baseKey;

    private final String sourcePath;
    private final String sourceMd5;
    private final String sourceId;
    private final String endpointMd5;
    private String versionKey;

    public ExtIncrementalUpdateSourceRequestCacheKey(ExtMain extMain, EndpointSource endpointSource, IncrementalUpdateSource incrementalUpdateSource, CacheFile cacheFile, String baseKey) {
        this.extMain = extMain;
        this.endpointSource = endpointSource;
        this.incrementalSource = incrementalUpdateSource;
        this.cacheFile = cacheFile;
        this.baseKey = baseKey;

        // Path and md5 come from the patch; id and md5 come from the full endpoint source. Both
        // must be non-null for equals, hashCode and matches.
        sourcePath = incrementalUpdateSource.sourcePath;
        sourceMd5 = incrementalUpdateSource.sourceMd5;
        sourceId = endpointSource.sourceId;
        endpointMd5 = endpointSource.sourceMd5;

        // Same "versionId|version" string as the non-patch key; it stays null if extMain or its
        // version detail is missing.
        try {
            versionKey = extMain.extVersionDetail.extVersionId + "|" + extMain.extVersionDetail.extVersion;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPatchUrl() {
        // Returns the caller-supplied baseKey unchanged.
        return baseKey;
    }

    @Override
    public String getPatchVersion() {
        // The patch's own md5 serves as its version, so each distinct patch content gives a
        // distinct version.
        return sourceMd5;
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
        return endpointMd5;
    }

    @Override
    public String getUrl() {
        return versionKey;
    }

    @Override
    public String getParams() {
        return cacheTag;
    }

    @Override
    public void setKey(String key) {
        cacheTag = key;
    }

    @Override
    public boolean matches(CacheFile file) {
        // Checks against the endpoint source's md5 rather than the patch md5, so a file matches
        // when it holds the full source content.
        return endpointMd5.equals(file.md5);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExtIncrementalUpdateSourceRequestCacheKey that = (ExtIncrementalUpdateSourceRequestCacheKey) o;
        // All four values count, so two patches for the same endpoint with different patch md5
        // values are different keys.
        return sourcePath.equals(that.sourcePath) && sourceMd5.equals(that.sourceMd5) && sourceId.equals(that.sourceId) && endpointMd5.equals(that.endpointMd5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourcePath, sourceMd5, sourceId, endpointMd5);
    }
}
