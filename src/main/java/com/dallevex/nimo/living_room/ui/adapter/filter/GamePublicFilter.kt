/*
 * matches returns true only when the notice's messageType is in blockedNotices, which this class
 * fills with 51 and 52.
 */
package com.dallevex.nimo.living_room.ui.adapter.filter

import com.dallevex.nimo.impl.ChatAdapterFilter
import com.dallevex.nimo.impl.notice.AbsNotice

class GamePublicFilter : ChatAdapterFilter(){
    init {
        blockedNotices.add(51)
        blockedNotices.add(52)
    }

    override fun matches(notice: AbsNotice<*>): Boolean {
        return blockedNotices.contains(notice.messageType)
    }
}
