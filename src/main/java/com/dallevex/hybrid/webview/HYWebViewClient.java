/*
 * Handles WebView navigation and resource-loading callbacks for an IHYWebView, forwarding page
 * lifecycle, error and video events to optional listeners wrapped as AIDL stubs at construction.
 * Requests pass through a fixed chain. First comes an optional compact client, then the
 * per-business interceptors that OAKWebSdk returns for the view's business type. For resource
 * loads, a custom cache served by HYWebCacheManager with the URL's cookies comes last. The first
 * non-null response or true answer ends the chain; otherwise the WebView loads normally.
 * Visited-history updates also clear the history when the last two entries share a URL.
 */
package com.dallevex.hybrid.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.ClientCertRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.core.ICacheHandler;
import com.dallevex.hybrid.webview.core.IRenderProcessGoneHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.interceptor.IWebRequestIntercept;
import com.dallevex.hybrid.webview.listeners.ICompactWebViewClient;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.listeners.IWebViewPageListener;
import com.dallevex.hybrid.webview.listeners.IWebViewVideoListener;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class HYWebViewClient extends WebViewClient {

    private static final String TAG = "HYWebViewClient";
    /**
     * Set once; several callbacks call it without a null check, so a non-null view is expected.
     */
    private final IHYWebView mWeb;

    /**
     * Each stub below stays null when its listener argument is null, and every forwarding method
     * checks for that before calling.
     */
    private IWebViewLoadListenerAIDL.Stub mListener;

    private IWebViewVideolistenerAIDL.Stub mVideoListener;

    private IWebViewPageListenerAIDL.Stub mPageListener;

    private ICompactWebViewClient mCompactWebViewClient;

    public HYWebViewClient(IHYWebView web, IWebViewLoadListener listener) {
        // Builds a client with no video listener, page listener or compact client, so video,
        // commit-visible and HTTP-error events are dropped, and only the interceptors and the
        // cache decide requests.
        this(web, listener, null, null, null);
    }

    public HYWebViewClient(IHYWebView web, IWebViewLoadListener listener,
                    IWebViewVideoListener videolistener,
                    IWebViewPageListener pageListener,
                    ICompactWebViewClient client) {
        mWeb = web;
        if (listener != null) {
            // Adapts the plain load listener to the AIDL interface; the AIDL onPageStarted carries
            // only the URL, so the listener's second argument is always null.
            mListener = new IWebViewLoadListenerAIDL.Stub() {
                @Override
                public void onDomContentLoaded(String url) throws RemoteException {
                    listener.onDomContentLoaded(url);
                }

                @Override
                public void onPageFinished(String url) throws RemoteException {
                    listener.onPageFinished(url);
                }

                @Override
                public void onPageStarted(String url) throws RemoteException {
                    listener.onPageStarted(url, null);
                }

                @Override
                public void onProgressChanged(int progress) throws RemoteException {
                    listener.onProgressChanged(progress);
                }

                @Override
                public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                    listener.onReceivedError(errorCode, description, failingUrl);
                }
            };
        }

        if (videolistener != null) {
            mVideoListener = new IWebViewVideolistenerAIDL.Stub() {

                @Override
                public void onVideoPlay() throws RemoteException {
                    videolistener.onVideoPlay();
                }
            };
        }

        if (pageListener != null) {
            mPageListener = new IWebViewPageListenerAIDL.Stub() {
                @Override
                public void onPageCommitVisible(String url) throws RemoteException {
                    pageListener.onPageCommitVisible(url);
                }

                @Override
                public void onReceivedHttpError(String url, int statusCode) throws RemoteException {
                    pageListener.onReceivedHttpError(url, statusCode);
                }
            };
        }

        if (client != null) {
            // Delegates the three calls this client consults: both forms of URL-loading override
            // and request-based interception.
            mCompactWebViewClient = new ICompactWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return client.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return client.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return client.shouldInterceptRequest(view, request);
                }
            };
        }
    }

    private WebResourceResponse filterRequest(String url) {
        return null;
    }

    private void checkVideoPlay(String url) {
        // Drops the query before the suffix test: "v.mp4?t=1" becomes "v.mp4" and fires
        // onVideoPlay. The test is case-sensitive and does not remove a fragment, so "v.MP4" and
        // "v.mp4#x" do not match.
        String vodUrl = url.split("\\?")[0];
        if (vodUrl.endsWith(".mp4") || vodUrl.endsWith(".m3u8")) {
            if (mVideoListener != null) {
                try {
                    mVideoListener.onVideoPlay();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decides whether a resource request may be served from the custom cache; every check below
     * must pass in turn, and the first failing one returns false.
     */
    private boolean enableCustomCache(String requestUrl) {
        String originUrl = mWeb.getOriginalUrl();
        String hostUrl = UrlHelper.getHostUrl(originUrl);
        if (mWeb == null || TextUtils.isEmpty(originUrl) || TextUtils.isEmpty(requestUrl) || TextUtils.isEmpty(hostUrl)) {
            return false;
        }

        WebLog.debug(TAG, "enableCustomCache, originUrl: %s, requestUrl: %s", originUrl, requestUrl);

        // Caching stays off unless OAKWebSdk returns a handler for this business type and that
        // handler enables it.
        ICacheHandler cacheHandler = OAKWebSdk.getCacheHandler(mWeb.getBusiType());
        if (cacheHandler == null || !cacheHandler.enableCustomCache()) {
            return false;
        }

        List<String> hostWhiteList = cacheHandler.getHostWhiteList();
        if (hostWhiteList == null) {
            hostWhiteList = new ArrayList<>();
        }

        WebLog.debug(TAG, "enableCustomCache, hostWhiteList: %s", hostWhiteList);

        boolean isFind = false;
        // Suffix match on the page host: the entry "x.com" matches "a.x.com" and also "abx.com". A
        // null or empty white list matches nothing, so caching stays off.
        for (String host : hostWhiteList) {
            if (hostUrl.endsWith(host)) {
                isFind = true;
                break;
            }
        }

        if (!isFind) {
            return false;
        }

        List<String> hostBlackList = cacheHandler.getUrlBlackList();
        WebLog.debug(TAG, "enableCustomCache, hostBlackList: %s", hostBlackList);
        // Black-list entries are substrings tested against the page URL, not the request URL, so
        // one entry turns off caching for every resource of a matching page.
        if (hostBlackList != null && ListEx.size(hostBlackList) != 0) {
            for (String url : hostBlackList) {
                if (originUrl.contains(url)) {
                    return false;
                }
            }
        }

        List<String> extensionBlackList = cacheHandler.getExtensionBlackList();
        WebLog.debug(TAG, "enableCustomCache, extensionBlackList: %s", extensionBlackList);

        // Extension matching is exact through ListEx.contains; a request whose extension comes
        // back empty skips this check and can still be cached.
        String extension = HYWebCacheManager.Companion.getFileExtensionFromUrl(requestUrl);
        if (extensionBlackList != null && !TextUtils.isEmpty(extension)) {
            if (ListEx.contains(extensionBlackList, extension)) {
                return false;
            }
        }

        WebLog.debug(TAG, "enableCustomCache true, extension: %s, requestUrl:%s, hostUrl:%s", extension, requestUrl, hostUrl);
        return true;
    }

    /**
     * Compares the newest history entry with the one before it, and fewer than two entries never
     * clears. For history [a, b, b] the last two URLs are equal, so the caller clears the list.
     */
    private boolean needClearHistory(WebView view) {
        WebBackForwardList list = view.copyBackForwardList();
        if (list.getSize() < 2) {
            return false;
        }

        String last1Url = list.getItemAtIndex(list.getSize() - 2).getUrl();
        String last2Url = list.getItemAtIndex(list.getSize() - 1).getUrl();

        return last2Url.equals(last1Url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReloaded) {
        WebLog.info(TAG, "doUpdateVisitedHistory, url: %s, isReloaded:%s", url, isReloaded);
        super.doUpdateVisitedHistory(view, url, isReloaded);
        // The view learns of the visit before the duplicate check, so it sees every update even
        // when the history is then cleared.
        mWeb.doUpdateVisitedHistory(url, isReloaded);
        if (needClearHistory(view)) {
            WebLog.debug(TAG, "doUpdateVisitedHistory, clearHistory");
            mWeb.clearHistory();
        }
    }

    /**
     * Not a WebViewClient callback; it forwards a DOM-content-loaded event to the load listener
     * whenever other code calls it.
     */
    public void onDomContentLoaded(IHYWebView webView, String url) {
        // As in every forwarding method here, listener exceptions are caught and printed so they
        // never reach the WebView callback.
        if (mListener != null) {
            try {
                mListener.onDomContentLoaded(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (mPageListener != null) {
            try {
                mPageListener.onPageCommitVisible(url);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mListener != null) {
            try {
                mListener.onPageFinished(url);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mListener != null) {
            try {
                mListener.onPageStarted(url);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);

        WebLog.info(TAG, "onReceivedClientCertRequest");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        WebLog.error(TAG, "[onReceivedError] error code: %s, descrip: %s, url:%s", errorCode, description, failingUrl);

        if (mListener != null) {
            try {
                mListener.onReceivedError(errorCode, description, failingUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        // Reported only when both request and response are present; the page listener gets the
        // full request URL and status code, for example 404 for a missing image.
        if (errorResponse != null && request != null) {
            WebLog.error(TAG, "[onReceivedHttpError] status code=%s, request url:%s", errorResponse.getStatusCode(), request.getUrl());
            if (mPageListener != null) {
                try {
                    mPageListener.onReceivedHttpError(request.getUrl().toString(), errorResponse.getStatusCode());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Reading the error details sits inside try, so a failure while logging cannot stop the
        // base handler below from running.
        if (error != null) {
            try {
                WebLog.error(TAG, "[onReceivedSslError] error=%s, url: %s", error.getPrimaryError(), error.getUrl());
            } catch (Throwable e) {
                WebLog.error(TAG, "[onReceivedSslError] e: %s", e);
            }
        }

        if (handler != null) {
            WebLog.error(TAG, "continue proceed with ssl error");
        }
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

        // Only HYWebView instances are passed to the per-business handler, whose answer is
        // returned as is; otherwise the base behavior applies.
        if (mWeb != null && view instanceof HYWebView) {
            IRenderProcessGoneHandler handler = OAKWebSdk.getRenderProcessGoneHandler(mWeb.getBusiType());
            if (handler != null) {
                return handler.onRenderProcessGone((HYWebView) view, detail);
            }
        }

        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Null means the WebView fetches the resource itself, which is also the outcome when no
        // stage below produces a response.
        if (null == request || null == request.getUrl()) {
            return null;
        }

        // The compact client has the first say; a null answer from it falls through to the rest of
        // the chain.
        if (mCompactWebViewClient != null) {
            WebResourceResponse response = mCompactWebViewClient.shouldInterceptRequest(view, request);
            if (response != null) {
                return response;
            }
        }

        String url = request.getUrl().toString();
        WebLog.info(TAG, "shouldInterceptRequestV2, url: %s", TextUtils.isEmpty(url) ? "null" : url);

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // 检测是否为视频播放
        checkVideoPlay(url);

        WebResourceResponse response = filterRequest(url);
        if (response != null) {
            return response;
        }

        IHYWebView hywv = mWeb;
        if (hywv == null) {
            return null;
        }

        // Interceptors run in list order, and the first non-null response is returned, so later
        // interceptors and the cache are skipped.
        List<IWebRequestIntercept> intercepters = OAKWebSdk.getRequestIntercepters(hywv.getBusiType());
        for (IWebRequestIntercept intercept : intercepters) {
            if (intercept != null) {
                WebResourceResponse interceptResponse = intercept.shouldInterceptRequest(mWeb, request);
                if (interceptResponse != null) {
                    return interceptResponse;
                }
            }
        }
        // 缓存拦截
        if (enableCustomCache(url)) {
            // Cookies for the request URL go to the cache manager with the request and the view; a
            // null result leaves response null, so the WebView loads normally.
            String cookies = HYWebCookieManager.getInstance().getCookies(url);
            WebLog.debug(TAG, "getCookies, url:%s", url);
            long beginTime = System.currentTimeMillis();
            response = HYWebCacheManager.Companion.getInstance().interceptRequest(request, cookies, mWeb);
            if (response != null) {
                WebLog.info(TAG, "{hyweb load} WebResourceResponse, status:%s, coast time:%s, url:%s, pointer:%s",
                        response.getStatusCode(), System.currentTimeMillis() - beginTime, UrlHelper.getNoParameterUrl(url), mWeb.hashCode());
            }
        }

        return response;
    }

    /**
     * The string-only form runs just the video check; the compact client, interceptors and cache
     * are not consulted here.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebLog.debug(TAG, "shouldInterceptRequest, url: %s", TextUtils.isEmpty(url) ? "null" : url);
        if (url == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // 检测是否为视频播放
        checkVideoPlay(url);

        return filterRequest(url);
    }

    /**
     * True stops the WebView from loading the URL. The compact client is asked first, then each
     * interceptor until one claims the URL; if none claims it, false lets the load continue.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebLog.info(TAG, "{hyweb load} shouldOverrideUrlLoading, url: %s, pointer:%s",
                TextUtils.isEmpty(url) ? "null" : url, mWeb.hashCode());
        boolean intercept = false;
        if (mCompactWebViewClient != null && mCompactWebViewClient.shouldOverrideUrlLoading(view, url)) {
            intercept = true;
            return intercept;
        }
        List<IWebInterceptor> intercepters = OAKWebSdk.getIntercepters(mWeb.getBusiType());

        if (intercepters != null && intercepters.size() > 0) {
            for (IWebInterceptor interceptor : intercepters) {
                if (interceptor != null && interceptor.shouldInterceptURL(mWeb, url)) {
                    intercept = true;
                    break;
                }
            }
        }

        return intercept;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Follows the same chain as the string form, using the request's URL.
        if (mCompactWebViewClient != null && mCompactWebViewClient.shouldOverrideUrlLoading(view, request)) {
            return true;
        }

        List<IWebInterceptor> intercepters = OAKWebSdk.getIntercepters(mWeb.getBusiType());
        if (intercepters != null && intercepters.size() > 0) {
            for (IWebInterceptor interceptor : intercepters) {
                if (interceptor != null && interceptor.shouldInterceptURL(mWeb, request.getUrl().toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exposes the base class's default decision to code outside the chain; the view must be a
     * HYWebView, or the cast throws ClassCastException.
     */
    public boolean superShouldOverrideUrlLoading(IHYWebView webView, String url) {
        return super.shouldOverrideUrlLoading((HYWebView) webView, url);
    }
}
