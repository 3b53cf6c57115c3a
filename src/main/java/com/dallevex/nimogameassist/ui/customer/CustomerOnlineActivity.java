/*
 * Hosts a customer-support chat page in a WebView built in code, then pushes the signed-in user's
 * details into that page. onCreate runs initViews, which creates the WebView and adds it to its
 * container, before initWebView configures and loads it, so that order is required. After each
 * page finish, and on a title tap, markActivityCalled hands a signed argument list to the page's
 * callFromJava function. Image uploads asked for by the page go through XHSWebChromeClient to a
 * system chooser, and onActivityResult returns the picked Uri through whichever callback the page
 * supplied.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.udb.UdbUtil;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;

public class CustomerOnlineActivity extends BaseAppCompatActivity {
    private ImageView backButton;
    private WebView webView;
    private LinearLayout webContainer;
    private TextView titleText;
    public static final int REQUEST_FILE_CHOOSER = 10;
    private static final String CUSTOMER_URL = "https://chat.support.example/s/talkydMC/app.html?product=SNAP&typeId=54";
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private DataStatusManager dataStatusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_customer_online);
        initViews();
        initWebView();
    }

    private void initViews() {
        backButton = findViewById(R.id.customer_online_back);
        webContainer = findViewById(R.id.customer_webview);
        titleText = findViewById(R.id.customer_online_title_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markActivityCalled();
            }
        });

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {
            }

            @Override
            public void onRetryClick(View retryLayout) {

            }
        };

        dataStatusManager = new DataStatusManager(findViewById(R.id.customer_online_data), dataStatusListener);
        // The status view is held in state 3 until onPageFinished switches it to 0.
        dataStatusManager.setState(3);

        // The WebView is made here rather than inflated, so onDestroy detaches it from
        // webContainer itself before destroying it.
        webView = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webContainer.addView(webView);

    }


    private void initWebView() {
        // Mixed-content mode exists only from API 21, so it is set behind this check.
        if (Build.VERSION.SDK_INT >= 21) {
            LogUtils.b("dev CustomerOnlineActivity Build.VERSION.SDK_INT :  "
                    + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load resends the user details; markActivityCalled checks the
                // current URL's origin itself.
                dataStatusManager.setState(0);
                markActivityCalled();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new XHSWebChromeClient());
        webView.loadUrl(CUSTOMER_URL);
    }

    public class XHSWebChromeClient extends WebChromeClient {
        /**
         * Not an override: it stores the single-Uri callback, which onActivityResult checks before
         * the array form.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            launchFileChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // A still-pending array callback is answered with null before it is replaced, so the
            // earlier request ends instead of being left waiting.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = valueCallback;
            launchFileChooser();
            return true;
        }
    }

    // Passes the signed user info to the page's callFromJava function
    private void markActivityCalled() {
        // Returns early once onDestroy has nulled the WebView, and whenever the loaded page is not
        // on the same origin as CUSTOMER_URL, so the details are sent only to that origin.
        if (webView == null || !UrlUtils.isSameOrigin(webView.getUrl(), CUSTOMER_URL)) {
            return;
        }
        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String uuid = String.valueOf(UserMgr.getInstance().getUdbUserId());
        String ip = CommonUtil.getIpAddress2();
        String app_version = SystemUtil.getVersionName();
        String access_channel = UdbUtil.getDeviceId3(App.getContext());
        String input_name = UserMgr.getInstance().getNickName();
        // One timeStamp is used in both mdf and the argument list, keeping the signed time and the
        // sent time equal.
        long timeStamp = System.currentTimeMillis();
        // Signature input is uuid, nickname and time joined by hyphens with a fixed suffix
        // appended, e.g. uuid 42, nickname Ann and time 1000 give 42-Ann-1000 plus that suffix,
        // which is then hashed with md5.
        String mdf = uuid + "-" + input_name + "-" + timeStamp + "SIGN_KEY_PLACEHOLDER";
        String secret = com.dallevex.nimogameassist.utils.SystemUtil.md5(mdf);
        // Ten arguments: nine quoted string literals and the timestamp as an unquoted number (%d),
        // matching the ten values passed below in order.
        String format = "'%s','%s','%s','%s','%s','%s','%s','%s',%d,'%s'";
        // Only input_name passes through escapeJs; every other value is placed inside its quotes
        // unchanged.
        final String params = SystemUtil.formatString(format, uuid, ip, app_version, "battleground",
                access_channel, "5.0.0", "5.0.0", escapeJs(input_name),
                timeStamp, secret);
        LogUtils.b("dev customerOnlineActivity param : " + params);
        // Posting defers the javascript: URL until the WebView's message queue runs it, after the
        // current callback returns.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:callFromJava(" + params + ")");
                LogUtils.b("dev customerOnlineActivity str : " + params);
            }
        });
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null nickname stays null instead of throwing from replace.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; doing it after the quote step would double the
        // backslashes just added. Example: It's becomes It\'s, and a line break becomes the two
        // characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private void launchFileChooser() {
        // Only openable image content is offered, and the result comes back to onActivityResult
        // under REQUEST_FILE_CHOOSER.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_FILE_CHOOSER);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanking the page and clearing history come before detaching and destroying; nulling
            // the field afterwards makes any later markActivityCalled return early.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // The single-Uri callback is checked first; a cancelled pick or missing intent yields
            // null, and the field is cleared so it is answered once.
            if (uploadMessage != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            } else if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            }
        }
    }


    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (filePathCallback == null) {
            return;
        }
        // Stays null on cancel or missing intent, and null is still delivered so the page's
        // request ends.
        Uri[] results = null;
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // A multi-item ClipData fills one Uri per item, but if getDataString is also non-null
            // the array is replaced by that single Uri; one image reported both ways yields an
            // array of length 1.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathCallback.onReceiveValue(results);
        // Cleared after delivery so onShowFileChooser does not answer this callback a second time.
        filePathCallback = null;
    }
}
