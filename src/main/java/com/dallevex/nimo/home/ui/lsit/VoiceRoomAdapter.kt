/*
 * Supplies voice-room history Card items to a RecyclerView, storing the given list as the
 * adapter's data and inflating the history item layout into a VoiceRoomViewHolder for every row.
 */
package com.dallevex.nimo.home.ui.lsit

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.libpayment.R
import com.calnorel.wup.nimo_buss.Card

/**
 * 语音房间历史适配器
 */
class VoiceRoomAdapter(list:List<Card>):BaseRecycleViewAdapter<Card>(){

    init {
        dataList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceRoomViewHolder {
        val view = createView(parent,R.layout.layout_item_history_voice_room)
        return VoiceRoomViewHolder(view)
    }
}
