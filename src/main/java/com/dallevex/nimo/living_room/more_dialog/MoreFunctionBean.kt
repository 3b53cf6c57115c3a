/*
 * Describes one entry in the more-functions list, sorted by id and with a capped badge text.
 */
package com.dallevex.nimo.living_room.more_dialog

import androidx.annotation.Keep

@Keep
class MoreFunctionBean constructor(
    var title: String,
    var imageResourceId: Int,
    var id: Int
): Comparable<MoreFunctionBean> {

    var data: Any?=null

    var jumpType: Int=0

    var redirectUrl: String?=null

    var imageUrl: String?=null

    var noticeNumber: Int = -1

    // 需要展示圆点气泡
    var showNoticeRedPoint: Boolean = false

    var isItemClickable: Boolean = true;

    var noticeText: String?=null

    /**
     * Caps the badge: 150 gives "99+", 5 gives "5", and 0 or the default -1 give an empty string.
     */
    fun getNoticeCount(): String {
        return if (noticeNumber > 99) {
            "99+"
        } else if (noticeNumber > 0) {
            noticeNumber.toString()
        } else {
            ""
        }
    }

    /**
     * Sorts in ascending order of id, so id 3 comes before id 7 because 3 - 7 is negative.
     */
    override fun compareTo(other: MoreFunctionBean): Int {
        return (this.id - other.id)
    }



}
