/*
 * Holds parameter config with the base class's typed lookups and saves the whole map as one string
 * in shared preferences under a fixed key.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

import java.util.Map;

public class ParamsConfig extends BaseDataConfig implements IParamsConfig {

    public ParamsConfig(Map configMap, SharedPreferences prefs) {
        super(configMap, prefs);
    }

    @Override
    public void saveToPrefs(boolean async) {
        // Without prefs nothing is saved; the error is logged and the call returns.
        if (prefs == null) {
            MTPApi.LOGGER.error("ParamsConfig", "ParamsConfig saveToPrefs fail mPrefs is null");
            return;
        }

        String data = DynamicConfigUtils.mapToString(configMap);

        // Async uses apply, which returns before writing; otherwise commit writes before
        // returning.
        if (async) {
            prefs.edit().putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", data).apply();
        } else {
            prefs.edit().putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", data).commit();
        }
    }
}
