package com.dallevex.mtp.utils;

/**
 * Text helpers of the MTP libraries.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /**
     * A substring that never throws: null text gives "", an end below 0 or past the text (an
     * indexOf that found nothing) means the text's end, and a start past the end gives "".
     */
    public static String subString(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        if (end < 0 || end > text.length()) {
            end = text.length();
        }
        if (start < 0) {
            start = 0;
        }
        if (start > end) {
            return "";
        }
        return text.substring(start, end);
    }
}
