/*
 * Stand-in for com.apm.insight.AttachUserData (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.apm.insight;

import java.util.Map;

/** Supplies custom data for a crash report. */
public interface AttachUserData {

    Map<String, String> getUserData(CrashType crashType);
}
