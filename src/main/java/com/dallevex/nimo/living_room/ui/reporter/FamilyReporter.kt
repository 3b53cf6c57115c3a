/*
 * Sends a single click event with an empty parameter map.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

/**
 * @Description: 家族上麦相关埋点
 */
object FamilyReporter {

    /**
     * 上签 按钮点击
     */
    fun reportFamilyCallUpIconClick(){
        DataTrackerManager.getInstance().track("usr/click/family/call-upicon", HashMap<String, String>())
    }

}
