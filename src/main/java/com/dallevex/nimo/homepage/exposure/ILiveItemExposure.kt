package com.dallevex.nimo.homepage.exposure

import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * The positional variant also sends the adapter position with the event.
 */
interface ILiveItemExposure {

    /**
     * 上报项曝光
     * @param roomBean 直播间数据
     */
    fun reportExposure(roomBean: LiveRoomView)

    /**
     *  带位置列表项曝光
     * @param roomBean 数据
     * @param adapterPosition 位置
     */
    fun reportExposureAt(roomBean: LiveRoomView, adapterPosition: Int)


}
