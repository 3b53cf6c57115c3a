/*
 * Stand-in for com.bytedance.apm.insight.IDynamicParams (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.bytedance.apm.insight;

/** Supplies ids at report time. */
public abstract class IDynamicParams {

    public abstract String getDid();

    public abstract String getSsid();

    public abstract String getUserId();

    public abstract String getUserUniqueID();

    public abstract String getAbSdkVersion();
}
