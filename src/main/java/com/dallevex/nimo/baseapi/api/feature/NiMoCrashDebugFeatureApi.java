/*
 * Crash-debug hooks: attach key/value crash info and report custom errors.
 */
package com.dallevex.nimo.baseapi.api.feature;

public interface NiMoCrashDebugFeatureApi {
    // user defined crash info
    void setCrashString(String key, String value);

    void reportCustomError(String title, String traceInfo, String causeInfo, Throwable tr);
}
