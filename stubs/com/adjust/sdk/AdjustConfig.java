/*
 * Stand-in for com.adjust.sdk.AdjustConfig (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

import android.content.Context;

/** Settings that Adjust.initSdk takes. */
public class AdjustConfig {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.WARN;
    OnDeferredDeeplinkResponseListener deferredDeeplinkListener;
    OnAttributionChangedListener attributionListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnDeferredDeeplinkResponseListener(OnDeferredDeeplinkResponseListener listener) {
        this.deferredDeeplinkListener = listener;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.attributionListener = listener;
    }
}
