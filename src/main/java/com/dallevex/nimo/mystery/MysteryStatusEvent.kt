/*
 * Carries a user id and that user's result, which may be null.
 */
package com.dallevex.nimo.mystery

import com.calnorel.wup.mysterorservant.MysterorResult

data class MysteryStatusEvent(/*事件所属用户id*/
        val lUid: Long,
        val result: MysterorResult?
)
