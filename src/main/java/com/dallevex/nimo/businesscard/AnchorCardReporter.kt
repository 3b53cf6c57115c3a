/*
 * Builds string maps for anchor card events and passes each to the streamerCardReport feature
 * found through FeatureManager, with a path that names the event. Every map carries the anchor id
 * as a decimal string under "ayyuid" and the fixed live_type "showlive". Each event has a "click/"
 * path and a matching "show/" path. The feature is looked up again on every call, and nothing is
 * stored between calls.
 */
package com.dallevex.nimo.businesscard

import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.view.IPersonal

object AnchorCardReporter {

    /**
     * The action is sent unchanged under button_name, so for anchorId 123 the map is ayyuid="123",
     * live_type="showlive", button_name=action.
     */
    fun reportCardClick(anchorId: Long, action: String) {
        val hashMap = hashMapOf<String, String>()
        hashMap["ayyuid"] = anchorId.toString()
        hashMap["live_type"] = "showlive"
        hashMap["button_name"] = action
        FeatureManager.getFeature(IPersonal::class.java).streamerCardReport(hashMap, "click/anchor_card")
    }

    /**
     * The click and show reports for a content block build the same map and differ only in the
     * path prefix.
     */
    fun reportContentBlockClick(anchorId: Long, blockName: String) {
        val hashMap = hashMapOf<String, String>()
        hashMap["ayyuid"] = anchorId.toString()
        hashMap["live_type"] = "showlive"
        hashMap["block_name"] = blockName
        FeatureManager.getFeature(IPersonal::class.java).streamerCardReport(hashMap, "click/anchor_card_content_block")
    }

    fun reportContentBlockShow(anchorId: Long, blockName: String) {
        val hashMap = hashMapOf<String, String>()
        hashMap["ayyuid"] = anchorId.toString()
        hashMap["live_type"] = "showlive"
        hashMap["block_name"] = blockName
        FeatureManager.getFeature(IPersonal::class.java).streamerCardReport(hashMap, "show/anchor_card_content_block")
    }

    fun reportCardShow(anchorId: Long) {
        val hashMap = hashMapOf<String, String>()
        hashMap["ayyuid"] = anchorId.toString()
        hashMap["live_type"] = "showlive"
        FeatureManager.getFeature(IPersonal::class.java).streamerCardReport(hashMap, "show/anchor_card")

    }

    /**
     * OptionViewHolder calls this on each tab tap and passes the tab's display text as tab_name.
     */
    fun reportBottomTabClick(anchorId: Long, tabName: String) {
        val hashMap = hashMapOf<String, String>()
        hashMap["ayyuid"] = anchorId.toString()
        hashMap["live_type"] = "showlive"
        hashMap["tab_name"] = tabName
        FeatureManager.getFeature(IPersonal::class.java).streamerCardReport(hashMap, "click/anchor_card_bottom_tab")
    }

    /**
     * OptionViewHolder calls this once per tab text per adapter, guarded by the adapter's reported
     * set.
     */
    fun reportBottomTabShow(anchorId: Long, tabName: String) {
        val hashMap = hashMapOf<String, String>()
        hashMap["ayyuid"] = anchorId.toString()
        hashMap["live_type"] = "showlive"
        hashMap["tab_name"] = tabName
        FeatureManager.getFeature(IPersonal::class.java).streamerCardReport(hashMap, "show/anchor_card_bottom_tab")
    }
}
