/*
 * Adapter for the game hall invite list: BaseRecycleViewAdapter holds the GameHallUserInfo items,
 * and this class only supplies each row as a GameInviteUserViewHolder.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.ViewGroup

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.viewholder.GameInviteUserViewHolder
import com.calnorel.wup.gamehallbase.GameHallUserInfo

class GameInviteUserListAdapter : BaseRecycleViewAdapter<GameHallUserInfo>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInviteUserViewHolder {
        return GameInviteUserViewHolder(createView(parent, R.layout.list_item_game_hall_invite_user_info))
    }
}
