/*
 * WebView subclass whose constructors swap in a fresh-configuration context on API 21 and 22, pass
 * it up to BaseWebView, then run initSettings, which through initFileAccess turns off cross-origin
 * access for file URLs. registerUrlSchemes is a separate reflective call, and setOverScrollMode
 * prints failures traced to a missing or unloadable WebView package instead of throwing them.
 */
package com.dallevex.nimo.commons.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimo.commons.views.base.BaseWebView;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NimoWebView extends BaseWebView {
    private static final String TAG = "NimoWebView";
    public NimoWebView(Context context) {
        super(initResources(context));
        initSettings();

    }

    public NimoWebView(Context context, AttributeSet attrs) {
        super(initResources(context), attrs);
        initSettings();

    }

    public NimoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(initResources(context), attrs, defStyleAttr);
        initSettings();
    }

    /**
     * 某些手机在21/22有Resources$NotFoundException，html会加载白屏！
     * 该调用替换configuration获得新的Context。
     */
    private static Context initResources(Context context) {
        // Static because it is evaluated inside the super(...) argument, before the instance
        // exists; other API levels keep the caller's context unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }

        return context;
    }

    public void initSettings() {
        WebSettings webSettings = this.getSettings();

        // ICE_CREAM_SANDWICH_MR1 is API 15, so this runs from API 16 up, the same range
        // initFileAccess checks with >= JELLY_BEAN.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        initFileAccess();
    }

    public void initFileAccess() {
        WebSettings webSettings = this.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
    }

    public void registerUrlSchemes() {
        try {
            // 获得webview的mProvider对象
            Field field;

            // Reads WebView's private mProvider, then that object's mWebViewCore and mNativeClass,
            // and calls nativeRegisterURLSchemeAsLocal on the first with the second for http and
            // https. getDeclaredField and getDeclaredMethod search only the exact class, so a
            // missing member or a null mProvider throws, is caught and printed, and nothing is
            // registered.
            field = WebView.class.getDeclaredField("mProvider");
            field.setAccessible(true);
            Object mProvider = field.get(this);
            // 获得mProvider中的mWebViewCore对象
            field = mProvider.getClass().getDeclaredField("mWebViewCore");
            field.setAccessible(true);
            Object mCallbackProxy = field.get(mProvider);
            // 获得mProvider中的mNativeClass对象

            field = mProvider.getClass().getDeclaredField("mNativeClass");
            field.setAccessible(true);
            Object mWebkitSettings = field.get(mProvider);
            Method localMethod2 = mCallbackProxy.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", int.class, String.class);
            localMethod2.setAccessible(true);
            localMethod2.invoke(mCallbackProxy, mWebkitSettings, "http");
            localMethod2.invoke(mCallbackProxy, mWebkitSettings, "https");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            Pair<Boolean, String> pair = checkWebViewException(e);
            // Autoboxing true yields the cached Boolean.TRUE, so this identity check matches pairs
            // built with true; every other failure is rethrown unchanged.
            if (pair.first == Boolean.TRUE) {
                e.printStackTrace();
            } else {
                throw e;
            }
        }
    }

    private Pair<Boolean, String> checkWebViewException(Throwable throwable) {
        String message;
        // The message comes from the direct cause when present, but matching runs on the full
        // stack trace text, which includes nested causes, so a wrapped WebView-package failure is
        // still recognized.
        if (throwable.getCause() == null) {
            message = throwable.toString();
        } else {
            message = throwable.getCause().toString();
        }
        // 堆栈中包含以下特征时视为WebView包缺失或加载失败
        String stackTrace = Log.getStackTraceString(throwable);
        if (stackTrace.contains("android.content.pm.PackageManager$NameNotFoundException") ||
                stackTrace.contains("java.lang.RuntimeException: Cannot load WebView") ||
                (stackTrace.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) ||
                (stackTrace.contains("Failed to verify WebView provider, version code is lower than expected"))) {
            LogUtil.error(TAG, "isWebViewPackageException", throwable);
            return new Pair<>(true, "WebView load failed, " + message);
        } else {
            return new Pair<>(false, message);
        }
    }
}
