/*
 * Stand-in for com.bytedance.apm.insight.IActivityLeakListener (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.bytedance.apm.insight;

import android.app.Activity;

/** Told about an activity that leaked. */
public interface IActivityLeakListener {

    void onActivityLeaked(Activity activity);
}
