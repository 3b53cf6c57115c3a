/*
 * Static string helpers for Java and Kotlin callers: detecting Chinese characters or punctuation,
 * testing for an all-digit string, and shortening text past a length limit.
 */
package com.dallevex.nimo.component.utils

import android.text.TextUtils
import java.util.regex.Pattern

object StringUtil {

    /**
     * 判断是否包含中文
     * @param str
     * @return true:包含
     * false:不包含
     */
    @JvmStatic
    fun containsChinese(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) return false
        // One match anywhere is enough: "abc，" is true because of the full-width comma, while
        // "abc," is false.
        val p = Pattern.compile("[\u4E00-\u9FA5\\！\\，\\。\\（\\）\\《\\》\\“\\”\\？\\：\\；\\【\\】]")
        val m = p.matcher(str!!)
        return m.find()
    }

    /**
     * 判断是否是数字
     */
    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        val str = str ?: return false
        var left = 0
        var right = str.length - 1
        var blank = false
        // Trims characters up to ' ' from both ends only to learn whether anything is left. The
        // digit loop below checks the untrimmed string, so " 12" is false and "12" is true.
        while (left <= right) {
            if (str[if (blank) right else left] <= ' ') {
                if (!blank) {
                    left++
                } else {
                    right--
                }
            } else if (!blank) {
                blank = true
            } else {
                break
            }
        }
        if (str.subSequence(left, right + 1).toString().isNotEmpty()) {
            for (index in str.indices.reversed()){
                if (!Character.isDigit(str[index])) {
                    return false
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * 超过limit长度时截断并追加省略号
     */
    @JvmStatic
    fun ellipsize(msg: String?, limit: Int): String? {
        val length = msg?.length ?: 0
        // "hello" with limit 3 becomes "hel..."; a one-character string is never shortened.
        return if (length > 1 && length > limit) {
            msg?.substring(0, limit) +"..."
        } else {
            msg
        }
    }
}
