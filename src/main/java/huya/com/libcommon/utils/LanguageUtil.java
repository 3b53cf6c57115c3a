/*
 * Maps between the app's string language ids and Java Locales, and keeps language settings in the
 * "language_file_preference" shared-preferences file. changeLanguage turns an id into a Locale
 * through getNewLanguageLocale, applies it to a context's resources in place and stores the id. On
 * Android N and later, attachConfigurationContext instead wraps a context in a new one built with
 * the same mapping. getAppLanguageId maps the other way, from the application context's primary
 * locale to an id. The remaining methods store and read the device locale captured at start and
 * the resource-language values, each under its own key.
 */
package huya.com.libcommon.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.OnResourceLanguageLCIDChanged;
import huya.com.libcommon.manager.file.SharedPreferenceManager;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Ids are plain strings compared with equals everywhere in this class, so a stored or passed
     * id must match one of these values exactly, with no spaces or other formatting.
     */
    public static final String LANGUAGE_LCID_US = "1033";
    public static final String LANGUAGE_LCID_ZH = "1028";

    /**
     * IN and ID are different ids: IN maps to the "hi" language code, while ID maps to the
     * "in"/"id" codes.
     */
    public static final String LANGUAGE_LCID_IN = "1081";
    public static final String LANGUAGE_LCID_ID = "1057";

    public static final String LANGUAGE_LCID_BR = "1046";
    public static final String LANGUAGE_LCID_MX = "1034";

    public static final String LANGUAGE_LCID_TH = "1054";
    public static final String LANGUAGE_LCID_VI = "1066";
    public static final String LANGUAGE_LCID_JP = "1041";
    public static final String LANGUAGE_LCID_KO = "1042";

    public static final String LANGUAGE_LCID_AR = "1025";

    public static final String LANGUAGE_LCID_MS = "1086";
    public static final String LANGUAGE_LCID_FIL = "1124";

    public static final String LANGUAGE_LCID_FR = "1036";
    public static final String LANGUAGE_LCID_DE = "1031";
    public static final String LANGUAGE_LCID_TR = "1055";
    public static final String LANGUAGE_LCID_IT = "1040";
    public static final String LANGUAGE_LCID_RU = "1049";


    /**
     * Every entry has a display name in getLanguageNameByLCID, but RU and FR have no branch in
     * getAppLanguageId or getNewLanguageLocale. A new entry needs a branch in all three.
     */
    public static final String[] LANGUAGE_LIST = {
            LANGUAGE_LCID_AR,
            LANGUAGE_LCID_ZH,
            LANGUAGE_LCID_DE,
            LANGUAGE_LCID_US,
            LANGUAGE_LCID_MX,
            LANGUAGE_LCID_FR,
            LANGUAGE_LCID_IT,
            LANGUAGE_LCID_JP,
            LANGUAGE_LCID_KO,
            LANGUAGE_LCID_BR,
            LANGUAGE_LCID_RU,
            LANGUAGE_LCID_TH,
            LANGUAGE_LCID_TR,
            LANGUAGE_LCID_ID,
            LANGUAGE_LCID_VI,
            LANGUAGE_LCID_IN,
            LANGUAGE_LCID_MS,
            LANGUAGE_LCID_FIL
    };

    /**
     * 返回应用当前配置的语言参数
     * @return
     */
    public static String getAppLanguageId() {
        // Reads the application context, not an Activity's, so a locale applied only to a context
        // returned by attachConfigurationContext is not seen here.
        Configuration configuration = CommonApplication.getContext().getResources().getConfiguration();
        Locale locale = null;
        // Android N added a locale list whose first entry is the primary locale; older versions
        // expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // Only the language part is compared, so the region is ignored: pt_PT still gives the BR
        // id and es_ES the MX id. zh and en match by prefix, the rest need the exact code.
        if (locale.getLanguage().startsWith("zh")) {
            return LANGUAGE_LCID_ZH;
        } else if (locale.getLanguage().startsWith("en")) {
            return LANGUAGE_LCID_US;
        } else if (locale.getLanguage().equals("in") || locale.getLanguage().equals("id")) {
            return LANGUAGE_LCID_ID;
        } else if (locale.getLanguage().equals("vi")) {
            return LANGUAGE_LCID_VI;
        } else if (locale.getLanguage().equals("ms")) {
            return LANGUAGE_LCID_MS;
        } else if (locale.getLanguage().equals("fil") || locale.getLanguage().equals("tl")) {
            return LANGUAGE_LCID_FIL;
        } else if (locale.getLanguage().equals("th")) {
            return LANGUAGE_LCID_TH;
        } else if (locale.getLanguage().equals("pt")) {
            return LANGUAGE_LCID_BR;
        } else if (locale.getLanguage().equals("es")) {
            return LANGUAGE_LCID_MX;
        } else if (locale.getLanguage().equals("hi")) {
            return LANGUAGE_LCID_IN;
        } else if (locale.getLanguage().equals("tr")) {
            return LANGUAGE_LCID_TR;
        } else if (locale.getLanguage().equals("ar")) {
            return LANGUAGE_LCID_AR;
        } else if (locale.getLanguage().equals("ja")) {
            return LANGUAGE_LCID_JP;
        } else if (locale.getLanguage().equals("de")) {
            return LANGUAGE_LCID_DE;
        } else if (locale.getLanguage().equals("it")) {
            return LANGUAGE_LCID_IT;
        } else if (locale.getLanguage().equals("ko")) {
            return LANGUAGE_LCID_KO;
        }
        // Any other language, including ru and fr, falls back to the US id.
        return LANGUAGE_LCID_US;
    }
    /**
     * Returns the region of the application context's primary locale. When that locale has no
     * region, such as plain "en", it falls back to getSystemCountry. Any exception, including one
     * from a null locale, yields "US".
     */
    public static String getAppCurrentCountry() {
        try {
            Configuration configuration = CommonApplication.getContext().getResources().getConfiguration();
            Locale locale = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = configuration.getLocales().get(0);
            } else {
                locale = configuration.locale;
            }
            if (CommonUtil.isEmpty(locale.getCountry())) {
                return getSystemCountry();
            }
            return locale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
            return "US";
        }
    }
    /**
     * Same primary-locale lookup as getAppCurrentCountry, returning only the language code, or
     * "en" if the lookup throws.
     */
    public static String getAppCurrentLanguage() {
        try {
            Configuration configuration = CommonApplication.getContext().getResources().getConfiguration();
            Locale locale = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = configuration.getLocales().get(0);
            } else {
                locale = configuration.locale;
            }
            return locale.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            return "en";
        }

    }

    /**
     * Reads the id that changeLanguage stores, or an empty string if none was ever stored.
     * getNewLanguageLocale treats an empty id as "keep the current locale".
     */
    public static String getAppSettingLanguageLCID() {
        return SharedPreferenceManager.ReadStringPreferences("language_file_preference",
                "language_key_app_language_lcid", "");
    }
    /**
     * Same key and default, but read through the given context instead of the no-argument lookup.
     */
    public static String getAppSettingLanguageLCID(Context context) {
        return SharedPreferenceManager.ReadStringPreferences(context, "language_file_preference",
                "language_key_app_language_lcid", "");
    }

    /**
     * On Android N and later, returns a new context whose resources use the id's locale, so the
     * caller must use the returned context. Below N the same context comes back unchanged, and
     * older versions rely on changeLanguage updating resources in place.
     */
    public static Context attachConfigurationContext(Context context, String language_lcid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language_lcid);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language_lcid) {
        // Copies the configuration so the source context's resources stay untouched.
        // createConfigurationContext then builds a separate context from the copy.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale locale = getNewLanguageLocale(context, language_lcid);
        configuration.setLocale(locale);
        // Setting a one-entry list as well makes getLocales().get(0) return this locale, which is
        // what the primary-locale lookups in this class read on N and later.
        configuration.setLocales(new LocaleList(locale));
        context = context.createConfigurationContext(configuration);
        return context;
    }
    /**
     * 切换语言传入语言的lcid
     */
    public static void changeLanguage(Context mContext, String language_lcid) {
        try {
            // Mutates the resources' current Configuration object and pushes it back with
            // updateConfiguration, so the change affects that Resources instance directly. The id
            // is written only after the update returns. An exception is printed and not rethrown.
            Resources resources = mContext.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();

            Locale locale = getNewLanguageLocale(mContext, language_lcid);

            // API 17 added setLocale; older versions assign the public locale field.
            if (Build.VERSION.SDK_INT >= 17) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            resources.updateConfiguration(config, dm);
            SharedPreferenceManager.WriteStringPreferences("language_file_preference",
                    "language_key_app_language_lcid", language_lcid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the context's primary locale and replaces it only when its language differs from
     * the id's, so a matching locale keeps its region: es_ES stays es_ES for the MX id, while
     * fr_FR becomes es_MX. An empty id, or an id with no branch here, returns the current locale
     * as it was. Only an exception reaches the Locale.ENGLISH return.
     */
    private static Locale getNewLanguageLocale(Context context, String language_lcid) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            Locale locale = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = configuration.getLocales().get(0);
            } else {
                locale = configuration.locale;
            }
            if (!CommonUtil.isEmpty(language_lcid)) {
                //为避免重复创建设置该语言的locale函数，设置该语言的时候先检查下当前的语言是否该语言了
                if (language_lcid.equals(LANGUAGE_LCID_US)) {
                    if (!(locale.getLanguage().startsWith("en"))) {
                        // Locale.ENGLISH has no country, so switching to the US id gives plain
                        // "en", not en_US.
                        locale = Locale.ENGLISH;
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_ID)) {
                    if (!(locale.getLanguage().equals("in") || locale.getLanguage().equals("id"))) {
                        // Built with "in", one of the two codes getAppLanguageId accepts for this
                        // id.
                        locale = new Locale("in", "ID");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_VI)) {
                    if (!locale.getLanguage().equals("vi")) {
                        locale = new Locale("vi", "VN");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_FIL)) {
                    if (!(locale.getLanguage().equals("fil") || locale.getLanguage().equals("tl"))) {
                        // Below Lollipop the locale is built from the "tl" code with no country.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            locale = new Locale("fil", "PH");
                        } else{
                            locale = new Locale("tl");
                        }
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_MS)) {
                    if (!(locale.getLanguage().equals("ms"))) {
                        locale = new Locale("ms", "MY");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_TH)) {
                    if (!locale.getLanguage().equals("th")) {
                        locale = new Locale("th", "TH");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_ZH)) {
                    if (!(locale.getLanguage().startsWith("zh"))) {
                        // Locale.CHINESE is plain "zh" with no region. An existing zh locale keeps
                        // its own region.
                        locale = Locale.CHINESE;
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_BR)) {
                    if (!(locale.getLanguage().equals("pt"))) {
                        locale = new Locale("pt", "BR");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_MX)) {
                    if (!(locale.getLanguage().equals("es"))) {
                        locale = new Locale("es", "MX");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_IN)) {
                    if (!(locale.getLanguage().equals("hi"))) {
                        locale = new Locale("hi", "IN");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_TR)) {
                    if (!(locale.getLanguage().equals("tr"))) {
                        locale = new Locale("tr", "TR");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_AR)) {
                    if (!(locale.getLanguage().equals("ar"))) {
                        locale = new Locale("ar", "SA");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_JP)) {
                    if (!(locale.getLanguage().equals("ja"))) {
                        locale = new Locale("ja", "JP");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_DE)) {
                    if (!(locale.getLanguage().equals("de"))) {
                        locale = new Locale("de", "DE");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_IT)) {
                    if (!(locale.getLanguage().equals("it"))) {
                        locale = new Locale("it", "IT");
                    }
                } else if (language_lcid.equals(LANGUAGE_LCID_KO)) {
                    if (!(locale.getLanguage().equals("ko"))) {
                        locale = new Locale("ko", "KR");
                    }
                }
            }
            return locale;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Locale.ENGLISH;
    }

        /**
     * 保存当前设备的系统语言
     */
    public static void saveSystemLocaleOnAppStart() {
        // Reads the application context's configuration, so it records the device locale only if
        // it runs before a chosen language has been applied to that context. Each call overwrites
        // both keys with the locale active at that moment.
        try {
            Configuration configuration = CommonApplication.getContext().getResources().getConfiguration();
            Locale locale = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = configuration.getLocales().get(0);
            } else {
                locale = configuration.locale;
            }
            SharedPreferenceManager.WriteStringPreferences("language_file_preference",
                    "language_key_system_language", locale.getLanguage());
            SharedPreferenceManager.WriteStringPreferences("language_file_preference",
                    "language_key_system_country", locale.getCountry());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Passes "en" as the default for when saveSystemLocaleOnAppStart has never written this key.
     */
    public static String getSystemLanguage() {
        return SharedPreferenceManager.ReadStringPreferences("language_file_preference",
                "language_key_system_language", "en");
    }
    /**
     * Passes "ID" as the default. getAppCurrentCountry uses this value when the app locale has no
     * region.
     */
    public static String getSystemCountry() {
        return SharedPreferenceManager.ReadStringPreferences("language_file_preference",
                "language_key_system_country", "ID");
    }
    /**
     * Stores the id, then posts an OnResourceLanguageLCIDChanged event built with no arguments.
     * Subscribers therefore get no id with the event and read it back with
     * getSaveResourceLanguageLCID.
     */
    public static void saveResourceLanguageLCID(String resourceLanguageLCID) {
        SharedPreferenceManager.WriteStringPreferences("language_file_preference",
                "language_key_resource_language_lcid", resourceLanguageLCID);
        EventBusManager.post(new OnResourceLanguageLCIDChanged());
    }
    /**
     * Empty string when no resource language id has been saved. The other resource getters below
     * use the same empty default.
     */
    public static String getSaveResourceLanguageLCID() {
        return SharedPreferenceManager.ReadStringPreferences("language_file_preference",
                "language_key_resource_language_lcid", "");
    }
    public static void saveResourceLanguageName(String resourceLanguageName) {
        SharedPreferenceManager.WriteStringPreferences("language_file_preference",
                "language_key_resource_language_name", resourceLanguageName);
    }
    public static String getSaveResourceLanguageName() {
        return SharedPreferenceManager.ReadStringPreferences("language_file_preference",
                "language_key_resource_language_name", "");
    }
    /**
     * Stores its argument under the resource country-code key, which
     * getSaveResourceLanguageCountryCode reads.
     */
    public static void saveResourceLanguageCountryCode(String resourceLanguageName) {
        SharedPreferenceManager.WriteStringPreferences("language_file_preference",
                "language_key_resource_language_country_code", resourceLanguageName);
    }
    public static String getSaveResourceLanguageCountryCode() {
        return SharedPreferenceManager.ReadStringPreferences("language_file_preference",
                "language_key_resource_language_country_code", "");
    }
    /**
     * Unlike saveResourceLanguageLCID, this write posts no event.
     */
    public static void saveLastResourceLanguageLCID(String lastResourceLanguageLCID) {
        SharedPreferenceManager.WriteStringPreferences("language_file_preference",
                "language_key_last_resource_language_lcid", lastResourceLanguageLCID);
    }
    /**
     * Reads the key written by saveLastResourceLanguageLCID, or an empty string if that was never
     * called.
     */
    public static String getSaveLastResourceLanguageCountryCode() {
        return SharedPreferenceManager.ReadStringPreferences("language_file_preference",
                "language_key_last_resource_language_lcid", "");
    }

    /**
     * Returns the language's name written in that language itself. An id with no branch returns an
     * empty string, and a null id throws because equals is called on it.
     */
    public static String getLanguageNameByLCID(String lcid) {
        String name = "";
        if (lcid.equals(LANGUAGE_LCID_ZH)) {
            name = "繁體中文";
        } else if (lcid.equals(LANGUAGE_LCID_US)) {
            name = "English";
        } else if (lcid.equals(LANGUAGE_LCID_ID)) {
            name = "Bahasa Indonesia";
        } else if (lcid.equals(LANGUAGE_LCID_FIL)) {
            name = "Filipino";
        } else if (lcid.equals(LANGUAGE_LCID_TH)) {
            name = "ภาษาไทย";
        } else if (lcid.equals(LANGUAGE_LCID_MS)) {
            name = "Bahasa Malaysia";
        } else if (lcid.equals(LANGUAGE_LCID_VI)) {
            name = "Tiếng Việt";
        } else if (lcid.equals(LANGUAGE_LCID_BR)) {
            name = "Português";
        } else if (lcid.equals(LANGUAGE_LCID_MX)) {
            name = "Español";
        } else if (lcid.equals(LANGUAGE_LCID_IN)) {
            name = "हिन्दी";
        } else if (lcid.equals(LANGUAGE_LCID_TR)) {
            name = "Türkçe";
        } else if (lcid.equals(LANGUAGE_LCID_JP)) {
            name = "日本語";
        } else if (lcid.equals(LANGUAGE_LCID_RU)) {
            name = "Русский";
        } else if (lcid.equals(LANGUAGE_LCID_KO)) {
            name = "한국어";
        } else if (lcid.equals(LANGUAGE_LCID_FR)) {
            name = "Français";
        } else if (lcid.equals(LANGUAGE_LCID_DE)) {
            name = "Deutsch";
        } else if (lcid.equals(LANGUAGE_LCID_IT)) {
            name = "Italiano";
        } else if (lcid.equals(LANGUAGE_LCID_AR)) {
            name = "عربية";
        }
        return name;
    }
}
