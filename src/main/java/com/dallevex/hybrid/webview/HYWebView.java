/*
 * A WebView subclass that configures its settings and hands itself to the client and chrome client
 * objects it installs. It implements the listener interfaces whose callbacks it forwards. Page
 * lifecycle events go first to a MonitorCenter, then to optional AIDL listeners (whose exceptions
 * are caught and printed), then to optional local listeners. Loads are recorded in mUrl or
 * mHtmlString so that refresh can replay the last one. Touch and scroll handling goes to an
 * IHYWebViewCallbackClient when one is set, and the super_ methods give that client a way back to
 * the default WebView behaviour. destroy detaches everything and must be the last call on the
 * view.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.HYWebUncaughtExceptionHandler;
import com.dallevex.hybrid.webview.listeners.ICompactWebChromeClient;
import com.dallevex.hybrid.webview.listeners.ICompactWebViewClient;
import com.dallevex.hybrid.webview.listeners.IOnScrollChangedListener;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.listeners.IWebViewPageListener;
import com.dallevex.hybrid.webview.listeners.IWebViewVideoListener;
import com.dallevex.hybrid.webview.report.MonitorCenter;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.MapEx;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class HYWebView extends WebView implements IHYWebView,
        DownloadListener, IWebViewLoadListener, IUpdateHistoryListener,
        IWebViewVideoListener, IWebViewPageListener, ICompactWebViewClient, ICompactWebChromeClient {

    /**
     * The last URL passed to the platform load, after fillUrl has been applied; refresh reloads it
     * when the last load was not an HTML string.
     */
    protected String mUrl;
    /**
     * Chooses what refresh replays: true after loadDataWithBaseURL(String), false after loadUrl.
     */
    private boolean mLoadHtmlString;
    private static final String TAG = "HYWebView";

    /**
     * Field initializers run after the WebView super constructor returns and before init, so
     * getContext() is already valid here and both clients exist when init installs them.
     */
    private HYWebViewClient mWebViewClient = new HYWebViewClient(this, this, this, this, this);
    private HYWebChromeClient mChromeClient = new HYWebChromeClient(getContext(), this, this, this);

    /**
     * Starts as the SDK default and decides which monitor and download handlers OAKWebSdk returns
     * for this view.
     */
    private String mBusiType = OAKWebSdk.getDefaultBusiType();

    /**
     * Stays -1 until setRemoteId is called.
     */
    private long mRemoteId = -1L;

    /**
     * Set to null by destroy, so every use below is null-checked and monitor reporting stops after
     * destruction.
     */
    private MonitorCenter mMonitorCenter = new MonitorCenter(this);

    private String mHtmlString;
    private Map<String, Object> mExtraData;
    private IWebViewLoadListener mLoadListener;



    private IUpdateHistoryListener mUpdateHistoryListener;
    private ICompactWebViewClient mCompactWebViewClient;
    private ICompactWebChromeClient mCompactWebChromeClient;
    private ITitleListener mTitleListener;
    private IOnScrollChangedListener mOnScrollChangedListener;
    private String mIdentifier;
    /**
     * Makes onAttachedToWindow report onAppear only on the first attach; detaching and reattaching
     * the view reports nothing more.
     */
    private boolean mFirstAttachedToWindow = true;
    /**
     * Holds the first non-empty URL passed through loadUrl and is never overwritten by later
     * loads, so it keeps pointing at the entry page while the user navigates. It is also the URL
     * given with JS console errors.
     */
    private String mOriginalUrl;
    private IWebViewPageListenerAIDL mPageListenerAIDL;

    /**
     * Starts as UNDEFINED, so the first configuration change logs unless the reported orientation
     * is also undefined.
     */
    private int mLastOrientation = Configuration.ORIENTATION_UNDEFINED;

    private IWebViewVideolistenerAIDL mVideoListenerAIDL;
    private IWebViewLoadListenerAIDL mLoadListenerAIDL;
    private IHYWebViewCallbackClient mWebViewCallbackClient;


    public HYWebView(Context context) {
        super(context);
        init(context);
    }

    public HYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HYWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 处理未捕获异常的问题
     */
    private void handleUncaughtException() {
        try {
            // Looks up the class by name and calls its static getHandler through reflection
            // (invoke with a null receiver), then installs HYWebUncaughtExceptionHandler on the
            // thread that runs that handler's looper.
            Class<?> webViewWorkerClass = Class.forName("android.webkit.WebViewWorker");
            Method method = webViewWorkerClass.getDeclaredMethod("getHandler");
            method.setAccessible(true);

            // If the class or method does not exist, or anything else throws, the catch below
            // leaves every thread's handler unchanged.
            Handler handler = (Handler) method.invoke(null);
            Thread thread = handler.getLooper().getThread();
            thread.setUncaughtExceptionHandler(new HYWebUncaughtExceptionHandler());
        } catch (Exception exp) {
            // 忽略
        }
    }



    protected void init(Context pContext) {
        // The identifier has the form "<monitor uuid>_<epoch seconds>_<hashCode>". It must be
        // built before the monitor's onCreate, which receives it. getBusiType here returns the SDK
        // default, because mBusiType has only its field initializer at this point.
        mIdentifier = OAKWebSdk.getMonitorHandler(getBusiType()).getUUID() + "_" + System.currentTimeMillis() / 1000 + "_" + hashCode();
        if(mMonitorCenter != null){
            mMonitorCenter.onCreate(getIdentifier());
        }
        // Settings are applied before the clients are installed, so the first page load already
        // uses them.
        reloadSettings();
        setDownloadListener(this);
        setWebChromeClient(mChromeClient);
        setWebViewClient(mWebViewClient);

        setFocusableInTouchMode(true);
        handleUncaughtException();
        if(isDebuggable()){
            // This call is static and turns on remote debugging for every WebView in the process,
            // not just this one. It is reached only when a subclass overrides isDebuggable.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Registers this view with the cookie manager. destroy unregisters it, so every
        // constructed view must eventually be destroyed.
        HYWebCookieManager.getInstance().register(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        WebLog.info(TAG,"[init]");
        if(mMonitorCenter != null){
            mMonitorCenter.onCreateFinish();
        }
        WebLog.info(TAG, "{hyweb load} onViewCreated, pointer: %s", hashCode());
    }

    @Override
    public boolean isDebuggable(){
        return false;
    }

    /**
     * Falls back to the SDK default when given an empty type, so mBusiType never becomes empty
     * through this path.
     */
    private void setBusiType(String businessType) {
        businessType = FP.empty(businessType) ? OAKWebSdk.getDefaultBusiType() : businessType;
        mBusiType = businessType;
    }


    private void reloadSettings() {
        WebSettings settings = getSettings();
        try {
            // If enabling JavaScript throws, the error is logged and the remaining settings are
            // still applied.
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            WebLog.error(TAG, e.toString());
        }
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The cache mode is changed only when disabling is requested; otherwise the platform's
        // default mode is left in place.
        if (isCacheDisabled()) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (allowMixedContent()) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } else {
            // Plain-HTTP images and media still load; plain-HTTP scripts do not.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The four protected hooks below set the defaults: password saving off, file access off,
        // mixed content in compatibility mode, and cache left on. Subclasses override them to
        // change this.
        if (disableSavePassword()) {
            settings.setSavePassword(false);
        }

        if (disableAccessLocalFiles()) {
            settings.setAllowFileAccess(false);
        }
    }

    protected boolean disableSavePassword() {
        return true;
    }

    protected boolean disableAccessLocalFiles() {
        return true;
    }

    protected boolean allowMixedContent() {
        return false;
    }

    protected boolean isCacheDisabled() {
        return false;
    }

    public void setCompactWebViewClient(ICompactWebViewClient pClient) {
        mCompactWebViewClient = pClient;
    }

    public void setCompactWebChromeClient(ICompactWebChromeClient pClient) {
        mCompactWebChromeClient = pClient;
    }


    @Override
    public void addJavascriptInterface(int type) {
    }

    public View getView() {
        return this;
    }


    /**
     * 返回当前WebView的业务类型
     */
    @Override
    public String getBusiType() {
        return mBusiType;
    }

    public void setExtraData(Map<String, Object> data) {
        mExtraData = data;
    }

    /**
     * 返回webView启动数据
     *
     * @return 额外的数据
     */
    @Override
    @Nullable
    public Map<String, Object> getExtraData() {
        return mExtraData;
    }

    public void setVideoListener(IWebViewVideolistenerAIDL pVideoListenerAIDL) {
        mVideoListenerAIDL = pVideoListenerAIDL;
    }

    @Override
    public void setHYLoadListener(IWebViewLoadListenerAIDL pListener) {
        mLoadListenerAIDL = pListener;
    }

    @Override
    public void setHYBackgroundColor(int pColor) {
        setBackgroundColor(pColor);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    public void setUpdateHistoryListener(IUpdateHistoryListener listener) {
        mUpdateHistoryListener = listener;
    }

    @Override
    public void setLayerType(int layerType) {
        super.setLayerType(layerType, null);
    }

    @Override
    public void setUserAgentString(String ua) {
        // getSettings is null-checked so the call becomes a no-op instead of throwing.
        if (getSettings() != null) {
            getSettings().setUserAgentString(ua);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void evaluateJavascript(final String script, final ValueCallback<String> resultCallback) {
        // WebView calls must run on the main thread. From any other thread the script is posted to
        // the view's queue and runs later, so resultCallback fires after this method has already
        // returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    HYWebView.super.evaluateJavascript(script, resultCallback);
                }
            });
        } else {
            super.evaluateJavascript(script, resultCallback);
        }
    }

    @Override
    public String getUserAgentString() {
        if (getSettings() != null) {
            return getSettings().getUserAgentString();
        }
        // Returns an empty string, not null, when no settings object is available.
        return "";
    }


    @Override
    public long getRemoteId() {
        return mRemoteId;
    }


    @Override
    public void setRemoteId(long remoteId) {
        mRemoteId = remoteId;
    }

    public void setTitleListener(ITitleListener listener) {
        mTitleListener = listener;
    }

    public void setOnScrollChangeListener2(IOnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }



    // 上报用的业务维度和字段

    public Map<String, String> getReportDimsBiz() {
        // Each call returns a new empty map; subclasses override both methods to add business
        // dimensions and fields to reports.
        return new HashMap<>();
    }

    public Map<String, String> getReportFieldsBiz() {
        return new HashMap<>();
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Without a delegate, returns false so that no new window is created for the page.
        if (mCompactWebChromeClient != null) {
            return mCompactWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return false;
    }

    @Override
    public boolean onShowFileChooser(WebView pWebView, ValueCallback<Uri[]> pFilePathCallback, WebChromeClient.FileChooserParams pFileChooserParams) {
        if (mCompactWebChromeClient != null) {
            return mCompactWebChromeClient.onShowFileChooser(pWebView, pFilePathCallback, pFileChooserParams);
        }
        return false;
    }

    // =================================================== 代理 ===================================================

    /**
     * 通知业务层的请求拦截回调，本身始终不拦截
     *
     * @param webView 　承载web页面的view
     * @param request 网络请求的实体类 参见 {@link WebResourceRequest}
     * @return 始终为 null
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // The delegate's return value is discarded, so it can observe requests but cannot replace
        // a response.
        if (mCompactWebViewClient != null) {
            mCompactWebViewClient.shouldInterceptRequest(webView, request);
        }
        return null;
    }

    /**
     * 拦截WebView控制台消息
     *
     * @param consoleMessage
     */
    public void onConsoleMessage(ConsoleMessage consoleMessage) {
        WebLog.debug(TAG, "{hyweb console}[CONSOLE], pointer: %s, " +
                " %s/%s/%s", hashCode(), consoleMessage.lineNumber(), consoleMessage.sourceId(), consoleMessage.message());
        // Only ERROR-level messages are reported to the monitor. They are reported against
        // mOriginalUrl, the entry URL, not the page that produced the message.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            if (null != mMonitorCenter) {
                mMonitorCenter.onJSError(mOriginalUrl, consoleMessage.message());
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // When a callback client is set, the default super behaviour is skipped entirely here and
        // in the touch and scroll overrides below. The client must call the matching super_ method
        // if it wants WebView's normal handling.
        if (mWebViewCallbackClient != null) {
            mWebViewCallbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, this);
        } else {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    /**
     * 先通知滚动监听，再交给回调客户端处理
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The scroll listener is notified even when a callback client takes over the rest of the
        // handling.
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChange(this, l, t, oldl, oldt);
        }
        if (mWebViewCallbackClient != null) {
            mWebViewCallbackClient.onScrollChanged(l, t, oldl, oldt, this);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void computeScroll() {
        if (mWebViewCallbackClient != null) {
            mWebViewCallbackClient.computeScroll(this);
        } else {
            super.computeScroll();
        }
    }


    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (mWebViewCallbackClient != null) {
            return mWebViewCallbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, this);
        } else {
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mWebViewCallbackClient != null) {
            return mWebViewCallbackClient.onInterceptTouchEvent(event, this);
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mWebViewCallbackClient != null) {
            return mWebViewCallbackClient.onTouchEvent(event, this);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mWebViewCallbackClient != null) {
            return mWebViewCallbackClient.dispatchTouchEvent(event, this);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // super runs first. Logging happens only on an actual change, but the orientation is
        // recorded every time. Any orientation that is not landscape is logged as "portrait".
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation != mLastOrientation){
            WebLog.info(TAG, "{hyweb load} onConfigurationChanged, orientation:%s, pointer:%s",
                    newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait",
                            hashCode());
        }
        mLastOrientation = newConfig.orientation;
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(mFirstAttachedToWindow){
            if(mMonitorCenter != null){
                mMonitorCenter.onAppear();
            }
            mFirstAttachedToWindow = false;
        }
    }

    /**
     * The super_ methods let a callback client reach WebView's own implementation without
     * re-entering the overrides above, which would send the call back to the client in a loop.
     */
    @SuppressWarnings("unused")
    public void super_computeScroll() {
        super.computeScroll();
    }

    @SuppressWarnings("unused")
    public boolean super_dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @SuppressWarnings("unused")
    public boolean super_onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @SuppressWarnings("unused")
    public boolean super_onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressWarnings("unused")
    public boolean super_overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                      int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                      int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @SuppressWarnings("unused")
    public void super_onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @SuppressWarnings("unused")
    public void super_onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setWebViewCallbackClient(IHYWebViewCallbackClient webViewCallbackClient) {
        this.mWebViewCallbackClient = webViewCallbackClient;
    }


    @Override
    public void onProgressChanged(int newProgress) {
        WebLog.debug(TAG,  "onProgressChanged, new progress = %s", newProgress);
        // The order is monitor, then remote listener, then local listener. A failing remote call
        // is caught and printed so that it cannot stop the local listener from being notified.
        if(mMonitorCenter != null){
            mMonitorCenter.onProgressChanged(newProgress);
        }
        if(mLoadListenerAIDL != null){
            try{
                mLoadListenerAIDL.onProgressChanged(newProgress);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }
        }
        if(mLoadListener != null){
            mLoadListener.onProgressChanged(newProgress);
        }
    }

    public void onCloseWindow(WebView window) {
        // 不处理关闭窗口
    }


    @Override
    public boolean isJsAlertEnabled(String message) {
        return false;
    }

    /**
     * 供子类补全url，默认原样返回
     * @param url 输入url
     * @return 输出url
     */
    protected String fillUrl(String url) {
        return url;
    }

    @Override
    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // An empty URL is reported and dropped without touching mUrl, so a later refresh still
        // reloads the previous page.
        if(FP.empty(url)){
            if(mMonitorCenter != null){
                mMonitorCenter.reportEmptyUrl();
            }
            return;
        }
        if(mMonitorCenter != null){
            if(!FP.empty(url) && url.startsWith("file://")){
                mMonitorCenter.setLoadType(MonitorCenter.LoadType.FILE);
            }
            else{
                mMonitorCenter.setLoadType(MonitorCenter.LoadType.URL);
            }
        }
        mUrl = fillUrl(url);
        // Only the first load sets mOriginalUrl and tells the monitor onLoadUrl; later loadUrl
        // calls, including refresh, skip both.
        if(FP.empty(mOriginalUrl)){
            mOriginalUrl = mUrl;
            if(mMonitorCenter != null){
                mMonitorCenter.onLoadUrl(mUrl);
            }
        }
        mLoadHtmlString = false;
        // The log shows the URL as passed in, before fillUrl; the page actually loads mUrl.
        WebLog.info(TAG, "{hyweb load} loadUrl, url: %s, pointer: %s", url, hashCode());
        // A null header map picks the single-argument platform overload; a non-null map is passed
        // through unchanged.
        if (additionalHttpHeaders == null) {
            super.loadUrl(mUrl);
        } else {
            super.loadUrl(mUrl, additionalHttpHeaders);
        }
    }

    /**
     * Sets neither mUrl nor mOriginalUrl. The content is loaded with a null base URL and a null
     * history URL as UTF-8 text/html, and is kept so that refresh can load it again.
     */
    public void loadDataWithBaseURL(String htmlContent)  {
        if (mMonitorCenter != null) {
            mMonitorCenter.setLoadType(MonitorCenter.LoadType.HTML_STRING);
        }
        mHtmlString = htmlContent;
        mLoadHtmlString = true;
        loadDataWithBaseURL(null,htmlContent, "text/html", "UTF-8", null);
    }

    @Override
    public void onReceivedHttpError(String url, int errorCode) {
        // HTTP errors go only to the monitor and the page AIDL listener; the local load listener
        // is not told.
        WebLog.info(TAG, "{hyweb load} onReceivedHttpError, errorCode: %s, url: %s, pointer: %s", errorCode, url, hashCode());
        if(mMonitorCenter != null){
            mMonitorCenter.onReceivedHttpError(url, errorCode, "server error code.");
        }
        if(mPageListenerAIDL != null){
            try{
                mPageListenerAIDL.onReceivedHttpError(url, errorCode);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }
        }
    }

    public void setPageListenerAIDL(IWebViewPageListenerAIDL pPageListenerAIDL) {
        mPageListenerAIDL = pPageListenerAIDL;
    }

    @Override
    public void onPageCommitVisible(String url) {
        // Logs strip the query parameters from the URL, but the monitor and the listener receive
        // the full URL.
        WebLog.info(TAG, "{hyweb load} onPageCommitVisible, url: %s, pointer: %s", UrlHelper.getNoParameterUrl(url), hashCode());
        if(mMonitorCenter != null){
            mMonitorCenter.onPageVisible(url);
        }
        if(mPageListenerAIDL != null){
            try{
                mPageListenerAIDL.onPageCommitVisible(url);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        WebLog.info(TAG, "{hyweb load} onPageStarted, url: %s, pointer: %s", UrlHelper.getNoParameterUrl(url), hashCode());
        if(mMonitorCenter != null){
            mMonitorCenter.onPageStarted(url);
        }
        if(mLoadListenerAIDL != null){
            try{
                mLoadListenerAIDL.onPageStarted(url);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }
        }
        if(mLoadListener != null){
            mLoadListener.onPageStarted(url, favicon);
        }
    }

    public String getExtUuid(){
        // Returns the value only when it is stored as a String. A missing key, a null map or a
        // value of another type all give null.
        if(mExtraData != null){
            Object extUid = MapEx.getOrDefault(mExtraData, "extUuid", null);
            if(extUid instanceof String){
                return (String) extUid;
            }
        }
        return null;
    }
    public String getExtVersion(){
        if(mExtraData != null){
            Object extVersion = MapEx.getOrDefault(mExtraData, "extVersion", null);
            if(extVersion instanceof String){
                return (String) extVersion;
            }
        }
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Without a delegate, returns false, so WebView loads the URL itself.
        if (mCompactWebViewClient != null) {
            return mCompactWebViewClient.shouldOverrideUrlLoading(webView, url);
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        if (mCompactWebViewClient != null) {
            return mCompactWebViewClient.shouldOverrideUrlLoading(webView, request);
        }
        return false;
    }




    /**
     * 拦截webView的下载
     *
     * @param url                下载链接
     * @param userAgent          userAgent
     * @param contentDisposition contentDisposition
     * @param mimetype           资源的媒体类型
     * @param contentLength      文件长度
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        WebLog.info(TAG, "[onDownloadStart] url = %s", url);
        // The handler is looked up by business type on every download. When none is registered,
        // the download is only logged and nothing else happens.
        IWebDownloadHandler webDownloadHandler = OAKWebSdk.getDownloadHandler(getBusiType());
        if (webDownloadHandler != null) {
            webDownloadHandler.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

    protected void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // 直接授予位置权限
        callback.invoke(origin, true, false);
    }



    @Override
    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    /**
     * Passes mOriginalUrl to UrlHelper even when no URL has been loaded yet and the field is still
     * null.
     */
    public String getOriginalUrlNoParams() {
        return UrlHelper.getNoParameterUrl(mOriginalUrl);
    }


    public String getIdentifier(){
        return mIdentifier;
    }

    @Override
    public void onReceivedError(int errorCode, String description, String url) {
        WebLog.info(TAG, "{hyweb load} onReceivedError, errorCode: %s, desc: %s, url: %s, pointer: %s",
                errorCode, description, url, hashCode());
        if(mMonitorCenter != null){
            mMonitorCenter.onError(url, errorCode, description);
        }
        // Follows the same monitor, remote, local order as onProgressChanged, and a failing remote
        // call is swallowed in the same way.
        if(mLoadListenerAIDL != null){
            try {
                mLoadListenerAIDL.onReceivedError(errorCode, description, url);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }
        }
        if(mLoadListener != null){
            mLoadListener.onReceivedError(errorCode, description, url);
        }
    }

    @Override
    public void onPageFinished(String url) {

        WebLog.info(TAG, "{hyweb load} onPageFinished, url: %s, pointer: %s", UrlHelper.getNoParameterUrl(url), hashCode());
        if(mMonitorCenter != null){
            // Unlike the other callbacks, the monitor also receives this view on page finish.
            mMonitorCenter.onPageFinished(url,this);
        }


        if(mLoadListenerAIDL != null){
            try{
                mLoadListenerAIDL.onPageFinished(url);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }
        }
        if(mLoadListener != null){
            mLoadListener.onPageFinished(url);
        }
    }

    @Override
    public void onDomContentLoaded(String url) {
        WebLog.info(TAG, "{hyweb load} onDomContentLoaded, url: %s, pointer: %s", UrlHelper.getNoParameterUrl(url), hashCode());
        // DOM-ready is not reported to the monitor; it goes only to the two load listeners.
        if(mLoadListenerAIDL != null){
            try{
                mLoadListenerAIDL.onDomContentLoaded(url);
            }
            catch (Exception exp){
                exp.printStackTrace();
            }
        }
        if(mLoadListener != null){
            mLoadListener.onDomContentLoaded(url);
        }
    }

    public void setLoadListener(IWebViewLoadListener listener) {
        // A null argument is ignored, so this method cannot clear the listener; only destroy sets
        // it to null.
        if(listener == null){
            return;
        }
        mLoadListener = listener;
    }

    @Override
    public void refresh() {
        // Replays the most recent load. An HTML string goes through loadDataWithBaseURL again.
        // Otherwise mUrl goes through loadUrl, which applies fillUrl to the already-filled URL and
        // skips the onLoadUrl report because mOriginalUrl is set.
        if (mLoadHtmlString) {
            loadDataWithBaseURL(mHtmlString);
        } else {
            loadUrl(mUrl);
        }
    }

    @Override
    public void destroy() {
        // The monitor is finished and then dropped, so any WebView callbacks that arrive during
        // teardown skip monitoring.
        if(mMonitorCenter != null){
            mMonitorCenter.onDestroy();
            mMonitorCenter = null;
        }
        mLoadListenerAIDL = null;
        mLoadListener = null;
        mCompactWebViewClient = null;
        mCompactWebChromeClient = null;
        // Both clients are detached before the platform destroy, so the clients stop passing
        // events to this view.
        setWebViewClient(null);
        setWebChromeClient(null);
        //移除掉cookie更新的监听
        HYWebCookieManager.getInstance().unregister(this);
        // The view is removed from its parent before super.destroy, since a destroyed WebView must
        // not remain in the view hierarchy.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        WebLog.info(TAG, "{hyweb load} onDestroy, pointer: %s", hashCode());
        super.destroy();
    }


    @Override
    public void onVideoPlay() {

        if(mVideoListenerAIDL != null){
            try{
                mVideoListenerAIDL.onVideoPlay();
            }
            catch (RemoteException exp){
                exp.printStackTrace();
            }
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if(mTitleListener != null){
            mTitleListener.onReceivedTitle(title);
        }
    }

    @Override
    public void doUpdateVisitedHistory(String pUrl, boolean pIsReload) {
        if(mUpdateHistoryListener != null){
            mUpdateHistoryListener.doUpdateVisitedHistory(pUrl, pIsReload);
        }
    }

    @Override
    public HYWebViewClient getWebViewClient() {
        // Returns the client built at construction even after destroy has set the view's own
        // client to null.
        return mWebViewClient;
    }
}
