package com.dallevex.nimo.commons.views;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * On Android 5 and 6 a WebView can need resources of the WebView package that the app's asset
 * manager does not hold; this adds that package's resources to the context. Later versions
 * handle it themselves, and any failure leaves the context as it was.
 */
public class WebViewResourceUtil {

    public static void loadResources(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return;
        }
        try {
            PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
            if (webViewPackage == null || webViewPackage.applicationInfo == null) {
                return;
            }
            AssetManager assets = context.getResources().getAssets();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assets, webViewPackage.applicationInfo.sourceDir);
        } catch (Throwable e) {
            // The WebView then works with the resources it has.
        }
    }
}
