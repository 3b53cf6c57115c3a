/*
 * Applies and stores the app's display language and tracks the locale whose country other code
 * reads. setLanguage changes the Resources configuration in place and saves the value in the
 * default SharedPreferences under "setting_language". applyStoredLanguage reapplies that saved
 * value when it differs from the current language and records the result in currentLocale. The
 * getters on INSTANCE report their country from currentLocale.
 */
package com.dallevex.nimogameassist.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;

import java.util.Locale;

public class LanguageProperties {

    public static String getSystemLanguage(Context context) {
        // Reads the language part of the context's current Resources locale, so after setLanguage
        // this is the applied language rather than the device's, e.g. "pt" for pt_BR.
        if (context != null) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            return configuration.locale.getLanguage();
        }
        return "";
    }

    public static void applyStoredLanguage(Context context) {
        String storedLanguage = getSavedLanguage(context);
        String systemLanguage = getSystemLanguage(context);
        // A saved "pt_BR" never equals the current "pt", so it is reapplied on every call; an
        // empty saved value keeps the current language.
        if (storedLanguage.length() > 0 && !storedLanguage.equalsIgnoreCase(systemLanguage)) {
            setLanguage(context, storedLanguage);
            updateCurrentLocale(storedLanguage);
        } else {
            updateCurrentLocale(systemLanguage);
        }
    }

    public static void setLanguage(Context context, String value) {

        String language = value.trim();

        String currentLanguage = getSystemLanguage(context);

        // Only the language part is compared: a bare "pt" is skipped while pt_BR is active, which
        // leaves the country and the saved value unchanged.
        if (currentLanguage.equalsIgnoreCase(language)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Parts after the second are dropped: "sr_RS_Latn" gives language sr and country RS.
        String[] lv = language.split("_");
        if (lv.length >= 2) {
            configuration.locale = new Locale(lv[0], lv[1]);
        } else {
            configuration.locale = new Locale(lv[0]);
        }

        // The Configuration is changed in place and pushed back, which affects resources looked up
        // afterwards through this Resources object.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        saveLanguage(context, language);
    }

    private static void saveLanguage(Context context, String language) {
        if (language == null) {
            return;
        }

        // commit writes synchronously, so getSavedLanguage sees the value right away.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("setting_language", language).commit();
    }

    public static String getSavedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("setting_language", "");
    }

    /**
     * Stays US until updateCurrentLocale runs; an empty language gives a locale with no country.
     */
    static Locale currentLocale = Locale.US;

    static void updateCurrentLocale(String language) {
        String[] lv = language.split("_");
        if (lv.length >= 2) {
            currentLocale = new Locale(lv[0], lv[1]);
        } else {
            currentLocale = new Locale(lv[0]);
        }
    }

    public static final Property<String> language = new Property<>("", null);

    /** The instance through which the reporting code reads the country. */
    public static final LanguageProperties INSTANCE = new LanguageProperties();

    /**
     * The country of the language in use (for "pt_BR", "BR"); empty when it names none.
     */
    public String getCountryId() {
        return currentLocale.getCountry();
    }

    public String getCountry() {
        return getCountryId();
    }

    public String getCountryCode() {
        return getCountryId();
    }

    public static String getSelectedLanguage() {
        // Reads through SharedConfig rather than the default preferences that saveLanguage writes;
        // an empty value falls back to the current Resources language.
        String language = SharedConfig.getInstance(App.getContext()).getString("setting_language", "");
        LogUtils.b("huehn udb getLocaleFromSp language : " + language);
        if(TextUtils.isEmpty(language)) {
           return getSystemLanguage(App.getContext());
        }
        return language;
    }
}
