/*
 * Null-tolerant string helpers for emptiness checks, digit checks, truncation and parsing to long.
 */
package com.dallevex.nimo.utils

object StringUtil {

    /**
     * ""、"null"（不区分大小写）、null都返回true，其余返回false
     */
    @JvmStatic
    fun isEmptyOrNullString(str: String?): Boolean = str == null || str.isEmpty()
            || str.equals("null", ignoreCase = true) || str == ""

    /**
     * 去除首尾空白后非空，且全部为数字字符时返回true
     */
    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        if (str == null) return false

        // Whitespace-only input is rejected here, but the loop checks the untrimmed string, so "
        // 12" returns false.
        if (str.trim { it <= ' ' }.isNotEmpty()) {
            var index = str.length
            while (--index >= 0) {
                if (!Character.isDigit(str[index])) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    /**
     * 截取字符换后，添加“...”之后返回字符串
     */
    @JvmStatic
    fun truncateWithEllipsis(msg: String?, maxLen: Int): String? {
        val inputLen = msg?.length ?: 0
        // With maxLen 5, "abcdefgh" becomes "abcde...", so the result can be up to three
        // characters longer than maxLen.
        return if (msg != null && inputLen > 1 && inputLen > maxLen) {
            msg.substring(0, maxLen) + "..."
        } else msg
    }

    @JvmStatic
    fun parseLongOrZero(string: String?): Long {
        return try {
            // A non-number such as "12a", or a value outside the Long range, is caught and returns
            // 0, the same result as null.
            string?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
