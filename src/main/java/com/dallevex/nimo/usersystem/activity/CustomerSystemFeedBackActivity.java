/*
 * Shows a customer-service feedback web page in a WebView that is created at startup and added to
 * the bound frame, loading a URL taken from a remote switch config or from the app config. When a
 * page whose scheme and host match that URL finishes loading, the logged-in user's details are
 * built into a JavaScript argument list and passed to the page's callFromJava function. File
 * uploads the page asks for go through a storage-permission check and a system content chooser.
 * The pending WebView callback is held in a field until onActivityResult or the permission result
 * answers it. The page can also start a log upload through the ApiCore bridge.
 */
package com.dallevex.nimo.usersystem.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceFeedBackAddressConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.config.AppConfig;
import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Md5Util;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.VersionUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import proguard.annotation.Keep;

/**
 * 意见反馈
 */
public class CustomerSystemFeedBackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Not bound by the view binding: initViewsAndEvents creates it if it is null, and onDestroy
     * destroys it and sets it back to null, which is why later code checks it for null.
     */
    WebView webView;
    @BindView(R.id.fl_container)
    FrameLayout mRootFrame;

    /**
     * Pending file-pick callbacks: the single-Uri form comes from openFileChooser and the array
     * form from onShowFileChooser. Whichever one is answered, with a Uri or with null, is then set
     * to null so it is not answered twice.
     */
    private ValueCallback<Uri> filePathCallbackLegacy;
    private ValueCallback<Uri[]> filePathCallback;
    private static final int REQUEST_FILE_CHOOSER = 3;
    private static final int REQUEST_STORAGE_PERMISSION = 497;
    /**
     * Kept so the chooser can be started again with the same MIME type after the storage
     * permission is granted.
     */
    private String acceptType;
    /**
     * Holds the URL that was actually loaded. isFeedbackPage compares finished pages against its
     * scheme and host.
     */
    private String feedbackUrl;

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;

    @Override
    protected void initViewsAndEvents() {
        backButton = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_back);
        closeButton = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_close);
        titleView = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        titleView.setText(ResourceUtils.getString(R.string.feedback_1));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // mRootFrame must already be bound by the generated view binding, or the addView below
        // cannot succeed.
        if(webView == null){
            webView = new WebView(this);
        }
        webView.setLayoutParams(layoutParams);
        mRootFrame.addView(webView);

        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Exposes CustomerInterface to page scripts under the name ApiCore. Only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(new CustomerInterface(), "ApiCore");
        if(Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load http subresources in the platform's compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to an external browser.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // User data is injected only into pages on the feedback host, not into other sites
                // reached by navigation.
                if (isFeedbackPage(url)) {
                    injectUserInfo();
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                CustomerSystemFeedBackActivity.this.filePathCallback = filePathCallback;
                // Only the first accept type is used. If the page gives none, no chooser is
                // started from here.
                String[] acceptTypes = new String[0];
                if (Build.VERSION.SDK_INT >= 21) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                    launchFileChooser(acceptType);

                }
                // Returning true tells WebView the app has taken over the callback and will answer
                // it.
                return true;
            }

            // This pre-Lollipop hook overrides no public method, so @Keep stops shrinking from
            // removing or renaming it.
            @Keep
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                CustomerSystemFeedBackActivity.this.acceptType = acceptType;
                CustomerSystemFeedBackActivity.this.filePathCallbackLegacy = uploadFile;
                //启动文件选择器
                launchFileChooser(acceptType);
            }

        });

        //系统客服加载URL
        webView.loadUrl(AppConfig.onLineServiceFeedBackUrl.value);

        //意见反馈加载Url AB切
        CustomerServiceFeedBackAddressConfig customerServiceConfig = SwitchManager.getInstance().getConfig(CustomerServiceFeedBackAddressConfig.class);
        // The remote URL is used only when it is non-empty and the build is not a test channel. In
        // every other case the app-config URL is used. feedbackUrl is set to whichever URL is
        // loaded so that isFeedbackPage matches it.
        if(customerServiceConfig != null && !CommonUtil.isEmpty(customerServiceConfig.getUrl()) && !BuildChannel.isTestEnvironmentChannel()){
            LogManager.d("CustomerSystemFeedBackActivity","customerServiceConfig.getUrl()=%s",customerServiceConfig.getUrl());
            feedbackUrl = customerServiceConfig.getUrl();
            webView.loadUrl(customerServiceConfig.getUrl());
        }else{
            LogManager.d("CustomerSystemFeedBackActivity","AppConfig.getUrl()=%s",AppConfig.onLineServiceFeedBackUrl.value);
            feedbackUrl = AppConfig.onLineServiceFeedBackUrl.value;
            webView.loadUrl(AppConfig.onLineServiceFeedBackUrl.value);
        }
    }

    /**
     * Matches on scheme and host only, ignoring case, port, path and query: a page on the same
     * host under another path counts as the feedback page. It returns false when either URL is
     * empty or when the page has no host or scheme.
     */
    private boolean isFeedbackPage(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(feedbackUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri expected = Uri.parse(feedbackUrl);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(expected.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(expected.getScheme());
    }

    private void launchFileChooser(String acceptType) {
        // Below API 23, permissions are granted at install time, so the check is skipped. The 0
        // compared here is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < 23 || PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
            pickPhoto.addCategory(Intent.CATEGORY_OPENABLE);
            // An empty accept type falls back to any MIME type.
            String type = TextUtils.isEmpty(acceptType) ? "*/*" : acceptType;
            pickPhoto.setType(type);
            startActivityForResult(Intent.createChooser(pickPhoto, "File Chooser"), REQUEST_FILE_CHOOSER);
        } else {
            // onRequestPermissionsResult starts the chooser again with the saved acceptType once
            // the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission and its result are examined. If access is granted, the chooser
        // is started again. Any other outcome, such as a denial, empty arrays or a different
        // permission, answers the pending callbacks with null so the page's file input is
        // released.
        if (Build.VERSION.SDK_INT >= 23 && requestCode == REQUEST_STORAGE_PERMISSION) {
            if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
                String requestedPermission = permissions[0];
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(requestedPermission)) {
                    boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (permissionGranted && requestCode == REQUEST_STORAGE_PERMISSION) {
                        launchFileChooser(acceptType);
                        return;
                    }
                }
            }
            clearFileCallbacks();
        }
    }

    /**
     * invokeClientMethod is called from page JavaScript. Only the action "appFeedback" is handled,
     * and only while the AB switch value is 1. The name, value and params arguments are ignored.
     */
    public class CustomerInterface {
        @JavascriptInterface
        public void invokeClientMethod(String name, String action, String value, String params) {
            //日志上传受AB开关控制
            if (TextUtils.equals("appFeedback", action) && ABTestManager.getInstance().getSwitchValue("feedback_log_upload_switch") == 1) {
                FeedbackManager.getInstance().sendFeedback("click Feedback", "nimo log report", "log", null, getIProcessListener());
            }
        }
    }

    /**
     * The listener only writes upload progress and failures to the log.
     */
    private IProgressListener getIProcessListener() {
        IProgressListener iProcessListener = new IProgressListener() {
            @Override
            public void onProgress(long finishedSize, long total) {
                LogManager.e("uploadLog","onProgress finishedSize=" + finishedSize + ",totalSize=" + total);
            }

            @Override
            public void onFail(String s) {
                LogManager.e("uploadLog","onFail errorMsg=" + s);
            }
        };
        return iProcessListener;
    }


    /**
     * Returns early for logged-out users. Otherwise it builds a comma-separated argument list
     * whose order must match the parameters of the page's callFromJava. String values are
     * single-quoted, while the timestamp is passed as an unquoted number.
     */
    private void injectUserInfo(){
        if(!UserMgr.getInstance().isLoggedIn()){
            return;
        }

        UserInfo userInfo = UserMgr.getInstance().getUserInfo();

        long uid = userInfo.udbUserId;
        final String uids=""+uid;
        // Holds the device's first non-loopback IPv4 address, or an empty string if there is none.
        String hyUA = getLocalIpAddress();
        String appVerInfo =  VersionUtil.getLocalName(NiMoApplication.getContext());
        String devId = CommonViewUtil.getDeviceId(NiMoApplication.getContext());
        String osVer = android.os.Build.VERSION.RELEASE;
        String osVerInfo = android.os.Build.VERSION.RELEASE;
        String accountName=userInfo.nickName;
        // Uses the language LCID chosen in the app settings when one is set, and otherwise the
        // app's current language id.
        String languageId= CommonUtil.isEmpty(LanguageUtil.getAppSettingLanguageLCID())? LanguageUtil.getAppLanguageId(): LanguageUtil.getAppSettingLanguageLCID();
        String mbrTime = String.valueOf(System.currentTimeMillis());
        // Joins the uid, nickname and timestamp with hyphens and appends a fixed suffix before MD5
        // hashing. For example, uid 42, nickname "Ann" and time 1000 give "42-Ann-1000" followed
        // by the suffix.
        String signature =uids+"-"+accountName+"-"+mbrTime+"YOUR_SIGN_SALT";
        String sn= Md5Util.MD5(signature);
        String deviceModle = android.os.Build.MODEL;

        // Both values default to empty strings when there is no login info or cookie, so their
        // slots in the list become ''.
        String passport = "";
        String cookieVer = "";
        if (UserMgr.getInstance().getLoginInfo() != null) {
            passport = UserMgr.getInstance().getLoginInfo().passport;
            if (UserMgr.getInstance().getLoginInfo().cookie != null) {
                cookieVer = UserMgr.getInstance().getLoginInfo().cookie.version;
            }
        }

        String token= UserMgr.getInstance().getUserInfo().bizToken;

        //结束运算，加载JS方法
        StringBuilder stringBuilder = new StringBuilder();
        // The nickname goes through escapeJsString so that a quote or line break in it cannot end
        // its quoted literal. A null value is appended as the text null, so it arrives inside
        // quotes as 'null'.
        stringBuilder.append("'").append(uids).append("'")//用户UID
                .append(",'").append(hyUA).append("'")//IP
                .append(",'").append(appVerInfo).append("'")//App版本
                .append(",'nimo'")//sourceType来源
                .append(",'").append(devId).append("'")//deviceId
                .append(",'").append(osVer).append("'")//手机系统版本
                .append(",'").append(osVerInfo).append("'")//手机系统版本
                .append(",'").append(escapeJsString(accountName)).append("'")//昵称
                .append(",").append(mbrTime)//时间
                .append(",'").append(sn).append("'")//签名
                .append(",'").append(languageId).append("'")//语言ID
                .append(",'").append(deviceModle).append("'")//手机型号
                .append(",'").append(passport).append("'") //Passport
                .append(",'").append(cookieVer).append("'")//CookieVer
                .append(",'").append(token).append("'");//token

        if (webView != null) {
            // post queues the call on the WebView's thread, so it runs after onPageFinished has
            // returned.
            webView.post(() -> callJavaScript(stringBuilder.toString()));
        }

    }

    // 转义后可安全放入单引号包裹的JS字符串
    private static String escapeJsString(String value) {
        // Null is returned unchanged. StringBuilder.append then writes it as the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first; otherwise the backslashes added before quotes would be
        // doubled. For example, it's becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Uses evaluateJavascript on API 19 and above, and a javascript: URL through loadUrl on older
     * versions.
     */
    private void callJavaScript(String params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:callFromJava(" + params + ")", null);
        } else {
            webView.loadUrl("javascript:callFromJava(" + params + ")");
        }
    }

    @Override
    public void onClick(View view) {
        // The back icon follows the WebView history through onBackPressed, while the close icon
        // finishes the activity at once.
        if(view == backButton){
            onBackPressed();
        }else if(view == closeButton){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Nothing is pending, so there is no callback to answer.
        if (filePathCallbackLegacy == null && filePathCallback == null) {
            LogManager.d("pzy-feed", "valueCallbacks == null && valueCallbacks == null");
            return;
        }

        // Any result other than OK answers both callbacks with null. Because they are now null,
        // the OK branch below is skipped.
        if (resultCode != Activity.RESULT_OK) {
            clearFileCallbacks();
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILE_CHOOSER && intent != null && intent.getData() != null) {

                Uri uriMedia = intent.getData();
                // The content Uri is resolved to a file path where possible. If a path is found,
                // the page receives a file Uri; if not, it receives the chooser's original Uri.
                String path = MediaUtility.getPath(this, uriMedia);
                if (!TextUtils.isEmpty(path)) {
                    LogManager.d("pzy-feed", "path is not isEmpty");
                    File file = new File(path);

                    Uri resultUri = Uri.fromFile(file);
                    if (filePathCallbackLegacy != null) {
                        filePathCallbackLegacy.onReceiveValue(resultUri);
                        filePathCallbackLegacy = null;
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{resultUri});
                        filePathCallback = null;
                    }
                } else {
                    LogManager.d("pzy-feed", "path is Empty");
                    Uri resultUri = intent.getData();
                    if (filePathCallbackLegacy != null) {
                        filePathCallbackLegacy.onReceiveValue(resultUri);
                        filePathCallbackLegacy = null;
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{resultUri});
                        filePathCallback = null;
                    }

                }
            } else {
                // An OK result with another request code or with no data still releases the page's
                // file input with null.
                clearFileCallbacks();
            }

        }
    }

    /**
     * Answers any pending callback with null, which tells WebView the selection was cancelled,
     * then sets it to null.
     */
    private void clearFileCallbacks() {
        if (filePathCallbackLegacy != null) {
            filePathCallbackLegacy.onReceiveValue(null);
            filePathCallbackLegacy = null;
        }

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView, blanks and stops it, drops its clients, then destroys it. Setting
        // the field to null makes later posts and back presses see no WebView.
        if (webView != null) {
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

        // Reapplies the app's saved language setting when the screen is closed.
        LanguageUtil.changeLanguage(NiMoApplication.getContext(),LanguageUtil.getAppSettingLanguageLCID());
    }

    /**
     * Walks the network interfaces in enumeration order and returns the first IPv4 address that is
     * not loopback. It returns an empty string when none is found or when listing the interfaces
     * throws SocketException.
     */
    public static String getLocalIpAddress() {
        String hostIp = "";
        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia = null;
            while (nis.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet4Address && !ia.isLoopbackAddress() ) {
                        hostIp = ia.getHostAddress();
                        return hostIp;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return hostIp;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when no
        // history is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_system;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.online_server_toolbar;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * These BaseActivity hooks are left empty: the page loads itself in initViewsAndEvents, and
     * events and network changes are not handled here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int i) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
