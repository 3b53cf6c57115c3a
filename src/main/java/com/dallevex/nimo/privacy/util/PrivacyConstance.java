/*
 * Names the JSON asset that loadCountryList parses.
 */
package com.dallevex.nimo.privacy.util;

public class PrivacyConstance {
    public static final String COUNTRY_FILE_NAME = "privacy_country.json";
}
