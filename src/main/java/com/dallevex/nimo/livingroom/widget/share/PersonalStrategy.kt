/*
 * Strategy for personal accounts: passes the id to the helper to build the share text.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 个人账号
 */
class PersonalStrategy: ShareStrategy {
    override fun getShareContent(id: Long): String  {
        return ABShareContentHelper.shareContent.getPersonalShareContent(id)
    }
}
