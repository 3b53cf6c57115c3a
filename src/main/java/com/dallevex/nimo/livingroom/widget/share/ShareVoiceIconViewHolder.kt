/*
 * Shows one share item's icon and routes taps on it to the holder's itemClickListener, passing the
 * position captured at bind time.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.view.View
import android.widget.ImageView
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.share.entity.ShareItem
import com.dallevex.nimo.libpayment.R

class ShareVoiceIconViewHolder(itemView: View) : BaseViewHolder<ShareItem>(itemView) {

    private val iconView = itemView.findViewById<ImageView>(R.id.iv_share_item)

    private fun onIconClicked(holder: ShareVoiceIconViewHolder, position: Int, view: View) {
        holder.itemClickListener.onItemClick(view, position)
    }

    override fun bindData(item: ShareItem?, position: Int) {
        // A null item leaves the view as it was, so a recycled holder keeps its previous icon and
        // click listener.
        if (item != null) {
            iconView.setImageResource(item.iconResId)
            iconView.setOnClickListener { view ->
                this@ShareVoiceIconViewHolder.onIconClicked(this@ShareVoiceIconViewHolder,position, view)
            }
        }
    }
}
