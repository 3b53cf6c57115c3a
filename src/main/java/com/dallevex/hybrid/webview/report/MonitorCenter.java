/*
 * Tracks the page loads of one HYWebView and sends load-time, error-resource, JS-error and
 * blank-screen entries to handlers chosen by the WebView's busiType. Lifecycle callbacks record
 * timestamps, and onPageStarted fixes the original URL and counts redirects. report builds a
 * load-time entry when a finished or failed URL matches the current or original page. Most entries
 * first get window.performance data from JavaScript and then wait in a queue, which is flushed on
 * the main thread after a delay unless a new page starts soon enough to drop the last entry as a
 * redirect hop. onDestroy cancels the timers and flushes whatever remains.
 */
package com.dallevex.hybrid.webview.report;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.core.IBlankScreenHandler;
import com.dallevex.hybrid.webview.core.IErrorResourceHandler;
import com.dallevex.hybrid.webview.core.IMonitorHandler;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.hybrid.webview.utils.BlankScreenUtil;
import com.dallevex.hybrid.webview.utils.CpuInfoUtils;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebJsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TextHelper;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.SetEx;
import com.raldavex.number.NumberEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 管理周期: 在一个HYWebView中管理一次HYWebView的不同url的性能监控
 *
 */
public class MonitorCenter {

    private static final String TAG = "MonitorCenter";

    /**
     * Error code sent by reportUnReportUrl when the original URL was never reported before
     * destruction.
     */
    private final int UN_REPORT_ERROR_CODE = 251;
    /**
     * Error code sent by reportEmptyUrl.
     */
    private final int EMPTY_LOAD_URL_ERROR_CODE = -9999;

    /**
     * Bound to the main looper, so both delayed runnables run on the main thread.
     */
    private Handler mHandler;
    // 默认3秒
    private long mHrefRedirectTimeInterval = 3000;
    // 上报延迟时间
    private long mReportDelay = 8 * 1000;

    /**
     * These four handlers are looked up by busiType in init and may be null; each use checks for
     * null first.
     */
    private ISDKEventHandler mReport;
    private IErrorResourceHandler mErrorResourceReport;
    private IBlankScreenHandler mBlankScreenHandler;
    private IMonitorHandler mMonitorHandler;

    private String mUrl;
    private View mRootView;
    // WebView 创建时间
    private long mCreatedTime;
    // WebView 创建完成时间
    private long mCreatedFinishTime;
    // WebView 显示时间
    private long mAppearTime;
    // WebView load url时间
    private long mOnLoadTime;
    // onPageStart时间
    private long mOnPageStartTime;
    // onPageVisible 时间
    private long mOnPageVisibleTime;

    /**
     * Parameter-less URL of the latest onPageStarted; report only accepts successful loads that
     * match it.
     */
    private String mOnPageStartUrl;

    /**
     * Held weakly so this monitor does not keep the WebView reachable; every use must handle get()
     * returning null.
     */
    private WeakReference<HYWebView> mWebRef;

    private LoadType mLoadType = LoadType.URL;


    /**
     * The string codes are copied into each load-time entry's mLoadType.
     */
    public enum LoadType {
        URL("0"), FILE("1"), HTML_STRING("2");

        private String mType;

        LoadType(String type) {
            this.mType = type;
        }

        public String getType() {
            return mType;
        }
    }

    // 初始加载的URL（不含参数）及其参数
    private String mOriginalUrl;
    /**
     * Query part of the original URL, stored apart from the parameter-less mOriginalUrl.
     */
    private String mOriginUrlParams;

    /**
     * Set by reportReal; reportUnReportUrl sends a fallback entry only while this is false.
     */
    private boolean mHasReport = false;  // 是否已上报

    private int mRedirectCount = 0; // 跳转次数
    /**
     * True once a page start matched the original URL, which makes mRedirectType "2" rather than
     * "1".
     */
    private boolean mIsLoadOriginalUrl = false; // 是否加载初始URL

    /**
     * Sampled at the first page start after each clear, because 0 means not yet taken.
     */
    private float mStartCpuPercent = 0f;  // WebView最开始的cpu 占用率

    /**
     * Entries waiting for mReportRunnable or onDestroy; onPageStarted may drop the last one.
     */
    private List<ISDKEventHandler.WebReportLoadTimeEntry> mReportLoadTimeEntries = new ArrayList<>(1);

