/*
 * Stand-in for com.apm.insight.ICrashCallback (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.apm.insight;

/** Told about a crash of the registered kind. */
public interface ICrashCallback {

    void onCrash(CrashType crashType, String stack, Thread thread);
}
