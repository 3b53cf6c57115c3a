/*
 * Shows recommended live rooms in a mixed list where each room is drawn as either a game-style or
 * a show-style card. getItemViewType converts each LiveRoomView to a room bean and returns its
 * templateType, onCreateViewHolder builds a game holder for type 1 and a show holder for every
 * other type, and onBindViewHolder passes the item to whichever holder it received. All rows share
 * one click listener, one image URL replacer and one exposure tracker.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveShowViewHolder
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

class ExitRecommendMixAdapter(private val context: Context?) : BaseRcvAdapter<LiveRoomView, RecyclerView.ViewHolder>() {
    private var liveItemClickListener: OnLiveItemClickListener? = null
    /**
     * Created on first use and shared by every bound row, with "exit_recommend" as its source
     * name.
     */
    private val exposure: HomeLiveItemExposure by lazy {
        HomeLiveItemExposure("exit_recommend")
    }

    /**
     * Created once on first use with setAlphaFlag(true), then passed to every holder.
     */
    private val urlReplacer: ImageRequestUrlReplaceImpl by lazy {
        ImageRequestUrlReplaceImpl().apply {
            setAlphaFlag(true)
        }
    }

    /**
     * Rows bound before this call keep the listener they were given until they are bound again.
     */
    fun setItemClickListener(listener: OnLiveItemClickListener?) {
        liveItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    /**
     * Gives -1 when the position is out of range or the conversion yields null; onCreateViewHolder
     * treats -1 like any non-1 type and builds a show holder.
     */
    override fun getItemViewType(position: Int): Int {
        mDataList?.safeGet(position)?.let { item ->
            // 1 为游戏样式
            return GameRoomUtils.liveRoomViewToRoomBean(item)?.templateType ?: -1
        }
        return -1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // lastIndex is -1 for an empty list, so every position returns here in that case.
        if (i < 0 || i > mDataList.lastIndex) {
            return
        }
        // Null entries leave the holder as it was.
        val data = mDataList[i] ?: return
        if (viewHolder is LiveGameViewHolder) {
            viewHolder.updateLiveGameItem(context, i, data, urlReplacer, liveItemClickListener, exposure)
        } else if (viewHolder is LiveShowViewHolder) {
            viewHolder.updateLiveShowItem(context, i, data, urlReplacer, liveItemClickListener, exposure)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == 1) {
            LiveGameViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_live_game, viewGroup, false))
        } else LiveShowViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_show, viewGroup, false))
    }

    companion object
}
