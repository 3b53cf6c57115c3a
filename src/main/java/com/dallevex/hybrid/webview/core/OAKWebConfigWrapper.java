/*
 * Turns one OAKWebConfig into the per-type record that OAKWebSdk keeps in its config map and reads
 * through the getters. The constructor copies each handler reference and adds the two interceptor
 * lists into lists the wrapper owns. It also passes any log handler on to WebLog. A null config
 * leaves every handler null and both lists empty. The getters never substitute defaults; OAKWebSdk
 * does that.
 */
package com.dallevex.hybrid.webview.core;

import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.interceptor.IWebRequestIntercept;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

/**
 * No setters exist, so a type's settings change only when setup stores a new wrapper for that
 * type.
 */
public class OAKWebConfigWrapper {

    /**
     * 请求拦截器
     */
    private final List<IWebRequestIntercept> sRequestIntercepters = new ArrayList<>();

    /**
     * 拦截器
     */
    private final List<IWebInterceptor> sIntercepters = new ArrayList<>();

    /**
     * 异常处理器
     */
    private IExceptionHandler sExceptionHandler = null;

    /**
     * SDK通用回调
     */
    private ISDKEventHandler sEventHandler = null;

    /**
     * 白屏异常处理
     */
    private IBlankScreenHandler sBlankScreenHandler = null;

    /**
     * web内部资源加载异常处理回调
     */
    private IErrorResourceHandler sErrorResourceHandler = null;

    /**
     * WEB网页下载
     */
    private IWebDownloadHandler sDownloadHandler = null;

    /**
     * 文件打开
     */
    private IOpenFileHandler sOpenFileHandler = null;

    /**
     * Like the other handler fields here, this stays null when the config has no handler, and
     * OAKWebSdk then supplies a fallback.
     */
    private ICacheHandler sCacheHandler = null;

    private IMonitorHandler sMonitorHandler = null;

    /**
     * OAKWebSdk passes this on without any built-in default, so a null here can reach its callers.
     */
    private IRenderProcessGoneHandler mRenderProcessGoneHandler = null;

    /**
     * Null is accepted and gives a wrapper with only null handlers and empty lists.
     */
    public OAKWebConfigWrapper(OAKWebConfig builder) {
        if (builder != null) {
            sExceptionHandler = builder.mExceptionHandler;
            sEventHandler = builder.mSDKEventHandler;
            sBlankScreenHandler = builder.mBlankScreenHandler;
            sDownloadHandler = builder.mDownloadHandler;
            // Lists that FP.empty rejects are skipped, so the wrapper's own list stays empty
            // rather than null.
            if (!FP.empty(builder.mInterceptors)) {
                ListEx.addAll(sIntercepters, builder.mInterceptors, false);
            }
            if (!FP.empty(builder.mRequestInterceptors)) {
                ListEx.addAll(sRequestIntercepters, builder.mRequestInterceptors, false);
            }
            sOpenFileHandler = builder.mOpenFileHandler;
            mRenderProcessGoneHandler = builder.mRenderProcessGoneHandler;
            sCacheHandler = builder.mCacheHandler;
            // A side effect outside this object: the logger in WebLog serves every business type,
            // so each wrapper built with a log handler replaces the one before.
            if (builder.mLogHandler != null) {
                WebLog.setLogger(builder.mLogHandler);
            }
            sMonitorHandler = builder.mMonitorHandler;
            sErrorResourceHandler = builder.mErrorResourceHandler;
        }
    }

    public IBlankScreenHandler getBlankScreenHandler() {
        return sBlankScreenHandler;
    }

    public ICacheHandler getCacheHandler() {
        return sCacheHandler;
    }

    public IWebDownloadHandler getDownloadHandler() {
        return sDownloadHandler;
    }

    public IErrorResourceHandler getErrorResourceHandler() {
        return sErrorResourceHandler;
    }

    public IExceptionHandler getExceptionHandler() {
        return sExceptionHandler;
    }

    /**
     * Returns the wrapper's own list, not a copy; OAKWebSdk.getIntercepters adds its items into a
     * new list before caching.
     */
    public List<IWebInterceptor> getInterceptors() {
        return sIntercepters;
    }

    public IMonitorHandler getMonitorHandler() {
        return sMonitorHandler;
    }

    public IOpenFileHandler getOpenFileHandler() {
        return sOpenFileHandler;
    }

    public IRenderProcessGoneHandler getRenderProcessGoneHandler() {
        return mRenderProcessGoneHandler;
    }

    /**
     * Never null, because the field is final and created empty.
     */
    public List<IWebRequestIntercept> getRequestIntercepters() {
        return sRequestIntercepters;
    }

    public ISDKEventHandler getSDKEventHandler() {
        return sEventHandler;
    }
}
