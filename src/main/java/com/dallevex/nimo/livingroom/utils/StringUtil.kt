/*
 * Small string helpers for shortening text, checking digits and detecting Chinese characters.
 */
package com.dallevex.nimo.livingroom.utils

import android.text.TextUtils
import java.util.regex.Pattern

object StringUtil {

    @JvmStatic
    fun truncate(source: String? = "", maxLength: Int): String? {
        var result: String? = source
        val length = source?.length ?: 0
        // For example, "abcdef" with maxLength 3 becomes "abc...". A null source gives length 0
        // and is returned as null. A one-character string is never cut, even when maxLength is 0.
        if (length > 1 && length > maxLength) {
            result = source?.substring(0, maxLength) + "..."
        }
        return result
    }

    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        if (str != null) {
            // The trim is only used to reject blank input. The digit loop checks the untrimmed
            // string, so " 12" returns false.
            if (str.trim { it <= ' ' }.isNotEmpty()) {
                var i = str.length - 1
                while (i >= 0) {
                    if (!Character.isDigit(str[i])) {
                        return false
                    }
                    i--
                }
                return true
            }
            return false
        }
        return false
    }

    @JvmStatic
    fun startsWithDigit(str: String?): Boolean {
        if (str == null || str.isEmpty()) {
            return false
        }

        val pattern = Pattern.compile("[0-9]*")
        // Only the first character is tested, so the pattern matches exactly when it is an ASCII 0
        // to 9.
        return pattern.matcher("" + str[0]).matches()
    }


    @JvmStatic
    fun containsChinese(input: String?): Boolean {
        if (TextUtils.isEmpty(input)) return false
        // Returns true as soon as any character from the CJK range or from the listed full-width
        // punctuation marks appears anywhere in the input.
        val regex = Pattern.compile("[\u4e00-\u9fa5\\！\\，\\。\\（\\）\\《\\》\\“\\”\\？\\：\\；\\【\\】]")
        val matcher = regex.matcher(input!!)
        return matcher.find()
    }

}
