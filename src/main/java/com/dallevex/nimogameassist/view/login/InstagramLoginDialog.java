/*
 * Shows the Instagram OAuth authorize page in a WebView inside a sized dialog and turns the
 * redirect into an access token. InsWebClient watches navigations, and a URL beginning with the
 * redirect URI goes to handleUrl. handleUrl pulls out the authorization code and passes it to
 * requestAccessToken, whose UdbApi call dismisses the dialog on success or error. The WebView
 * lives from onCreate or onStart until onStop, which removes and destroys it. onStart rebuilds it
 * through loadAuthPage only when it is null, so the first start does not load the page twice.
 */
package com.dallevex.nimogameassist.view.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.udb.event.InstagramTokenResponse;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.view.NimoStreamerWebView;

import io.reactivex.functions.Consumer;

public class InstagramLoginDialog extends AlertDialog {

    public InstagramLoginDialog(Context context) {
        super(context);
    }

    public InstagramLoginDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private ImageView closeButton;
    private FrameLayout layout;
    private ProgressBar progressBar;

    private String authorizeUrl;
    private String accessTokenUrl;
    private String authCode;

    private NimoStreamerWebView webView;
    private InsWebClient webClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.br_activity_instagram_login_dialog);
        Display display = ((WindowManager) App.getAppService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Height is 90% of the display height plus the virtual navigation bar, and width is 80% of
        // the display width; a 1080x1920 display with a 120-pixel bar gives 864 by 1836.
        lp.height = (int) ((display.getHeight() + SystemUtil.getVirtualNavBarHeight(getContext())) * 0.9);
        lp.width = (int) (display.getWidth() * 0.8);
        lp.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no text field, which would
        // keep the keyboard from opening for the web login form; clearing the flags lets the
        // WebView take input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initViews must run first, since loadAuthPage adds the WebView to the layout found there.
        this.initViews();
        this.loadAuthPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null only after onStop has destroyed the WebView; on the first start onCreate has
        // already loaded the page.
        if (webView == null) {
            this.loadAuthPage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // Detached before destroy so the layout holds no destroyed view; setting the field to
            // null tells onStart that a new WebView is needed.
            layout.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    private void initViews(){
        closeButton = (ImageView)findViewById(R.id.ins_close);
        layout = (FrameLayout)findViewById(R.id.ins_layout);
        progressBar = (ProgressBar)findViewById(R.id.ins_loading);

        // Closing only dismisses the dialog; no code is exchanged.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("instagram", "user close");
                InstagramLoginDialog.this.dismiss();
            }
        });
    }


    private void loadAuthPage(){

        authorizeUrl = "https://api.instagram.com/oauth/authorize/?client_id=" + "YOUR_INSTAGRAM_CLIENT_ID" + "&redirect_uri=" + "https://login.example" + "&response_type=code";
        accessTokenUrl = "https://api.instagram.com/oauth/access_token";
        // Reporting itself as a text editor lets the soft keyboard attach to the WebView for the
        // login form fields.
        webView = new NimoStreamerWebView(getContext()) {
            @Override
            public boolean onCheckIsTextEditor() {
                return true;
            }
        };

        try {
            // A failure while clearing cookies is printed and ignored, so the page still loads.
            clearCookies(webView.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        webClient = new InsWebClient();
        // Added after the progress bar, so it draws over it; onPageStarted brings the bar back to
        // the front.
        layout.addView(webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The bar is made visible only here and is hidden in onPageFinished.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(authorizeUrl);
    }

    /**
     * Exchanges the code through UdbApi. Both handlers end by dismissing the dialog, which runs
     * onStop and destroys the WebView.
     */
    private void requestAccessToken(String code){
        UdbApi.instagramAccessToken(code)
            .subscribe(new Consumer<InstagramTokenResponse>() {
                @Override
                public void accept(InstagramTokenResponse response) throws Exception {
                    handleResponse(response);
                }
                private void handleResponse(InstagramTokenResponse instagramTokenResponse) throws Exception{

                    LogUtils.b("authlog InstagramLoginActivityDialog instagramTokenResponse : " + instagramTokenResponse.getUser().getUsername());

                    Intent intent = new Intent();
                    intent.putExtra("instagram", instagramTokenResponse);

                    InstagramLoginDialog.this.dismiss();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }

                private void handleError(Throwable throwable) throws Exception{
                    throwable.printStackTrace();

                    Intent intent = new Intent();
                    intent.putExtra("instagram", throwable.getMessage());
                    InstagramLoginDialog.this.dismiss();
                }
            });
    }

    class InsWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.bringToFront();
        }

        /**
         * The request overload is used from API 24 on and the string overload before that. Both
         * log, send redirect-URI navigations to handleUrl and return the default result, so the
         * WebView still loads the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.b("authlog InstagramLoginActivityDialog shouldOverrideUrlLoading request redirect url : " + request.getUrl().toString());
            if (request.getUrl().toString().startsWith("https://login.example"))
                InstagramLoginDialog.this.handleUrl(request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.b("authlog InstagramLoginActivityDialog shouldOverrideUrlLoading url redirect url : " + url);
            if (url.startsWith("https://login.example"))
                InstagramLoginDialog.this.handleUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

    }


    /**
     * CookieSyncManager.createInstance must be called before CookieManager on older platforms. The
     * branch uses the asynchronous removeAllCookies from Lollipop on and removeAllCookie before
     * it; with a null callback nothing waits for removal to finish.
     */
    public void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
    }

    public void handleUrl(String url){
        LogUtils.b("authlog InstagramLoginActivityDialog handleUrl url : " + url);
        // Example: for a redirect ending in "?code=abc123#_", splitting on "=" yields two parts,
        // and the second, cut at the first & or #, gives abc123. Only the text after the first "="
        // is read, so the code must be the first query parameter. "code" is matched anywhere in
        // the URL.
        if(url.contains("code")) {
            String[] urlParts = url.split("=");
            // A URL containing "code" but no "=" is only logged.
            if(urlParts.length > 1) {
                authCode = urlParts[1].split("[&#]")[0];
                requestAccessToken(authCode);
            }
            LogUtils.b("authlog InstagramLoginActivityDialog handleUrl code received");

        } else if(url.contains("error")){
            // Errors are only logged part by part; the dialog stays open.
            String[] urlParts = url.split("=");
            if(urlParts != null){
                for(int i = 0; i < urlParts.length; ++i) {
                    LogUtils.b("authlog InstagramLoginActivityDialog handleUrl error : " + urlParts[i]);
                }
            }

        } else {
            LogUtils.b("authlog InstagramLoginActivityDialog handleUrl url other: " + url);
        }
    }
}
