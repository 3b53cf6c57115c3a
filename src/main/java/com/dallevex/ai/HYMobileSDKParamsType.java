/*
 * Holds a single int constant, PARAMS_TYPE_DEFAULT, set to 1.
 */
package com.dallevex.ai;

public class HYMobileSDKParamsType {
    public static final int PARAMS_TYPE_DEFAULT = 1;
}
