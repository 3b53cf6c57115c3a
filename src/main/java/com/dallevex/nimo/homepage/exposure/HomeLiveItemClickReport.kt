/*
 * Reports a click on a home live card as the "usr/click/live/click" event, with the page given at
 * construction and the card's position.
 */
package com.dallevex.nimo.homepage.exposure

import com.dallevex.nimo.tracker.HomeDataReport
import com.calnorel.wup.nimo_buss.LiveRoomView

class HomeLiveItemClickReport(from: String?) : ILiveItemClickReport {

    private val pageFrom: String?

    init {
        this.pageFrom = from

    }

    /**
     * ILiveItemClickReport has no members, so this method is not an override. A null room sends
     * nothing.
     */
    fun reportClick(
        roomBean: LiveRoomView?,
        position: Int
    ) {
        if (roomBean != null) {
            val map = HashMap<String, String>()

            var tagId = ""
            val labelList = roomBean.entertainmentLabelList
            if (labelList != null) {
                // The tag is the first entertainment label's id. It is empty when the list is
                // missing, empty, or starts with null.
                tagId = if (labelList.size > 0 && labelList[0] != null) {
                    labelList[0].id.toString()
                } else {
                    ""
                }
            }

            map["recommenduser_id"] = roomBean.anchorId.toString()
            map["category_id"] = roomBean.roomType.toString()
            map["strategy"] = roomBean.strategy ?: ""
            map["datasource"] = roomBean.source ?: ""
            map["tag"] = tagId
            HomeDataReport.reportHomeEvent(
                "usr/click/live/click",
                pageFrom, position, map
            )
        }
    }


}
