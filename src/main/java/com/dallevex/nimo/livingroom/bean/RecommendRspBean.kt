/*
 * Pairs the recommended cards for a game room with the current live room's view.
 */
package com.dallevex.nimo.livingroom.bean

import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

class RecommendRspBean(
    val gameRoomRecommend: ArrayList<Card>,
    /**
     * 当前直播间数据
     */
    var currentLiveRoomView: LiveRoomView? = null) {
}
