/*
 * Reads the device locale, maps it to language codes, supported locales and numeric LCID strings,
 * and applies or stores the app's chosen language. saveRealSystemLanguage and
 * getRealSystemLanguage keep the device language under "real_system_language". setAppLanguage
 * rewrites the application's resource configuration and then either stores the choice under
 * "setting_language" or posts a change event, with currentLanguage remembering the last language
 * posted. getLanguageSetting reads that choice and falls back to getContextLanguage.
 * createLocalizedContext builds a context with a given locale. getSavedLanguageCode turns a stored
 * LCID into a language through resolveLocaleForLcid, while getLanguageId maps the current locale
 * back to an LCID.
 */
package com.dallevex.nimogameassist.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.MyApplication;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Numeric language IDs are kept as strings. getLanguageId maps a locale to one of them, and
     * resolveLocaleForLcid maps one back to a locale.
     */
    public static final String arabicLcid = "1025";
    public static final String chineseLcid = "1028";
    public static final String japaneseLcid = "1041";
    public static final String portugueseLcid = "1046";
    public static final String thaiLcid = "1054";
    public static final String turkishLcid = "1055";
    public static final String indonesianLcid = "1057";
    public static final String hindiLcid = "1081";
    public static final String malayLcid = "1086";
    public static final String englishLcid = "1033";
    public static final String spanishLcid = "1034";
    public static final String vietnameseLcid = "1066";
    public static final String filipinoLcid = "1124";

    private static Locale defaultLocale = Locale.ENGLISH;

    /**
     * Every Chinese region in getContextLanguage is mapped to this locale, and
     * getDefaultSupportedLocale tests its language first.
     */
    private static Locale traditionalChineseLocale = new Locale("zh", "TW");

    private static Locale usLocale = new Locale("en", "US");
    private static Locale indonesianLocale = new Locale("in", "ID");
    private static Locale vietnameseLocale = new Locale("vi", "VN");
    /**
     * The three-letter alternates exist only to widen the language matches in
     * getDefaultSupportedLocale; only their language part is ever compared.
     */
    private static Locale vietnameseAltLocale = new Locale("vie", "VN");

    private static Locale filipinoTagalogLocale = new Locale("tl", "PH");
    private static Locale filipinoLocale = new Locale("fil", "PH");

    private static Locale thaiLocale = new Locale("th", "TH");
    private static Locale thaiAltLocale = new Locale("tha", "TH");

    private static Locale malayLocale = new Locale("ms", "MY");
    private static Locale malayAltLocale = new Locale("may", "MY");

    private static Locale malayMsaLocale = new Locale("msa", "MY");

    private static Locale portugueseBrLocale = new Locale("pt", "BR");

    private static Locale spanishLocale = new Locale("es", "ES");

    private static Locale hindiLocale = new Locale("hi", "IN");

    private static Locale turkishLocale = new Locale("tr", "TR");
    private static Locale arabicLocale = new Locale("ar", "SA");
    private static Locale japaneseLocale = new Locale("ja", "JP");

    /**
     * Starts empty, so the first non-empty language passed while logged in always counts as a
     * change and posts an event.
     */
    public static String currentLanguage = "";


    /**
     * Returns an empty string for a null context. Otherwise it returns the primary language code
     * with no region, taken from the locale list on API 24 and above and from the locale field
     * below that.
     */
    public static String getContextLanguage(Context context) {
        if (context != null) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            final String language;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                language = config.getLocales().get(0).getLanguage();
            } else {
                language = config.locale.getLanguage();
            }

            // 所有中文地区都映射为繁体中文
            if ("zh".equalsIgnoreCase(language)
                    && ("CN".equalsIgnoreCase(config.locale.getCountry())
                        || "SG".equalsIgnoreCase(config.locale.getCountry())
                        || "TW".equalsIgnoreCase(config.locale.getCountry())
                        || "HK".equalsIgnoreCase(config.locale.getCountry())
                        || "MO".equalsIgnoreCase(config.locale.getCountry()))) {

                // Both this branch and the fallthrough return "zh". The only effect of this branch
                // is that it overwrites the locale field on the Configuration returned by
                // getConfiguration with zh_TW.
                config.locale = traditionalChineseLocale;
                return config.locale.getLanguage();
            }
            return language;
        }
        return "";
    }

    public static String getRealSystemLanguage(Context context) {
        String lang = "en";
        // Returns "en" both when the key is absent and when reading throws.
        try {
            lang = SharedConfig.getInstance(context)
                    .getString("real_system_language", "en");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return lang;
    }

    public static void saveRealSystemLanguage(Context context) {
        String systemLanguage = null;
        // With a null context, systemLanguage stays null and is replaced by "en" below before the
        // write.
        if (context != null) {
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Configuration config = resources.getConfiguration();
                LocaleList localeList = config.getLocales();
                systemLanguage = localeList.get(0).getLanguage();
                LogUtils.b(localeList);
                LogUtils.b("qmarlo setRealSystemLanguage getContry : " + localeList.get(0).getCountry());

            } else {
                Configuration configuration = resources.getConfiguration();
                systemLanguage = configuration.locale.getLanguage();
            }
        }

        LogUtils.b("qmarlo setRealSystemLanguage : " + systemLanguage);

        try {
            // An empty language is never stored; "en" takes its place, which matches
            // getRealSystemLanguage's default.
            if (TextUtils.isEmpty(systemLanguage)) {
                systemLanguage = "en";
            }

            SharedConfig.getInstance(context)
                    .commitString("real_system_language", systemLanguage);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Set Application Language.
     */
    public static void setAppLanguage(String newLanguage, boolean isTwaiceSetting) {

        // newLanguage must be non-null, because trim runs before any check.
        newLanguage = newLanguage.trim();

        Resources resources = App.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Only the first two parts are used: "pt_BR" becomes Locale("pt", "BR"), "en" becomes
        // Locale("en"), and "zh_TW_x" becomes zh_TW.
        final String[] split = newLanguage.split("_");
        if (split.length >= 2) {
            config.setLocale(new Locale(split[0], split[1]));
        } else {
            config.setLocale(new Locale(split[0]));
        }
        // Applies the locale to the application's resources, not to any activity's context.
        resources.updateConfiguration(config, dm);

        // 修改保存的语言设置
        if (isTwaiceSetting) {
            saveLanguageSetting(newLanguage);
        } else {
            // The comparison ignores case. currentLanguage moves only when an event is posted, so
            // a change made while logged out is posted by a later call with the same language once
            // the user is logged in.
            if (!currentLanguage.equalsIgnoreCase(newLanguage) && UserMgr.getInstance().isLoggedIn()) {
                currentLanguage = newLanguage;
                EventBusUtil.post(new EBMessage.SystemLanguageChangeToPush(currentLanguage));
            }
        }

    }

    /**
     * save setting language
     */
    private static void saveLanguageSetting(String newLanguage) {
        if (newLanguage == null) {
            return;
        }
        LogUtils.b("qmarlo saveLanguageSetting language : " + newLanguage);
        try {
            SharedConfig.getInstance(App.getApplication()).applyString("setting_language", newLanguage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get setting language
     */
    public static String getLanguageSetting() {
        // Returns "" only if reading fails before any value is assigned.
        String defaultLanguage = "";
        try {
            defaultLanguage = SharedConfig.getInstance(App.getApplication()).getString("setting_language", "");
            // The fallback yields a bare language code such as "zh", whereas a stored value may
            // carry a region, such as "pt_BR".
            if (TextUtils.isEmpty(defaultLanguage)) {
                defaultLanguage = getContextLanguage(App.getApplication());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultLanguage;
    }

    public static String getGdprLanguage() {
        String defaultLanguage = "";
        try {
            // Returns "" when the key is absent or reading fails.
            defaultLanguage = SharedConfig.getInstance(App.getApplication()).getString("setting_gdpr_language", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultLanguage;
    }

    public static Context createLocalizedContext(Context context, String locale) {
        // Below API 24 the context is returned unchanged, and the locale argument has no effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context;
        } else {
            return applyLocaleToContext(context, locale);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context applyLocaleToContext(Context context, String locale) {
        final Resources res = context.getResources();
        final String[] split = locale.split("_");
        final Configuration conf = res.getConfiguration();
        // split returns no parts only when the string is made up entirely of underscores, such as
        // "_". An empty string gives one empty part and so Locale("").
        if (split.length == 0) {
            conf.locale = getDefaultSupportedLocale();
        } else {
            if (split.length >= 2) {
                conf.locale = new Locale(split[0], split[1]);
            } else {
                conf.locale = new Locale(split[0]);
            }
        }
        // The locale field is set first, so setLocale and the new one-entry LocaleList both carry
        // the same locale.
        conf.setLocale(conf.locale);
        conf.setLocales(new LocaleList(conf.locale));
        // The application is told of the new configuration only when it is a MyApplication. The
        // returned context is built from conf either way.
        if(App.getApplication() instanceof MyApplication) {
            App.getApplication().onConfigurationChanged(conf);
        }
        return context.createConfigurationContext(conf);
    }

    @SuppressLint("DefaultLocale")
    public static Locale getDefaultSupportedLocale() {
        Locale locale = Locale.getDefault();
        if (traditionalChineseLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return Locale.TAIWAN;
        } else if (usLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())){
            return Locale.US;
        }else if (indonesianLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return indonesianLocale;
        } else if (vietnameseLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                || vietnameseAltLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return vietnameseLocale;
        } else if (filipinoTagalogLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                || filipinoLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return filipinoLocale;
        } else if (thaiLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                || thaiAltLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return thaiLocale;
        } else if (malayLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                || malayAltLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                || malayMsaLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                ) {
            return malayLocale;
        } else if (portugueseBrLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return portugueseBrLocale;
        }else if (spanishLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return spanishLocale;
        }else if (hindiLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return hindiLocale;
        }else if (turkishLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return turkishLocale;
        }else if (arabicLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return arabicLocale;
        }else if (japaneseLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
            return japaneseLocale;
        }else {
            return Locale.US;
        }
    }

    /**
     * Keeps the context's current locale when its language already matches the LCID; otherwise it
     * substitutes a fixed locale for that LCID. An empty or unknown LCID returns the current
     * locale unchanged. Example: with the Spanish LCID, a device on es_AR stays es_AR, while a
     * device on fr_FR gets es_MX.
     */
    private static Locale resolveLocaleForLcid(Context newBase, String languageLcid) {
        Configuration config = newBase.getResources().getConfiguration();

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        if (!TextUtils.isEmpty(languageLcid)) {
            if (languageLcid.equals(englishLcid)) {
                // English and Chinese match by prefix; every other branch needs an exact language
                // code.
                if (!locale.getLanguage().startsWith("en")) {
                    locale = Locale.ENGLISH;
                }
            } else if (languageLcid.equals(indonesianLcid)) {
                if (!locale.getLanguage().equals("in") && !locale.getLanguage().equals("id")) {
                    locale = new Locale("in", "ID");
                }
            } else if (languageLcid.equals(vietnameseLcid)) {
                if (!locale.getLanguage().equals("vi")) {
                    locale = new Locale("vi", "VN");
                }
            } else if (languageLcid.equals(filipinoLcid)) {
                if (!locale.getLanguage().equals("fil") && !locale.getLanguage().equals("tl")) {
                    // Below API 21, Tagalog without a country is used in place of fil_PH.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        locale = new Locale("fil", "PH");
                    } else {
                        locale = new Locale("tl");
                    }
                }
            } else if (languageLcid.equals(malayLcid)) {
                if (!locale.getLanguage().equals("ms")) {
                    locale = new Locale("ms", "MY");
                }
            } else if (languageLcid.equals(thaiLcid)) {
                if (!locale.getLanguage().equals("th")) {
                    locale = new Locale("th", "TH");
                }
            } else if (languageLcid.equals(chineseLcid)) {
                if (!locale.getLanguage().startsWith("zh")) {
                    locale = Locale.CHINESE;
                }
            } else if (languageLcid.equals(portugueseLcid)) {
                if (!locale.getLanguage().equals("pt")) {
                    locale = new Locale("pt", "BR");
                }
            }else if (languageLcid.equals(spanishLcid)) {
                if (!locale.getLanguage().equals("es")) {
                    locale = new Locale("es", "MX");
                }
            }else if (languageLcid.equals(hindiLcid)) {
                if (!locale.getLanguage().equals("hi")) {
                    locale = new Locale("hi", "IN");
                }
            }else if (languageLcid.equals(turkishLcid)) {
                if (!locale.getLanguage().equals("tr")) {
                    locale = new Locale("tr", "TR");
                }
            }else if (languageLcid.equals(arabicLcid)) {
                // For Arabic and Japanese, both outcomes are logged, and only the non-matching one
                // replaces the locale.
                if (locale.getLanguage().equals("ar")) {
                    LogUtils.c("---rtv---locale"+locale.getCountry());
                } else {
                    locale = new Locale("ar", "SA");
                    LogUtils.c("---rtv---"+locale.getCountry());
                }
            }else if (languageLcid.equals(japaneseLcid)) {
                if (locale.getLanguage().equals("ja")) {
                    LogUtils.c("---rtv---locale"+locale.getCountry());
                } else {
                    locale = new Locale("ja", "JP");
                    LogUtils.c("---rtv---"+locale.getCountry());
                }
            }
        }
        return locale;
    }

    /**
     * Reads the LCID from its own preferences file, separate from SharedConfig. The region is
     * dropped, so the Spanish LCID yields "es" whether the resolved locale is es_AR or es_MX.
     */
    public static String getSavedLanguageCode() {
        final SharedPreferences prefs = App.getApplication().getSharedPreferences(
                "language_file_preference", Context.MODE_PRIVATE);
        final String defaultValue = "";
        String languageLcid = prefs.getString("language_key_app_language_lcid", defaultValue);
        return resolveLocaleForLcid(App.getApplication(), languageLcid).getLanguage();
    }

    public static boolean isRtl(Context context) {
        // Reads the deprecated locale field; a language such as Arabic makes this return true.
        return TextUtilsCompat.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns "" with a warning for a null context, and otherwise maps the primary locale's
     * language to an LCID. Chinese and English match by prefix and the rest exactly. Languages
     * without a branch, including Indonesian and Japanese, return englishLcid.
     */
    public static String getLanguageId(Context context){
        if(context==null){
            KLog.warn("getAppLanguageId context == null");
            return "";
        }

        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        }else {
            locale = config.locale;
        }
        if (locale.getLanguage().startsWith("zh")) {
            return LanguageUtils.chineseLcid;
        }
        else if (locale.getLanguage().startsWith("en")) {
            return LanguageUtils.englishLcid;
        }
        else if (locale.getLanguage().equals("vi")) {
            return LanguageUtils.vietnameseLcid;
        }
        else if (locale.getLanguage().equals("ms")) {
            return LanguageUtils.malayLcid;
        }
        else if (locale.getLanguage().equals("fil") || locale.getLanguage().equals("tl")) {
            return LanguageUtils.filipinoLcid;
        }
        else if (locale.getLanguage().equals("th")) {
            return LanguageUtils.thaiLcid;
        }
        else if (locale.getLanguage().equals("pt")) {
            return LanguageUtils.portugueseLcid;
        }
        else if (locale.getLanguage().equals("es")) {
            return LanguageUtils.spanishLcid;
        }
        else if (locale.getLanguage().equals("hi")) {
            return LanguageUtils.hindiLcid;
        }
        else if (locale.getLanguage().equals("tr")) {
            return LanguageUtils.turkishLcid;
        }
        else if (locale.getLanguage().equals("ar")) {
            return LanguageUtils.arabicLcid;
        }
        else {
            return LanguageUtils.englishLcid;
        }
    }
}
