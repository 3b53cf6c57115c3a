package com.dallevex.nimo.websdk.interceptors;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.utils.LogUtil;

/**
 * 用此拦截器处理除子啊 "https://或者http://"之外的url，这部分url需要点击后，跳转到其他（非自身）应用。
 */
public class AppCommonInterceptor implements IWebInterceptor {
    @Override
    public boolean shouldInterceptURL(IHYWebView webView, String url) {
        LogUtil.debugWithTag("AppCommonInterceptor", "shouldInterceptURL, AppCommonInterceptor url=" + url);
        if (ABTestManager.getInstance().getConfigIntWithDefault("open_externalbrowser", 0) == 1) {
            if (url.startsWith("intent://") || !(url.startsWith("https://") || url.startsWith("http://"))) {
                try {
                    Context context = webView.getContext();
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        // Adding BROWSABLE and clearing component and selector means the link
                        // cannot name a specific component. Only activities that accept browsable
                        // intents can resolve it.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        webView.stopLoading();

                        PackageManager packageManager = context.getPackageManager();

                        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            context.startActivity(intent);
                        } else {
                            // 不存在 APP，尝试使用 fallback url
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            Uri fallbackUri = Uri.parse(fallbackUrl);
                            String fallbackScheme = fallbackUri.getScheme();
                            // Fallbacks with any other scheme are ignored, yet the method still
                            // returns true.
                            if ("https".equalsIgnoreCase(fallbackScheme) || "http".equalsIgnoreCase(fallbackScheme)) {
                                Intent internalIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
                                internalIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                context.startActivity(internalIntent);
                            }
                        }
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }
}
