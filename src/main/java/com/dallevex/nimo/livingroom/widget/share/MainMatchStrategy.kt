/*
 * Strategy for match sharing: ignores the id and returns the helper's main-match share text.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 赛事
 */
class MainMatchStrategy : ShareStrategy {
    override fun getShareContent(id: Long): String {
        return ABShareContentHelper.shareContent.getMainMatchShareContent()
    }
}
