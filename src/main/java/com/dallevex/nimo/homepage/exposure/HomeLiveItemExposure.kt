/*
 * Reports home live cards as shown, by two routes. reportExposure goes through LiveCardReporter
 * using fromPage. reportExposureAt and reportExposureWithData send the "sys/pageshow/live/view"
 * event using reportPage. All three page fields start as the constructor argument. setReportPage
 * changes only the event route, and only getSource reads sourceFrom.
 */
package com.dallevex.nimo.homepage.exposure

import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.tracker.LiveCardReporter
import com.calnorel.wup.nimo_buss.LiveRoomView

class HomeLiveItemExposure(from: String) :
    ILiveItemExposure {
    private var fromPage: String
    private var sourceFrom: String
    private var reportPage: String


    init {

        this.fromPage = from
        this.sourceFrom = from
        this.reportPage = from

    }

    override fun reportExposure(roomBean: LiveRoomView) {
        LiveCardReporter.getReporter().reportTagShow(roomBean.anchorId, roomBean.roomType, fromPage)
    }


    override fun reportExposureAt(roomBean: LiveRoomView, adapterPosition: Int) {
        reportExposureWithData(roomBean, adapterPosition, null)
    }


    fun reportExposureWithData(
        roomBean: LiveRoomView, adapterPosition: Int,
        dataMap: HashMap<String, String>?
    ) {

        // The caller's map is copied, so it stays unmodified. The fixed keys written below
        // overwrite any matching keys it holds.
        val map = if (dataMap != null) {
            HashMap<String, String>().apply {
                putAll(dataMap)
            }
        } else {
            HashMap()
        }

        map["recommenduser_id"] = roomBean.anchorId.toString()
        map["category_id"] = roomBean.roomType.toString()
        map["strategy"] = roomBean.strategy ?: ""
        map["datasource"] = roomBean.source ?: ""

        var tagLabel: String? = ""
        val entertainmentLabelList = roomBean.entertainmentLabelList
        if (entertainmentLabelList != null) {
            // Unlike the click report, the tag here is the first label's name. A missing list,
            // empty list, null first label or null name each give an empty string.
            tagLabel = if (entertainmentLabelList.size > 0 && entertainmentLabelList[0] != null) {
                entertainmentLabelList[0].lableName
            } else {
                ""
            }
        }
        if (tagLabel == null) {
            tagLabel = ""
        }
        map["tag"] = tagLabel
        HomeDataReport.reportHomeEvent(
            "sys/pageshow/live/view",
            reportPage, adapterPosition, map
        )
    }

    fun getSource(): String {
        return sourceFrom
    }

    fun setSource(source: String) {
        sourceFrom = source
    }

    fun getFromPage(): String {
        return fromPage
    }

    fun setReportPage(reportPage: String) {
        this.reportPage = reportPage
    }


}
