/*
 * Strategy for operation sharing: ignores the id and returns the helper's operation share text.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class OperationStrategy: ShareStrategy {
    override fun getShareContent(id: Long): String {
        return ABShareContentHelper.shareContent.getOperationShareContent()
    }
}
