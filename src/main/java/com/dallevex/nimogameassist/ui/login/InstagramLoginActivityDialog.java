/*
 * Shows Instagram's OAuth authorization page in a WebView inside a window 90% of the screen wide,
 * turns the redirect into an access token, and hands it back to the calling activity. onCreate
 * sizes the window and calls initViews and then initWebView, which clears stored Instagram cookies
 * and loads the authorization URL. InsWebClient intercepts navigations and passes those that start
 * with the redirect prefix to handleRedirectUrl, which extracts the code and calls
 * requestAccessToken. Results are set under the "instagram" extra before finish: 3001 carries the
 * token response and 3002 carries a text message. attachBaseContext and resolveLocale pick the UI
 * language before any view exists.
 */
package com.dallevex.nimogameassist.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.udb.event.InstagramTokenResponse;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.LanguageUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public class InstagramLoginActivityDialog extends AppCompatActivity {

    private ImageView closeButton;
    private ProgressBar loadingBar;
    private FrameLayout contentLayout;
    private WebView webView;
    private InsWebClient webClient;
    /**
     * Authorization page URL, loaded again whenever a navigation lands exactly on the Instagram
     * home page, so the user returns to the sign-in flow.
     */
    private String authUrl;
    /**
     * Last code taken from a redirect; after the token request starts it is only read for logging.
     */
    private String authCode;
    private String tokenUrl;
    /**
     * Held so onDestroy can cancel a pending token request; otherwise its callbacks would call
     * setResult and finish on an activity that is already being destroyed.
     */
    private Disposable tokenDisposable;

    /**
     * Language ids compared by resolveLocale against the value stored under
     * language_key_app_language_lcid; each one selects a fallback Locale there.
     */
    public static final String LCID_INDONESIAN = "1057";
    public static final String LCID_ENGLISH = "1033";
    public static final String LCID_VIETNAMESE = "1066";
    public static final String LCID_MALAY = "1086";
    public static final String LCID_FILIPINO = "1124";
    public static final String LCID_THAI = "1054";
    public static final String LCID_CHINESE = "1028";
    public static final String LCID_PORTUGUESE = "1046";
    public static final String LCID_SPANISH = "1034";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_instagram_login_dialog);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Only the width and gravity are changed: the width is 90% of the display width in pixels,
        // so 1080 becomes 972.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.9);
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        // Taps outside the window do not finish the activity, so the sign-in cannot be dismissed
        // by accident.
        this.setFinishOnTouchOutside(false);
        // initViews must run first, because initWebView adds the WebView to contentLayout, which
        // initViews looks up.
        initViews();
        initWebView();
    }

    private void initViews() {
        closeButton = findViewById(R.id.ins_close);
        contentLayout = findViewById(R.id.ins_layout);
        loadingBar = findViewById(R.id.ins_loading);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Closing with the button reports 3002 with a fixed text, the same code used for
                // failures, so the text is what tells a cancel apart from an error.
                data.putExtra("instagram", "user close");
                setResult(3002, data);
                finish();
            }
        });
    }

    private void initWebView() {
        authUrl = "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://login.example&response_type=code";
        tokenUrl = "https://api.instagram.com/oauth/access_token";
        webClient = new InsWebClient();
        webView = new WebView(InstagramLoginActivityDialog.this);
        // Cookies are cleared before the first load so the page does not reuse a stored Instagram
        // session; any exception is printed and the page still loads.
        try {
            clearCookies(webView.getContext(), "https://www.instagram.com/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        contentLayout.addView(webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are turned on for the sign-in page, while the three
        // file-access settings below keep pages from reading local files.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The bar is shown before loading starts and is hidden in onPageFinished.
        loadingBar.setVisibility(View.VISIBLE);
        webView.loadUrl(authUrl);
    }


    @Override
    protected void onDestroy() {
        if (loadingBar != null && loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }
        if (tokenDisposable != null && !tokenDisposable.isDisposed()) {
            tokenDisposable.dispose();
        }
        if (webView != null) {
            // Both clients are detached before destroy so no further page callbacks reach this
            // activity, and the field is nulled so no later code touches the destroyed WebView.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Routes navigations: URLs with the redirect prefix are consumed here and never loaded, the
     * Instagram home page restarts authorization, and everything else loads normally.
     */
    class InsWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Raises the progress bar within its parent so it is drawn above the page while
            // loading.
            loadingBar.bringToFront();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.b("devuser redirect url : " + request.getUrl().toString());
            // Returning true stops the WebView from loading the redirect target; only the URL text
            // is needed.
            if (request.getUrl().toString().startsWith("https://login.example")) {
                handleRedirectUrl(request.getUrl().toString());
                return true;
            } else if (request.getUrl().toString().equals("https://www.instagram.com/")) {
                webView.loadUrl(authUrl);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.b("devuser redirect url2 : " + url);
            if (url.startsWith("https://login.example")) {
                handleRedirectUrl(url);
                return true;
            } else if (url.equals("https://www.instagram.com/")) {
                webView.loadUrl(authUrl);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hidden after every finished page, including intermediate pages in a redirect chain.
            loadingBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Exchanges the authorization code through UdbApi; either callback sets a result and ends the
     * activity.
     */
    private void requestAccessToken(String code) {
        tokenDisposable = UdbApi.instagramAccessToken(code).subscribe(new Consumer<InstagramTokenResponse>() {
            @Override
            public void accept(InstagramTokenResponse instagramTokenResponse) throws Exception {
                LogUtils.b("devuser InstagramLoginActivityDialog instagramTokenResponse : " + instagramTokenResponse.getUser().getUsername());
                Intent data = new Intent();
                // The whole response object goes into the extra, which putExtra accepts only
                // because InstagramTokenResponse is Parcelable or Serializable.
                data.putExtra("instagram", instagramTokenResponse);
                setResult(3001, data);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                Intent data = new Intent();
                // The message may be null; the caller gets it under the same key as the success
                // object, and the 3002 code tells the two apart.
                data.putExtra("instagram", throwable.getMessage());
                setResult(3002, data);
                finish();
            }
        });

    }

    public void clearCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        try {
            String extractDomain = extractDomain(url);

            String cookiesString = cookieManager.getCookie(url);
            // No stored cookies for the URL means there is nothing to clear.
            if (TextUtils.isEmpty(cookiesString)) {
                return;
            } else {
                String[] cookies = cookiesString.split("; ");
                for (String cookie : cookies) {
                    if (TextUtils.isEmpty(cookie)) {
                        continue;
                    }
                    final int index = cookie.indexOf('=');
                    // Entries without '=' are skipped.
                    if (index != -1) {
                        // Overwrite the cookie with an empty value for the domain
                        String removeCookieString = cookie.substring(0, index) + "=" + "; Domain=" + extractDomain;
                        cookieManager.setCookie(url, removeCookieString);
                        LogUtils.b("devuser cookies url : " + cookiesString);
                    }
                }
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
            // If the URL cannot be parsed, the code falls back to wiping every cookie in the
            // WebView store, not just Instagram's, using removeAllCookies on API 21+ and the older
            // call below that.
            CookieSyncManager.createInstance(this);
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeAllCookies(null);
            } else {
                cookieManager.removeAllCookie();
            }
        }
    }

    public static String extractDomain(String rawUrl) throws URISyntaxException {
        URI uri = new URI(rawUrl);
        String domain = uri.getHost();
        if (domain.startsWith("www.")) {
            domain = domain.substring(4);
        }
        LogUtils.b("devuser Instagram domain : " + domain);
        return domain;
    }

    /**
     * Called only for URLs with the redirect prefix. The checks are substring tests on the whole
     * URL, so a URL containing "code" takes the success branch even if it also contains "error".
     */
    public void handleRedirectUrl(String url) {
        LogUtils.b("devuser InstagramLoginActivityDialog handleUrl url : " + url);
        if (url.contains("code")) {
            // For example, prefix?code=abc123&state=x splits on '=' into [prefix?code,
            // abc123&state, x], and split[1] cut at the first & or # gives abc123. The value after
            // the first '=' is used, whatever its parameter name.
            String[] split = url.split("=");
            // With no '=' in the URL, no token request is made and the dialog stays open.
            if (split.length >= 2) {
                authCode = split[1].split("[&#]")[0];
                requestAccessToken(authCode);
            }

            LogUtils.b("devuser InstagramLoginActivityDialog handleUrl code : " + authCode);
        } else if (url.contains("error")) {
            String[] split = url.split("=");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    LogUtils.b("devuser InstagramLoginActivityDialog handleUrl error : " + split[i]);
                }
            }
            // Error redirects return the full URL as the message, with code 3002.
            Intent data = new Intent();
            data.putExtra("instagram", url);
            setResult(3002, data);
            finish();
        } else {
            // Any other redirect is only logged, and the dialog stays on screen.
            LogUtils.b("devuser InstagramLoginActivityDialog handleUrl url other: " + url);
        }
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        String mSupportedLanguage = "";
        if (NimoAppUtil.getInstance().isNimoApp()) {
            // Preferences are read through the application context because this activity's own
            // base context is not attached yet.
            SharedPreferences lanPreferences = App.getAppContext().getSharedPreferences("language_file_preference", 0);
            String lanLcid = lanPreferences.getString("language_key_app_language_lcid", "");
            Locale providedLangLocale = resolveLocale(App.getAppContext(), lanLcid);
            mSupportedLanguage = SharedConfig.getInstance(InstagramLoginActivityDialog.this).getString("setting_language", providedLangLocale.getLanguage());
        } else {
            mSupportedLanguage = SharedConfig.getInstance(InstagramLoginActivityDialog.this).getString("setting_language", LanguageUtils.getDefaultSupportedLocale().getLanguage());
        }
        LogUtils.b("devuser baseActivity attachBaseContext locale : " + LanguageUtils.getDefaultSupportedLocale().getLanguage());
        super.attachBaseContext(LanguageUtils.createLocalizedContext(baseContext, mSupportedLanguage));
    }

    /**
     * Keeps the device's first locale when its language already matches the stored LCID and
     * otherwise returns a fixed locale for that LCID. For example, LCID_INDONESIAN with device
     * language id or in keeps the device locale, but with en it returns in_ID. An empty or unknown
     * LCID returns the device locale unchanged.
     */
    private static Locale resolveLocale(Context context, String languageLcid) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;
        // API 24 added the locale list; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }

        if (!TextUtils.isEmpty(languageLcid)) {
            if (languageLcid.equals(LCID_ENGLISH)) {
                if (!sysLocale.getLanguage().startsWith("en")) {
                    sysLocale = Locale.ENGLISH;
                }
            } else if (languageLcid.equals(LCID_INDONESIAN)) {
                // Indonesian can be reported as either in or id depending on the runtime, so both
                // count as a match.
                if (!(sysLocale.getLanguage().equals("in") || sysLocale.getLanguage().equals("id"))) {
                    sysLocale = new Locale("in", "ID");
                }
            } else if (languageLcid.equals(LCID_VIETNAMESE)) {
                if (!sysLocale.getLanguage().equals("vi")) {
                    sysLocale = new Locale("vi", "VN");
                }
            } else if (languageLcid.equals(LCID_FILIPINO)) {
                if (!(sysLocale.getLanguage().equals("fil") || sysLocale.getLanguage().equals("tl"))) {
                    // Below API 21 the two-letter tl code is used in place of fil_PH.
                    if (Build.VERSION.SDK_INT >= 21) {
                        sysLocale = new Locale("fil", "PH");
                    } else {
                        sysLocale = new Locale("tl");
                    }
                }
            } else if (languageLcid.equals(LCID_MALAY)) {
                if (!sysLocale.getLanguage().equals("ms")) {
                    sysLocale = new Locale("ms", "MY");
                }
            } else if (languageLcid.equals(LCID_THAI)) {
                if (!sysLocale.getLanguage().equals("th")) {
                    sysLocale = new Locale("th", "TH");
                }
            } else if (languageLcid.equals(LCID_CHINESE)) {
                if (!sysLocale.getLanguage().startsWith("zh")) {
                    sysLocale = Locale.CHINESE;
                }
            } else if (languageLcid.equals(LCID_PORTUGUESE)) {
                if (!sysLocale.getLanguage().equals("pt")) {
                    sysLocale = new Locale("pt", "BR");
                }
            } else if (languageLcid.equals(LCID_SPANISH)) {
                if (!sysLocale.getLanguage().equals("es")) {
                    sysLocale = new Locale("es", "MX");
                }
            }
        }

        return sysLocale;
    }

}
