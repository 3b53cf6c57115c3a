/*
 * Stand-in for com.bytedance.apm.insight.ApmInsight (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.bytedance.apm.insight;

import android.app.Application;

/** Performance monitoring of the app. */
public class ApmInsight {

    private static final ApmInsight INSTANCE = new ApmInsight();

    private Application application;
    private ApmInsightInitConfig config;

    public static ApmInsight getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void start(ApmInsightInitConfig config) {
        this.config = config;
    }
}
