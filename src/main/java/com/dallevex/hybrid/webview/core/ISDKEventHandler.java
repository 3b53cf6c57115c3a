/*
 * Contract for reporting page load timing, together with the entry type that carries one load's
 * measurements. App version, OS level and device descriptor are built once when the class loads;
 * each entry copies them, and the caller fills in timings, error details, redirect data, CPU
 * figures, performance data and optional web-defined dimension and field maps. Three views flatten
 * an entry for reporting: a broad map with nearly every field, a dimensions map of descriptors,
 * and a fields map of timing metrics. Every value passes through MapEx, so how nulls are treated
 * is decided there.
 */
package com.dallevex.hybrid.webview.core;

import android.os.Build;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.mtp.api.EnvVarApiDelegate;
import com.dallevex.mtp.api.MTPApi;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

/**
 * web统计打点的接口
 */
public interface ISDKEventHandler {

    /**
     * Receives a filled entry; the default in DefaultHandlers only passes a label to
     * notImplemented.
     */
    void reportLoadTime(WebReportLoadTimeEntry entry);

    /**
     * Mutable holder of public fields; timings and counts are strings, with defaults such as "0"
     * or "", so the maps take them unconverted.
     */
    class WebReportLoadTimeEntry implements NoProguard {
        /**
         * Built once per class load and used as the starting value of every entry's mAppVersion.
         */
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
            // SDK_INT rendered as a decimal string, for example "33".
            OS_VERSION = String.valueOf(Build.VERSION.SDK_INT);
            DEVICE_TYPE = Build.BRAND + "_" + Build.MODEL;
        }

        /**
         * Only the url is set here; every other field keeps its declared default, and mBusiType is
         * read from OAKWebSdk each time an entry is created, not once per class.
         */
        public WebReportLoadTimeEntry(String url) {
            mUrl = url;
        }

        /**
         * 这个app版本
         */
        public String mAppVersion = APP_VERSION;
        /**
         * 操作系统版本
         */
        public String mOsVersion = OS_VERSION;
        /**
         * 设备平台
         */
        public String mDeviceType = DEVICE_TYPE;
        /**
         * 当前页面网址
         */
        public String mUrl;
        /**
         * web页面加载失败的错误码
         */
        public String mErrorCode;
        /**
         * 是否是h5内部widget加载
         */
        public String mIsInnerLoad;
        /**
         * 网页加载的方式
         */
        public String mLoadType;
        /**
         * WebView发起加载耗时
         */
        public String mLoadRequestTime;
        /**
         * h5内部widget加载耗时
         */
        public String mInnerLoadTime;
        /**
         * 客户端发起web开始加载耗时
         */
        public String mLoadUrlTime;
        /**
         * web页面由服务器接收(准备)完数据开始渲染
         */
        public String mPageStartTime;
        /**
         * web页面关键块可见
         */
        public String mPageVisibleTime;
        /**
         * web页面结束渲染
         */
        public String mPageFinishTime;
        /**
         * Native层View创建
         */
        public String mViewCreate;
        /**
         * Native层View显示
         */
        public String mViewAppear;
        /**
         * 性能数据
         */
        public Performance mPerformance;
        /**
         * 对应native错误码的错误描述
         */
        public String mErrorDesc = "";
        /**
         * web页面的源地址
         * <p>
         * 比如从 news.html 页面点击按钮后被重定向到 abtest.html 页面, 那么
         * mUrl = abtest.html
         * mOriginUrl = news.html;
         */
        public String mOriginUrl = "";
        /**
         * 用户id
         */
        public String mWuid = "";
        /**
         * 业务场景
         */
        public String mBusiType = OAKWebSdk.getDefaultBusiType();
        /**
         * 重定向类型
         */
        public String mRedirectType = "0";
        /**
         * 重定向次数
         */
        public String mRedirectCount2 = "0";
        /**
         * cpu 核心数
         */
        public String mCpuCoreCount = "1";
        /**
         * 首次打开页面的CPU 使用率
         */
        public String mCpuOnStart = "";

        /**
         * 监控的序数,从0开始
         */
        public String mIndex = "0";

        /**
         * 当前页面url的参数
         */
        public String mUrlParams = "";
        /**
         * 源地址url的参数
         */
        public String mOriginUrlParams = "";

        /**
         * 页面业务id
         */
        public String mPageBizId = "";

        //web 侧自定义的报表维度
        public Map<String, String> mBizDims;
        //web 侧自定义的报表指标
        public Map<String, String> mBizFields;

        /**
         * Keys are lowercase with no separators, and performance entries are added after all field
         * keys. mBusiType, mErrorDesc, mWuid, mLoadRequestTime, mInnerLoadTime and both
         * web-defined maps are not put into this map.
         */
        public Map<String, String> toMap() {
            Map<String, String> map = new HashMap<>();
            MapEx.put(map, "appversion", mAppVersion);
            MapEx.put(map, "osversion", mOsVersion);
            MapEx.put(map, "devicetype", mDeviceType);
            MapEx.put(map, "url", mUrl);
            MapEx.put(map, "originurl", mOriginUrl);
            MapEx.put(map, "errorcode", mErrorCode);
            MapEx.put(map, "isinnerload", mIsInnerLoad);
            MapEx.put(map, "loadtype", mLoadType);
            MapEx.put(map, "loadurltime", mLoadUrlTime);
            MapEx.put(map, "pagestarttime", mPageStartTime);
            MapEx.put(map, "pagevisibletime", mPageVisibleTime);
            MapEx.put(map, "pagefinishtime", mPageFinishTime);
            MapEx.put(map, "viewcreate", mViewCreate);
            MapEx.put(map, "viewappear", mViewAppear);
            MapEx.put(map, "redirecttype", mRedirectType);
            MapEx.put(map, "redirectcount2", mRedirectCount2);
            MapEx.put(map, "cpucorecount", mCpuCoreCount);
            MapEx.put(map, "cpuonstart", mCpuOnStart);
            MapEx.put(map, "reportindex", mIndex);
            MapEx.put(map, "urlparams", mUrlParams);
            MapEx.put(map, "originurlparams", mOriginUrlParams);
            MapEx.put(map, "pagebizid", mPageBizId);

            // Performance data is optional; when null no performance keys are added.
            if (mPerformance != null) {
                MapEx.putAll(map, mPerformance.toMap());
            }

            return map;
        }

