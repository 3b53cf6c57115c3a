/*
 * Shows a horizontal row of recommended anchors in a RecyclerView created in code, each card
 * inflated as an online-anchor item. setData replaces the items list, which the inner adapter
 * reads for its count and bindings, and then redraws the whole row. Binding reports a show event
 * with the position and anchor. A tap opens the recommended living room and reports a click with
 * the same pair.
 */
package com.dallevex.nimo.follow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.follow.ui.FollowPageHelper
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnlineAnchorViewHolder
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

class RecommendFollowHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var recyclerView: RecyclerView
    private var adapter: RecommendAdapter? = null
    
    private val items = mutableListOf<AnchorInfoBean>()
    
    init {
        setupRecyclerView()
    }
    
    private fun setupRecyclerView() {
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half)))
        adapter = RecommendAdapter()
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
    
    /**
     * A null list is accepted and clears the row, leaving zero items. A non-null list is copied
     * into items.
     */
    fun setData(data: List<AnchorInfoBean>?) {
        items.clear()
        data?.let { items.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    private inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_online_anchor, parent, false)
            return OnlineAnchorViewHolder(itemView)
        }

        override fun getItemCount(): Int = items.size

        /**
         * The cast holds because onCreateViewHolder only ever returns OnlineAnchorViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as OnlineAnchorViewHolder
            val anchor = items[position]
            viewHolder.bind(anchor)

            // The listener is replaced on each bind, so a recycled holder opens the anchor it
            // currently shows.
            viewHolder.itemView.setOnClickListener {
                onItemClicked(anchor, position, it)
            }
            // Runs on every bind, including rebinds after notifyDataSetChanged, so one anchor can
            // be reported more than once.
            FollowReporter.reportRecommendFollowShow(position,anchor)
        }

        private fun onItemClicked(anchor: AnchorInfoBean, position: Int, itemView: View) {
            FollowPageHelper.openLivingRoomRecommend(itemView.context,anchor)
            FollowReporter.reportRecommendFollowClick(position,anchor)
        }
    }
}
