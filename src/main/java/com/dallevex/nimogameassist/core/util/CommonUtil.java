package com.dallevex.nimogameassist.core.util;

/**
 * Small checks shared by the streamer part.
 */
public class CommonUtil extends com.dallevex.nimo.utils.CommonUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
