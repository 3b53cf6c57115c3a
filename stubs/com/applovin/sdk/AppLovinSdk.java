/*
 * Stand-in for com.applovin.sdk.AppLovinSdk (the AppLovin MAX SDK, which no registry here serves).
 * Ads are not rebuilt: the SDK initialises, every ad load fails with no fill, no ad is ever ready.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/** The SDK of the app; initialising it succeeds, with the device's country. */
public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private AppLovinSdkInitializationConfiguration initConfiguration;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, final SdkInitializationListener listener) {
        initConfiguration = configuration;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration(Locale.getDefault().getCountry()));
            }
        });
    }

    /** Told when the SDK has initialised. */
    public interface SdkInitializationListener {

        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
