/*
 * Keeps a process-wide pool of preconfigured Html5WebView instances so screens can borrow a ready
 * view instead of building one. init stores the settings and, once the calling thread's message
 * queue goes idle, fills the idle list with poolSize views. obtain moves a view from idle to busy,
 * and recycle moves it back after resetting it. Both lists are guarded by one static lock, and
 * every view, whether new or returned, passes through prepareView, which applies the same Params.
 * A view handed out while the idle list is empty is tracked nowhere, so recycle destroys it
 * instead of pooling it.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.ui.commission.Html5WebView;

import java.io.File;
import java.util.LinkedList;

public class WebViewPool {

    /**
     * Application context used to construct every view, so pooled views do not keep a reference to
     * whichever activity asked first.
     */
    private Context appContext;
    /**
     * Views ready to hand out, filled by the idle handler in init and by recycle.
     */
    private LinkedList<Html5WebView> idleViews = new LinkedList<>();
    /**
     * Views handed out from the pool by obtain; only a view found here is returned to idle on
     * recycle.
     */
    private LinkedList<Html5WebView> busyViews = new LinkedList<>();

    private Params params;
    private static final Object lock = new Object();
    /**
     * Set once the idle handler has built the pool; together with a non-null params it turns any
     * later init call into a no-op.
     */
    private boolean initialized;

    private WebViewPool() {
    }

    /**
     * Holder idiom: instance is created on the first getInstance call, and class initialization
     * makes that creation happen only once.
     */
    private static class InnerClass {
        public static final WebViewPool instance = new WebViewPool();
    }

    public static WebViewPool getInstance() {
        return InnerClass.instance;
    }

    public void init(Context context) {
        init(context, null);
    }

    /**
     * The lock covers only the already-initialized test, and a null args falls back to default
     * Params. Building the views is deferred to an idle handler so that creating poolSize WebViews
     * does not run inside the caller's current message; Looper.myQueue needs the calling thread to
     * have a Looper.
     */
    public void init(Context context, Params args) {
        synchronized (lock) {
            if (initialized || this.params != null) {
                return;
            }
        }
        appContext = context.getApplicationContext();
        params = args;
        if (params == null) {
            params = new Params();
        }

        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (!initialized) {
                    // With default Params this builds 4 views, and each first loads about:blank.
                    for (int i = 0; i < params.poolSize; i++) {
                        Html5WebView view = createWebView();
                        if (!TextUtils.isEmpty(params.initialUrl)) {
                            view.loadUrl(params.initialUrl);
                        }
                        idleViews.add(view);
                    }
                    initialized = true;
                }
                Log.i("WebViewPool", "WebViewPool initialed !");
                // Returning false removes the handler after this single run.
                return false;
            }
        });
    }

    /**
     * Fills appContext from the caller if init was never called, so createWebView has a context.
     * With idle views, the first is removed and recorded as busy; otherwise a new view is built
     * and returned untracked.
     */
    public Html5WebView obtain(Context context) {
        synchronized (lock) {
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            Html5WebView view;
            if (idleViews.size() == 0) {
                view = createWebView();
            } else {
                view = idleViews.removeFirst();
                busyViews.add(view);
            }
            return view;
        }
    }

    /**
     * Null is ignored. A busy view goes back to idle and is reset for reuse, while any other view,
     * including an untracked one from obtain, is reset and then destroyed. The view is detached
     * from its parent first, so it can be attached elsewhere later or destroyed with no parent.
     */
    public void recycle(Html5WebView view) {
        synchronized (lock) {
            if (view == null) {
                return;
            }

            boolean destroy = true;
            if (busyViews.contains(view)) {
                busyViews.remove(view);
                idleViews.add(view);
                destroy = false;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            prepareView(view, destroy);

        }
    }

    /**
     * MATCH_PARENT layout params let a borrowed view fill whatever container it is added to.
     */
    private Html5WebView createWebView() {
        Html5WebView view = new Html5WebView(appContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        prepareView(view, false);
        return view;
    }

    /**
     * Resets a view for reuse when destroy is false, or tears it down when destroy is true.
     * Settings come from params, or from a fresh default Params if init has not stored any.
     */
    private void prepareView(WebView view, boolean destroy) {

        view.stopLoading();
        if (!destroy) {
            Params params = this.params != null ? this.params : new Params();

            WebSettings settings = view.getSettings();
            settings.setAppCacheEnabled(params.appCacheEnabled);
            settings.setAppCachePath(params.appCachePath);
            settings.setDatabaseEnabled(params.databaseEnabled);
            settings.setDefaultTextEncodingName(params.textEncoding);
            settings.setAllowFileAccess(params.allowFileAccess);
            settings.setDisplayZoomControls(params.displayZoomControls);
            settings.setBuiltInZoomControls(params.builtInZoomControls);
            settings.setSupportZoom(params.supportZoom);
            settings.setBlockNetworkImage(params.blockNetworkImage);
            settings.setJavaScriptEnabled(params.javaScriptEnabled);
            settings.setJavaScriptCanOpenWindowsAutomatically(params.javaScriptCanOpenWindowsAutomatically);
            settings.setDomStorageEnabled(params.domStorageEnabled);
            settings.setUseWideViewPort(params.useWideViewPort);
            settings.setLoadWithOverviewMode(params.loadWithOverviewMode);
            settings.setSupportMultipleWindows(params.supportMultipleWindows);
            settings.setCacheMode(params.cacheMode);
            // Loads an empty HTML page so the previous content is replaced before the view is
            // handed out again.
            view.loadData("", "text/html", "utf-8");
        }

        // Dropping both clients and clearing history and form data keeps a later borrower from
        // inheriting the previous borrower's callbacks or navigation state.
        view.setWebChromeClient(null);
        view.setWebViewClient(null);
        view.clearHistory();
        view.clearFormData();

        // destroy runs last, after every other call that still uses the view.
        if (destroy) {
            view.destroy();
        }
    }

    /**
     * Settings applied to every pooled view; each setter returns this so calls can be chained.
     */
    public static class Params {

        public boolean javaScriptEnabled = false;

        public boolean javaScriptCanOpenWindowsAutomatically = true;

        public boolean domStorageEnabled = true;

        public boolean databaseEnabled = true;

        public boolean useWideViewPort = true;

        public boolean loadWithOverviewMode = true;

        public boolean supportMultipleWindows = true;

        public boolean blockNetworkImage = false;

        public boolean supportZoom = true;

        public boolean builtInZoomControls = true;

        public boolean displayZoomControls = false;

        public boolean allowFileAccess = true;

        public boolean appCacheEnabled = true;

        /**
         * -1 is WebSettings.LOAD_DEFAULT.
         */
        public int cacheMode = -1;

        public String initialUrl = "about:blank";

        public String textEncoding = "utf-8";

        /**
         * Evaluated whenever a Params is built, so App.getInstance() must already be available at
         * that point.
         */
        public String appCachePath = App.getInstance().getFilesDir().getAbsolutePath() + File.separator + "WebViewPoolCachePath";

        public int poolSize = 4;


        /**
         * Values of zero or less are ignored and keep the current size.
         */
        public Params setPoolSize(int poolSize) {
            if (poolSize <= 0) {
                return this;
            }
            this.poolSize = poolSize;
            return this;
        }

        public Params setAppCache(boolean appCacheEnabled, String path) {
            this.appCacheEnabled = appCacheEnabled;
            this.appCachePath = path;
            return this;
        }

        public Params setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        /**
         * A null or empty encoding is ignored.
         */
        public Params setTextEncoding(String textEncoding) {
            if (TextUtils.isEmpty(textEncoding)) {
                return this;
            }
            this.textEncoding = textEncoding;
            return this;
        }

        public Params setAllowFileAccess(boolean allowFileAccess) {
            this.allowFileAccess = allowFileAccess;
            return this;
        }

        public Params setDisplayZoomControls(boolean displayZoomControls) {
            this.displayZoomControls = displayZoomControls;
            return this;
        }

        public Params setBuiltInZoomControls(boolean builtInZoomControls) {
            this.builtInZoomControls = builtInZoomControls;
            return this;
        }

        public Params setSupportZoom(boolean supportZoom) {
            this.supportZoom = supportZoom;
            return this;
        }

        public Params setBlockNetworkImage(boolean blockNetworkImage) {
            this.blockNetworkImage = blockNetworkImage;
            return this;
        }

        public Params setInitialUrl(String initialUrl) {
            this.initialUrl = initialUrl;
            return this;
        }

        public Params setJavaScriptEnabled(boolean javaScriptEnabled) {
            this.javaScriptEnabled = javaScriptEnabled;
            return this;
        }

        public Params setJavaScriptCanOpenWindows(boolean javaScriptCanOpenWindowsAutomatically) {
            this.javaScriptCanOpenWindowsAutomatically = javaScriptCanOpenWindowsAutomatically;
            return this;
        }

        public Params setDomStorageEnabled(boolean domStorageEnabled) {
            this.domStorageEnabled = domStorageEnabled;
            return this;
        }

        public Params setUseWideViewPort(boolean useWideViewPort) {
            this.useWideViewPort = useWideViewPort;
            return this;
        }

        public Params setLoadWithOverviewMode(boolean loadWithOverviewMode) {
            this.loadWithOverviewMode = loadWithOverviewMode;
            return this;
        }

        public Params setSupportMultipleWindows(boolean supportMultipleWindows) {
            this.supportMultipleWindows = supportMultipleWindows;
            return this;
        }


        public Params setCacheMode(int cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }
    }
}
