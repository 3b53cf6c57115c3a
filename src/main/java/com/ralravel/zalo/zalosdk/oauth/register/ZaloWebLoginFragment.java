package com.ralravel.zalo.zalosdk.oauth.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralravel.zalo.zalosdk.core.helper.AppInfo;
import com.ralravel.zalo.zalosdk.core.helper.Base64;
import com.ralravel.zalo.zalosdk.core.helper.Utils;
import com.ralravel.zalo.zalosdk.core.http.HttpClientRequest;
import com.ralravel.zalo.zalosdk.core.log.Log;
import com.ralravel.zalo.zalosdk.oauth.ZaloSDK;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * Login screen by WebView
 */
public class ZaloWebLoginFragment extends ZaloWebLoginBaseFragment {

    public static final boolean ENABLED = true;

    /**
     * Base of the login URL; buildLoginUrl appends the app id right after "app_id=" and then every
     * other parameter.
     */
    private static final String AUTH_URL = "https://oauth.zaloapp.com/v3/auth?app_id=";

    /**
     * Set in setupWebView; redirects whose scheme and host match it carry the login result.
     */
    private String appUrl;

    WebView webView;

    /**
     * Set in onAttach from the base class listener and cleared in onDetach; it stays null if the
     * host does not implement this interface, and then the bridge calls do nothing.
     */
    protected ZaloWebLoginFragmentListener loginListener;

    /**
     * Holds the alert after setZalert has Base64-encoded and URL-encoded it, so buildLoginUrl
     * appends it as is; null if encoding threw, and setupWebView turns that into "".
     */
    private String zalert;

    /**
     * Made visible when a page starts and hidden when it finishes or fails, by
     * LoginEventDispacher.
     */
    ProgressBar progressBar;

