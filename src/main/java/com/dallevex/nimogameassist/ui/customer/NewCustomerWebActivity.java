/*
 * Hosts the online customer-support web page in a WebView built in code, and hands the logged-in
 * user's details to that page by calling its JavaScript function callFromJava. onCreate inflates
 * the layout and finishes with a toast if that throws; initView builds the header buttons, status
 * view and WebView; setupView configures and loads the support page. markActivityCalled builds the
 * argument list after each page finish and on a title tap, but injects it only when the current
 * URL has the same scheme, host and port as the support page. Files picked for the page come back
 * through onActivityResult to whichever pending callback is set. JavaScript is turned off in
 * onStop and back on in onResume, and onDestroy tears the WebView down.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.customer.CustomerJavaScriptCloseInterface;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.udb.UdbUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.view.DataStatusManager;

/**
 * 在线客服-web
 */
public class NewCustomerWebActivity extends BaseAppCompatActivity {

    /**
     * Request code for the image chooser. onActivityResult ignores results that carry any other
     * code.
     */
    public static final int requestFileChooser = 10;
    private ImageView backView;
    private ImageView closeView;
    private TextView titleView;
    private WebView webView;
    private LinearLayout webContainer;
    private DataStatusManager statusManager;
    private DataStatusManager.IDataStatusChangeListener statusListener;
    private String systemInfo;
    /**
     * Callback for the onShowFileChooser path. It is answered with null if a new chooser opens
     * first, and cleared after use, so each callback gets one value.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Callback for the single-Uri openFileChooser path. onActivityResult checks it before
     * filePathCallback.
     */
    private ValueCallback<Uri> uploadCallback;
    private boolean isLoadingSuccess;
    private boolean backEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If inflation throws, the error is logged, a toast is shown and the activity
            // finishes. The return keeps initView from running without a layout.
            setContentView(R.layout.br_activity_new_customer_web);
        } catch (Exception e) {
            KLog.error("webView Exception", Log.getStackTraceString(e));
            ToastHelper.showToast("System error, please check your chromium is correct!", Toast.LENGTH_LONG);
            finish();
            return;
        }
        initView();
        setupView();
    }

    private void initView() {
        backView = findViewById(R.id.customer_online_back);
        closeView = findViewById(R.id.customer_online_close);
        webContainer = findViewById(R.id.customer_webview);
        titleView = findViewById(R.id.customer_online_title_text);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button first walks the WebView history, and closes the screen
                // only when there is no page to go back to.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the title sends the user parameters to the page again.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markActivityCalled();
            }
        });

        // Both callbacks are empty, so the status view's retry does nothing on this screen.
        statusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int i) {

            }

            @Override
            public void onRetryClick(View view) {

            }
        };
        statusManager = new DataStatusManager(findViewById(R.id.customer_online_data), statusListener);
        // 3 is the value QAFeedbackListActivity names stateLoading. It stays until onPageFinished
        // sets 0.
        statusManager.setState(3);

        // The WebView is created in code and added to the container instead of being declared in
        // the layout. onDestroy removes it from that container before destroying it.
        webView = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webContainer.addView(webView);
    }

    private void setupView() {
        // initView always assigns webView before this runs, so this is only a guard. It would show
        // state 2, which QAFeedbackListActivity names stateError.
        if (webView == null) {
            statusManager.setState(2);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("jdoe NewCustomerWebActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            // http images and media still load inside https pages; http scripts do not
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The language code is read once here and later passed to the page as the deviceParams
        // argument.
        systemInfo = SystemUtil.getLanguageCode();
        // Cache, history and form data are wiped before the load, so the page starts without
        // stored state.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Exposes CustomerJavaScriptCloseInterface to page scripts under the name
        // appWebViewFinish.
        webView.addJavascriptInterface(new CustomerJavaScriptCloseInterface(this), "appWebViewFinish"); // js交互相关
        // This client only logs; requests and navigations go ahead unchanged.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogUtils.b("jdoe new customer web request : " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.b("jdoe new customer web override url : " + url);
                // Returning false lets the WebView load the URL itself instead of passing it to
                // another app.
                return false;//true 阻止跳转 false 跳转
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // State 0 (stateContent) replaces the loading view. Every finished page, including
                // later navigations, also triggers a parameter push, which isSupportPage filters
                // by origin.
                statusManager.setState(0);
                LogUtils.b("jdoe new customer web onPageFinished url : " + url);
                markActivityCalled();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.b("jdoe new customer web onPageStarted url : " + url);
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new XHSWebChromeClient());
        webView.loadUrl(BaseConstant.SUPPORT_PAGE_URL);
    }

    private void markActivityCalled() {
        // Without a WebView or a logged-in user, the error state is shown and nothing is sent.
        if (webView != null && UserMgr.getInstance().getUserInfo() != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            StringBuffer sb = new StringBuffer();
            UserInfo me = UserMgr.getInstance().getUserInfo();
            String uid = String.valueOf(me.udbUserId); //登录用户uid
            String ip = CommonUtil.getIpAddress2();
            String os = com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName();
            String area = "battleground";
            String brand = UdbUtil.getDeviceId3(App.getContext());
            String model = com.dallevex.nimogameassist.core.util.SystemUtil.getOsVersion();
            String osVer = com.dallevex.nimogameassist.core.util.SystemUtil.getOsVersion();
            String username = me.nickName; //登录用户名
            long timestamp = System.currentTimeMillis(); //当前时间戳
            // The signature input is uid, nickname and timestamp joined by hyphens, with a
            // constant string appended right after the timestamp. For example, uid 42, name Ann
            // and time 1000 give "42-Ann-1000" followed by that constant, which is then hashed
            // with md5.
            String str = uid + "-" + username + "-" + timestamp + "SIGN_SALT_PLACEHOLDER"; //md5前的字符串: "uid-username-timestamp" 加盐
            String signature = SystemUtil.md5(str); //安全签名
            String deviceParams = systemInfo;
            String deviceModel = Build.MODEL;
            String udbToken = UserMgr.getInstance().getLoginData().passport;
            String deviceVersion = UserMgr.getInstance().getUserInfo().version;
            String appToken = UdbApi.getToken();

            // Builds fifteen arguments, each wrapped in single quotes and separated by commas. The
            // page receives them by position, so reordering these appends changes which value
            // lands in which parameter.
            sb.append("'" + escapeJs(uid) + "',"); // 登录用户uid
            sb.append("'" + escapeJs(ip) + "',");
            sb.append("'" + escapeJs(os) + "',");
            sb.append("'" + escapeJs(area) + "',");
            sb.append("'" + escapeJs(brand) + "',");
            sb.append("'" + escapeJs(model) + "',");
            sb.append("'" + escapeJs(osVer) + "',");
            sb.append("'" + escapeJs(username) + "',"); // 登录用户名
            // timestamp is a long, so it needs no escaping.
            sb.append("'" + timestamp + "',"); // 当前时间戳
            sb.append("'" + escapeJs(signature) + "',"); // md5签名
            sb.append("'" + escapeJs(deviceParams) + "',");
            sb.append("'" + escapeJs(deviceModel) + "',");
            sb.append("'" + escapeJs(udbToken) + "',");
            sb.append("'" + escapeJs(deviceVersion) + "',");
            sb.append("'" + escapeJs(appToken) + "'");

            LogUtils.b("jdoe customerOnlineActivity param length : " + sb.length());
            // The injection is posted to the main thread. The null check is repeated there because
            // onDestroy may have destroyed and nulled webView in the meantime.
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (webView == null || sb == null) {
                        return;
                    }
                    // The check uses the URL showing at run time, so a page from any other origin
                    // receives none of the tokens.
                    if (!isSupportPage(webView.getUrl())) {
                        LogUtils.b("jdoe customerOnlineActivity skip callFromJava for url : " + webView.getUrl());
                        return;
                    }
                    // The call reads like javascript:callFromJava('42','…', …,'token'), with the
                    // fifteen quoted values in order.
                    webView.loadUrl("javascript:callFromJava(" + String.valueOf(sb) + ")");
                    LogUtils.b("jdoe customerOnlineActivity callFromJava");
                }
            });
        } else {
            statusManager.setState(2);
        }
    }

    // 仅当当前页面与客服页面同源时才传递用户参数
    private static boolean isSupportPage(String url) {
        // A null URL, as before anything has loaded, counts as not being the support page.
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(BaseConstant.SUPPORT_PAGE_URL);
        Uri current = Uri.parse(url);
        // Uri.getPort returns -1 when no port is written, so an implicit default port and the same
        // port written out explicitly count as different origins.
        return base.getHost() != null && base.getHost().equalsIgnoreCase(current.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(current.getScheme())
                && base.getPort() == current.getPort();
    }

    // 转义后可安全放入 JS 单引号字符串
    private static String escapeJs(String value) {
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled; for example it's becomes it\'s. String.valueOf turns a null value into the text
        // "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    public class XHSWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored, so the previous title stays shown.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier callback that never got an answer is completed with null before it is
            // replaced, so it is not left pending.
            if (NewCustomerWebActivity.this.filePathCallback != null) {
                NewCustomerWebActivity.this.filePathCallback.onReceiveValue(null);
            }
            NewCustomerWebActivity.this.filePathCallback = filePathCallback;
            openImageChooser();
            // Returning true tells the WebView that the app will deliver the result through the
            // callback.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadCallback = uploadMsg;
            openImageChooser();
        }
    }

    private void openImageChooser() {
        // Only openable image content is offered, under a fixed English chooser title.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), requestFileChooser);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: remove from the container, stop loading, remove child views, then
        // destroy. webView is set to null so a queued injection returns early.
        try {
            if (webView != null) {
                webView.clearHistory();
                if (webContainer != null) {
                    webContainer.removeView(webView);
                }
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            if (webView != null) {
                webView.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == requestFileChooser) {
            if (uploadCallback != null) {
                // A cancelled pick or a missing intent passes null to the callback, which ends the
                // page's upload request.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            } else if (filePathCallback != null) {
                handleFileResult(requestCode, resultCode, intent);
            }
        }
    }

    private void handleFileResult(int requestCode, int resultCode, Intent intent) {
        if (filePathCallback == null) return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData items fill the array one Uri each. If getDataString is also non-null,
                // it then replaces the array with a single Uri.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is called even with null results, as on cancel, so the page's chooser
        // request is always completed.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // 恢复 js 运行
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // 限制 js 的运行
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the header back button: history first, then finish. Other
        // keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
