/*
 * Decrease-recommendation page. Each non-null recommendation status from the shared ViewModel is
 * turned into tab and content data and pushed into the adapter. On confirm, it reads the chosen
 * items by content type and sends one punishment submission for the current streamer.
 */
package com.dallevex.nimo.living_room.ui.inspection.fragment

import androidx.lifecycle.Observer
import com.dallevex.nimo.living_room.ui.inspection.InspectionDataHelper
import com.dallevex.nimo.living_room.ui.inspection.bean.ItemBean
import com.dallevex.nimo.livingroom.manager.LivingRoomManager

class RecommendDecreaseFragment : BaseInspectionRecommendFragment() {

    override fun initData() {
        getInspectionViewModel()?.recommendationStatusLive?.observe(this, Observer { rsp ->
            rsp?.also {
                val contentBean = InspectionDataHelper.buildDecreaseContent(rsp.decreaseRecommendationContents)
                getRecommendAdapter()?.setContent(contentBean)
            }
        })
    }

    override fun onSelectionConfirmed(selectedList: List<ItemBean>) {
        val streamerId = LivingRoomManager.getInstance().getCurrentAnchorId()
        var penaltyId = 0
        var appealType = 0
        var remark = ""

        // Type 2 sets appealType, type 3 sets penaltyId, and types 4 and 5 set remark; any other
        // type is ignored. If two items share a type, the later one wins. A type with no chosen
        // item keeps its default of 0 or an empty string.
        selectedList.forEach {
            when (it.contentType) {
                2 -> {
                    appealType = it.id
                }
                3 -> {
                    penaltyId = it.id
                }
                4, 5 -> {
                    remark = it.text
                }
            }
        }

        getInspectionViewModel()?.submitPunishment(streamerId, appealType, penaltyId, remark)
    }
}
