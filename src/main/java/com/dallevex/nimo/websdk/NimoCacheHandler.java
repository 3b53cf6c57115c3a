/*
 * Supplies web view cache rules. No file extensions are blocked, a host allow-list and a URL
 * block-list are both taken from ABTestManager config arrays, and custom caching is switched on.
 */
package com.dallevex.nimo.websdk;

import com.dallevex.hybrid.webview.core.ICacheHandler;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NimoCacheHandler implements ICacheHandler {
    @Override
    public List getExtensionBlackList() {
        return Collections.emptyList();
    }

    @Override
    public List getHostWhiteList() {
        List<String> configs = new ArrayList<>();
        // Copying into an ArrayList returns a resizable list rather than the fixed-size view
        // Arrays.asList gives.
        configs.addAll(Arrays.asList(ABTestManager.getInstance().getWebviewCacheHostList()));
        return configs;
    }

    @Override
    public List getUrlBlackList() {
        List<String> configs = new ArrayList<>();
        configs.addAll(Arrays.asList(ABTestManager.getInstance().getWebviewCacheBlackList()));
        return configs;
    }

    @Override
    public boolean enableCustomCache() {
        return true;
    }
}