        /**
         * Descriptors only, with no timings and no performance data; busitype, errordesc and wuid
         * appear here although toMap leaves them out.
         */
        public Map<String, String> dimensionsMap() {
            Map<String, String> map = new HashMap<>();
            MapEx.put(map, "appversion", mAppVersion);
            MapEx.put(map, "osversion", mOsVersion);
            MapEx.put(map, "devicetype", mDeviceType);
            MapEx.put(map, "url", mUrl);
            MapEx.put(map, "errorcode", mErrorCode);
            MapEx.put(map, "isinnerload", mIsInnerLoad);
            MapEx.put(map, "loadtype", mLoadType);
            MapEx.put(map, "originurl", mOriginUrl);
            MapEx.put(map, "busitype", mBusiType);
            MapEx.put(map, "errordesc", mErrorDesc);
            MapEx.put(map, "wuid", mWuid);
            MapEx.put(map, "redirecttype", mRedirectType);
            MapEx.put(map, "redirectcount2", mRedirectCount2);
            MapEx.put(map, "cpucorecount", mCpuCoreCount);
            MapEx.put(map, "cpuonstart", mCpuOnStart);
            MapEx.put(map, "reportindex", mIndex);
            MapEx.put(map, "urlparams", mUrlParams);
            MapEx.put(map, "originurlparams", mOriginUrlParams);
            MapEx.put(map, "pagebizid", mPageBizId);

            // Web-defined dimensions are added after the built-in keys; a null map adds nothing.
            if (mBizDims != null) {
                MapEx.putAll(map, mBizDims);
            }

            return map;
        }

        /**
         * Metric view: the six native and page timing values first, then performance data, then
         * web-defined fields, each group added after the previous one.
         */
        public Map<String, String> fieldsMap() {

            Map<String, String> map = new HashMap<>();

            MapEx.put(map, "viewcreate", mViewCreate);
            MapEx.put(map, "viewappear", mViewAppear);
            MapEx.put(map, "loadurltime", mLoadUrlTime);
            MapEx.put(map, "pagestarttime", mPageStartTime);
            MapEx.put(map, "pagevisibletime", mPageVisibleTime);
            MapEx.put(map, "pagefinishtime", mPageFinishTime);

            // The same performance entries that toMap adds also go here, so a performance metric
            // shows up in both views.
            if (mPerformance != null) {
                MapEx.putAll(map, mPerformance.toMap());
            }

            // Web-defined fields come last; a null map adds nothing.
            if (mBizFields != null) {
                MapEx.putAll(map, mBizFields);
            }

            return map;
        }

        /**
         * Prints every declared field, including the performance object and both web-defined maps
         * through their own toString.
         */
        @Override
        public String toString() {
            return "WebReportLoadTimeEntry{" +
                "mAppVersion='" + mAppVersion + '\'' +
                ", mOsVersion='" + mOsVersion + '\'' +
                ", mDeviceType='" + mDeviceType + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mErrorCode='" + mErrorCode + '\'' +
                ", mIsInnerLoad='" + mIsInnerLoad + '\'' +
                ", mLoadType='" + mLoadType + '\'' +
                ", mLoadRequestTime='" + mLoadRequestTime + '\'' +
                ", mInnerLoadTime='" + mInnerLoadTime + '\'' +
                ", mLoadUrlTime='" + mLoadUrlTime + '\'' +
                ", mPageStartTime='" + mPageStartTime + '\'' +
                ", mPageVisibleTime='" + mPageVisibleTime + '\'' +
                ", mPageFinishTime='" + mPageFinishTime + '\'' +
                ", mViewCreate='" + mViewCreate + '\'' +
                ", mViewAppear='" + mViewAppear + '\'' +
                ", mPerformance=" + mPerformance +
                ", mErrorDesc='" + mErrorDesc + '\'' +
                ", mOriginUrl='" + mOriginUrl + '\'' +
                ", mWuid='" + mWuid + '\'' +
                ", mBusiType='" + mBusiType + '\'' +
                ", mRedirectType='" + mRedirectType + '\'' +
                ", mRedirectCount2='" + mRedirectCount2 + '\'' +
                ", mCpuCoreCount='" + mCpuCoreCount + '\'' +
                ", mCpuOnStart='" + mCpuOnStart + '\'' +
                ", mIndex='" + mIndex + '\'' +
                ", mUrlParams='" + mUrlParams + '\'' +
                ", mOriginUrlParams='" + mOriginUrlParams + '\'' +
                ", mPageBizId='" + mPageBizId + '\'' +
                ", mBizFields=" + mBizFields +
                ", mBizDims=" + mBizDims +
                '}';
        }
    }
}
