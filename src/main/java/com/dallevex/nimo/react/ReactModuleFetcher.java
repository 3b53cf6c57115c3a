/*
 * Supplies React module data from the dynamic config manager: a fetch starts a config query,
 * ignoring the module name and callback, and the module entries are the key-value pairs of its
 * params config.
 */
package com.dallevex.nimo.react;

import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;

import java.util.Map;
import java.util.Set;

public class ReactModuleFetcher implements IReactModuleFetcher {
    @Override
    public void fetchModule(String rnmodule, OnFetcherCallback callback) {
        DynamicConfigManager.getInstance().queryDynamicConfig();
    }

    @Override
    public Set<Map.Entry<String, String>> getModuleEntries() {
        return DynamicConfigManager.getInstance().getParamsConfig().getMap().entrySet();
    }
}
