/*
 * Reports guard entrance click and show events, each with the scene and the user id under fixed
 * keys.
 */
package com.dallevex.nimo.livingroom.widget.guard

import com.dallevex.nimo.baseapi.manager.DataReportManager

object GuardianReport {

    fun reportGuardEntranceClick(userId: Long, from: String) {
        // Insertion order puts the scene before the user id.
        val map = linkedMapOf<String, String>()
        map["scene_"] = from
        map["udbid_"] = userId.toString()
        DataReportManager.getInstance().reportEvent("click/guard_entrance", map)
    }

    fun reportGuardEntranceShow(userId: Long, from: String) {
        val map = linkedMapOf<String, String>()
        map["scene_"] = from
        map["udbid_"] = userId.toString()
        DataReportManager.getInstance().reportEvent("show/guard_entrance", map)
    }

}
