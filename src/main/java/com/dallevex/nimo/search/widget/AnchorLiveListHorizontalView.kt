package com.dallevex.nimo.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.search.bean.SearchLiveRoomBean
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.Card
import huya.com.libcommon.R

/**
 * Horizontal strip of the live rooms of the one game a search matched (the also-watch row of the
 * search results). It builds its own RecyclerView in code, so there is no layout file to inflate.
 */
class AnchorLiveListHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The row type of the bean this strip shows; set before setData.
     */
    var viewType = 0

    private val items = mutableListOf<SearchLiveRoomBean>()
    private val imageReplacer = ImageRequestUrlReplaceImpl()
    private val adapter = RoomAdapter()

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Only SearchLiveRoomBean entries are shown; others are skipped.
     */
    fun setData(data: List<*>) {
        items.clear()
        data.filterIsInstance<SearchLiveRoomBean>().forEach { items.add(it) }
        adapter.notifyDataSetChanged()
    }

    private inner class RoomAdapter : RecyclerView.Adapter<LiveGameViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveGameViewHolder {
            return LiveGameViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.home_item_view, parent, false))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: LiveGameViewHolder, position: Int) {
            val bean = items[position]
            holder.updateLiveGameItem(context, position, bean.liveRoomView, imageReplacer,
                object : OnLiveItemClickListener {
                    override fun onCardClick(view: View, position: Int, card: Card?) {
                    }

                    override fun onLiveRoomClick(liveRoomView: LiveRoomView?) {
                    }

                    override fun onLiveRoomReport(view: View, position: Int, liveRoomView: LiveRoomView?) {
                        val room = liveRoomView ?: return
                        SearchPageHelper.openLivingRoom(view.context, room.id, room.anchorId, room.roomType,
                            room.mStreamPkg, room.businessType, room.templateType,
                            LivingRoomUtil.getLiveRoomCoverUrl(room), "search_result_all", true)
                        SearchDataReporter.reportGameContentClick(position, bean.gameId, room.anchorId)
                    }
                }, null)
            SearchDataReporter.reportGameContentShow(position, bean.gameId, bean.liveRoomView.anchorId)
        }
    }
}
