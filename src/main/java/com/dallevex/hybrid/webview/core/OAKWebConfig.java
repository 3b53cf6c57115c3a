/*
 * Holds one business type's WebView SDK settings: interceptor lists, handler callbacks, startup
 * tasks, an optional default type and a performance flag. A Builder is created with the business
 * type, either through newBuilder or its public constructor, and its chained setters fill optional
 * values. build then hands the builder to the private constructor, which copies each builder field
 * into the matching final field. Only the business type is given at construction. Every other
 * field stays null, or an empty set or false, if its setter is never called. OAKWebConfigWrapper
 * and OAKWebSdk in this package read the package-private fields directly.
 */
package com.dallevex.hybrid.webview.core;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.interceptor.IWebRequestIntercept;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OAKWebConfig {

    final List<IWebRequestIntercept> mRequestInterceptors;
    final List<IWebInterceptor> mInterceptors;
    final IExceptionHandler mExceptionHandler;
    final ISDKEventHandler mSDKEventHandler;
    final IBlankScreenHandler mBlankScreenHandler;
    final WebLog.ILogHandler mLogHandler;
    final IWebDownloadHandler mDownloadHandler;
    final IOpenFileHandler mOpenFileHandler;
    /**
     * Never null, since the builder starts it as an empty HashSet; the builder and every config it
     * builds share this same set object.
     */
    final Set<IWebRunnable> mWebRunnableSet;
    /**
     * Key under which OAKWebSdk.setup stores this config's wrapper.
     */
    final String mBusiType;
    /**
     * When FP.empty rejects it, setup makes this the SDK-wide fallback type and replaces any
     * earlier one.
     */
    final String mDefaultBusiType;
    /**
     * Unlike mInterceptors these are not kept per type: setup appends them to one list shared by
     * all business types.
     */
    final List<IWebInterceptor> mCommonInterceptors;
    final IRenderProcessGoneHandler mRenderProcessGoneHandler;
    final ICacheHandler mCacheHandler;
    final IMonitorHandler mMonitorHandler;
    final IErrorResourceHandler mErrorResourceHandler;
    final boolean mPerformanceSwitch;

    /**
     * References are taken as they are, so the config holds the very lists, set and handler
     * objects given to the builder.
     */
    private OAKWebConfig(Builder builder) {
        this.mRequestInterceptors = builder.mRequestInterceptors;
        this.mInterceptors = builder.mInterceptors;
        this.mExceptionHandler = builder.mExceptionHandler;
        this.mSDKEventHandler = builder.mSDKEventHandler;
        this.mBlankScreenHandler = builder.mBlankScreenHandler;
        this.mLogHandler = builder.mLogHandler;
        this.mDownloadHandler = builder.mDownloadHandler;
        this.mOpenFileHandler = builder.mOpenFileHandler;
        this.mWebRunnableSet = builder.mWebRunnableSet;
        this.mBusiType = builder.mBusiType;
        this.mDefaultBusiType = builder.mDefaultBusiType;
        this.mCommonInterceptors = builder.mCommonInterceptors;
        this.mRenderProcessGoneHandler = builder.mRenderProcessGoneHandler;
        this.mCacheHandler = builder.mCacheHandler;
        this.mMonitorHandler = builder.mMonitorHandler;
        this.mPerformanceSwitch = builder.mPerformanceSwitch;
        this.mErrorResourceHandler = builder.mErrorResourceHandler;
    }

    /**
     * Shortcut for the public Builder constructor.
     */
    public static Builder newBuilder(@NonNull String busiType) {
        return new Builder(busiType);
    }

    public static class Builder {

        private List<IWebRequestIntercept> mRequestInterceptors;
        private List<IWebInterceptor> mInterceptors;
        private IExceptionHandler mExceptionHandler;
        private ISDKEventHandler mSDKEventHandler;
        private IBlankScreenHandler mBlankScreenHandler;
        private WebLog.ILogHandler mLogHandler;
        private IWebDownloadHandler mDownloadHandler;
        private IOpenFileHandler mOpenFileHandler;
        /**
         * A HashSet, so adding the same runnable twice keeps one copy, and run order need not
         * follow the order of addWebTask calls.
         */
        private Set<IWebRunnable> mWebRunnableSet = new HashSet<>();
        private String mDefaultBusiType;
        private List<IWebInterceptor> mCommonInterceptors;
        private IRenderProcessGoneHandler mRenderProcessGoneHandler;
        private ICacheHandler mCacheHandler;
        private IMonitorHandler mMonitorHandler;
        private IErrorResourceHandler mErrorResourceHandler;
        /**
         * Final and set only in the constructor, so each builder stays tied to one business type.
         */
        private final String mBusiType;
        // 默认关闭，需要在Builder中主动设置
        private boolean mPerformanceSwitch = false;

        /**
         * 使用Builder时必须要设置业务类型，该类型作用是区分不同设置，达到定制化的目的
         */
        public Builder(String busiType) {
            mBusiType = busiType;
        }

        /**
         * Tasks run once, from OAKWebSdk.setup, after this config has been registered.
         */
        public Builder addWebTask(@NonNull IWebRunnable webRunnable) {
            this.mWebRunnableSet.add(webRunnable);
            return this;
        }

        /**
         * May be called more than once. Later setter calls do not change configs already built,
         * because they replace builder fields. Later addWebTask calls do reach those configs,
         * because the set is shared.
         */
        public OAKWebConfig build() {
            return new OAKWebConfig(this);
        }

        public Builder setBlankScreenHandler(
                @NonNull IBlankScreenHandler blankScreenHandler) {
            this.mBlankScreenHandler = blankScreenHandler;
            return this;
        }

        public Builder setCacheHandler(ICacheHandler cacheHandler) {
            this.mCacheHandler = cacheHandler;
            return this;
        }

        /**
         * OAKWebSdk.getIntercepters puts these ahead of each type's own interceptors.
         */
        public Builder setCommonInterceptors(List<IWebInterceptor> commonInterceptors) {
            this.mCommonInterceptors = commonInterceptors;
            return this;
        }

        /**
         * Naming a type here makes OAKWebSdk fall back to that type's config and handlers for
         * types that lack their own.
         */
        public Builder setDefaultBusiType(String defaultBusiType) {
            this.mDefaultBusiType = defaultBusiType;
            return this;
        }

        public Builder setDownloadHandler(@NonNull IWebDownloadHandler downloadHandler) {
            this.mDownloadHandler = downloadHandler;
            return this;
        }

        public Builder setErrorResourceHandler(IErrorResourceHandler errorResourceHandler) {
            this.mErrorResourceHandler = errorResourceHandler;
            return this;
        }

        public Builder setExceptionHandler(@NonNull IExceptionHandler exceptionHandler) {
            this.mExceptionHandler = exceptionHandler;
            return this;
        }

        /**
         * These belong to this business type only and come after the common interceptors in the
         * list OAKWebSdk.getIntercepters returns.
         */
        public Builder setInterceptors(@NonNull List<IWebInterceptor> interceptors) {
            this.mInterceptors = interceptors;
            return this;
        }

        /**
         * Unlike the other handlers this one acts globally: building the wrapper passes it to
         * WebLog.setLogger, so the last config set up with a log handler wins.
         */
        public Builder setLogHandler(@NonNull WebLog.ILogHandler logHandler) {
            this.mLogHandler = logHandler;
            return this;
        }

        public Builder setMonitorHandler(IMonitorHandler monitorHandler) {
            this.mMonitorHandler = monitorHandler;
            return this;
        }

        public Builder setOpenFileHandler(@NonNull IOpenFileHandler openFileHandler) {
            this.mOpenFileHandler = openFileHandler;
            return this;
        }

        public Builder setPerformanceSwitch(boolean performanceSwitch) {
            this.mPerformanceSwitch = performanceSwitch;
            return this;
        }

        /**
         * OAKWebSdk returns this as it is, with no cache and no built-in default.
         */
        public Builder setRenderProcessGoneHandler(IRenderProcessGoneHandler renderProcessGoneHandler) {
            this.mRenderProcessGoneHandler = renderProcessGoneHandler;
            return this;
        }

        /**
         * No common list exists for request interceptors; OAKWebSdk returns only the ones of the
         * config it finds for the type.
         */
        public Builder setRequestInterceptors(List<IWebRequestIntercept> requestInterceptors) {
            this.mRequestInterceptors = requestInterceptors;
            return this;
        }

        public Builder setSDKEventHandler(@NonNull ISDKEventHandler sdkEventHandler) {
            this.mSDKEventHandler = sdkEventHandler;
            return this;
        }
    }
}
