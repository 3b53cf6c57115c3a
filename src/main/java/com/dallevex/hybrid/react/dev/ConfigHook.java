package com.dallevex.hybrid.react.dev;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 调试时把某个 RN 模块(或入口)改指向另一个地址: 扫码等链接登记的 RN 地址按其 rnmodule(有 rnentry 时按入口)
 * 保存, 之后打开该模块时改用登记的地址; 登记的是 bundle 地址时直接加载该 bundle
 *
 */
public final class ConfigHook {

    private static final String TAG = "ConfigHook";

    private final Map<String, Uri> redirects = new HashMap<>();

    private ConfigHook() {
    }

    public static ConfigHook getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 登记一个 RN 地址作为其模块的改向地址; 不是 RN 地址或没有模块名时不处理, 返回 false
     */
    public boolean intercept(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque() || !ReactUriHelper.isReactUrl(uri)) {
            return false;
        }
        String entry = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_ENTRY);
        String key = !TextUtils.isEmpty(entry) ? entry : ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_MODULE);
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        synchronized (redirects) {
            redirects.put(key, uri);
        }
        ReactLog.info(TAG, "redirect %s to %s", key, uri);
        return true;
    }

    /**
     * 该模块(或入口)是否改指向了一个 bundle 地址
     */
    public boolean hasRedirect(String moduleName, String entryName) {
        Uri target = find(moduleName, entryName);
        return target != null && ReactUriHelper.isBundleUrl(target);
    }

    public Uri redirectBundleUri(String moduleName, String entryName, Uri uri) {
        Uri target = find(moduleName, entryName);
        return target != null && ReactUriHelper.isBundleUrl(target) ? target : uri;
    }

    public Uri redirectModuleUri(String moduleName, String entryName, Uri uri) {
        Uri target = find(moduleName, entryName);
        return target != null && !ReactUriHelper.isBundleUrl(target) ? target : uri;
    }

    private Uri find(String moduleName, String entryName) {
        synchronized (redirects) {
            Uri target = TextUtils.isEmpty(entryName) ? null : redirects.get(entryName);
            if (target == null && !TextUtils.isEmpty(moduleName)) {
                target = redirects.get(moduleName);
            }
            return target;
        }
    }

    private static class Holder {
        private static final ConfigHook INSTANCE = new ConfigHook();
    }
}
