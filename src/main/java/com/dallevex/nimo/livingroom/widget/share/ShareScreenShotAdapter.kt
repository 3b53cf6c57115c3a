/*
 * Shows a fixed list of four share targets (WhatsApp, Facebook, Discord and More) as an icon and a
 * title each, and sends every item click to one listener. The adapter is the click listener for
 * every item view it inflates, and it passes the clicked View on unchanged, so the receiver must
 * work out which target was tapped from the view itself.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

class ShareScreenShotAdapter(
    private var itemClickListener: OnItemClickListener,
    private val landscape: Boolean
) : RecyclerView.Adapter<ShareScreenShotAdapter.ShareViewHolder>(),
    View.OnClickListener {

    interface OnItemClickListener {
        fun onItemClick(view: View)
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        // Landscape is fixed for the adapter's lifetime, so in landscape every title is white;
        // otherwise the colour depends on night mode as read at bind time.
        if (landscape || NightShiftManager.getInstance().isNightMode) {
            holder.titleView.setTextColor(ResourceUtils.getColor(R.color.common_color_ffffff))
        }
        // The position selects the target directly; only 0 to 3 ever arrive because getItemCount
        // returns 4.
        when (position) {
            0 -> {
                holder.iconView.setImageResource(R.drawable.ic_share_whatsapp)
                holder.titleView.text = "WhatsApp"
            }
            1 -> {
                holder.iconView.setImageResource(R.drawable.ic_share_facebook)
                holder.titleView.text = "Facebook"
            }
            2 -> {
                holder.iconView.setImageResource(R.drawable.ic_share_discord)
                holder.titleView.text = "Discord"
            }
            3 -> {
                holder.iconView.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_share_screen_shot_more)
                holder.titleView.text = "More"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(2131493810, parent, false)
        // All item views share this one listener, which forwards the view and not a position.
        itemView.setOnClickListener(this)
        return ShareViewHolder(itemView!!)
    }

    override fun getItemCount(): Int {
        // Must match the four branches in onBindViewHolder.
        return 4
    }

    override fun onClick(v: View) {
        itemClickListener.onItemClick(v)
    }

    class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(huya.com.network.R.id.iv_icon)
        val titleView: TextView = itemView.findViewById(R.id.tv_icon)
    }
}
