/*
 * Keeps only the digits 0 to 9 of a phone number, so "+62 812-34" becomes "6281234"; null or empty
 * input gives "".
 */
package com.dallevex.nimo.usersystem.util;

import android.text.TextUtils;

/**
 * Des:手机号处理
 */
public abstract class MobileNumberUtil {
    public static String extractDigits(String mobileNumberStr){
        if(TextUtils.isEmpty(mobileNumberStr))return "";
        return mobileNumberStr.replaceAll("[^0-9]", "");
    }
}
