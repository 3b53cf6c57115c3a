/*
 * Turns block-related user actions and list views into analytics events, each built as a string
 * map and sent under a fixed event name through DataReportManager.
 */
package com.dallevex.nimo.block

import com.dallevex.nimo.baseapi.manager.DataReportManager

object BlockReporter {

    fun reportBlock(udbUserId: Long, iBlockStatus: Int) {
        val map: MutableMap<String, String> = HashMap()
        map["udbid"] = udbUserId.toString()
        // Status 1 reports type 1; any other status, such as 0, reports type 2.
        map["type"] = if (iBlockStatus == 1) "1" else "2"
        DataReportManager.getInstance().reportEvent("click/blacklist_personal", map)
    }

    fun reportUnblockPopup(udbUserId: Long, isPositiveButtonClick: Boolean, type: Int, time: Long, from: String) {
        val map: MutableMap<String, String> = HashMap()
        map["udbid"] = udbUserId.toString()
        map["button_name"] =  if (isPositiveButtonClick) "confirm" else "cancel"
        // Type 1 (BLOCK_REMARK) reports remarks and every other value reports all; time is sent as
        // its decimal string.
        map["type"] =  if (type == BLOCK_REMARK) "remarks" else "all"
        map["duration"] =  time.toString()
        map["from"] = from
        DataReportManager.getInstance().reportEvent( "click/blacklist_personal_popup", map)
    }

    fun reportBlockListClick(udbUserId: Long) {
        val map: MutableMap<String, String> = HashMap()
        map["udbid"] = udbUserId.toString()
        DataReportManager.getInstance().reportEvent("click/blacklist_list", map)
    }

    fun reportBlockListPopup(udbUserId: Long, isPositiveButtonClick: Boolean) {
        val map: MutableMap<String, String> = HashMap()
        map["udbid"] = udbUserId.toString()
        map["button_name"] = if (isPositiveButtonClick) "confirm" else "cancel"
        DataReportManager.getInstance().reportEvent("click/blacklist_list_popup", map)
    }

    fun reportPrivacySettingClick() {
        val map: MutableMap<String, String> = HashMap()
        // Sent with an empty map, so the event name alone carries the click.
        DataReportManager.getInstance().reportEvent("click/privacy_blacklist_setting", map)
    }

    fun reportBlockListShow(blackListSize: Int) {
        val map: MutableMap<String, String> = HashMap()
        // The activity also calls this with 0 when the list request fails or comes back empty.
        map["blacklist_num"] = blackListSize.toString()
        DataReportManager.getInstance().reportEvent("show/blacklist_list", map)
    }
    private const val BLOCK_REMARK = 1
}
