/*
 * Default video strategy: ignores the id and returns the helper's video share text.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class VideoDefaultStrategy : ShareStrategy {
    override fun getShareContent(id: Long): String {
        return ABShareContentHelper.shareContent.getVideoDefaultShareContent()
    }
}
