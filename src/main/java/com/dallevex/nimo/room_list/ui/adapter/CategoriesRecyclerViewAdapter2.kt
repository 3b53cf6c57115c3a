/*
 * Extends CategoriesRecyclerViewAdapter to create and bind three room layouts itself: view type 0
 * is game, 1 is show and 2 is audio. Any other type, or any item that is not a RoomBean, goes back
 * to the parent adapter. Every bound holder gets the same image URL replacer, the click listener
 * currently set and one lazily built exposure tracker keyed "game_lives_lists". The listener is
 * read at bind time, so rows already shown keep the old one until they are bound again.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveAudioViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveShowViewHolder
import com.dallevex.nimo.repository.home.bean.RoomBean

class CategoriesRecyclerViewAdapter2(context: Context, isShowGameType: Boolean, templateType: Int)
    : CategoriesRecyclerViewAdapter(context, isShowGameType, templateType) {

    private var onItemClickListener: OnLiveItemClickListener? = null
    private val imageUrlReplacer2 = ImageRequestUrlReplaceImpl().UseAI(true)
    /**
     * Built on first bind and then shared by all holders of this adapter.
     */
    private val exposure by lazy { HomeLiveItemExposure("game_lives_lists") }

    fun setOnItemClickListener(listener: OnLiveItemClickListener?) {
        this.onItemClickListener = listener
    }


    /**
     * Both the item type and the holder type must match. For example, a RoomBean in a holder of an
     * unknown type is left to super.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val roomBean = getItem(position)
        if (roomBean is RoomBean && viewHolder is LiveShowViewHolder) {
            val liveShowViewHolder = viewHolder
            liveShowViewHolder.updateLiveShowItem(
                context,
                position,
                roomBean.liveRoomView,
                imageUrlReplacer2,
                roomBean.isShowTagView,
                onItemClickListener,
                exposure
            )
            // Set on every bind because holders are recycled. Only the top padding changes, from
            // DisplayUtil.b(context, 12), and the other sides keep their current values.
            liveShowViewHolder.itemView.setPadding(
                liveShowViewHolder.itemView.paddingLeft,
                DisplayUtil.b(context, 12),
                liveShowViewHolder.itemView.paddingRight,
                liveShowViewHolder.itemView.paddingBottom
            )
        } else if (roomBean is RoomBean && viewHolder is LiveAudioViewHolder) {
            val liveAudioViewHolder: LiveAudioViewHolder = viewHolder
            liveAudioViewHolder.bindRoomView(
                context,
                position,
                roomBean.liveRoomView,
                imageUrlReplacer2,
                roomBean.isShowTagView,
                onItemClickListener,
                exposure
            )

            // Same top-padding rule as the show rows, so audio rows line up with them.
            liveAudioViewHolder.itemView.setPadding(
                liveAudioViewHolder.itemView.paddingLeft,
                DisplayUtil.b(context, 12),
                liveAudioViewHolder.itemView.paddingRight,
                liveAudioViewHolder.itemView.paddingBottom
            )
        } else if (roomBean is RoomBean && viewHolder is LiveGameViewHolder) {
            val liveGameViewHolder = viewHolder
            liveGameViewHolder.updateLiveGameItem(
                context,
                position,
                roomBean.liveRoomView,
                imageUrlReplacer2,
                roomBean.isShowTagView,
                onItemClickListener,
                exposure
            )

            // Same top-padding rule for game rows.
            liveGameViewHolder.itemView.setPadding(
                liveGameViewHolder.itemView.paddingLeft,
                DisplayUtil.b(context, 12),
                liveGameViewHolder.itemView.paddingRight,
                liveGameViewHolder.itemView.paddingBottom
            )
        } else {
            super.onBindViewHolder(viewHolder, position)
        }
    }

    /**
     * Must agree with the parent's view types: 1, 2 and 0 inflate show, audio and game layouts,
     * and every other type is created by super.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_live_show, parent, false)
            return LiveShowViewHolder(view)
        } else if (viewType == 2) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_live_audio, parent, false)
            return LiveAudioViewHolder(view)
        } else if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_live_game, parent, false)
            return LiveGameViewHolder(view)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

}
