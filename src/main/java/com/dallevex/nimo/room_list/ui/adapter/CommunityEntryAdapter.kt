/*
 * Shows a community category's entry list as a single header row holding a horizontal nested list,
 * and creates no footer or content rows. Binding the header points the inner RecyclerView at one
 * shared item adapter and replaces that adapter's data with the category's entrance configs.
 * Tapping an item opens its address in a web page, then reports the click with the game id read at
 * that moment. The companion background list is read by the item view holder.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.room_list.ui.CommunityFragment
import com.calnorel.wup.nimo_buss.CommunityCategory
import huya.com.libcommon.R

/**
 * 社区频道页 - 入口列表Adapter
 */
class CommunityEntryAdapter : SectionDelegateAdapter<CommunityCategory>() {

    /**
     * One item adapter lives as long as this adapter, so every header bind swaps its data rather
     * than building a new adapter.
     */
    private val itemAdapter = CommunityEntryItemAdapter(arrayListOf()).apply {
        setOnItemClickListener { view, position ->
            if (position < itemCount) {
                val config = getDataList()[position]
                // A null config skips both the web page and the click report.
                config?.let {
                    JsUrlBuilder().startUrl(it.address).gotoWebActivity(view.context, "")
                }
                val tabId = CommunityFragment.getGameId()
                if (config != null) CommunityReporter.reportEntranceClick(tabId, config.displayName, config.type, config.address)
            }
        }
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_community_entry_layout, viewGroup, false)
        return CommunityEntryLayoutViewHolder(root)
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
        val vh = viewHolder as CommunityEntryLayoutViewHolder
        val recyclerView = vh.getRecyclerView()
        // A new horizontal layout manager is attached on every bind, replacing any earlier one.
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = itemAdapter
        // The header object must be a non-null CommunityCategory; a null or another type makes
        // this cast throw.
        val communityCategory = headerObject as CommunityCategory
        itemAdapter.replaceData(communityCategory.entranceConfigList)
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: CommunityCategory) {
    }

    /**
     * The item view holder picks an entry background by position modulo the list size, so with
     * seven drawables position 9 gets index 2.
     */
    companion object {
        /**
         * 入口背景资源(循环使用)
         */
        val backgroundResources = listOf(
            R.drawable.bg_community_entry1,
            R.drawable.bg_community_entry2,
            R.drawable.bg_community_entry3,
            R.drawable.bg_community_entry4,
            R.drawable.bg_community_entry5,
            R.drawable.bg_community_entry6,
            R.drawable.bg_community_entry7
        )
    }
}
