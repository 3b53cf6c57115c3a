/*
 * Shows a horizontally scrolling row of live rooms in a RecyclerView that is built in code rather
 * than inflated. The host passes a list to setData, which replaces the shared items list and
 * refreshes the inner adapter. The adapter reads that same list for its count and for binding.
 * Each bind reports a show event for its position. A tap opens the room and reports a click for
 * the same anchor and position.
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
import com.dallevex.nimo.follow.ui.adapter.viewholder.AnchorWatchViewHolder
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.libcommon.R

class FrequentlyWatchHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var recyclerView: RecyclerView
    private var adapter: AnchorAdapter? = null
    
    /**
     * Backing list owned by this view. Only setData changes it, and the adapter indexes into it
     * directly.
     */
    private val items = mutableListOf<LiveRoomView>()
    
    init {
        // Runs during construction, so the RecyclerView and adapter exist before any setData call.
        setupRecyclerView()
    }
    
    private fun setupRecyclerView() {
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half)))
        adapter = AnchorAdapter()
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
    
    /**
     * Copies the elements into items instead of keeping the caller's list. Later changes to the
     * caller's list show up only after another setData call.
     */
    fun setData(data: List<LiveRoomView>) {
        items.clear()
        items.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    private inner class AnchorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_personal_frequently_watch, parent, false)
            return AnchorWatchViewHolder(itemView)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as AnchorWatchViewHolder
            val anchor = items[position]
            viewHolder.bind(anchor)

            viewHolder.itemView.setOnClickListener {
                onItemClicked(anchor, position, it)
            }
            // Fires on every bind, so an item scrolled back into view or refreshed by
            // notifyDataSetChanged is reported again.
            FollowReporter.reportMostWatchShow(anchor.anchorId,position)
        }

        private fun onItemClicked(anchor: LiveRoomView, position: Int, itemView: View) {
            // The last argument is true only when liveStreamStatus equals 1.
            FollowPageHelper.openLivingRoomFromLiveRoom(itemView.context,anchor,"follow_most_watch",anchor.liveStreamStatus == 1)
            FollowReporter.reportMostWatchClick(anchor.anchorId,position)
        }
    }
}
