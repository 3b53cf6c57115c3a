/*
 * Strategy for replay shares: its template key is ABShareContentHelper's replayContent, and
 * filling is delegated to a new BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 直播回放
 */
class ReplayShareStrategy : ShareStrategy {
    override fun getTemplate(): String {
        return ABShareContentHelper.getInstance().replayContent
    }

    override fun fillTemplate(content : String): String {
        return BaseShareStrategy().fillTemplate(content)
    }
}
