/*
 * Shows short-play actors in a RecyclerView as circular avatars. The avatar border and an
 * animation are styled by live status, and taps go to a callback the caller supplies. submitList
 * replaces the adapter's own copy of the data and redraws every row. onBindViewHolder then reads
 * items by position and hands each one to ActorViewHolder.bind. The click lambda passes from the
 * constructor through onCreateViewHolder into every holder.
 */
package com.dallevex.nimo.home.ui.shortplay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

/**
 * 短剧演员列表适配器
 */
class ShortPlayActorAdapter(
    private val onActorClick: (ShortPlayActor) -> Unit
) : RecyclerView.Adapter<ShortPlayActorAdapter.ActorViewHolder>() {


    /**
     * The adapter's own copy of the data, filled only by submitList, so later changes to the
     * caller's list do not show here.
     */
    private val items = mutableListOf<ShortPlayActor>()


    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_home_item_short_play_actor, parent, false)
        // Every holder shares the same callback that was given to the adapter.
        return ActorViewHolder(view, onActorClick)
    }

    override fun getItemCount(): Int = items.size

    fun submitList(data: List<ShortPlayActor>) {
        items.clear()
        items.addAll(data)
        // Full refresh with no item diffing, since the whole list was replaced.
        notifyDataSetChanged()
    }

    class ActorViewHolder(
        itemView: View,
        private val onActorClick: (ShortPlayActor) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val avatarBorder: NiMoShapeView = itemView.findViewById(R.id.shape_avatar_border)
        private val avatarImage: ImageView = itemView.findViewById(R.id.iv_avatar)

        // 如果有直播，显示动效
        private val liveAnimation: NiMoAnimationView = itemView.findViewById(R.id.view_live_animation)

        /**
         * Sets every view on each bind, in both branches, so a recycled holder does not keep the
         * previous actor's live styling.
         */
        fun bind(item: ShortPlayActor) {
            ImageLoadManager
                .getInstance()
                .with(itemView.context)
                .url(item.avatarUrl)
                .placeHolder(R.drawable.place_holder_avatar_circle)// 加载中图
                .error(R.drawable.place_holder_avatar_circle)// 加载失败图
                .asCircle()
                .into(avatarImage)

            // 根据在线和下播状态，展示动效
            if (item.isLiving) {
                // Live actors get two border colors and a visible animation. Other actors get
                // transparent borders, and the animation is removed from layout.
                avatarBorder.setBorderColor(ResourceUtils.getColor2(R.color.color_e6175c))
                avatarBorder.setSecondBorderColor(ResourceUtils.getColor2(R.color.white))
                liveAnimation.visibility = View.VISIBLE
            } else {
                avatarBorder.setBorderColor(ResourceUtils.getColor2(R.color.color_transparent))
                avatarBorder.setSecondBorderColor(ResourceUtils.getColor2(R.color.color_transparent))
                liveAnimation.visibility = View.GONE
            }

            // The listener is replaced on each bind, so a recycled holder reports the item it now
            // shows.
            itemView.setOnClickListener {
                // 点击后回调给外部处理
                onActorClick(item)
            }
        }
    }
}
