/*
 * Sends family-center tracking events through DataTrackerManager, one method per event; each
 * builds a fresh string map and passes it with a fixed event path. Most events carry an empty map;
 * only the family-center show event adds a value.
 */
package com.dallevex.nimo.mine.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.mine.ui.adapter.FamilyAdapter
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo

/**
 * 亲友团 数据上报
 *
 */

object FamilyReporter {

    /**
     * 亲友团列表点击事件
     */
    fun reportFamilyListClick() {
        val map = hashMapOf<String, String>()
        DataTrackerManager.getInstance().onEvent("usr/click/familycenter/familylist", map)
    }

    /**
     * 亲友团申请点击事件【我的】tab
     */
    fun reportNewApplicationClick() {
        val map = hashMapOf<String, String>()
        DataTrackerManager.getInstance().onEvent("usr/click/mytab/familycenter-newapplication", map)
    }

    /**
     * 亲友团入口点击事件【我的】tab
     */
    fun reportEntranceClick() {
        val map = hashMapOf<String, String>()
        DataTrackerManager.getInstance().onEvent("usr/click/mytab/familycenter-entrance", map)
    }

    /**
     * 我的亲友团点击事件
     */
    fun reportMyFamilyClick(){
        val map = hashMapOf<String, String>()
        DataTrackerManager.getInstance().onEvent("usr/click/familycenter/myfamily", map)
    }

    /*亲友团中心展示*/
    fun reportFamilyCenterShow(adapter: FamilyAdapter){
        val map = hashMapOf<String, String>()
        var familyID:String? = null
         // Only the first list entry is read; an empty list leaves familyID null, and the cast
         // expects that entry to be a WealthFamilyInfo.
         if(adapter.dataList.size > 0){
             familyID = (adapter.dataList[0] as WealthFamilyInfo).sFamilyId
         }
        // A null ID and an empty ID both count as not joined, so "person" is "nojoin"; any other
        // ID gives "joined".
        val show = if (familyID.isNullOrEmpty()) "nojoin" else "joined"
        map["person"]   = show
        DataTrackerManager.getInstance().onEvent("sys/show/familycenter", map)
    }
}
