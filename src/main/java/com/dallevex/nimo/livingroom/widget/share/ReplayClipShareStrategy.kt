/*
 * Strategy for replay clip shares: its template key is ABShareContentHelper's userClipContent, and
 * filling is delegated to a new BaseShareStrategy.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 回放精彩剪辑
 */
class ReplayClipShareStrategy : ShareStrategy {
    override fun getTemplate(): String {
        return ABShareContentHelper.getInstance().userClipContent
    }

    override fun fillTemplate(content : String): String {
        return BaseShareStrategy().fillTemplate(content)
    }
}
