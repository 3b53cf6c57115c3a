/*
 * Holds one Activity and one WebView through weak references and drives them. bindWebView stores
 * the view, exposes the native JS interface and applies settings. loadUrl and loadUrlWithCache
 * load pages, the latter from cached HTML or with a cache mode chosen from a static page-key
 * allowlist. handleJsCall runs a JsBridgeManager method and feeds its later result into a named JS
 * function. The constructor registers on the event bus so login changes reach the page, and
 * destroy tears the view down and unregisters.
 */
package com.dallevex.nimo.common.webview.web.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.main.bridge.AndroidJavascriptInterface;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.utils.NiMoWebCache;
import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewManager
{
    /**
     * Weak so this manager never keeps a finished Activity alive; getActivity may therefore return
     * null.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Null until bindWebView; getUrl, configureSettings, loadUrl, loadUrlWithCache, onPause and
     * onResume call get() on it directly and need a prior bind.
     */
    private WeakReference<WebView> webViewRef;

    // 用来记录plugins url -> plugin
    private Map<String, BaseJsCallBackPlugin> urlPlugins;

    /**
     * Read once at class load. Example: default agent X, suffix S and version V become the user
     * agent X;S-V.
     */
    private final static String userAgentSuffix = FlavorManager.getFlavorConfig().getWebviewUa();

    private final static String TAG = "WebViewManager";

    private String primaryUrl;

    private String secondaryUrl;

    /**
     * Only stored and returned here; no code in this class branches on it.
     */
    private int mode = 0;

    /**
     * Static and unsynchronized, shared by every instance; holds page keys plus their parts after
     * the first slash.
     */
    private static HashSet<String> allowedHosts = new HashSet<>();

    public WebViewManager(Activity activity)
    {
        this.activityRef = new WeakReference<>(activity);
        EventBusManager.registerSafely(this);
    }

    /**
     * 将URL对应的页面key加入白名单
     */
    public static void addAllowedHost(String url)
    {
        String host = NiMoWebViewCollectorHelper.getPageKey(url);
        if (!"unknown".equals(host))
        {
            allowedHosts.add(host);
            // Besides the full key, the part after the first slash is added. Example: key a/b/c
            // adds a/b/c and b/c, so a page whose key is x/b/c later passes isAllowedHost through
            // its tail.
            String[] arrays = host.split("/", 2);
            if(arrays.length > 1)
            {
                allowedHosts.add(arrays[1]);
            }
        }
    }

    public static void clearAllowedHosts()
    {
        allowedHosts.clear();
    }

    /**
     * 判断URL对应的页面key是否在白名单中
     */
    public static boolean isAllowedHost(String url)
    {
        String pageKey = NiMoWebViewCollectorHelper.getPageKey(url);
        if (allowedHosts.contains(pageKey))
        {
            return true;
        }
        // After the full key misses, only the part after the first slash is tried; a key without a
        // slash must match exactly.
        String[] arrays = pageKey.split("/", 2);
        if(arrays.length > 1)
        {
            return allowedHosts.contains(arrays[1]);
        }
        return false;
    }

    public void registerPlugin(String url, BaseJsCallBackPlugin plugin)
    {
        // Created lazily; a second registration for the same URL replaces the first.
        if (urlPlugins == null)
        {
            urlPlugins = new HashMap<>();
        }
        urlPlugins.put(url, plugin);
    }

    public void destroy(ViewGroup mWebParentLayout)
    {
        try
        {
            if (webViewRef != null)
            {
                final WebView mWeb = webViewRef.get();
                if (mWeb != null)
                {
                    // Clients are detached before teardown so no further callbacks reach them;
                    // clearCache(false) clears only the in-memory cache and keeps disk files.
                    mWeb.setWebViewClient(null);
                    mWeb.setWebChromeClient(null);
                    mWeb.clearCache(false);
                    mWeb.clearHistory();
                    mWeb.clearFormData();
                    // The WebView is destroyed only when a parent layout is given; otherwise it is
                    // cleared but left alive.
                    if (mWebParentLayout != null)
                    {
                        mWebParentLayout.removeAllViews();
                        mWeb.destroy();
                    }
                }
                webViewRef.clear();
                webViewRef = null;
            }
            if (activityRef != null)
            {
                activityRef.clear();
                activityRef = null;
            }
            if (urlPlugins != null)
            {
                urlPlugins.clear();
                urlPlugins = null;
            }
            // Pairs with the constructor's registration and ends onLoginEvent delivery.
            EventBusManager.unregisterSafely(this);
        }
        catch (Exception e)
        {
            LogUtil.warn(TAG, e.toString());
        }
    }

    public String callJsBridge(String nativeFunctionName, String json)
    {
        String rs = null;
        try
        {
            // Synchronous, with no callback, so native methods taking one receive null; rs stays
            // null only if callJava itself throws.
            rs = JsBridgeManager.getInstance().callJava(nativeFunctionName, json, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return rs;
    }

    public void evaluateJs(String script)
    {
        // Silently skipped when no view is bound or it has been collected.
        final WebView mWeb = webViewRef != null ? webViewRef.get() : null;
        if (mWeb == null)
        {
            return;
        }
        mWeb.evaluateJavascript(script, null);
    }

    public void handleJsCall(String methodName, String jsCallBack, String json)
    {
        // jsCallBack names the JS function that receives the result; without one the native method
        // is not called at all.
        if (CommonUtil.isEmptyString(jsCallBack))
        {
            LogUtil.info("WebViewUtils", "jsCallBack == null");
            return;
        }
        invokeJsBridge(methodName, jsCallBack, json);
    }

    /**
     * Null after destroy or once the Activity has been collected.
     */
    public Activity getActivity()
    {
        if (activityRef != null)
        {
            return activityRef.get();
        }
        return null;
    }

    public String getUrl()
    {
        final WebView mWeb = webViewRef.get();
        if (mWeb == null)
        {
            return "";
        }
        return mWeb.getUrl();
    }

    public String getNativeCallId()
    {
        return JsNativeCallManager.getInstance().getNativeCallId();
    }

    /**
     * Null when nothing is registered for that exact URL, or after destroy cleared the map.
     */
    public BaseJsCallBackPlugin getPlugin(String url)
    {
        if (urlPlugins != null)
        {
            return urlPlugins.get(url);
        }
        return null;
    }

    public String getUrlByType(int type)
    {
        // Type 1 selects primaryUrl; every other value selects secondaryUrl.
        return type == 1 ? primaryUrl : secondaryUrl;
    }

    public int getMode()
    {
        return mode;
    }

    protected void invokeJsBridge(final String methodName, final String callbackName, String json)
    {
        try
        {
            if (webViewRef.get() == null) return;
            // The native method receives this callback and may call onResult later; callJava
            // parses the JSON text.
            JsBridgeManager.getInstance().callJava(methodName, json,
                new JsBridgeManager.WebBinderResultCallBack()
                {
                    @Override
                    public void onResult(int jsCallBackId, final String message)
                    {
                        // The result runs through NiMoLoaderManager, and the view is looked up
                        // again at that moment, so a view destroyed or collected since the call
                        // drops the result.
                        NiMoLoaderManager.getInstance().execute(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                LogUtil.debugWithTag("WebViewUtils", "nativeMethodName=" + methodName + " handleJsCallFunction.onCallBackResult() message:" + message);
                                WebView mHyWebView = null;
                                if (webViewRef != null)
                                {
                                    mHyWebView = webViewRef.get();
                                }
                                if (mHyWebView == null) return;

                                // jsCallBackId is not used, and message goes in unquoted as the
                                // argument. Example: callbackName cb and message {"ok":1} give
                                // javascript:cb({"ok":1}), so message must already be a valid JS
                                // expression.
                                String methodParam = "javascript:" + callbackName + "(" + message + ")";
                                mHyWebView.evaluateJavascript(methodParam, null);
                            }
                        });

                    }
                });
        }
        catch (Exception e)
        {
            LogUtil.infoFormat("WebViewUtils", "error message:%s", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Delivered on the main thread; a null event or a logged-out user both send logout to the
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event)
    {
        //登录后通知H5登录状态
        if (event != null && UserMgr.getInstance().isLogin())
        {
            // User info is re-sent only when a JS callback name is stored in JsNativeCallManager.
            if (!TextUtils.isEmpty(JsNativeCallManager.getInstance().getH5UserId()))
            {
                JsNativeCallManager.getInstance().getH5UserInfo(this);
            }
            LogUtil.info(TAG, "login");
            // evaluateJs drops this when no view is bound.
            evaluateJs("javascript:__native_event__(\"login\")");
        }
        else
        {
            evaluateJs("javascript:__native_event__(\"logout\")");
            LogUtil.info(TAG, "logout");
        }
    }

    public void configureSettings()
    {
        final WebView mWeb = webViewRef.get();
        if (mWeb == null)
        {
            return;
        }
        WebSettings mWebSettings = mWeb.getSettings();
        //开启JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportMultipleWindows(true);//开启多窗口支持
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDatabasePath(
            CommonApplication.getContext().getFilesDir().getAbsolutePath() + "App_WebView_Cache");

        mWebSettings.setSupportZoom(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        // Cache mode follows the network state at configure time; loadUrlWithCache may change it
        // later per page.
        if (NetworkManager.isNetworkAvailable(CommonApplication.getContext()))
        {
            //有网络时使用默认缓存策略
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        else
        {
            //无网络时优先使用缓存
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Scripts on file: pages can read neither other files nor content from any other origin.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置UA
        mWebSettings.setUserAgentString(
            mWebSettings.getUserAgentString() + ";" + userAgentSuffix + "-" + CommonViewUtil.getVersionName());

        mWeb.setHorizontalScrollBarEnabled(true);
        mWeb.setVerticalScrollBarEnabled(true);

        //web混合模式
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //仅在首次配置时清除会话Cookie
        if (JsBridgeManager.getInstance().isEnabled())
        {
            // Removal is asynchronous, and the flag is cleared only when the callback reports
            // true, so a false result lets the next configureSettings try again. JsBridgeManager
            // is a singleton, so one success stops it for every WebViewManager.
            CookieManager.getInstance()
                         .removeSessionCookies(new ValueCallback<Boolean>()
                         {
                             @Override
                             public void onReceiveValue(Boolean result)
                             {
                                 LogUtil.info("WebViewUtils", "removeSessionCookies result:" + result);
                                 if (result)
                                 {
                                     JsBridgeManager.getInstance().disable();
                                 }
                             }
                         });
        }
    }

    public void loadUrl(String url, Map extraHeaders)
    {
        final WebView mWeb = webViewRef.get();
        if (mWeb == null)
        {
            return;
        }
        // Headers are passed only when given; tracing starts after the load is issued.
        if(extraHeaders != null)
        {
            mWeb.loadUrl(url, extraHeaders);
        }
        else
        {
            mWeb.loadUrl(url);
        }
        NiMoWebViewCollectorHelper.traceStartLoad(url);
    }

    public void loadUrlWithCache(String url, Map extraHeaders)
    {
        final WebView mWeb = webViewRef.get();
        if (mWeb == null)
        {
            return;
        }
        String html = NiMoWebCache.INSTANCE.getCachedHtml(url);

        //判断加载缓存
        if (NiMoWebCache.INSTANCE.getHtmlEnabled() && html != null)
        {
            LogUtil.info("NiMoWebCache", "load local html cache url: " + url);
            // url serves as base URL, so relative links resolve against the real page, and as
            // history URL for the back list.
            mWeb.loadDataWithBaseURL(url, html, "text/html", "utf-8", url);
            NiMoWebViewCollectorHelper.traceStartLoad(url);
        }

        else
        {
            //判断是否需要修改网络策略
            if (NiMoWebCache.INSTANCE.getLoadAfterFirstNetwork())
            {
                // With loadAfterFirstNetwork on, allowlisted keys prefer the cache while others
                // follow the network state. The chosen mode stays on the WebView settings for
                // later loads.
                String host = NiMoWebViewCollectorHelper.getPageKey(url);
                if (!"unknown".equals(host) && allowedHosts.contains(host))
                {
                    //白名单中的页面优先使用缓存
                    mWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    LogUtil.info("NiMoWebCache", "WebSettings change to LOAD_CACHE_ELSE_NETWORK: " + host);
                }
                else
                {
                    mWeb.getSettings().setCacheMode(NetworkManager.isNetworkAvailable(CommonApplication.getContext())
                        ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            }
            loadUrl(url, extraHeaders);
        }
    }

    public void onPause()
    {
        final WebView mWeb = webViewRef.get();
        if (mWeb == null)
        {
            return;
        }
        // Lifecycle forwarding; like onResume it needs a bound view.
        mWeb.onPause();
    }

    public void onResume()
    {
        final WebView mWeb = webViewRef.get();
        if (mWeb == null)
        {
            return;
        }
        mWeb.onResume();
    }

    public void setPrimaryUrl(String url)
    {
        this.primaryUrl = url;
    }

    public void setSecondaryUrl(String url)
    {
        this.secondaryUrl = url;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void bindWebView(WebView webview)
    {
        // A null view is ignored and keeps any earlier binding.
        if (webview == null) return;
        this.webViewRef = new WeakReference<>(webview);
        // The view is stored even without a live Activity, but it then gets no JS interface and no
        // settings.
        if (this.activityRef == null) return;
        Activity mActivity = (Activity) this.activityRef.get();
        if (mActivity == null) return;
        // Page scripts reach native code through the object named _native_call_. configureSettings
        // runs after webViewRef is set because it reads it.
        webview.addJavascriptInterface(new AndroidJavascriptInterface(), "_native_call_");
        configureSettings();
    }
}
