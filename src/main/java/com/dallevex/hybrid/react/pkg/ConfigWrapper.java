/*
 * Mutable holder for one HYRNAppBundleConfig; the public field can be reassigned.
 */
package com.dallevex.hybrid.react.pkg;

/**
 * <p>
 * 对HYRNAppBundleConfig包装
 *
 */
public class ConfigWrapper {

    public HYRNAppBundleConfig config;

    public ConfigWrapper(HYRNAppBundleConfig config) {
        this.config = config;
    }

}
