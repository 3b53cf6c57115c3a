/*
 * Stand-in for com.apm.insight.MonitorCrash (ByteDance APM Insight, which no registry here serves).
 * Crash reporting and performance monitoring are not rebuilt: settings are kept, nothing is
 * monitored or reported, so no crash callback runs.
 */
package com.apm.insight;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Crash monitoring of one app id. */
public class MonitorCrash {

    private final Config config;
    private final Map<String, String> tags = new HashMap<>();
    private final Map<ICrashCallback, CrashType> crashCallbacks = new HashMap<>();

    private MonitorCrash(Config config) {
        this.config = config;
    }

    public static MonitorCrash init(Context context, Config config) {
        return new MonitorCrash(config);
    }

    public MonitorCrash addTags(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public void registerCrashCallback(ICrashCallback callback, CrashType crashType) {
        crashCallbacks.put(callback, crashType);
    }

    /** Settings of crash monitoring. */
    public static class Config {

        final String appId;
        String token;
        int versionCode;
        String versionName;
        String channel;
        IDynamicParams dynamicParams;
        AttachUserData customData;
        ExitType exitType;
        boolean enableApmPlusLog;
        boolean crashProtect;
        boolean enableOptimizer;
        boolean enableAnrInfo;
        boolean autoStart;
        boolean debugMode;

        private Config(String appId) {
            this.appId = appId;
        }

        public static Builder app(String appId) {
            return new Builder(new Config(appId));
        }

        /** Supplies ids at report time. */
        public interface IDynamicParams {

            String getDid();

            String getUserId();
        }

        public static class Builder {

            private final Config config;

            Builder(Config config) {
                this.config = config;
            }

            public Builder token(String token) {
                config.token = token;
                return this;
            }

            public Builder versionCode(int versionCode) {
                config.versionCode = versionCode;
                return this;
            }

            public Builder versionName(String versionName) {
                config.versionName = versionName;
                return this;
            }

            public Builder channel(String channel) {
                config.channel = channel;
                return this;
            }

            public Builder dynamicParams(IDynamicParams dynamicParams) {
                config.dynamicParams = dynamicParams;
                return this;
            }

            public Builder customData(AttachUserData customData) {
                config.customData = customData;
                return this;
            }

            public Builder exitType(ExitType exitType) {
                config.exitType = exitType;
                return this;
            }

            public Builder enableApmPlusLog(boolean enable) {
                config.enableApmPlusLog = enable;
                return this;
            }

            public Builder crashProtect(boolean enable) {
                config.crashProtect = enable;
                return this;
            }

            public Builder enableOptimizer(boolean enable) {
                config.enableOptimizer = enable;
                return this;
            }

            public Builder enableAnrInfo(boolean enable) {
                config.enableAnrInfo = enable;
                return this;
            }

            public Builder autoStart(boolean autoStart) {
                config.autoStart = autoStart;
                return this;
            }

            public Builder debugMode(boolean debugMode) {
                config.debugMode = debugMode;
                return this;
            }

            public Config build() {
                return config;
            }
        }
    }
}