    /**
     * The alert goes into the arguments so that onCreate can read it again when the fragment is
     * recreated.
     */
    public static ZaloWebLoginFragment newInstance(String zalert) {
        ZaloWebLoginFragment fragment = new ZaloWebLoginFragment();
        Bundle args = new Bundle();
        args.putString("zalert", zalert);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments bundle written by newInstance.
        Bundle args = getArguments();

        setZalert(args.getString("zalert"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(Utils.getResourceId(getContext(),
                "zalosdk_fragment_zalo_web_login", "layout"), container, false);

        // setupWebView only starts the status check; its result arrives later on the main thread,
        // so the progress bar below is found before any page callback can use it.
        setupWebView(rootView);
        progressBar = (ProgressBar) rootView.findViewById(Utils.getResourceId(getContext(),
                "zalosdk_progress", "id"));
        progressBar.setVisibility(View.GONE);
        // The keyboard starts hidden, and the window resizes when it opens so the page stays in
        // view.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rootView;
    }

    /**
     * Removes every WebView cookie. From API 22 it uses removeAllCookies and flush; older versions
     * need a CookieSyncManager built from the context, and the sync runs after the removal.
     */
    @SuppressLint("NewApi") public static void clearCookies(Context context)
    {
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        else {
            CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager=CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    private void setupWebView(View rootView) {
        Context ctx = getContext();
        webView = (WebView) rootView.findViewById(Utils.getResourceId(ctx,
                "zalosdk_login_webview", "id"));

        appUrl = "http://" + AppInfo.getPackageName(ctx);

        // JavaScript is on for the login page and the "zdk" bridge, while file access and caching
        // are off. Cache, history and cookies are cleared so each login starts from an empty
        // session.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT > 10)
            webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.clearCache(true);
        webView.clearHistory();
        clearCookies(getActivity());

        // The client and the bridge both hold weak references, so the WebView does not keep the
        // fragment or listener alive, and each callback checks for null before use.
        LoginEventDispacher viewClient = new LoginEventDispacher(
                new WeakReference<ZaloWebLoginFragment>(this), appUrl);
        webView.setWebViewClient(viewClient);

        // loginListener is read here, so onAttach must already have set it; the bridge keeps this
        // value and does not see later changes to the field.
        JSInteface jInterface = new JSInteface(
                new WeakReference<ZaloWebLoginFragmentListener>(loginListener));
        // Page script reaches the @JavascriptInterface methods of JSInteface through the global
        // name zdk.
        webView.addJavascriptInterface(jInterface, "zdk");

        try {
            // The marker is appended with no separator, so an agent ending in "X" becomes
            // "XZaloSDK". A null or empty agent is replaced by the marker alone, and any exception
            // leaves the agent unchanged.
            String dagentTmp = webView.getSettings().getUserAgentString();
            if (dagentTmp == null || TextUtils.isEmpty(dagentTmp)) {
                dagentTmp = "ZaloSDK";
            } else {
                dagentTmp += "ZaloSDK";
            }
            webView.getSettings().setUserAgentString(dagentTmp);
        } catch (Exception ex) {

        }

        // Turns a null left by a failed setZalert into "", so buildLoginUrl always gets a string.
        if (TextUtils.isEmpty(zalert)) {
            zalert = "";
        }

        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The URL, with its ts value, is built once, so the WebView loads exactly the URL that was
        // probed.
        CheckResponseCode checkResponseCode = new CheckResponseCode();
        checkResponseCode.url = buildLoginUrl(ctx);
        checkResponseCode.execute();
    }

    /**
     * Runs the status probe off the main thread; onPostExecute runs on the main thread, where the
     * WebView and notifyResult can be used.
     */
    private class CheckResponseCode extends AsyncTask<Void, Void, Integer> {

        String url;

        @Override
        protected Integer doInBackground(Void... params) {
            return requestStatusCode(params);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            handleStatusCode(integer);
        }

        protected Integer requestStatusCode(Void... params) {
            HttpClientRequest request = new HttpClientRequest(HttpClientRequest.Type.GET, url);
            return request.getResponseCode();
        }

        protected void handleStatusCode(Integer integer) {
            // For 203, notifyResult gets empty login data and the page is never loaded; every
            // other status loads the login page.
            if (integer == 203) {
                notifyResult(203, 0, "", 0, "", false);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Result shape: AUTH_URL + appId +
     * "&sign_key=…&pkg_name=…&orientation=1&zregister=true&ts=<millis>&zalert=…&lang=…".
     * Orientation is the Configuration integer, and zalert is left out when empty. If UTF-8
     * encoding throws, the partly built string is returned.
     */
    private String buildLoginUrl(Context ctx) {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(AUTH_URL);
            builder.append(ZaloSDK.INSTANCE.getAppId());
            builder.append("&sign_key=").append(URLEncoder.encode(AppInfo.getSignKey(ctx), "UTF-8"));
            builder.append("&pkg_name=").append(URLEncoder.encode(AppInfo.getPackageName(ctx), "UTF-8"));
            builder.append("&orientation=").append(ctx.getResources().getConfiguration().orientation);
            builder.append("&zregister=true");
            builder.append("&ts=" + System.currentTimeMillis());
            if (!TextUtils.isEmpty(zalert)) {
                builder.append("&zalert=" + zalert);
            }
            builder.append("&lang=" + com.ralravel.zalo.zalosdk.payment.direct.Utils.getLanguage(ctx));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();

    }

    /**
     * Chain: text to UTF-8 bytes to Base64 to URL encoding, so Base64's '+', '/' and '=' become
     * %2B, %2F and %3D. A null argument throws inside the try and leaves the field null.
     */
    public void setZalert(String zalert) {
        try {
            String b64Token = Base64.encode(zalert.getBytes("UTF-8"));
            this.zalert = URLEncoder.encode(b64Token, "UTF-8");
        } catch (Exception e) {
            this.zalert = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showToast(getString(Utils.getResourceId(getActivity(), "txt_title_login_zalo",
                "string")));

        refreshView();
    }

    /**
     * Keeps the fragment's progress bar in step with loading and intercepts login redirects.
     */
    private static class LoginEventDispacher extends WebViewClient {

        private WeakReference<ZaloWebLoginFragment> fragmentRef;

        private String urlPrefix;

        public LoginEventDispacher(WeakReference<ZaloWebLoginFragment> fragmentRef, String urlPrefix) {
            super();
            this.fragmentRef = fragmentRef;
            this.urlPrefix = urlPrefix;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (fragmentRef.get() != null)
                fragmentRef.get().progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (fragmentRef.get() != null)
                fragmentRef.get().progressBar.setVisibility(View.VISIBLE);
            // Below API 11 the redirect is also caught when a page starts, and the superclass call
            // is then skipped.
            if (Build.VERSION.SDK_INT < 11) {
                if (isLoginRedirect(url)) {
                    handleLoginUrl(url);
                    return;
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * On a load error the bar is hidden and result -1 is reported with empty login data.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (fragmentRef.get() != null)
                fragmentRef.get().progressBar.setVisibility(View.GONE);
            if (fragmentRef.get() != null)
                fragmentRef.get().notifyResult(-1, 0, "", 0, "", false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the redirect URL.
            if (handleLoginUrl(url)) return true;
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Reads the login result from a redirect to the app's URL and reports it to the fragment.
        private boolean handleLoginUrl(String url) {
            if (!isLoginRedirect(url)) {
                return false;
            }
            // Cookies are removed as soon as the redirect is recognised, before the result is
            // parsed.
            CookieManager.getInstance().removeAllCookie();
            int error = 0;
            long uid = 0;
            String code = "";
            int zprotect = 0;
            String displayName = "";
            Uri uri = Uri.parse(url);
            try {
                // An error parameter takes precedence, and then nothing else is read. Otherwise a
                // missing or non-numeric uid throws, is caught, and the result goes out with error
                // 0 and uid 0. Example: "?uid=42&code=abc&display_name=An" gives error 0, uid 42,
                // code "abc" and zprotect 0, since a missing zprotect defaults to 0.
                if (uri.getQueryParameter("error") != null ) {
                    error = Integer.parseInt(uri.getQueryParameter("error"));
                } else {
                    uid = Long.parseLong(uri.getQueryParameter("uid"));
                    code = uri.getQueryParameter("code");
                    displayName = uri.getQueryParameter("display_name");
                    String strZprotect = uri.getQueryParameter("zprotect");
                    zprotect = strZprotect != null ? Integer.parseInt(strZprotect) : 0;
                }
            } catch (Exception exx){
                exx.printStackTrace();
            }
            if (fragmentRef.get() != null)
                fragmentRef.get().notifyResult(error, uid, code, zprotect, displayName,false);
            return true;
        }

        // Matches a URL whose scheme and host are exactly those of the app's URL.
        private boolean isLoginRedirect(String url) {
            if (url == null || urlPrefix == null) {
                return false;
            }
            Uri uri = Uri.parse(url);
            Uri prefix = Uri.parse(urlPrefix);
            String host = prefix.getHost();
            return prefix.getScheme() != null
                    && prefix.getScheme().equalsIgnoreCase(uri.getScheme())
                    && host != null
                    && host.equalsIgnoreCase(uri.getHost());
        }

    }

    /**
     * Host callbacks for the register and forgot-password actions, in addition to the base
     * listener.
     */
    public interface ZaloWebLoginFragmentListener extends
            ZaloWebLoginBaseFragmentListener {

        public void onRegister();

        public void onForgotPassword(String url);
    }

    /**
     * Page script calls these methods through the "zdk" name. WebView invokes them on a background
     * thread, so a listener that touches views must switch to the main thread itself.
     */
    public static class JSInteface {

        private WeakReference<ZaloWebLoginFragmentListener> listenerRef;

        public JSInteface(WeakReference<ZaloWebLoginFragmentListener> lRef) {
            super();
            this.listenerRef = lRef;
        }

        @JavascriptInterface
        public void register() {
            if (listenerRef.get() != null) listenerRef.get().onRegister();
        }

        @JavascriptInterface
        public void forgotPassword(String url) {
            if (listenerRef.get() != null) listenerRef.get().onForgotPassword(url);
        }

    }

    /**
     * The base class sets listener in its onAttach, so super must run first. A failed cast is only
     * logged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            loginListener = (ZaloWebLoginFragmentListener) listener;
        } catch (ClassCastException e) {
            String message = context.getClass()
                    .getSimpleName()
                    + " must implement "
                    + ZaloWebLoginFragmentListener.class.getSimpleName();
            Log.error(message);
        }
    }

    /**
     * Only this field is cleared; the bridge still holds its own weak reference.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        loginListener = null;
    }
}
