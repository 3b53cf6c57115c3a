package com.dallevex.nimogameassist.core.util;

/**
 * Text helpers for names shown in the gift banners.
 */
public class StringUtils {

    /** Cuts text to at most maxLength characters; null gives an empty string. */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
