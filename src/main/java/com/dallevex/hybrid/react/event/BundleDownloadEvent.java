package com.dallevex.hybrid.react.event;

import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

import java.util.Locale;

/**
 * <p>
 * 一个 RN 包下载结束, success 为 true 时 config 为已下载到本地的包
 *
 */
public class BundleDownloadEvent {

    public final boolean success;

    public final HYRNAppBundleConfig config;

    public BundleDownloadEvent(boolean success, HYRNAppBundleConfig config) {
        this.success = success;
        this.config = config;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "BundleDownloadEvent{success=%s, config=%s}", success, config);
    }
}
