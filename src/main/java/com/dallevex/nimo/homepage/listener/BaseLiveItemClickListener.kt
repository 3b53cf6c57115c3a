/*
 * Base click handler for live-room items: subclasses supply only the activity, and each room
 * callback both navigates and sends a tracking event tagged with the from value, while card clicks
 * do nothing.
 */
package com.dallevex.nimo.homepage.listener

import android.app.Activity
import android.view.View
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport
import com.dallevex.nimo.homepage.util.openCategoriesList
import com.dallevex.nimo.homepage.util.openLivingRoom
import com.dallevex.nimo.tracker.LiveCardReporter
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

abstract class BaseLiveItemClickListener(val from : String) : OnLiveItemClickListener{

    abstract fun getActivity():Activity?

    override fun onCardClick(view: View, position: Int, card: Card?) {

    }

    /**
     * A null room is ignored entirely, so neither navigation nor the tag-click report happens.
     */
    override fun onLiveRoomClick(liveRoomView: LiveRoomView?) {
        liveRoomView?.let {
            openCategoriesList(getActivity(),it)
            LiveCardReporter.getReporter().reportTagClick(it.anchorId, it.roomType, from)
        }
    }

    /**
     * Unlike onLiveRoomClick, there is no null check here, and the room, even when null, goes to
     * both the opener and the reporter.
     */
    override fun onLiveRoomReport(view: View, position: Int, liveRoomView: LiveRoomView?) {
        openLivingRoom(getActivity(),liveRoomView,position,from)
        HomeLiveItemClickReport(from).reportClick(liveRoomView,position)
    }
}
