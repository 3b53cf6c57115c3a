/*
 * Shows a list of live rooms as ranking rows, each styled by the rank in its ranking info.
 * updateData copies a new list into the adapter, stores the page index and click listener, and
 * rebinds every row. onBindViewHolder reads each room's ranking entry, hides rows that have none
 * and passes the rest to bindRankStyle. A tap on a row's rank background reports the stored page
 * index, the room and its position to the listener set by the latest updateData call.
 */
package com.dallevex.nimo.home.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.FontCache
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.home.ui.widget.HomeFollowRankPager
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.RankingInfo

import huya.com.libcommon.R

class HomeRankItemAdapter(private val context: Context) : RecyclerView.Adapter<HomeRankItemAdapter.HomeRankItemViewHolder>() {

    /**
     * Owned by the adapter: updateData copies the caller's elements in, so later adds or removes
     * on the caller's list do not reach this one.
     */
    private val items = ArrayList<LiveRoomView>()
    /**
     * Avatar border width in pixels, converted once from 1.5 dp with the adapter's context.
     */
    private val borderWidth = DensityUtil.dp2px(context, 1.5f)
    /**
     * Page index passed back on every click; stays 0 until updateData supplies one.
     */
    private var pagerIndex = 0
    /**
     * Stays null until updateData sets it; taps before then do nothing.
     */
    private var listener:HomeFollowRankPager.IOnClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HomeRankItemViewHolder, position: Int) {
        // Only the entry at index 1 of rankingInfos drives this row; when rankingInfos is null
        // the row is hidden so nothing from a previously bound item shows or can be clicked.
        val rank = items[position].rankingInfos?.get(1)
        holder.itemView.visibility = if (rank != null) View.VISIBLE else View.INVISIBLE
        rank?.let { rankingInfo ->
            val liveData = items[position]
            bindRankStyle(holder,liveData,rankingInfo,position)

            holder.rankBackground?.run {
                // The lambda captures the bound position and reads items at tap time;
                // notifyDataSetChanged in updateData rebinds every holder, so the captured
                // position is reset for each new list.
                setOnClickListener {
                    listener?.onPageItemClick(pagerIndex, items[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRankItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_rank_follow_item, parent, false)
        return HomeRankItemViewHolder(view)
    }

    /**
     * Ranks 1, 2 and 3 each get their own background, badge and border colour, and ranks 4 to 9
     * share one style. Any other rank, such as 0 or 10, changes none of these views, so a recycled
     * holder keeps the style from its previous bind.
     */
    private fun bindRankStyle(holder: HomeRankItemViewHolder, liveData:LiveRoomView, rankData: RankingInfo, position: Int) {
        val rank = rankData.rank

        when (rank) {
            1 -> {
                holder.rankBackground?.setBackground(context.resources.getDrawable(R.drawable.home_rank_bg_top1))
                holder.badgeContainer?.setBackground(context.resources.getDrawable(R.drawable.home_rank_1))
                holder.avatar?.setBorderColor(Color.parseColor("#FFCC4A"))
            }
            2 -> {
                holder.rankBackground?.setBackground(context.resources.getDrawable(R.drawable.home_rank_bg_top2))
                holder.badgeContainer?.setBackground(context.resources.getDrawable(R.drawable.home_rank_2))
                holder.avatar?.setBorderColor(Color.parseColor("#A0CBFF"))
            }
            3 -> {
                holder.rankBackground?.setBackground(context.resources.getDrawable(R.drawable.home_rank_bg_top3))
                holder.badgeContainer?.setBackground(context.resources.getDrawable(R.drawable.home_rank_3))
                holder.avatar?.setBorderColor(Color.parseColor("#FFB580"))
            }

            4, 5, 6, 7, 8, 9 -> {
                holder.rankBackground?.setBackground(context.resources.getDrawable(R.drawable.home_rank_bg_top_more))
                holder.badgeContainer?.setBackground(context.resources.getDrawable(R.drawable.home_rank_more))
                holder.avatar?.setBorderColor(Color.WHITE)
            }
        }

        // Avatar and border width are set for every rank, including ranks that skip the style
        // branch.
        val avatar = liveData.anchorAvatarUrl
        holder.avatar?.setAvatar(avatar)
        holder.avatar?.setBorderWidth(borderWidth)

        // The rank font is looked up by asset path on every bind, through FontCache.
        val typeface = FontCache.loadTypeface("fonts/rank.ttf", context)
        holder.rankText?.setTypeface(typeface)
        // Shows the raw rank number; rank 4 shows "4" in the rank font.
        holder.rankText?.setText(rank.toString())

        holder.nameText?.setText(liveData.anchorName.toString())
        // The score is formatted into a localized string with formatSafely; a score of 120 fills
        // the string's placeholder with "120".
        holder.scoreText?.setText((ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.new_followers_ranking6).formatSafely(rankData.score.toString())).toString())
    }

    fun updateData(list: ArrayList<LiveRoomView>?, pagerIndex: Int, listener: HomeFollowRankPager.IOnClickListener?) {
        // A null list leaves the items, page index and listener unchanged, with no rebind; an
        // empty list clears every row.
        if (null == list) {
            return
        }

        this.pagerIndex = pagerIndex
        this.listener = listener

        items.clear()
        items.addAll(list)
        LogUtil.info("HomeRankAdapter", "HomeRankAdapter : HomeRankItemAdapter updateData " +
                "dataSize: ${items.size}, pagerIndex: $pagerIndex")
        notifyDataSetChanged()
    }

    /**
     * findViewById yields null for an id missing from the layout, and binding uses ?. on every
     * view, so a missing view is skipped rather than crashing.
     */
    class HomeRankItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankBackground = itemView.findViewById<ImageView>(R.id.item_icon_rank_bg)
        val avatar = itemView.findViewById<AvatarView>(R.id.item_avatar)
        val nameText = itemView.findViewById<TextView>(R.id.item_name)
        val scoreText = itemView.findViewById<TextView>(R.id.item_score)
        val badgeContainer = itemView.findViewById<FrameLayout>(R.id.item_badge_container)
        val rankText = itemView.findViewById<TextView>(R.id.item_rank_text)
    }
}
