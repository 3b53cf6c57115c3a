/*
 * Adds to the base config a cached, key-sorted string form of the experiment map and persistence
 * to shared preferences. Writes that succeed through setValue or replaceConfigMap clear the cache,
 * so the next getExperimentMapString rebuilds it from the current map.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

import java.util.Map;
import java.util.TreeMap;

public class ExperimentConfig extends BaseDataConfig implements IExperimentConfig {

    private String experimentMapCache = null;

    public ExperimentConfig(Map configMap, SharedPreferences prefs) {
        super(configMap, prefs);
    }

    @Override
    public String getExperimentMapString() {
        // Example: entries {b=2, a=1} give "a.1,b.2". An empty map caches the empty string, which
        // is then returned until the cache is cleared.
        if (experimentMapCache != null) {
            return experimentMapCache;
        } else {
            if (configMap.isEmpty()) {
                experimentMapCache = "";
            } else {
                StringBuilder sb = new StringBuilder();
                // TreeMap orders keys naturally, so the output doesn't depend on HashMap iteration
                // order; a null key would throw here.
                Map<String, String> sortedMap = new TreeMap<>(configMap);
                for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(entry.getKey());
                    sb.append(".");
                    sb.append(entry.getValue());
                }

                experimentMapCache = sb.toString();
            }

            return experimentMapCache;
        }
    }

    @Override
    public void replaceConfigMap(Map configMap) {
        super.replaceConfigMap(configMap);
        // The cache is cleared only when writable, because the base class ignores the new map
        // otherwise.
        if (writable) {
            experimentMapCache = null;
        }
    }

    @Override
    public void saveToPrefs(boolean async) {
        if (prefs == null) {
            MTPApi.LOGGER.error("ExperimentConfig", "ExperimentConfig saveToPrefs fail mPrefs is null");
            return;
        }

        String data = DynamicConfigUtils.mapToString(configMap);

        // apply queues the write and returns at once; commit blocks until the value is written.
        if (async) {
            prefs.edit().putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", data).apply();
        } else {
            prefs.edit().putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", data).commit();
        }
    }

    @Override
    public void setValue(String key, String value) {
        super.setValue(key, value);
        if (writable) {
            experimentMapCache = null;
        }
    }
}
