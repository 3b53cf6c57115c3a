/*
 * Opens http or https links whose host contains the configured onelink host with an ACTION_VIEW
 * intent from the manager's activity instead of loading them in the WebView; the lifecycle hooks
 * do nothing.
 */
package com.dallevex.nimo.common.webview.web.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.config.AppConfig;

public class DeepLinkPlugin extends BaseWebViewPlugin {

    @Override
    public void onStart() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        try {
            WebViewManager manager = managerRef.get();
            // With no manager there is no activity to launch from, so the URL is left to the
            // WebView.
            if (manager == null) {
                return false;
            }

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Substring test: with an onelink host of go.example, a host such as x.go.example.com
            // also matches.
            if (("https".equals(scheme) || "http".equals(scheme))
                    && uri.getHost().contains(AppConfig.onelinkHost.get())) {
                // let the system handle this link
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Activity activity = manager.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
                // True even when the activity is null, so the link is consumed without being
                // opened.
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
