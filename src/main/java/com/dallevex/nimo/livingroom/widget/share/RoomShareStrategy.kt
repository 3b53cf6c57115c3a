/*
 * Strategy for live room shares: its template key is ABShareContentHelper's roomContent, and
 * filling is delegated to a new BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 直播间
 */
class RoomShareStrategy : ShareStrategy {
    override fun getTemplate(): String {
        return ABShareContentHelper.getInstance().roomContent
    }

    override fun fillTemplate(content : String): String {
        return BaseShareStrategy().fillTemplate(content)
    }
}
