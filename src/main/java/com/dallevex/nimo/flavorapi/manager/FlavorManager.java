/*
 * Static entry point to flavor features, resolved through FeatureManager. The config getters first
 * fetch the IFlavorApi feature.
 */
package com.dallevex.nimo.flavorapi.manager;

import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;
import com.dallevex.nimo.impl.FeatureManager;

public abstract class FlavorManager {

    public static <T> T getFeature(Class<T> feature) {
        return FeatureManager.getFeature(feature);
    }

    public static IFlavorConfig getFlavorConfig() {
        IFlavorApi feature = (IFlavorApi) FeatureManager.getFeature(IFlavorApi.class);
        // If the lookup gives null, this returns null instead of throwing, as getThirdLoginConfig
        // does, so callers must check the result.
        if (feature != null) {
            return feature.getFlavorConfig();
        }
        return null;
    }

    public static IThirdLoginConfig getThirdLoginConfig() {
        IFlavorApi feature = (IFlavorApi) FeatureManager.getFeature(IFlavorApi.class);
        if (feature != null) {
            return feature.getThirdLoginConfig();
        }
        return null;
    }
}
