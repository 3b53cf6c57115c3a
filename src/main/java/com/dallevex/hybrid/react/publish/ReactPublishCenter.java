/*
 * Scans the module entries from HYReact's module fetcher and, for each key starting with "rn.",
 * hands the entry's value to the bundle manager for download unless a local config whose JS
 * bundles all exist is already cached. refresh is the only public entry point. The scan and each
 * check run under the singleton's monitor, so overlapping refresh calls are processed one after
 * another.
 */
package com.dallevex.hybrid.react.publish;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;

import java.util.Map;
import java.util.Set;

public class ReactPublishCenter {

    private static final String TAG = "ReactPublishCenter";

    /**
     * Lazy holder: the instance is built the first time getInstance touches this class, and class
     * initialization guarantees it happens once.
     */
    private static final class Holder {
        private static final ReactPublishCenter INSTANCE = new ReactPublishCenter();
    }

    public static ReactPublishCenter getInstance() {
        return Holder.INSTANCE;
    }

    private ReactPublishCenter() {
    }

    public void refresh() {
        processConfigs();
    }

    /**
     * 处理config
     */
    private void processConfigs() {
        synchronized (this) {
            Set<Map.Entry<String, String>> entries = HYReact.getModuleFetcher().getModuleEntries();
            if (entries != null) {
                for (Map.Entry<String, String> entry : entries) {
                    String nameWithParams = entry.getKey();
                    // Keys without the "rn." prefix, and empty keys, are skipped. For example,
                    // "rn.home" is processed and "web.home" is ignored.
                    if (TextUtils.isEmpty(nameWithParams) || !nameWithParams.startsWith("rn.")) {
                        continue;
                    }
                    String url = entry.getValue();
                    downloadBundleIfMissing(url);
                }
            } else {
                ReactLog.info(TAG, "config is empty");
            }
        }
    }

    private synchronized void downloadBundleIfMissing(String url) {
        if (TextUtils.isEmpty(url)) {
            ReactLog.info(TAG, "url is empty");
            return;
        }
        // Prefixing "?" makes Uri.parse produce a URI whose query part is the whole entry value,
        // which createWithUri then reads.
        String uriString = "?" + url;
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(Uri.parse(uriString));
        HYRNAppBundleConfig cached = HYRNBundleManager.getInstance().getLocalConfig(config);
        // A cached config with a missing JS bundle counts as absent and triggers a fresh download.
        if (cached != null && cached.isAllJsBundleExists()) {
            ReactLog.debug(TAG, "dont need download %s", uriString);
        } else {
            ReactLog.debug(TAG, "start download %s", uriString);
            HYRNBundleManager.getInstance().download(config);
        }
    }
}
