/*
 * Stand-in for com.unity3d.services.core.configuration.AdsSdkInitializer (the Unity Ads SDK, which Maven Central does not serve).
 * No ad network runs here: initialising does nothing.
 */
package com.unity3d.services.core.configuration;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/** The start-up initializer of the ads SDK. */
public class AdsSdkInitializer implements Initializer<Object> {

    @Override
    public Object create(Context context) {
        return new Object();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
