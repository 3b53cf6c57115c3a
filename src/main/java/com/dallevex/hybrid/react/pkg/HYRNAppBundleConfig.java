package com.dallevex.hybrid.react.pkg;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * <p>
 * 一个 RN 模块包: 模块名、版本、md5、下载地址与本地路径. 业务包运行在其基础包(baseBundle)之上
 *
 */
public class HYRNAppBundleConfig {

    public static final String ASSETS_PREFIX = "assets://";

    public String moduleName;

    public String version;

    public String md5;

    /** 下载地址 */
    public String url;

    /** 本地路径, 内置包为 assets 内的相对路径 */
    public String filePath;

    public String entry;

    public HYRNAppBundleConfig baseBundle;

    public int ext;

    public String busi;

    /** 创建该配置的原始链接 */
    public String origin;

    public boolean preload;

    boolean force;

    boolean fromAssets;

    /**
     * 从 RN 链接的参数创建: rnmodule, rnmd5, rnurl, rnversion, rnentry, rnforce, rnpreload,
     * rnext, rnbusi, 以及基础包的 rnbasemd5, rnbaseurl
     */
    public static HYRNAppBundleConfig createWithUri(Uri uri) {
        HYRNAppBundleConfig config = new HYRNAppBundleConfig();
        config.origin = uri.toString();
        config.moduleName = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_MODULE);
        config.md5 = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_MD5);
        config.url = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_URL);
        config.version = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_VERSION);
        config.entry = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_ENTRY);
        config.force = ReactUriHelper.isTrueParam(uri, ReactUriHelper.KEY_REACT_FORCE);
        config.preload = ReactUriHelper.isTrueParam(uri, ReactUriHelper.KEY_REACT_PRELOAD);
        config.ext = ReactUriHelper.getIntParam(uri, "rnext", 0);
        config.busi = ReactUriHelper.getQueryParam(uri, "rnbusi");
        String baseMd5 = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_BASE_MD5);
        String baseUrl = ReactUriHelper.getQueryParam(uri, ReactUriHelper.KEY_REACT_BASE_URL);
        if (!config.isBaseBundle() && (!TextUtils.isEmpty(baseMd5) || !TextUtils.isEmpty(baseUrl))) {
            HYRNAppBundleConfig base = new HYRNAppBundleConfig();
            base.moduleName = config.isExtApp() ? HYReact.getExtBaseModuleName() : HYReact.getBaseModuleName();
            base.md5 = baseMd5;
            base.url = baseUrl;
            base.ext = config.ext;
            config.baseBundle = base;
        }
        return config;
    }

    /**
     * 同一模块且入口一致(未指定入口时不比较)
     */
    public static boolean isConfigModuleMatch(HYRNAppBundleConfig config, HYRNAppBundleConfig other) {
        if (config == null || other == null || !TextUtils.equals(config.moduleName, other.moduleName)) {
            return false;
        }
        return TextUtils.isEmpty(config.entry) || TextUtils.isEmpty(other.entry) || config.entry.equals(other.entry);
    }

    public boolean isBaseBundle() {
        return TextUtils.equals(moduleName, HYReact.getBaseModuleName())
                || TextUtils.equals(moduleName, HYReact.getExtBaseModuleName());
    }

    public boolean isBaseModule() {
        return isBaseBundle();
    }

    public boolean isExtApp() {
        return ext == 1;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isFromAssets() {
        return fromAssets;
    }

    public boolean isJsBundleExists() {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (!fromAssets) {
            return new File(filePath).isFile();
        }
        try (InputStream ignored = HYReact.getApplication().getAssets().open(filePath)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 本包存在, 且业务包的基础包也存在
     */
    public boolean isAllJsBundleExists() {
        return isJsBundleExists() && (isBaseBundle() || (baseBundle != null && baseBundle.isJsBundleExists()));
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "HYRNAppBundleConfig{moduleName=%s, version=%s, md5=%s, filePath=%s, entry=%s}",
                moduleName, version, md5, filePath, entry);
    }

    /**
     * 一个模块包与其运行所需的基础包; 基础包自身时 baseConfig 即 moduleConfig
     */
    public static class FullConfig {

        public HYRNAppBundleConfig moduleConfig;

        public HYRNAppBundleConfig baseConfig;
    }
}
