/*
 * One grid entry: title, icon, id and badge state; beans sort by ascending id.
 */
package com.dallevex.nimo.living_room.ui.widget

import androidx.annotation.Keep

@Keep
class MoreFunctionBean(var title: String, var imageResourceId: Int, var id: Int): Comparable<MoreFunctionBean> {

    var noticeNumber = -1
    var showNoticeRedPoint = false

    /**
     * 150 gives 99+, 7 gives 7, and 0 or the default -1 give empty text.
     */
    val noticeCount: String
        get() = if (noticeNumber > 99) "99+" else if (noticeNumber > 0) noticeNumber.toString() else ""

    var isItemClickable = true

    override fun compareTo(other: MoreFunctionBean): Int {
        return id - other.id
    }
}
