/*
 * Converts between the numeric language codes in supportedLcids and java.util.Locale, and applies
 * the chosen locale. resolveLocale turns a code into a Locale. applyLocale writes that locale into
 * the given context's Resources in place, while createLocalizedContext leaves the original
 * untouched and returns a new context. getCurrentLcid goes the other way, reading the language of
 * the application's current locale through getCurrentLocale, and getLanguageDisplayName gives each
 * code a fixed display name.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.Locale;


public abstract class AppLanguageLocal {
    /**
     * Every code here has a display name and a branch in resolveLocale.
     */
    public static final String[] supportedLcids = new String[]{"1025", "1028", "1031", "1033", "1034", "1036", "1040", "1041", "1042", "1046", "1049", "1054", "1055", "1057", "1066", "1081", "1086", "1109", "1124"};

    /**
     * Mutates the Configuration owned by these Resources and pushes it back with
     * updateConfiguration, so every user of the same Resources sees the new locale. On any
     * exception the previous locale stays.
     */
    public static void applyLocale(Context context, String label) {
        try {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(resolveLocale(context, label));
            resources.updateConfiguration(configuration, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Context createLocalizedContext(Context context, String lcid) {
        try {
            // Copies the configuration so the context's own Resources are not modified.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            Locale targetLocale = resolveLocale(context, lcid);
            configuration.setLocale(targetLocale);
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and up the locale list is replaced by a single entry, dropping any
                // extra device locales.
                configuration.setLocales(new LocaleList(targetLocale));
            }

            return context.createConfigurationContext(configuration);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the input context comes back unchanged.
            return context;
        }
    }

    public static String getCurrentCountry() {
        try {
            // Reads from the application context. An error gives an empty string, as can a locale
            // that has no country.
            return getCurrentLocale(NiMoAppApi.application).getCountry();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCurrentLanguage() {
        try {
            return getCurrentLocale(NiMoAppApi.application).getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            // Any error falls back to English.
            return "en";
        }
    }

    /**
     * Maps the current language back to a code, and every value returned is in supportedLcids. The
     * zh and en checks match prefixes and the others match exactly; an empty or unlisted language
     * gives 1033. For example, a device set to pt-PT reports pt and yields 1046.
     */
    public static String getCurrentLcid() {
        // Unlike its siblings, this method has no try block, so an exception from reading the
        // configuration reaches the caller.
        String language = getCurrentLocale(NiMoAppApi.application).getLanguage();
        if (TextUtils.isEmpty(language)) {
            return "1033";
        } else if (language.startsWith("zh")) {
            return "1028";
        } else if (language.startsWith("en")) {
            return "1033";
        } else if (language.equals("in")) {
            return "1057";
        } else if (language.equals("id")) {
            return "1057";
        } else if (language.equals("vi")) {
            return "1066";
        } else if (language.equals("fr")) {
            return "1036";
        } else if (language.equals("ms")) {
            return "1086";
        } else if (language.equals("fil")) {
            return "1124";
        } else if (language.equals("tl")) {
            return "1124";
        } else if (language.equals("th")) {
            return "1054";
        } else if (language.equals("pt")) {
            return "1046";
        } else if (language.equals("es")) {
            return "1034";
        } else if (language.equals("hi")) {
            return "1081";
        } else if (language.equals("tr")) {
            return "1055";
        } else if (language.equals("ar")) {
            return "1025";
        } else if (language.equals("de")) {
            return "1031";
        } else if (language.equals("it")) {
            return "1040";
        } else if (language.equals("ko")) {
            return "1042";
        } else if (language.equals("ja")) {
            return "1041";
        } else if (language.equals("ru")) {
            return "1049";
        } else {
            return language.equals("my") ? "1109" : "1033";
        }
    }

    public static Locale getCurrentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the first entry of the locale list is the primary locale; older versions
        // keep a single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        return locale;
    }

    public static String getLanguageDisplayName(String lcid) {
        // Unlisted codes give an empty string; lcid must be non-null because equals is called on
        // it.
        return lcid.equals("1028") ? "繁體中文" : (lcid.equals("1033") ? "English" : (lcid.equals("1057") ? "Bahasa Indonesia" : (lcid.equals("1124") ? "Filipino" : (lcid.equals("1054") ? "ภาษาไทย" : (lcid.equals("1086") ? "Bahasa Malaysia" : (lcid.equals("1066") ? "Tiếng Việt" : (lcid.equals("1046") ? "Português" : (lcid.equals("1034") ? "Español" : (lcid.equals("1081") ? "हिन्दी" : (lcid.equals("1055") ? "Türkçe" : (lcid.equals("1041") ? "日本語" : (lcid.equals("1049") ? "Русский" : (lcid.equals("1042") ? "한국어" : (lcid.equals("1036") ? "Français" : (lcid.equals("1031") ? "Deutsch" : (lcid.equals("1040") ? "Italiano" : (lcid.equals("1025") ? "عربية" : (lcid.equals("1109") ? "\u1019\u103c\u1014\u103a\u1019\u102c\u1018\u102c\u101e\u102c\u1005\u1000\u102c\u1038" : ""))))))))))))))))));
    }

    /**
     * For a known code, the current locale is kept when its language already matches, so the
     * device's region survives. A device on en-GB with 1033 stays en-GB, while one on fr-FR with
     * 1033 gets Locale.ENGLISH, which has no country. On a mismatch each code yields a fixed
     * language and region.
     */
    public static Locale resolveLocale(Context context, String lcid) {
        try {
            Locale defaultLocale = getCurrentLocale(context);
            if (!TextUtils.isEmpty(lcid)) {
                if (lcid.equals("1028")) {
                    if (!defaultLocale.getLanguage().startsWith("zh")) {
                        // Locale.CHINESE carries only the language zh, with no country.
                        return Locale.CHINESE;
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1033")) {
                    if (!defaultLocale.getLanguage().startsWith("en")) {
                        return Locale.ENGLISH;
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1057")) {
                    // Both the legacy in and the current id language codes count as a match.
                    if (!defaultLocale.getLanguage().equals("in") && !defaultLocale.getLanguage().equals("id")) {
                        return new Locale("in", "ID");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1124")) {
                    // fil and tl both count as a match for this code.
                    if (!defaultLocale.getLanguage().equals("fil") && !defaultLocale.getLanguage().equals("tl")) {
                        return new Locale("fil", "PH");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1086")) {
                    if (!defaultLocale.getLanguage().equals("ms")) {
                        return new Locale("ms", "MY");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1054")) {
                    if (!defaultLocale.getLanguage().equals("th")) {
                        return new Locale("th", "TH");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1066")) {
                    if (!defaultLocale.getLanguage().equals("vi")) {
                        return new Locale("vi", "VN");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1036")) {
                    if (!defaultLocale.getLanguage().equals("fr")) {
                        return new Locale("fr", "FR");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1046")) {
                    if (!defaultLocale.getLanguage().equals("pt")) {
                        return new Locale("pt", "BR");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1034")) {
                    if (!defaultLocale.getLanguage().equals("es")) {
                        return new Locale("es", "MX");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1081")) {
                    if (!defaultLocale.getLanguage().equals("hi")) {
                        return new Locale("hi", "IN");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1055")) {
                    if (!defaultLocale.getLanguage().equals("tr")) {
                        return new Locale("tr", "TR");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1025")) {
                    if (!defaultLocale.getLanguage().equals("ar")) {
                        return new Locale("ar", "SA");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1041")) {
                    if (!defaultLocale.getLanguage().equals("ja")) {
                        return new Locale("ja", "JP");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1049")) {
                    if (!defaultLocale.getLanguage().equals("ru")) {
                        return new Locale("ru", "RU");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1109")) {
                    if (!defaultLocale.getLanguage().equals("my")) {
                        return new Locale("my", "MM");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1031")) {
                    if (!defaultLocale.getLanguage().equals("de")) {
                        return new Locale("de", "DE");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1040")) {
                    if (!defaultLocale.getLanguage().equals("it")) {
                        return new Locale("it", "IT");
                    }

                    return defaultLocale;
                }

                if (lcid.equals("1042")) {
                    if (!defaultLocale.getLanguage().equals("ko")) {
                        return new Locale("ko", "KR");
                    }

                    return defaultLocale;
                }

                // A non-empty code with no branch keeps the current locale.
                return defaultLocale;
            }

            // A null or empty code also keeps the current locale.
            return defaultLocale;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception gives English.
            return Locale.ENGLISH;
        }
    }
}
