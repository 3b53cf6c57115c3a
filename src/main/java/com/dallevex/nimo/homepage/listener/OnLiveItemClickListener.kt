/*
 * Three callbacks for clicks in a live list: one for a card and two for a live room.
 */
package com.dallevex.nimo.homepage.listener

import android.view.View
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

interface OnLiveItemClickListener {
    fun onCardClick(view: View, position: Int, card: Card?)
    fun onLiveRoomClick(liveRoomView: LiveRoomView?)
    fun onLiveRoomReport(view: View, position: Int, liveRoomView: LiveRoomView?)
}
