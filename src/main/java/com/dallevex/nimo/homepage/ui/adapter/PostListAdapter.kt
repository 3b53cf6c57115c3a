/*
 * Shows feed items by wrapping each incoming InformationFeedVo in a BusinessInformationFeedVo and
 * handing row binding to a PersonalDynamicHelper. appendData adds data: it stores the click
 * listener, appends the non-null feeds and signals either a range insert or a full refresh.
 * findPositionByContentId scans the wrapped items in order.
 */
package com.dallevex.nimo.homepage.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal.view.base.PersonalDynamicHelper
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

class PostListAdapter : BasePersonalDynamicAdapter() {

    private var dynamicHelper : PersonalDynamicHelper? = PersonalDynamicHelper()

    private var clickListener : IPersonalDynamicClick?= null

    /**
     * Starts with an empty list so counts and appends work before data arrives, with from set to 3.
     */
    init {
        setItems(arrayListOf())
        setFrom(3)
    }

    override fun getItemCount(): Int {
        val size = getItems()?.size ?: 0
        LogUtil.debugWithTag("PersonalDynamicAdapter", "PersonalDynamicAdapter : getItemCount size : $size")
        // A null item list counts as zero rows.
        return getItems()?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItems()?.let {
            try {
                // Positions outside the list are skipped, and any exception thrown by the helper
                // is swallowed, so that row keeps its previous content.
                if (position >= 0 && position < it.size) {
                    dynamicHelper?.bindViewHolder(
                        holder,
                        position, it[position], clickListener
                    )
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun findPositionByContentId(contentId: String): Int {
        getItems()?.let {
            it.forEachIndexed { index, informationFeedVo ->
                if (informationFeedVo.informationFeedVo.contentId == contentId) {
                    // Returns the first match; it returns -1 when nothing matches or the list is
                    // null.
                    return index
                }
            }
        }
        return -1
    }

    fun appendData(
        list: MutableList<InformationFeedVo>?,
        iOnClickListener: IPersonalDynamicClick?
    ) {
        // The listener is replaced on every call, even when list is null, and it applies to all
        // rows bound afterwards.
        clickListener = iOnClickListener
        list?.let {
            try {
                if (getItems() == null) {
                    setItems(ArrayList())
                }

                val oldSize = getItems()?.size ?: 0
                val insertSize = list.size
                list.forEach { feed ->
                    feed?.let {
                        getItems()?.add(BusinessInformationFeedVo(feed))
                    }
                }
                // For example, 10 existing rows plus a batch of 5 gives
                // notifyItemRangeInserted(10, 5). A first batch into an empty list, or an empty
                // batch, falls through to notifyDataSetChanged.
                if (oldSize > 0 && insertSize > 0) {
                    notifyItemRangeInserted(oldSize, insertSize)
                } else {
                    notifyDataSetChanged()
                }
            } catch (e: Throwable) {
            }
        }
    }
}
