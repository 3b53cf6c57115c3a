/*
 * Adapter for the room's invite-user list: BaseRecycleViewAdapter holds the items and binds them,
 * and each row is an InviteUserViewHolder.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.living_room.R
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo

class InviteUserAdapter : BaseRecycleViewAdapter<RoomListUserInfo>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteUserViewHolder {
        return InviteUserViewHolder(createView(parent, R.layout.item_wolf_invite_user_list))
    }
}
