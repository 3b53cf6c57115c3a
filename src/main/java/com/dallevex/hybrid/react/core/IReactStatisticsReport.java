/*
 * Reports React page load timing and bundle download results. ReactReportEntry holds page-load
 * timestamps, bundle versions and flags, and DownloadReportEntry holds one download's outcome and
 * cost. Each entry flattens itself with toMap into a string-keyed map whose keys match its field
 * names, for the implementing reporter.
 */
package com.dallevex.hybrid.react.core;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.hybrid.react.proguard.NotProguard;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

public interface IReactStatisticsReport {

    void reportReact(ReactReportEntry entry);

    void reportDownload(DownloadReportEntry entry);

    class ReactReportEntry implements NotProguard {
        private static final String DEFAULT_APP_VERSION;

        static {
            String appVersion = MTPApi.ENVVAR.getVersionName();
            if (!TextUtils.isEmpty(appVersion)) {
                int index;
                if ((index = appVersion.indexOf('-')) != -1) {
                    appVersion = appVersion.substring(0, index);
                }
            } else {
                appVersion = "0.0.0";
            }
            DEFAULT_APP_VERSION = String.format("%s.%s", appVersion, MTPApi.ENVVAR.getVersionCode());
        }

        public String url;
        public String moduleName;
        public long timeStart;
        public long bridgeCreate;
        public long baseBundleLoad;
        public long baseBundleLoadEnd;
        public long busiBundleLoad;
        public long busiBundleLoadEnd;
        public long vcCreate;
        public long rootViewCreate;
        public long viewAppear;
        public int bundleLoadType;
        public String baseBundleVersion;
        public String busiBundleVersion;
        public String appVersion = DEFAULT_APP_VERSION;
        public int baseBundlePreload;
        public int busiBundlePreload;
        public int isExt;
        /**
         * Defaults to 0, so an entry counts as failed until a caller sets it.
         */
        public int success = 0;
        public int errorCode;

        public ReactReportEntry(int errorCode) {
            this.errorCode = errorCode;
        }

        /**
         * setUrl runs before the moduleName assignment, so the moduleName argument overwrites any
         * name read from the URL, even when the argument is null.
         */
        public ReactReportEntry(String url, String moduleName, int errorCode) {
            setUrl(url);
            this.moduleName = moduleName;
            this.errorCode = errorCode;
        }

        /**
         * A non-empty rnmodule query parameter replaces moduleName, and isExt becomes 1 when the
         * URL text contains "rnext=1". A null or empty URL leaves moduleName and isExt unchanged.
         */
        public void setUrl(String url) {
            this.url = url;
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String moduleName = uri.getQueryParameter("rnmodule");
                if (!TextUtils.isEmpty(moduleName)) {
                    this.moduleName = moduleName;
                }
                this.isExt = url.contains("rnext=1") ? 1 : 0;
            }
        }

        /**
         * Primitive fields are boxed into the map, and null strings are stored as null values.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("timeStart", timeStart);
            map.put("moduleName", moduleName);
            map.put("bridgeCreate", bridgeCreate);
            map.put("baseBundleLoad", baseBundleLoad);
            map.put("baseBundleLoadEnd", baseBundleLoadEnd);
            map.put("busiBundleLoad", busiBundleLoad);
            map.put("busiBundleLoadEnd", busiBundleLoadEnd);
            map.put("vcCreate", vcCreate);
            map.put("rootViewCreate", rootViewCreate);
            map.put("viewAppear", viewAppear);
            map.put("bundleLoadType", bundleLoadType);
            map.put("baseBundleVersion", baseBundleVersion);
            map.put("busiBundleVersion", busiBundleVersion);
            map.put("appVersion", appVersion);
            map.put("url", url);
            map.put("baseBundlePreload", baseBundlePreload);
            map.put("busiBundlePreload", busiBundlePreload);
            map.put("isExt", isExt);
            map.put("success", success);
            map.put("errorCode", errorCode);
            return map;
        }
    }

    class DownloadReportEntry implements NotProguard {
        public String url;
        public int success;
        public String moduleName;
        public long cost;
        public int errorCode;

        public DownloadReportEntry(String url, int success, String moduleName, long cost, int errorCode) {
            this.url = url;
            this.success = success;
            this.moduleName = moduleName;
            this.cost = cost;
            this.errorCode = errorCode;
        }

        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("url", url);
            map.put("success", success);
            map.put("moduleName", moduleName);
            map.put("cost", cost);
            map.put("errorCode", errorCode);
            return map;
        }
    }
}
