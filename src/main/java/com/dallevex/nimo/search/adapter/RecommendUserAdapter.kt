/*
 * Shows recommended live rooms in a flexible grid built on FlexGridAdapter. setData adds a leading
 * entry and then the given list, tagged with 11. onCreateViewHolder turns view type 11 into a
 * FlexLiveGameViewHolder and any other type into the default search result layout. Binding goes
 * through a wrapped LiveGameViewHolder, passing the shared image replacer and the click listener
 * and exposure set by the caller.
 */
package com.dallevex.nimo.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.list.flexible.FlexEmptyViewHolder
import com.dallevex.nimo.commons.list.flexible.FlexGridAdapter
import com.dallevex.nimo.commons.list.flexible.FlexViewHolder
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.exposure.ILiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.repository.search.bean.SearchLiveRoomBean
import com.calnorel.wup.nimo_buss.LiveRoomView

class RecommendUserAdapter constructor(private val context: Context) : FlexGridAdapter() {

    private val imageReplacer by lazy {
        createImageReplacer()
    }

    private var itemClickListener: OnLiveItemClickListener? = null
    private var exposure: HomeLiveItemExposure? = null


    private fun createImageReplacer() =
            ImageRequestUrlReplaceImpl().apply {
                setAlphaFlag(true)
            }


    override fun onBindViewHolder(holder: FlexViewHolder, position: Int) {
        // Each stored entry carries its payload in data. Only a SearchLiveRoomBean payload in a
        // game holder is bound here. Everything else, including a missing entry, goes to the base
        // class.
        val bean = getItems()?.safeGet(position)
        val data = bean?.data
        if (holder is FlexLiveGameViewHolder && data is SearchLiveRoomBean) {
            holder.bindRoom(context, position, data.liveRoomView, imageReplacer, itemClickListener, exposure)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    fun setData(list: List<Any>) {
        // The 11 passed to addItems is the same number onCreateViewHolder checks to create game
        // rows.
        addItem(0, 2)
        addItems(11, list, 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexViewHolder {
        val flexViewHolder: FlexViewHolder
        if (viewType == 11) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.home_item_view, parent, false)
            flexViewHolder = FlexLiveGameViewHolder(view)
        } else {
            val emptyView = inflateItemView(parent, R.layout.view_search_result_default)

            flexViewHolder = FlexEmptyViewHolder(emptyView)
        }
        return flexViewHolder
    }

    fun setItemClickListener(listener: OnLiveItemClickListener?) {
        itemClickListener = listener
    }

    fun setExposure(liveItemExposure: HomeLiveItemExposure?) {
        exposure = liveItemExposure
    }

    /**
     * Adapts LiveGameViewHolder to the FlexViewHolder contract by building one over the same item
     * view.
     */
    class FlexLiveGameViewHolder(itemView: View) : FlexViewHolder(itemView) {

        private val rootView = itemView
        private val gameViewHolder: LiveGameViewHolder = LiveGameViewHolder(rootView)

        /**
         * bind is left empty: content arrives only through bindRoom, so a generic bind from the
         * base class leaves this row as it was.
         */
        override fun bind(bean: Any?, position: Int) {

        }

        /**
         * Every argument is forwarded unchanged to the wrapped holder.
         */
        fun bindRoom(context: Context?, position: Int, liveRoomView: LiveRoomView?, imageImpl: ImageRequestUrlReplaceImpl?, onLiveItemClickListener: OnLiveItemClickListener?, exposure: ILiveItemExposure?) {
            gameViewHolder.updateLiveGameItem(context, position, liveRoomView, imageImpl, onLiveItemClickListener, exposure)
        }
    }

}
