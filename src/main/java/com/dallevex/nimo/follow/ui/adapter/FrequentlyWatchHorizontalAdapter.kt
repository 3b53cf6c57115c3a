/*
 * Shows a section with a tappable title header above one horizontal row that receives a whole list
 * of LiveRoomView entries. The header holder exposes a label and an arrow, and binding wires both
 * to the same route: start the watch history activity through PageFly by its class-name string,
 * then report the click through FollowReporter. The content row is a FrequentlyWatchHorizontalView
 * built in code and filled by a single bind call on its holder. No footer holder is produced.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.ui.adapter.viewholder.FrequentlyWatchViewHolder
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.follow.ui.widget.FrequentlyWatchHorizontalView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.router.PageFly
import com.calnorel.wup.nimo_buss.LiveRoomView

class FrequentlyWatchHorizontalAdapter : SectionDelegateAdapter<List<LiveRoomView>>() {

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WatchTitleViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.mine_frequently_watch_str, parent, false)
        )
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row view is constructed in code from the parent's context, not inflated from a
        // layout like the header.
        return FrequentlyWatchViewHolder(
            FrequentlyWatchHorizontalView(parent.context)
        )
    }

    override fun onBindHeaderViewHolder(
        holder: RecyclerView.ViewHolder,
        headerObject: Any?
    ) {
        // The cast throws ClassCastException if a holder not created by onCreateHeaderViewHolder
        // ever reaches this method.
        holder as WatchTitleViewHolder
        holder.titleView.setOnClickListener {
            openWatchHistoryFromTitle(it)
        }
        // 点击右箭头进入“观看记录历史页”
        holder.arrowView.setOnClickListener {
            openWatchHistoryFromArrow(it)
        }
    }

    override fun onBindFooterViewHolder(
        holder: RecyclerView.ViewHolder,
        footerObject: Any?
    ) {
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: List<LiveRoomView>
    ) {
        // The full list goes to one holder in one call, so position is not used to pick an item.
        holder as FrequentlyWatchViewHolder
        holder.bind(contentObject)
    }

    class WatchTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both lookups are assigned to non-null types, so a layout without these ids fails when
         * the holder is constructed rather than later at bind time.
         */
        val titleView: TextView = itemView.findViewById(R.id.tv_arrow_label)
        val arrowView: ImageView = itemView.findViewById(R.id.iv_right)

        companion object
    }

    // 从右侧箭头进入观看记录历史页，并上报点击事件
    private fun openWatchHistoryFromArrow(view: View) {
        // The target is named only by a class-name string, so renaming that activity is not caught
        // at compile time; navigation starts before the click is reported.
        PageFly.startPage(
            view.context,
            "com.dallevex.nimo.mine.ui.WatchHistoryActivity"
        )
        FollowReporter.reportFollowHistoryClick()
    }

    // 从标题点击进入观看记录历史页，并上报点击事件
    private fun openWatchHistoryFromTitle(view: View) {
        PageFly.startPage(
            view.context,
            "com.dallevex.nimo.mine.ui.WatchHistoryActivity"
        )
        FollowReporter.reportFollowHistoryClick()
    }
}
