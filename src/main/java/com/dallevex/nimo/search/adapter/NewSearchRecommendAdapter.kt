/*
 * Displays recommended live rooms and picks each row's holder from the room's templateType. Rooms
 * with template 1, 2 or 3 become LiveGameViewHolder rows, filled by updateLiveGameItem with a
 * shared image URL replacer plus the click listener and exposure object set by the caller. Any
 * other template gets an empty stub holder. Each bind of a game row also tracks a show event
 * tagged with the new-user flag given to the constructor.
 */
package com.dallevex.nimo.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveEmptyStubViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.provider.AppProvider
import com.calnorel.wup.nimo_buss.LiveRoomView

class NewSearchRecommendAdapter(private val context: Context,private val newUser: Boolean) :
    BaseRcvAdapter<LiveRoomView, RecyclerView.ViewHolder>() {



    /**
     * The replacer is built on first use and then shared by all rows, with the alpha flag set once
     * at creation.
     */
    private val imageReplacer by lazy {
        createImageReplacer()
    }

    private var itemClickListener6: OnLiveItemClickListener? = null
    private var exposure: HomeLiveItemExposure? = null

    private fun createImageReplacer() =
            ImageRequestUrlReplaceImpl().apply {
                setAlphaFlag(true)
            }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A missing room yields -1, which onCreateViewHolder sends to the stub branch like any
        // other unknown template.
        return mDataList?.safeGet<LiveRoomView>(position)?.templateType ?: -1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // If safeGet yields no room for this position, nothing is bound.
        val roomView = mDataList.safeGet<LiveRoomView>(position) ?: return
        if (viewHolder is LiveGameViewHolder) {
            // The listener and exposure are whatever the setters last stored, possibly null.
            // Setting them after rows are bound affects only later binds.
            viewHolder.updateLiveGameItem(context, position, roomView, imageReplacer, itemClickListener6,
                    exposure)
            // This is sent on every bind, so a room that scrolls back into view is tracked again.
            // user_type is "new" or "old" according to the constructor flag.
            val params = HashMap<String, String>()
            params["uid"] = roomView.anchorId.toString()
            params["position"] = "$position"
            params["user_type"] = if (newUser)"new" else "old"
            DataTrackerManager.getInstance().track("sys/show/search/home_recommand", params)

        }

    }



    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1, 2, 3 -> {
                val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.home_item_view, viewGroup, false)
                viewHolder = LiveGameViewHolder(itemView)
            }
            else -> {
                // Debug builds inflate a visible stub layout. Other builds use a bare View, so
                // rows with unknown templates show nothing.
                if (AppProvider.getAppInfo().isDebug())
                    viewHolder = LiveEmptyStubViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_stub_home_live_empty,viewGroup,false))
                else
                    viewHolder = LiveEmptyStubViewHolder(
                            View(viewGroup.context)
                    )
            }
        }
        return viewHolder
    }


    fun setItemClickListener(listener: OnLiveItemClickListener?) {
        itemClickListener6 = listener
    }

    fun setExposure(liveItemExposure: HomeLiveItemExposure?) {
        exposure = liveItemExposure
    }

    companion object {


    }

}
