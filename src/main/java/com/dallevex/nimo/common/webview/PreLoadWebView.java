/*
 * Keeps a pool of at most one preloaded web view, built when the calling thread's message queue
 * goes idle. scheduleIdlePreload registers a one-shot idle handler that calls createWebView if the
 * pool is below its size. createWebView configures the view, attaches a client, loads the base
 * page and schedules destroyPooledView for clearDelay later. destroyPooledView pops and tears down
 * the top pooled view, and it also runs when a page navigates to the close-window nimo URL. The
 * pool is static, so every caller of the lazily created singleton shares it.
 */
package com.dallevex.nimo.common.webview;

import android.annotation.TargetApi;
import android.content.MutableContextWrapper;

import com.dallevex.nimo.base.NiMoAppApi;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.bean.NimoWebView;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.LanguageUtil;

import java.util.Stack;
import java.util.Timer;

public class PreLoadWebView {
    public final static String TAG = "PreLoadWebView";
    /**
     * With a size of 1, the idle handler only builds a view when the pool is empty.
     */
    private final static int POOL_SIZE = 1;
    private static final Stack<NimoWebView> webViewPool = new Stack<>();
    /**
     * Milliseconds after creation before destroyPooledView runs and tears down whichever view is
     * then on top of the pool, if any.
     */
    public int clearDelay = 300000; // 300秒=5分钟
    public Timer timer;

    private PreLoadWebView() {
    }

    /**
     * The holder class is initialized on the first getInstance call, so the singleton is created
     * lazily and only once under JVM class-initialization rules.
     */
    private static class Holder {
        private final static PreLoadWebView INSTANCE = new PreLoadWebView();
    }

    public static PreLoadWebView getInstance() {
        return Holder.INSTANCE;
    }

    public void scheduleIdlePreload() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (webViewPool.size() < POOL_SIZE) {
                    NimoWebView webView = createWebView();
                    if (webView != null) {
                        webViewPool.push(webView);
                    }
                }
                // Returning false removes the handler after this single run, so each
                // scheduleIdlePreload call makes at most one creation attempt.
                return false;
            }
        });
    }

    private NimoWebView createWebView() {
        try {
            // MutableContextWrapper around the application context lets the view's base context be
            // swapped later without rebuilding the view.
            NimoWebView wv = new NimoWebView(new MutableContextWrapper(NiMoAppApi.getApplication()));
            configureSettings(wv);
            bindWebViewClient(wv);
            //加载后台数据hybid
            if (BuildChannel.isTestEnvironmentChannel()) {
                wv.loadUrl("https://article-test.live.example/manifest/app-base.html?" + "_lang=" + LanguageUtil.getAppLanguageId());
            } else {
                wv.loadUrl("https://article.live.example/manifest/app-base.html?" + "_lang=" + LanguageUtil.getAppLanguageId());
            }

            // A no-argument Handler binds to the current thread's Looper, so this must run on a
            // looper thread, as it does from the idle handler.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    destroyPooledView();
                }
            }, clearDelay);
            return wv;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void configureSettings(NimoWebView wv) {
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // DOM Storage
        webSettings.setDomStorageEnabled(true);
        // Database Storage
        webSettings.setDatabaseEnabled(true);

        // One path under the app's files directory serves as both the database path and the
        // AppCache path.
        String dbPath = CommonApplication.getContext().getFilesDir().getAbsolutePath() + "App_WebView_Cache";
        webSettings.setDatabasePath(dbPath);
        // AppCache
        webSettings.setAppCachePath(dbPath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(false);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Cache Setting
        if (NetworkManager.isNetworkConnected(NiMoApplication.getContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Pages loaded from file URLs may not read other file URLs or content from other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void bindWebViewClient(NimoWebView wv) {
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogManager.i(TAG,"shouldOverrideUrlLoading---");
                if (!TextUtils.isEmpty(url) && handleNimoScheme(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload delegates to the string overload so both API levels
                // share one decision path.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());

            }
        });
    }

    /**
     * Returns true only when the scheme is exactly "nimo" and the URL contains the close-window
     * address, destroying the pooled view in that case; a nimo URL with any other path returns
     * false and is left to default handling.
     */
    public boolean handleNimoScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"nimo".equals(scheme)) {
            return false;
        }
        if (url.contains("nimo://app.live.example/close_window")) {
            LogManager.i(TAG,"close---");
            destroyPooledView();
            return true;
        }
        return false;

    }

    /**
     * Synchronized on the singleton so concurrent calls each pop a separate entry; an empty pool
     * returns at once.
     */
    public synchronized void destroyPooledView() {
        try {
            if (webViewPool==null||webViewPool.isEmpty()) {
                return;
            }
            LogManager.i(TAG,"clear---");
            NimoWebView webView = webViewPool.pop();

            if (webView != null) {
                try {
                    // Clients are detached before clearing and destroying so no callbacks reach
                    // them during teardown; a failure here is printed and does not stop the outer
                    // method.
                    webView.setWebViewClient(null);
                    webView.setWebChromeClient(null);
                    webView.clearCache(false);
                    webView.clearHistory();
                    webView.clearFormData();
                    webView.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
