/*
 * String constants used as keys and fixed values, such as name, timestamp and AdChoices position
 * keys.
 */
package com.tradplus.ads.maticoo;

public class MaticooConstant {

    public static final String NAME = "name";
    public static final String TRADPLUS = "TradPlus";
    public static final String TIME_STAMP = "time_stamp";
    public static final String ZMATICOO = "zMaticoo";

    public static final String ADCHOICES_POSITION = "adchoices_position";
}
