/*
 * JSON field names for each cache entry in the index.
 */
package com.velvator.android.comet.sandbox;

public interface IndexKey {
    String sourceIdKey = "sourceId";
    String urlKey = "url";
    String md5Key = "md5";
    String visitKey = "visit";
    String extraKey = "extra";
}
