/*
 * Full-screen web view screen launched by the static start methods, which put a source tag, the
 * target URL and an optional close-button flag into the intent extras. markActivityCalled() reads
 * those extras into fields, getInitialUrl() returns the stored URL, and initWebView() shows or
 * hides the close button from the stored flag. If the extras have not been read, the URL is "" and
 * the close button stays hidden. The inner handler class answers page calls: it shows the share
 * button, shows toasts, closes the screen and runs the GDPR account cancel request.
 */
package com.dallevex.nimogameassist.live.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.gdpr.GdprManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserWebViewActivity extends WebViewActivity {

    /**
     * Source tag read from EXTRA_FROM.
     */
    private String from;
    /**
     * URL read from EXTRA_URL; stays "" until showLoading finds the extra.
     */
    private String url2 = "";
    /**
     * False by default, so the close button is hidden unless the extra is true.
     */
    private boolean showClose;

    public final static String EXTRA_FROM = "from";
    public final static String EXTRA_URL = "url";

    public final static String EXTRA_SHOW_CLOSE = "key_show_close";

    @Override
    public DefaultJsCallBack getCustomJsCallBack() {
        // Each call makes a new handler and replaces jsCallBack2.
        return initJsBridge();
    }

    @Override
    public void markActivityCalled() {
        // Reads the launch extras into fields.
        showLoading();
    }

    private UserWebViewJsCallBackImpl jsCallBack2;

    public UserWebViewJsCallBackImpl initJsBridge() {
        jsCallBack2 = new UserWebViewJsCallBackImpl();
        // With this activity as context, the user info dialog and chat screen open on top of it.
        jsCallBack2.setContext(this);
        return jsCallBack2;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public String getInitialUrl() {
        return url2;
    }

    /**
     * Inner class so it can use the activity's shareData, shareButton and webView fields.
     */
    public class UserWebViewJsCallBackImpl extends DefaultJsCallBack {

        @Override
        public void handleShareData(ShareData shareData) {
            LogUtils.b("jdoe UserWebViewJsCallBackImpl handlerShareJsData");
            // A null value, sent after a failed parse, keeps the earlier share data and button
            // state.
            if (shareData == null) {
                return;
            }
            UserWebViewActivity.this.shareData = shareData;

            if (shareButton != null) {
                shareButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void toast(Map<String, String> map) {
            try {
                if (map != null) {
                    // Only non-empty content is shown; the map is logged either way.
                    if (map.containsKey("content") && !TextUtils.isEmpty(map.get("content"))) {
                        String content = map.get("content");
                        ToastHelper.showShortText(content);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtils.b("jdoe toast");
            LogUtils.b(map);
        }

        @Override
        public void closeWindow() {
            // The base method does nothing; finish() closes this screen.
            super.closeWindow();

            finish();
        }

        @Override
        public void gdprAccountCancel(Map<String, String> params) {
            KLog.debug("jdoe UserWebViewJsCallBackImpl gdprAccountCancel");
            LogUtils.b(params);
            // Reports a statistics event with the current user id before the permission request.
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "sys/show/gdpr/zhuxiao2","","zhuxiao2","");
            GdprManager.getInstance().requestPermission(UserWebViewActivity.this, 10001, false, new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    // onResult shows the same fixed toast whether the value is true or false.
                    onResult((Boolean) o);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }

                public void onResult(Boolean result) {
                    ToastHelper.showShortText("收到webjs回调并本地注销操作完毕");
                }
            });
        }

        @Override
        public WebView getWebView() {
            // Returns the base activity's view, the one callbacks are loaded into.
            return webView;
        }
    }

    private void showLoading() {
        // With no intent or no extras, the fields keep their defaults.
        if(this.getIntent() == null){
            return;
        }
        if (getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            if (data.containsKey(EXTRA_FROM)) {
                from = data.getString(EXTRA_FROM);
            }

            if (data.containsKey(EXTRA_URL)) {
                url2 = data.getString(EXTRA_URL);
            }

            if (data.containsKey(EXTRA_SHOW_CLOSE)) {
                showClose = data.getBoolean(EXTRA_SHOW_CLOSE);
            }
        }
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        // Runs after the base setup so closeButton exists; it is visible only when showClose is
        // true.
        closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
    }

    public static void startWebView(Context context, String from, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UserWebViewActivity.class);
        // Always adds NEW_TASK, even for an activity context, and sets no close flag, so the close
        // button is hidden.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FROM, from);
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Adds NEW_TASK only for a non-activity context, since Android needs that flag to start an
     * activity from one.
     */
    public static void startWebViewWithClose(Context context, String from, String url, boolean showClose) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UserWebViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FROM, from);
        bundle.putString(EXTRA_URL, url);
        bundle.putBoolean(EXTRA_SHOW_CLOSE, showClose);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as startWebViewWithClose with the close button shown.
     */
    public static void startWebViewShowClose(Context context, String from, String url) {
        startWebViewWithClose(context, from, url, true);
    }

    /**
     * No NEW_TASK flag here, since a new task would return a cancel result at once instead of the
     * screen's result.
     */
    public static void startWebViewForResult(Activity activity, String from, String url, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, UserWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FROM, from);
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
