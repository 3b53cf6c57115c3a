/*
 * Serializable wrapper around one InformationFeedVo that adds a per-item map of extra values and a
 * flag for whether the item's text is expanded.
 */
package com.dallevex.nimo.personal.bean

import com.calnorel.wup.nimo_buss.InformationFeedVo

import java.io.Serializable

class BusinessInformationFeedVo(data: InformationFeedVo) : Serializable {
    var informationFeedVo: InformationFeedVo
    val extrasDataMap = hashMapOf<String, Any?>()
    var isExpandText: Boolean = false

    init {
        informationFeedVo = data
    }

    companion object {

        const val TAG = "BusinessInformationFeedVo"
        const val EXTRAS_DATA_FOLLOW_HASH_TAG = "follow_hashtag"
    }
}
