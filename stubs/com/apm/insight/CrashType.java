/*
 * Stand-in for com.apm.insight.CrashType (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.apm.insight;

/** Kinds of crash. */
public enum CrashType {
    ALL,
    ANR
}
