/*
 * Holds two country code string constants.
 */
package com.dallevex.nimogameassist.utils;

public class CountryCode {
    public static final String CODE_ABC = "ABC";
    public static final String CODE_TH = "TH";
}
