/*
 * Lists recommended live rooms through LiveGameViewHolder and tags their exposure events with
 * "exit_recommend". Both the exposure tracker and the image URL replacer are created lazily on
 * first use. The replacer is set to game-image mode before it is handed to each bind.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

class NewExitRecommendRoomAdapter(private val context: Context?) : BaseRcvAdapter<LiveRoomView, RecyclerView.ViewHolder>() {

    var itemClickListener: OnLiveItemClickListener? = null
    private val exitLiveRecommendExposure by lazy {
        HomeLiveItemExposure("exit_recommend")
    }

    private val mGameImageRequestUrlReplaceImpl: ImageRequestUrlReplaceImpl by lazy {
        val impl = ImageRequestUrlReplaceImpl()
        impl.setGameImage(true)
        impl
    }

    /**
     * Returns the room's `templateType`, or -1 when the position is out of range, the item is null
     * or it cannot be converted to a room bean.
     */
    override fun getItemViewType(position: Int): Int {
        mDataList?.run {
            safeGet(position)?.run {
                return GameRoomUtils.toRoomBean(this)?.templateType?:-1
            }
        }
        return -1
    }

    override fun getItemCount(): Int = (mDataList?.size) ?: 0

    /**
     * The view type is ignored; every row uses the same holder class and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // live game item layout
        val stViewModule =
            LayoutInflater.from(parent.context).inflate(2131493201, parent, false)
        return LiveGameViewHolder(stViewModule)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list are skipped silently rather than raising an index error.
        if (position < 0 || position > mDataList.lastIndex) {
            return
        }
        val liveRoomView = mDataList[position] ?: return
        // Data is bound only when the holder is a LiveGameViewHolder, which every holder created
        // here is.
        if (holder is LiveGameViewHolder) {
            holder.bindData(
                context,
                position,
                liveRoomView,
                mGameImageRequestUrlReplaceImpl,
                itemClickListener,
                exitLiveRecommendExposure
            )
        }
    }

    companion object{

    }
}
