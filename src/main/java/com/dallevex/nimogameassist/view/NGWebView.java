/*
 * Sets up a WebView with JavaScript, DOM storage and script-opened windows enabled, page loads
 * that bypass the cache, and the app's cache directory as the application-cache path; every
 * constructor applies these settings.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimogameassist.core.App;

public class NGWebView extends WebView {
    public NGWebView(Context context) {
        super(context);
        initSettings();
    }

    public NGWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public NGWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    private void initSettings() {
        // Layout editor previews skip setup, so the settings and the App.getContext() call run
        // only in the running app.
        if(isInEditMode()) {
            return;
        }
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        String appcachePath = App.getContext().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(appcachePath); //设置  Application Caches 缓存目录
    }
}
