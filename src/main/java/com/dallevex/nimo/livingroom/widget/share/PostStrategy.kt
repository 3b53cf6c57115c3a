/*
 * Post sharing needs an id and a type, so this adds getPostShareContent, passing both to the
 * helper.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

class PostStrategy:BaseShareStrategy() {
    fun getPostShareContent(id: Long, type: Int): String {
        return ABShareContentHelper.shareContent.getPostShareContent(id, type)
    }
}
