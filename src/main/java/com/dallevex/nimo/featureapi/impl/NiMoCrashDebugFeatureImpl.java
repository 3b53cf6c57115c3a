/*
 * Implements the crash-debug feature API by forwarding each call directly to NiMoCrashDebugApi,
 * keeping no state of its own.
 */
package com.dallevex.nimo.featureapi.impl;

import com.dallevex.nimo.baseapi.api.BaseFeatureApi;
import com.dallevex.nimo.baseapi.api.feature.NiMoCrashDebugFeatureApi;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;

public class NiMoCrashDebugFeatureImpl extends BaseFeatureApi implements NiMoCrashDebugFeatureApi {

    @Override
    public void reportCustomError(String category, String title, String message, Throwable e) {
        // Category, title, message and throwable are passed unchanged to reportCrash.
        NiMoCrashDebugApi.reportCrash(category, title, message, e);
    }

    @Override
    public void setCrashString(String key, String value) {
        // Each key-value pair is recorded as an extra through putExtra.
        NiMoCrashDebugApi.putExtra(key, value);
    }
}
