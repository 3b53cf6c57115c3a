/*
 * Foreground color span that also carries a mentioned user's name, id and the text offset where it
 * was placed, which getTextToServer reads back.
 */
package com.dallevex.nimo.personal.util

import android.text.style.ForegroundColorSpan

class AtForegroundColorSpan(
    private var color: Int,
    private var userName: String?,
    private var udbUserId: Long,
    private var positionInArray:Int
): ForegroundColorSpan(color) {

    fun getPositionInArray(): Int {
        return positionInArray
    }

    fun getUdbUserId(): Long {
        return udbUserId
    }


    fun getUserName(): String? {
        return userName
    }


}
