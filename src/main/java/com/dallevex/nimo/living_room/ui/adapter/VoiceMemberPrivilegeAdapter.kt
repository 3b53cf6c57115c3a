/*
 * Lists member privileges from a list fixed at construction, with one VoiceRoomViewHolder per row
 * inflated from the privilege info layout.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.ViewGroup
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.calnorel.wup.voiceroomclub.MemberPrivilege

class VoiceMemberPrivilegeAdapter (list:List<MemberPrivilege>) : BaseRecycleViewAdapter<MemberPrivilege>(){

    init {
        dataList = list
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VoiceRoomViewHolder {
        val itemView = createView(viewGroup, R.layout.item_voice_member_privilege_info)
        return VoiceRoomViewHolder(itemView)
    }
}