    /**
     * Sequence number given to each entry that is sent, counting 0, 1, 2 for this instance.
     */
    private int mIndex = 0;

    /**
     * Parameter-less URLs that already had an HTTP error; later report calls for them send
     * nothing.
     */
    private Set<String> mOnReceivedHttpErrorUrls = new HashSet<>();

    public MonitorCenter(HYWebView webView) {
        mWebRef = new WeakReference<>(webView);
        mHandler = new Handler(Looper.getMainLooper());
        // init needs mWebRef to be set, so it runs after the field is assigned.
        init();
    }

    /**
     * Posted mReportDelay after each queued entry; it sends everything still queued.
     */
    private Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {
            if (!FP.empty(mReportLoadTimeEntries)) {
                reportAll();
            }
        }
    };

    /**
     * Posted by onPageFinished after the blank-check interval; it reports only when the root view
     * has a size and looks blank.
     */
    private final Runnable mWaitReportTimer = new Runnable() {
        @Override
        public void run() {
            BlankScreenUtil mBlankScreenUtil = new BlankScreenUtil();
            boolean isViewSizeZero = mBlankScreenUtil.isViewSizeZero(mRootView);
            if (isViewSizeZero) {
                return;
            }

            boolean isBlankScreen = mBlankScreenUtil.isBlankScreen(mRootView);
            if (!isBlankScreen) {
                return;
            }

            reportBlankScreen();
        }
    };

    /**
     * Resets the per-page state after each report, so the next page's start time, visible time and
     * CPU sample begin fresh.
     */
    private void clear() {
        mOnPageStartUrl = null;
        mOnPageStartTime = 0;
        mOnPageVisibleTime = 0;
        mStartCpuPercent = 0;
    }

    /**
     * Copies the busiType-specific handlers; a monitor handler replaces the default redirect
     * interval and report delay.
     */
    private boolean init() {
        if (mWebRef == null || mWebRef.get() == null) {
            return false;
        }
        HYWebView webView = mWebRef.get();
        mReport = OAKWebSdk.getSDKEventHandler(webView.getBusiType());
        mErrorResourceReport = OAKWebSdk.getErrorResourceHandler(webView.getBusiType());
        mBlankScreenHandler = OAKWebSdk.getBlankScreenHandler(webView.getBusiType());
        mMonitorHandler = OAKWebSdk.getMonitorHandler(webView.getBusiType());
        if (mMonitorHandler != null) {
            mHrefRedirectTimeInterval = mMonitorHandler.getHrefRedirectTimeInterval();
            mReportDelay = mMonitorHandler.getReportDelay();
        }
        return false;
    }

    /**
     * @return 两个url是否相同（也比较解码后的url1）
     */
    private boolean eqUrl(String url1, String url2) {
        // The decoded form of url1 is also tried, so an encoded url1 still matches a plain url2.
        return FP.eq(url1, url2) || FP.eq(Uri.decode(url1), url2);
    }

    private static String getNoParameterUrl(String url) {
        if (url == null) {
            return "";
        }

        String noParameterUrl = UrlHelper.getNoParameterUrl(url);
        if (noParameterUrl.endsWith("/")) {
            return TextHelper.subString(noParameterUrl, 0, noParameterUrl.length() - 1);
        } else if (noParameterUrl.endsWith("#/")) {
            return TextHelper.subString(noParameterUrl, 0, noParameterUrl.length() - 2);
        }

        return noParameterUrl;
    }

    /**
     * Pending runnables are cancelled before flushing, so queued entries are sent only once here;
     * with nothing queued, an unreported original URL gets a fallback entry.
     */
    public void onDestroy() {
        mHandler.removeCallbacks(mReportRunnable);
        mHandler.removeCallbacks(mWaitReportTimer);
        if (!FP.empty(mReportLoadTimeEntries)) {
            reportAll();
        } else {
            reportUnReportUrl();
        }
    }

    public void onCreate(String url) {
        mCreatedTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onCreate, time = %s", mCreatedTime);
    }

    public void onAppear() {
        mAppearTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onAppear, time = %s", mAppearTime);
    }

    public void onCreateFinish() {
        mCreatedFinishTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onCreateFinish, time = %s", mCreatedFinishTime);
    }

    /**
     * WebView 开始 load url 时调用
     */
    public void onLoadUrl(String url) {
        // Sets the load start and the original URL; onPageStarted keeps them when they are already
        // set.
        mOnLoadTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onLoadUrl time:%s", mOnLoadTime);
        mOriginalUrl = getNoParameterUrl(url);
        mOriginUrlParams = UrlHelper.getUrlParameter(url);
    }


    public void onProgressChanged(int newProgress) {

    }

    public void onPageStarted(String url) {
        // Cancels a pending flush, so the last queued entry can still be dropped below if this
        // start is a quick redirect.
        mHandler.removeCallbacks(mReportRunnable);
        mOnPageStartTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onPageStarted, time = %s", mOnPageStartTime);
        String noParameterUrl = getNoParameterUrl(url);

        // The first start without onLoadUrl becomes the original page; a later start for another
        // URL counts as one more redirect.
        if (FP.empty(mOriginalUrl)) {
            // 未经 onLoadUrl 记录初始URL时，直接使用onPageStarted 开始时间
            mOnLoadTime = mOnPageStartTime;
            mOriginalUrl = noParameterUrl;
            mOriginUrlParams = UrlHelper.getUrlParameter(url);
            mIsLoadOriginalUrl = true;
        } else if (mOriginalUrl.equals(noParameterUrl)) {
            mIsLoadOriginalUrl = true;
        } else {
            mRedirectCount++;
        }

        if (mMonitorHandler != null && mStartCpuPercent == 0) {
            mStartCpuPercent = mMonitorHandler.getTotalCpuPercent();
        }
        mOnPageStartUrl = noParameterUrl;

        // If this start comes soon after the last queued entry finished, that entry is treated as
        // a redirect hop and dropped. E.g. finish at 10000 ms, start at 11500 ms, interval 3000 ms
        // gives a delta of 1500, which is under the interval, so the entry is removed.
        if (!FP.empty(mReportLoadTimeEntries)) {
            int index = mReportLoadTimeEntries.size() - 1;
            ISDKEventHandler.WebReportLoadTimeEntry entry =
                    (ISDKEventHandler.WebReportLoadTimeEntry) ListEx.getOrDefault(mReportLoadTimeEntries, index, null);
            long deltaTime = mOnPageStartTime - NumberEx.parseLong(entry.mPageFinishTime, 0L);
            if (deltaTime < mHrefRedirectTimeInterval) {
                ListEx.removeAt(mReportLoadTimeEntries, index);
            }
        }
    }

    /**
     * Builds the JS error entry with the parameter-less URL and the original URL; the WebView id
     * is added only while the WebView is alive.
     */
    public void onJSError(String url, String desc) {
        WebLog.info(TAG, "onJSError, url = %s, desc = %s", url, desc);
        url = getNoParameterUrl(url);
        IErrorResourceHandler.WebReportJSErrorEntry entry = new IErrorResourceHandler.WebReportJSErrorEntry(url);
        entry.setMOriginUrl(mOriginalUrl);
        entry.setMErrorDesc(desc);
        HYWebView webView = mWebRef.get();
        if (webView != null) {
            entry.setMWuid(webView.getIdentifier());
        }
        if (mErrorResourceReport != null) {
            mErrorResourceReport.reportJSErrorEntry(entry);
        }
    }


    public void onPageVisible(String url) {
        mOnPageVisibleTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onPageVisible, time = %s", mOnPageVisibleTime);
    }

    public long getCreatedFinishTime() {
        return mCreatedFinishTime;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    /**
     * Reports a successful load first, then keeps the URL and root view for the blank-screen
     * check, which replaces any check already pending.
     */
    public void onPageFinished(String url, View view) {
        WebLog.debug(TAG, "onPageFinished, url = %s", url);
        report(url, 0, "", false);

        this.mUrl = url;
        this.mRootView = view;

        // 最终的url 检查白屏
        if (mBlankScreenHandler != null) {
            boolean isEnable = mBlankScreenHandler.getEnableBlankCheck();
            if (isEnable) {
                mHandler.removeCallbacks(mWaitReportTimer);
                mHandler.postDelayed(mWaitReportTimer, mBlankScreenHandler.getBlankCheckInterval());
            }
        }
    }

    public void onError(String url, int errorCode, String desc) {
        WebLog.info(TAG, "onError, url = %s, errorCode = %s, desc = %s", url, errorCode, desc);
        report(url, errorCode, desc, false);
    }

    public void setLoadType(LoadType loadType) {
        mLoadType = loadType;
    }

    /**
     * report is called before the URL is recorded, so the first HTTP error for a main-page URL is
     * sent as a load-time entry, while a URL that report rejects as not main-page goes out as an
     * error resource instead.
     */
    public void onReceivedHttpError(String url, int errorCode, String desc) {
        WebLog.info(TAG, "onReceivedHttpError, url = %s, errorCode = %s, desc = %s", url, errorCode, desc);
        String noParameterUrl = getNoParameterUrl(url);
        boolean isRequestMainFrameUrl = report(url, errorCode, desc, false);
        if (!isRequestMainFrameUrl) {
            reportErrorResource(url, errorCode);
        }

        SetEx.add(mOnReceivedHttpErrorUrls, noParameterUrl);
    }

    /**
     * Error-resource entry with the failing URL, the original URL and the code as a string; the
     * WebView id is added when available.
     */
    private void reportErrorResource(String url, int errorCode) {
        IErrorResourceHandler.WebReportErrorResourceEntry errorRsEntry =
                new IErrorResourceHandler.WebReportErrorResourceEntry(url);
        errorRsEntry.setMOriginUrl(mOriginalUrl);
        errorRsEntry.setMErrorCode(String.valueOf(errorCode));

        if (mWebRef != null && mWebRef.get() != null) {
            errorRsEntry.setMWuid(mWebRef.get().getIdentifier());
        }

        if (mErrorResourceReport != null) {
            mErrorResourceReport.reportErrorResourceEntry(errorRsEntry);
        }
    }

    /**
     * see {@link #onError} and {@link #onReceivedHttpError}
     */
    private boolean report(String url, int errorCode, String errorDesc, boolean isAllReport) {
        String noParameterUrl = getNoParameterUrl(url);
        // An entry is accepted when isAllReport is set, when the URL matches the current page
        // start, or when an error occurs on the original URL.
        if (isAllReport || eqUrl(noParameterUrl, mOnPageStartUrl) || (errorCode != 0 && eqUrl(noParameterUrl, mOriginalUrl))) {
        } else {
            // 非主页面请求，直接返回
            return false;
        }

        // Stops a second entry for a URL whose HTTP error was already handled, e.g. onError after
        // onReceivedHttpError.
        if (SetEx.contains(mOnReceivedHttpErrorUrls, noParameterUrl)) {
            return true;
        }

        if (mWebRef == null || mWebRef.get() == null) {
            return true;
        }

        HYWebView webView = mWebRef.get();

        long loadRequestTime = System.currentTimeMillis();
        ISDKEventHandler.WebReportLoadTimeEntry entry = new ISDKEventHandler.WebReportLoadTimeEntry(noParameterUrl);
        entry.mUrlParams = UrlHelper.getUrlParameter(url);
        entry.mErrorCode = String.valueOf(errorCode);
        entry.mLoadType = mLoadType.getType();
        entry.mViewCreate = String.valueOf(mCreatedTime);
        entry.mViewAppear = String.valueOf(mAppearTime);
        entry.mErrorDesc = errorDesc;
        entry.mOriginUrl = mOriginalUrl;
        entry.mOriginUrlParams = mOriginUrlParams;
        entry.mWuid = webView.getIdentifier();
        entry.mBusiType = webView.getBusiType();
        // 0:未重定向; 1:其他重定向; 2:初始URL重定向
        entry.mIsInnerLoad = mRedirectCount > 0 ? "1" : "0";
        entry.mRedirectType = mRedirectCount > 0 ? (mIsLoadOriginalUrl ? "2" : "1") : "0";
        entry.mRedirectCount2 = String.valueOf(mRedirectCount);
        entry.mLoadUrlTime = String.valueOf(mOnLoadTime);
        entry.mPageStartTime = String.valueOf(mOnPageStartTime);
        // The finish, request and inner-load times all use the same moment, taken when this entry
        // is built.
        entry.mPageFinishTime = String.valueOf(loadRequestTime);
        // Without an onPageVisible since the last clear, the visible time falls back to the finish
        // time.
        entry.mPageVisibleTime = mOnPageVisibleTime == 0 ? entry.mPageFinishTime : String.valueOf(mOnPageVisibleTime);
        entry.mLoadRequestTime = String.valueOf(loadRequestTime);
        entry.mInnerLoadTime = String.valueOf(loadRequestTime);
        entry.mCpuOnStart = String.valueOf(mStartCpuPercent);
        entry.mCpuCoreCount = String.valueOf(CpuInfoUtils.INSTANCE.getCpuCoreCount());
        // 添加业务维度
        entry.mBizFields = webView.getReportFieldsBiz();
        entry.mBizDims = webView.getReportDimsBiz();
        // Forced reports are sent at once; others wait for the performance data and then the
        // queue.
        if (isAllReport) {
            reportReal(entry);
        } else {
            getPerformanceDataAndReport(entry);
        }

        clear();

        return true;
    }

    /**
     * Asks the page for window.performance as JSON. The callback comes later, so the entry is
     * queued and the flush is scheduled only after the result arrives, even when it is empty.
     */
    public void getPerformanceDataAndReport(final ISDKEventHandler.WebReportLoadTimeEntry entry) {
        final HYWebView webView = mWebRef.get();
        if (entry != null && webView != null) {
            WebLog.info(TAG, "getPerformanceData...");
            webView.evaluateJavascript("javascript:JSON.stringify(window.performance)", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    HYWebView w = mWebRef.get();
                    int pointer = w == null ? 0 : w.hashCode();
                    if (FP.empty(value) || value.equals("null")) {
                        // nothing
                    } else {
                        Performance perf = null;
                        // The callback value is a JSON-encoded string, so it is parsed once to get
                        // the inner JSON text and again into Performance.
                        String resStr = WebJsonUtils.parseJson(value, String.class);
                        perf = WebJsonUtils.parseJson(resStr, Performance.class);
                        entry.mPerformance = perf;
                        WebLog.info(TAG, "{hyweb load} performance timingInfo: %s, pointer: %s",
                                perf == null ? "" : perf.timing, pointer);
                    }
                    ListEx.add(mReportLoadTimeEntries, entry);
                    mHandler.postDelayed(mReportRunnable, mReportDelay);
                }
            });


        }
    }

    /**
     * Gives the entry the next index and sends it when a handler exists; mHasReport is set either
     * way.
     */
    private void reportReal(ISDKEventHandler.WebReportLoadTimeEntry entry) {
        if (mReport != null) {
            entry.mIndex = String.valueOf(mIndex);
            HYWebView webView = mWebRef.get();
            WebLog.info(TAG, "reportLoadTime:%s", entry.toString());
            mIndex++;
            mReport.reportLoadTime(entry);
        }

        mHasReport = true;
    }

    /**
     * 上报所有缓存的数据
     */
    private void reportAll() {
        // Sends the entries in the order they were queued, then empties the queue.
        for (ISDKEventHandler.WebReportLoadTimeEntry entry : mReportLoadTimeEntries) {
            reportReal(entry);
        }
        ListEx.clear(mReportLoadTimeEntries);
    }

    /**
     * 上报空白屏
     */
    private void reportBlankScreen() {
        // Needs the URL from onPageFinished; the entry is sent with the final URL and the original
        // URL.
        if (FP.empty(mUrl)) {
            return;
        }
        if (mBlankScreenHandler != null) {
            IBlankScreenHandler.WebReportBlankScreenEntry entry = new IBlankScreenHandler.WebReportBlankScreenEntry(mUrl);
            entry.mOriginUrl = mOriginalUrl;
            entry.mBlank = 1;
            mBlankScreenHandler.reportWebBlankScreen(entry);
            WebLog.info(TAG, "report Blank Screen, url = %s", mOriginalUrl);
        }
    }

    /**
     * 上报空url
     */
    public void reportEmptyUrl() {
        // A null URL becomes "", and isAllReport skips URL matching, so the entry is sent at once
        // with the empty-URL code.
        report(null, EMPTY_LOAD_URL_ERROR_CODE, "empty url error.", true);
    }

    public void reportUnReportUrl() {
        // Reports the original URL with code 251 only when nothing was ever sent and an original
        // URL is known.
        if (!mHasReport && !FP.empty(mOriginalUrl)) {
            report(mOriginalUrl, UN_REPORT_ERROR_CODE, "error: does not report url.", true);
        }
    }
}
