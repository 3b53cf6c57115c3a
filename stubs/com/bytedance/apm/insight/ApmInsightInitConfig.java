/*
 * Stand-in for com.bytedance.apm.insight.ApmInsightInitConfig (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.bytedance.apm.insight;

import java.util.HashSet;
import java.util.Set;

/** Settings of performance monitoring. */
public class ApmInsightInitConfig {

    final String aid;
    final String token;
    final String channel;
    final Set<String> enabled;
    final IDynamicParams dynamicParams;
    final IActivityLeakListener activityLeakListener;

    ApmInsightInitConfig(Builder b) {
        aid = b.aid;
        token = b.token;
        channel = b.channel;
        enabled = b.enabled;
        dynamicParams = b.dynamicParams;
        activityLeakListener = b.activityLeakListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String aid;
        private String token;
        private String channel;
        private final Set<String> enabled = new HashSet<>();
        private IDynamicParams dynamicParams;
        private IActivityLeakListener activityLeakListener;

        public Builder aid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDynamicParams(IDynamicParams dynamicParams) {
            this.dynamicParams = dynamicParams;
            return this;
        }

        public Builder detectActivityLeak(IActivityLeakListener listener) {
            this.activityLeakListener = listener;
            return this;
        }

        public Builder blockDetect(boolean on) {
            return flag("blockDetect", on);
        }

        public Builder seriousBlockDetect(boolean on) {
            return flag("seriousBlockDetect", on);
        }

        public Builder fpsMonitor(boolean on) {
            return flag("fpsMonitor", on);
        }

        public Builder enableHybridMonitor(boolean on) {
            return flag("enableHybridMonitor", on);
        }

        public Builder memoryMonitor(boolean on) {
            return flag("memoryMonitor", on);
        }

        public Builder batteryMonitor(boolean on) {
            return flag("batteryMonitor", on);
        }

        public Builder cpuMonitor(boolean on) {
            return flag("cpuMonitor", on);
        }

        public Builder diskMonitor(boolean on) {
            return flag("diskMonitor", on);
        }

        public Builder trafficMonitor(boolean on) {
            return flag("trafficMonitor", on);
        }

        public Builder operateMonitor(boolean on) {
            return flag("operateMonitor", on);
        }

        public Builder startMonitor(boolean on) {
            return flag("startMonitor", on);
        }

        public Builder pageMonitor(boolean on) {
            return flag("pageMonitor", on);
        }

        public Builder netMonitor(boolean on) {
            return flag("netMonitor", on);
        }

        public Builder debugMode(boolean on) {
            return flag("debugMode", on);
        }

        public Builder enableLogRecovery(boolean on) {
            return flag("enableLogRecovery", on);
        }

        public Builder enableAPMPlusLocalLog(boolean on) {
            return flag("enableAPMPlusLocalLog", on);
        }

        private Builder flag(String name, boolean on) {
            if (on) {
                enabled.add(name);
            } else {
                enabled.remove(name);
            }
            return this;
        }

        public ApmInsightInitConfig build() {
            return new ApmInsightInitConfig(this);
        }
    }
}
