/*
 * Supplies the list adapter for shared friend rows, inflating item_share_voice_friends for every
 * row and binding each FollowInfo through ShareFriendsViewHolder.
 */
package com.dallevex.nimo.livingroom.widget.share.adapter

import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.calnorel.wupbean.nimo_buss.FollowInfo

class ShareVoiceFriendsAdapter: BaseRecycleViewAdapter<FollowInfo>() {

    companion object {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FollowInfo> {
        val view: View = createView(parent, R.layout.item_share_voice_friends)
        return ShareFriendsViewHolder(view)
    }

}
