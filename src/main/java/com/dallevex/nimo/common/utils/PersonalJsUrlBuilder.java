/*
 * Builds a web URL by chaining query parameters onto a base address, and opens that URL through
 * the IPersonal feature. start() must run first: it creates or clears the StringBuilder and then
 * appends country, language and theme. appendParam can then add more pairs before build() or
 * openWebPage() reads the text. The hasParams flag is what puts "&" between pairs but not before
 * the first one.
 */
package com.dallevex.nimo.common.utils;

import android.content.Context;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.view.IPersonal;

public class PersonalJsUrlBuilder {
    /**
     * Resolved once in the constructor; openWebPage uses it without a null check.
     */
    private IPersonal personalFeature;
    private StringBuilder builder;
    /**
     * False until the first parameter is written after "?", so that parameter gets no leading "&".
     */
    private boolean hasParams;

    public PersonalJsUrlBuilder() {
        hasParams = false;
        personalFeature = (IPersonal) FeatureManager.getFeature(IPersonal.class);
    }

    private void appendSeparator() {
        if (hasParams) {
            builder.append("&");
        }
        hasParams = true;
    }

    private PersonalJsUrlBuilder appendCountry() {
        appendSeparator();
        builder.append("_country=");
        builder.append(NiMoAppApi.getLocationCode());
        return this;
    }

    private PersonalJsUrlBuilder appendLanguage() {
        appendSeparator();
        String language = LanguageUtil.getCurrentLanguage();
        builder.append("_lang=");
        builder.append(language);
        return this;
    }

    private PersonalJsUrlBuilder appendTheme() {
        appendSeparator();
        boolean nightMode = NightShiftManager.getInstance().isNightMode();
        builder.append("_theme=");
        // Night mode is encoded as "2" and day mode as "1".
        builder.append(nightMode ? "2" : "1");
        return this;
    }

    /**
     * Key and value are appended raw, with no URL encoding; call this only after start(), because
     * the builder is created there.
     */
    public PersonalJsUrlBuilder appendParam(String key, String value) {
        appendSeparator();
        key += "=";
        builder.append(key);
        builder.append(value);
        return this;
    }

    public String build() {
        return builder.toString();
    }

    /**
     * 打开web
     */
   public void  openWebPage(Context context, String tag){
       // build() is called twice here, once for navigation and once for the log, and both calls
       // return the same text.
       personalFeature.gotoWebActivity(context,build(),tag);
       LogUtil.info("JsUrlBuilder", "gotoWebActivity:" + build());
   }


    /**
     * 初始化StringBuilder， 并且会在其中添加国家、语言、模式。
     */
    public PersonalJsUrlBuilder start(String url) {
        // Resetting the flag lets the builder be reused: e.g. start("u") gives
        // "u?_country=X&_lang=Y&_theme=1", with no "&" before _country.
        hasParams = false;
        if (builder == null) {
            builder = new StringBuilder();
        } else {
            builder.delete(0, builder.length());
        }
        builder.append(url);
        builder.append("?");
        return appendCountry()
                .appendLanguage()
                .appendTheme();
    }

    @Override
    public String toString() {
        // Unlike build(), returns "" instead of failing when start() was never called.
        return builder == null ? "" : builder.toString();
    }
}
