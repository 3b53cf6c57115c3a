/*
 * Chooses one of two source labels for a recommended live room and hands the room to
 * HomeLiveItemExposure with that label. Rooms with templateType 2 or 3 use showFrom, and every
 * other value uses gameFrom. Both exposure methods apply the same choice.
 */
package com.dallevex.nimo.livingroom.manager.statistics

import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.exposure.ILiveItemExposure
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * 关播推荐直播间列表曝光
 */
class RecommendGameLiveItemExposure(private val gameFrom: String, private val showFrom: String) : ILiveItemExposure {

    override fun reportExposure(roomBean: LiveRoomView) {
        val from = when (roomBean.templateType) {
            2, 3 -> showFrom
            else -> gameFrom
        }
        // A new HomeLiveItemExposure is created on every call, so no state carries over between
        // reports.
        HomeLiveItemExposure(from).reportExposure(roomBean)
    }

    override fun reportExposureAt(roomBean: LiveRoomView, adapterPosition: Int) {
        val from = when (roomBean.templateType) {
            2, 3 -> showFrom
            else -> gameFrom
        }
        HomeLiveItemExposure(from).reportExposureAt(roomBean, adapterPosition)
    }
}
