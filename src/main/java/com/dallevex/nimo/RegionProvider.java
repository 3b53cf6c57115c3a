package com.dallevex.nimo;

import android.text.TextUtils;

/**
 * The region the app runs in, held in memory for the running process (RegionUtils keeps what
 * must outlive it):
 * <ul>
 * <li>country code: the content country the lists are made for, e.g. "ID";</li>
 * <li>language code: the country where the device was located, e.g. "ID";</li>
 * <li>region code: the content language id, "1000" meaning all languages;</li>
 * <li>lcid: the language the user picked for the content;</li>
 * <li>region type: how the device was located, 0 from the system language, 1 from the SIM or
 * a cache, 2 from the IP address.</li>
 * </ul>
 */
public class RegionProvider {

    private static volatile String countryCode = "";
    private static volatile String languageCode = "";
    private static volatile String regionCode = "";
    private static volatile String lcid = "";
    private static volatile int regionType = 0;
    private static volatile boolean testMode = false;

    public static String getCountryCode() {
        return countryCode;
    }

    public static void setCountryCode(String code) {
        countryCode = code == null ? "" : code;
    }

    public static String getCountry() {
        return getCountryCode();
    }

    public static String getRegion() {
        return getCountryCode();
    }

    /**
     * True for the "ABC" content country, the one that lists every category.
     */
    public static boolean isAbcCountry() {
        return "ABC".equalsIgnoreCase(countryCode);
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static void setLanguageCode(String code) {
        languageCode = code == null ? "" : code;
    }

    public static String getRegionCode() {
        return regionCode;
    }

    public static void setRegionCode(String code) {
        regionCode = code == null ? "" : code;
    }

    public static String getContentLanguage() {
        return getRegionCode();
    }

    public static String getLanguage() {
        return getRegionCode();
    }

    /**
     * The region code as a number, 0 when it is not one.
     */
    public static int getRegionCodeAsInt() {
        try {
            return TextUtils.isEmpty(regionCode) ? 0 : Integer.parseInt(regionCode.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getLcid() {
        return lcid;
    }

    public static void setLanguageLcid(String languageLcid) {
        lcid = languageLcid == null ? "" : languageLcid;
    }

    public static int getRegionType() {
        return regionType;
    }

    public static void setRegionType(int type) {
        regionType = type;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean mode) {
        testMode = mode;
    }

    public static void setRegion(String language, String country, String region) {
        setLanguageCode(language);
        setCountryCode(country);
        setRegionCode(region);
    }

    /**
     * After locating: the content country, the located country and the content language.
     */
    public static void updateRegion(String country, String locationCountry, String finalLanguage) {
        setCountryCode(country);
        setLanguageCode(locationCountry);
        setRegionCode(finalLanguage);
    }

    /**
     * After the user picked a content country, with the language found for it.
     */
    public static void updateSelectedRegion(String country, String finalLanguage) {
        setCountryCode(country);
        setRegionCode(finalLanguage);
    }

    /**
     * After the user picked a content country whose language could not be found.
     */
    public static void updateSelectedRegionCode(String country) {
        setCountryCode(country);
    }
}
