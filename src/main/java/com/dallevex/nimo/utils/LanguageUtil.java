/*
 * Reads and writes the app's language settings in the "language_file_preference" store through
 * SharedPreferenceManager, and hands locale work to AppLanguageLocal. The store holds three groups
 * of values: the app language tag, the app LCID, and a cached copy of the device's system language
 * and country. applyLanguage applies a locale and then saves its LCID, which getSavedLcid and
 * getLcid read back. cacheSystemLocale takes a snapshot of the current locale, and
 * getSystemCountry and getSystemLanguage return it with fixed defaults.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.Locale;

/**
 * Bridges Android's locale APIs with app-level language preference persistence.
 */
public abstract class LanguageUtil {

    /**
     * The LCIDs are decimal strings, the same form that applyLanguage saves and getSavedLcid
     * returns, so entries can be compared with stored values without conversion.
     */
    public static final String[] supportedLcids = {
            "1025",
            "1028",
            "1031",
            "1033",
            "1034",
            "1036",
            "1040",
            "1041",
            "1042",
            "1046",
            "1049",
            "1054",
            "1055",
            "1057",
            "1066",
            "1081",
            "1086",
            "1109",
            "1124"
    };

    /**
     * Below API 24 (N) the given context is returned as it is, with no locale applied to it.
     */
    public static Context wrapContext(Context context, String lcid) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? AppLanguageLocal.createLocalizedContext(context, lcid)
                : context;
    }

    /**
     * The locale is applied first, and the LCID is saved only if applyLocale did not throw. An
     * exception from either step is logged and swallowed, so the caller gets no failure signal.
     */
    public static void applyLanguage(Context context, String lcid) {
        try {
            AppLanguageLocal.applyLocale(context, lcid);
            SharedPreferenceManager.putString(
                    "language_file_preference",
                    "language_key_app_language_lcid",
                    lcid
            );
        } catch (Exception e) {
            LogUtil.error("LanguageUtil", e.getMessage());
        }
    }

    /**
     * Falls back to the cached system country when AppLanguageLocal reports an empty country, and
     * to "US" when the lookup throws. The cached value itself defaults to "ID" if
     * cacheSystemLocale never stored one.
     */
    public static String getCountry() {
        try {
            String country = AppLanguageLocal.getCurrentCountry();
            if (CommonUtil.isEmptyString(country)) {
                return getSystemCountry();
            }
            return country;
        } catch (Exception e) {
            LogUtil.error("LanguageUtil", e.getMessage());
            return "US";
        }
    }

    public static String getLanguageTag() {
        return AppLanguageLocal.getCurrentLanguage();
    }

    /**
     * Returns the tag saved by saveAppLanguage, or the language AppLanguageLocal currently reports
     * when none has been saved.
     */
    public static String getAppLanguage() {
        return SharedPreferenceManager.getString(
                "language_file_preference",
                "language_key_app_language",
                getLanguageTag()
        );
    }

    /**
     * The code the language table keys a language by, the one saveAppLanguage stores.
     */
    public static String getLanguageCode() {
        return getAppLanguage();
    }

    public static String getCurrentLanguage() {
        return AppLanguageLocal.getCurrentLcid();
    }

    /**
     * An empty string means applyLanguage has not saved an LCID yet.
     */
    public static String getSavedLcid() {
        return SharedPreferenceManager.getString(
                "language_file_preference",
                "language_key_app_language_lcid",
                ""
        );
    }

    /**
     * Uses the same key and empty default as getSavedLcid, but reads through the supplied context.
     */
    public static String getSavedLcidWithContext(Context context) {
        return SharedPreferenceManager.getStringWithContext(
                context,
                "language_file_preference",
                "language_key_app_language_lcid",
                ""
        );
    }

    /**
     * Returns 1033 when nothing has been saved. A stored value that is not a decimal integer makes
     * Integer.parseInt throw NumberFormatException, and nothing here catches it.
     */
    public static int getLcid() {
        String lcid = SharedPreferenceManager.getString(
                "language_file_preference",
                "language_key_app_language_lcid",
                ""
        );
        if (TextUtils.isEmpty(lcid)) {
            return 1033;
        }
        return Integer.parseInt(lcid);
    }

    public static String getLanguageDisplayName(String lcid) {
        return AppLanguageLocal.getLanguageDisplayName(lcid);
    }

    public static Locale getLocale(Context context, String lcid) {
        return AppLanguageLocal.resolveLocale(context, lcid);
    }

    /**
     * Returns "ID" until cacheSystemLocale has stored a country.
     */
    public static String getSystemCountry() {
        return SharedPreferenceManager.getString(
                "language_file_preference",
                "language_key_system_country",
                "ID"
        );
    }

    /**
     * Returns "en" until cacheSystemLocale has stored a language.
     */
    public static String getSystemLanguage() {
        return SharedPreferenceManager.getString(
                "language_file_preference",
                "language_key_system_language",
                "en"
        );
    }

    /**
     * Writes only the language-tag key; the saved LCID used by getLcid stays as it was.
     */
    public static void saveAppLanguage(String languageTag) {
        SharedPreferenceManager.putString(
                "language_file_preference",
                "language_key_app_language",
                languageTag
        );
    }

    /**
     * Stores language and country as two separate writes, read back by getSystemLanguage and
     * getSystemCountry. If the second write throws, the language is updated and the country keeps
     * its old value.
     */
    public static void cacheSystemLocale() {
        try {
            Locale systemLocale = AppLanguageLocal.getCurrentLocale(NiMoAppApi.application);
            SharedPreferenceManager.putString(
                    "language_file_preference",
                    "language_key_system_language",
                    systemLocale.getLanguage()
            );
            SharedPreferenceManager.putString(
                    "language_file_preference",
                    "language_key_system_country",
                    systemLocale.getCountry()
            );
        } catch (Exception e) {
            LogUtil.error("LanguageUtil", e.getMessage());
        }
    }
}
