package com.velvator.android.comet;

/**
 * One entry of the sandbox journal: a cached file, stored as md5_sourceId, the key it was fetched
 * under, when it was last written and the source url.
 */
public class CacheFile {
    public String sourceId;
    public String url;
    public String md5;
    public long visit;
    public String extra;

    public CacheFile(String sourceId, String url, String md5, long visit, String extra) {
        this.sourceId = sourceId;
        this.url = url;
        this.md5 = md5;
        this.visit = visit;
        this.extra = extra;
    }
}
