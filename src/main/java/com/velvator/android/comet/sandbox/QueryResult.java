/*
 * Mutable holder filled by a query; error holds any index read failure.
 */
package com.velvator.android.comet.sandbox;

public class QueryResult {
    public boolean found = false;
    public Object file = null;
    public Throwable error = null;
    public String keyPath = null;
    public String filePath = null;
}
