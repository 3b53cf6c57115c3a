/*
 * Lists share items as icons: every row is inflated from item_common_icon and handed to a
 * ShareVoiceIconViewHolder, which binds the item's icon and its click handling.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.view.ViewGroup
import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.share.entity.ShareItem
import com.dallevex.nimo.libpayment.R

class ShareVoiceIconAdapter : BaseRecycleViewAdapter<ShareItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ShareItem> {
        val itemView = createView(parent, R.layout.item_common_icon)
        return ShareVoiceIconViewHolder(itemView)
    }
}
