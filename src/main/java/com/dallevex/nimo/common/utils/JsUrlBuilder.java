/*
 * Builds a URL query string that always begins with country, language and theme parameters,
 * followed by any key/value pairs the caller adds, and can open the result in the in-app browser
 * page. startUrl clears the one reusable StringBuilder and the separator flag, so a single
 * instance can build many URLs one after another. append, build and the goto methods only work
 * after a startUrl call. Keys and values are written as given, so callers must pass them already
 * encoded.
 */
package com.dallevex.nimo.common.utils;

import android.content.Context;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.utils.LanguageUtil;

/**
 * Reusable query builder. Call startUrl() first: before that, builder is null and append or
 * build would fail.
 */
public class JsUrlBuilder {
    private StringBuilder builder;
    /**
     * False until the first pair after '?' is written, so that pair gets no leading '&'.
     */
    private boolean needSeparator;

    public JsUrlBuilder() {
        needSeparator = false;
    }

    /**
     * Writes '&' before every pair except the first one after startUrl, then arms the flag for the
     * next pair.
     */
    private void appendSeparator() {
        if (needSeparator) {
            builder.append("&");
        }
        needSeparator = true;
    }

    private JsUrlBuilder appendCountry() {
        appendSeparator();
        builder.append("_country=");
        builder.append(NiMoAppApi.getLocationCode());
        return this;
    }

    private JsUrlBuilder appendLang() {
        appendSeparator();
        String lang = LanguageUtil.getCurrentLanguage();
        builder.append("_lang=");
        builder.append(lang);
        return this;
    }

    private JsUrlBuilder appendTheme() {
        appendSeparator();
        boolean bNightMode = NightShiftManager.getInstance().isNightMode();
        builder.append("_theme=");
        // Theme code is "2" in night mode and "1" otherwise.
        builder.append(bNightMode ? "2" : "1");
        return this;
    }

    public JsUrlBuilder append(String key, String value) {
        appendSeparator();
        builder.append(key + "=");
        builder.append(value);
        return this;
    }

    public String build() {
        return builder.toString();
    }

    public JsUrlBuilder startUrl(String base) {
        needSeparator = false;
        if (builder == null) {
            builder = new StringBuilder();
        } else {
            builder.delete(0, builder.length());
        }

        builder.append(base);
        builder.append("?");
        return appendCountry()
                .appendLang()
                .appendTheme();
    }

    /**
     * Opens the built URL in the app's browser page under the given title.
     */
    public void gotoWebActivity(Context context, String title) {
        WebBrowserActivity.openUrl(context, build(), title);
    }

    /**
     * As gotoWebActivity; with listenTitle the page's own title replaces the given one.
     */
    public void gotoWebActivityListenTitle(Context context, String title, boolean listenTitle) {
        WebBrowserActivity.openUrlForceTitle(context, build(), title, listenTitle);
    }

    @Override
    public String toString() {
        // Before any startUrl this returns "", whereas build would throw on the null builder.
        if (builder == null) {
            return "";
        } else {
            return builder.toString();
        }
    }
}
