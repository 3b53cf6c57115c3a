/*
 * Maps a short language tag to a Locale and applies it to a Context's resources. setAppLocale does
 * this by updating the Resources configuration in place, while wrapContext, on API 24 and up,
 * returns a new configuration context. getLocaleFor resolves a tag in three steps: an exact key in
 * LOCALES, else the device default locale if its language matches any supported locale's language,
 * else English. normalizeLanguage uses the same key check but returns a tag instead of a Locale.
 */
package com.dallevex.nimogameassist.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {
    public static final String LANG_ENGLISH = "en";
    public static final String LANG_CHINESE = "zh";
    public static final String LANG_CHINESE_TRADITIONAL = "zh-hant";
    public static final String LANG_FRENCH = "fr";
    public static final String LANG_GERMAN = "de";
    public static final String LANG_INDONESIAN = "in";
    public static final String LANG_ITALIAN = "it";

    /**
     * Lookups compare whole strings, so "zh-hant" must match exactly and is not parsed into
     * language and script.
     */
    private static HashMap<String, Locale> LOCALES = new HashMap<String, Locale>(7) {
        {
            put(LANG_ENGLISH, Locale.ENGLISH);
            put(LANG_CHINESE, Locale.SIMPLIFIED_CHINESE);
            put(LANG_CHINESE_TRADITIONAL, Locale.TRADITIONAL_CHINESE);
            put(LANG_FRENCH, Locale.FRANCE);
            put(LANG_GERMAN, Locale.GERMANY);
            put(LANG_INDONESIAN, new Locale(LANG_INDONESIAN, "in"));
            put(LANG_ITALIAN, Locale.ITALY);
        }
    };

    public static void setAppLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration conf = resources.getConfiguration();
        // 设置为相应语言的Locale对象
        Locale locale = getLocaleFor(language);
        // Configuration.setLocale exists from API 17; older releases assign the public locale
        // field instead.
        if (Build.VERSION.SDK_INT >= 17) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        // 更新语言
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }

    private static boolean isSupportedLanguage(String language) {
        return LOCALES.containsKey(language);
    }

    public static String normalizeLanguage(String language) {
        // A null or unlisted tag, such as "es", becomes "en", because HashMap.containsKey(null) is
        // simply false here.
        return isSupportedLanguage(language) ? language : LANG_ENGLISH;
    }

    public static Locale getLocaleFor(String language) {
        // 匹配到配置的语言
        if (isSupportedLanguage(language)) {
            return LOCALES.get(language);
        }

        // 匹配不到配置的语言
        Locale currentLocale = Locale.getDefault();
        // 当前语言 和 配置的语言匹配(不包含国家)
        for (String key : LOCALES.keySet()) {
            // Only the language part is compared, so a device default of de_AT matches "de" and
            // de_AT itself is returned, not Locale.GERMANY.
            if (TextUtils.equals(LOCALES.get(key).getLanguage(), currentLocale.getLanguage())) {
                return currentLocale;
            }
        }

        // 不支持的语言默认是english
        return Locale.ENGLISH;
    }

    // For Android N, and above, wrap a language locale context
    public static Context wrapContext(Context baseContext, String language) {
        // Below API 24 the base context is returned unchanged, so the locale must be applied
        // through setAppLocale instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocaleContext(baseContext, language);
        }
        return baseContext;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context baseContext, String language) {
        Resources resources = baseContext.getResources();
        Locale localeForLang = getLocaleFor(language);
        Configuration baseConfig = resources.getConfiguration();
        baseConfig.setLocale(localeForLang);
        LocaleList localeList = new LocaleList(localeForLang);
        // setLocales replaces the preference list with this single locale, so resources fall back
        // to nothing else.
        baseConfig.setLocales(localeList);
        return baseContext.createConfigurationContext(baseConfig);
    }
}
