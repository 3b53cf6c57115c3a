/*
 * Contract for reporting whether a web page rendered blank, and for telling callers whether to
 * check and at what interval. The nested entry takes app version, OS level and device descriptor
 * from values built once when the class loads, adds the page url, origin url and a blank flag, and
 * splits them into string descriptor maps and an integer field map for reporting.
 */
package com.dallevex.hybrid.webview.core;

import android.os.Build;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.dallevex.mtp.api.EnvVarApiDelegate;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

/**
 * web 白屏测速需要上报的字段
 */
public interface IBlankScreenHandler {
    /**
     * Each instance starts with the class-wide descriptors; the caller sets the url in the
     * constructor and may change any public field before reporting.
     */
    class WebReportBlankScreenEntry implements NoProguard {
        private static final String APP_VERSION;

        private static final String OS_VERSION;

        private static final String DEVICE_TYPE;

        static {
            EnvVarApiDelegate envVarApi = MTPApi.ENVVAR;

            String videoVersionName = envVarApi.getVersionName();
            if (!TextUtils.isEmpty(videoVersionName)) {
                int dashIndex = videoVersionName.indexOf('-');
                if (dashIndex != -1) {
                    videoVersionName = videoVersionName.substring(0, dashIndex);
                }
            } else {
                videoVersionName = "0.0.0";
            }
            APP_VERSION = videoVersionName + "." + envVarApi.getHotFixVersionCode();
            OS_VERSION = String.valueOf(Build.VERSION.SDK_INT);
            // Brand and model joined by an underscore, computed once per process when the class
            // loads.
            DEVICE_TYPE = Build.BRAND + "_" + Build.MODEL;
        }

        public WebReportBlankScreenEntry(String url) {
            mUrl = url;
        }

        /**
         * 这个机型，这个系统版本, 这个网址是否白屏
         */
        public String mAppVersion = APP_VERSION;
        /**
         * Field initializers run per instance, so each entry copies the static values and can
         * override them on its own.
         */
        public String mOsVersion = OS_VERSION;
        public String mDeviceType = DEVICE_TYPE;
        public String mUrl;
        /**
         * web页面的源地址
         * <p>
         * 比如从 news.html 页面点击按钮后被重定向到 abtest.html 页面, 那么
         * mUrl = abtest.html
         * mOriginUrl = news.html;
         */
        public String mOriginUrl = "";

        /**
         * Starts at 0; fieldsMap reports it under the blank key.
         */
        public int mBlank = 0;

        /**
         * Leaves out the origin url and the blank flag; a null mUrl is stored as a null value,
         * which HashMap allows.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("app_version", mAppVersion);
            map.put("os_version", mOsVersion);
            map.put("device_type", mDeviceType);
            map.put("url", mUrl);
            return map;
        }

        /**
         * Same descriptors as toMap plus origin_url, which defaults to an empty string rather than
         * null.
         */
        public Map<String, String> dimensionsMap() {
            Map<String, String> map = new HashMap<>();
            map.put("app_version", mAppVersion);
            map.put("os_version", mOsVersion);
            map.put("device_type", mDeviceType);
            map.put("url", mUrl);
            map.put("origin_url", mOriginUrl);
            return map;
        }

        public Map<String, Integer> fieldsMap() {
            Map<String, Integer> map = new HashMap<>();
            map.put("blank", mBlank);
            return map;
        }

        @Override
        public String toString() {
            return "WebReportLoadTimeEntry{" +
                "mAppVersion='" + mAppVersion + '\'' +
                ", mOsVersion='" + mOsVersion + '\'' +
                ", mDeviceType='" + mDeviceType + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mOriginUrl='" + mOriginUrl + '\'' +
                ", mBlank='" + mBlank + '\'' +
                '}';
        }
    }

    void reportWebBlankScreen(WebReportBlankScreenEntry entry);

    int getBlankCheckInterval();

    boolean getEnableBlankCheck();
}
