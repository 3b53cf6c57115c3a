/*
 * Routes debug links that the React Native layer cannot open as plain scheme URLs, and only once
 * React is initialized. A "qr:" link becomes an http address. The debug server is asked for JSON,
 * and the reply opens either the mini-app mock activity or a normal bundle page. A "biz:" link
 * fetches a module list and opens the module-list bundle on port 8081 with that list as extras. A
 * direct http bundle URL is opened at once, and any other text goes to ConfigHook. Network
 * callbacks post page openings to the ThreadCenter post handler and toasts to the main handler,
 * and one shared instance comes from the Holder class.
 */
package com.dallevex.nimo.react.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.react.util.NimoRnUtil;

import org.json.JSONObject;

/**
 * For interception qr code or other non-rn scheme.
 */
public final class ReactQrCodeInterceptor {
    private static final String TAG = "ReactQrCodeInterceptor";

    public boolean handleLink(final String rnurl) {
        // Empty input, or a React runtime that is not ready, yields false, so the caller handles
        // the link itself.
        if (TextUtils.isEmpty(rnurl) || !NimoRnUtil.isReactInitialized()) {
            return false;
        }

        if (rnurl.startsWith("qr:")) {
            ReactLog.info(TAG, "qr link %s", rnurl);

            final String qrUrl = rnurl.replaceFirst("qr:", "http://");
            // The toast shows the server address without its final six characters.
            showToastOnMainThread(String.format("调试服务器地址:%s", qrUrl.substring(0, qrUrl.length() - 6)));
            // The device tag is MANUFACTURER(DISPLAY), so the URL ends like
            // "/?device=Acme(BUILD1)".
            final String requestUrl = String.format("%s/?device=%s", qrUrl,
                    String.format("%s(%s)", Build.MANUFACTURER, Build.DISPLAY));
            HttpRequestManager.request(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statusCode, byte[] body) {
                    String json = new String(body);
                    try {
                        JSONObject rnext = new JSONObject(json);
                        boolean isMiniApp = rnext.optBoolean("hyext", false);
                        String extId = rnext.optString("extid", null);
                        String sdkVersion = rnext.optString("sdkVersion", null);
                        String bundleUrl = rnext.optString("bundleUrl", null);
                        ReactLog.info(TAG, "json %b/%s/%s/%s", isMiniApp, extId, sdkVersion, bundleUrl);
                        if (isMiniApp) {
                            if (!TextUtils.isEmpty(bundleUrl)) {
                                // A bundle URL that lacks "rnmodule" has its first "module"
                                // renamed: "...&module=foo" becomes "...&rnmodule=foo".
                                if (!bundleUrl.contains("rnmodule")) {
                                    bundleUrl = bundleUrl.replaceFirst("module", "rnmodule");
                                }
                                // Parameters are appended with '&', so bundleUrl must already
                                // carry a query string.
                                bundleUrl = String.format("%s&platform=android&rnext=1", bundleUrl);
                                final String finalBundleUrl = bundleUrl;
                                // The page is opened on the post handler, not inside the HTTP
                                // callback.
                                ThreadCenter.getPostHandler().post(() -> openMockPage(finalBundleUrl));
                            }
                        } else {
                            if (!TextUtils.isEmpty(bundleUrl)) {
                                bundleUrl = String.format("%s&platform=android", bundleUrl);
                                final String finalBundleUrl = bundleUrl;
                                ThreadCenter.getPostHandler().post(() -> openUriPage(finalBundleUrl));
                            }
                        }
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showToastOnMainThread(String.format("请求调试服务器失败[%d]:%s", statusCode, qrUrl.substring(0, qrUrl.length() - 6)));
                    ReactLog.error(TAG, "request qr failed %d %s", statusCode, error);
                }
            });

            // True is returned as soon as the request is queued, and the page opens later from the
            // callback.
            return true;
        } else if (rnurl.startsWith("biz:")) {
            ReactLog.info(TAG, "biz link %s", rnurl);
            String ip = rnurl.substring(rnurl.indexOf("biz:") + 4, rnurl.indexOf(":10002"));
            String serverHost = "http://" + ip;
            final String nimoUrl = serverHost + ":8081";
            String moduleinfoUrl = nimoUrl + "/index.bundle?platform=android&rnmodule=kiwi-ModuleList";
            final String requestUrl = rnurl.replaceFirst("biz:", "http://");
            HttpRequestManager.request(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statusCode, byte[] body) {
                    final String json = new String(body);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("rntitle", "模块列表");
                        // The raw response text goes to the module-list page unparsed, under
                        // "moduleListParams".
                        bundle.putString("moduleListParams", json);

                        ThreadCenter.getPostHandler().post(() -> openUriWithBundle(moduleinfoUrl, bundle));
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showToastOnMainThread(String.format("请求业务服务器失败[%d]:%s", statusCode, requestUrl));
                    ReactLog.error(TAG, "request biz failed %d %s", statusCode, error);
                }
            });

            return true;
        } else if (rnurl.startsWith("http") && rnurl.contains(".bundle?")) {
            ThreadCenter.getPostHandler().post(() -> openBundle(rnurl));
            return true;
        } else {
            // Everything else is left to ConfigHook, whose result becomes this method's result.
            return ConfigHook.getInstance().intercept(rnurl);
        }
    }

    //region utils

    public static ReactQrCodeInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    private static void openUriWithBundle(String rnurl, Bundle bundlefromServer) {
        Uri module = Uri.parse(rnurl);
        ReactRouter.openUriWithOptions(HYReact.getApplication(), module, bundlefromServer, null);
    }

    private static void openBundle(String rnurl) {
        Uri module = Uri.parse(rnurl);
        ReactRouter.openUri(HYReact.getApplication(), module);
    }

    private static void openMockPage(String rnurl) {
        startMockActivity(HYReact.getApplication(), rnurl);
    }

    private static void openUriPage(String rnurl) {
        Uri module = Uri.parse(rnurl);
        ReactRouter.openUri(HYReact.getApplication(), module);
    }

    /**
     * The mock activity class is looked up by name at runtime, so a build without it logs the
     * failure and shows a toast instead of crashing.
     */
    private static void startMockActivity(Context context, String moduleUrl) {
        Class<? extends Activity> rnactcls = null;
        try {
            Class<?> clazz = Class.forName("com.duowan.kiwi.react.mock.RNExtensionMockActivity");
            rnactcls = (Class<? extends Activity>) clazz;
        } catch (Exception e) {
            ReactLog.error(TAG, "getReactExtensionMockActivityClass failed,error=%s", e);
        }

        if (rnactcls == null) {
            showToastOnMainThread("无法找到小程序调试页面");
            return;
        }

        Intent intent = new Intent(context, rnactcls);
        intent.putExtra("key_ext_test_url", moduleUrl);
        // An Activity context starts the page for a result with request code 1021. Any other
        // context needs FLAG_ACTIVITY_NEW_TASK to start an activity outside a task.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1021);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Toasts are posted to the main handler because this is called from network callbacks as well.
     */
    private static void showToastOnMainThread(final String text) {
        ThreadCenter.getMainHandler().post(() -> showToast(text));
    }

    private static void showToast(final String text) {
        Toast.makeText(HYReact.getApplication(), text, Toast.LENGTH_LONG).show();
    }

    //endregion

    private static class Holder {
        /**
         * The JVM's class initialization creates this once, on the first getInstance call.
         */
        private static final ReactQrCodeInterceptor INSTANCE = new ReactQrCodeInterceptor();
    }
}
