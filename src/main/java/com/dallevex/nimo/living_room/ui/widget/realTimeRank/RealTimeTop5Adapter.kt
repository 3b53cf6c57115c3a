/*
 * Shows an anchor ranking as list rows, one per SimpleAnchorRankBean. Each row gets its rank
 * number, nickname, score, avatar and live indicators, with colours set by rank. setData copies a
 * new list into the adapter's own list and refreshes every row. The GiftRankBean passed with it is
 * kept for row taps. Avatar taps and row taps are passed to the listener from setClickListener,
 * tagged with the RealTimeTop5Panel type. Nothing is reported until a listener is set.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean
import com.dallevex.nimo.utils.ResourceUtils

import java.util.Locale

class RealTimeTop5Adapter : RecyclerView.Adapter<RealTimeTop5Adapter.RealTimeTopItemViewHolder>() {

    /**
     * Owned by the adapter. setData clears it and refills it with the caller's items, so later
     * changes to the caller's list do not reach the rows.
     */
    private var items: MutableList<SimpleAnchorRankBean>? = arrayListOf()

    /**
     * Sent unchanged with every row tap. It is replaced on each setData call, even when the new
     * list is null.
     */
    private var giftRankBean: GiftRankBean? = null

    private var clickListener: RealTimeRankHelper.IClickListener? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(
        holder: RealTimeTopItemViewHolder,
        position: Int
    ) {
        // Any exception while binding, such as a position past the end of the list, is swallowed.
        // The recycled holder then keeps whatever it showed before.
        runCatching {
            items?.let {
                val item = it[position]

                holder.rankText?.text = item.rank.toString()

                holder.nameText?.text = item.nickName ?: ""

                // Prints the score with no fraction digits, rounding half up, so 1234.6 shows as
                // "1235". The English locale keeps the digits ASCII and the output free of
                // locale-specific formatting.
                holder.rankCoinText?.text = String.format(Locale.ENGLISH, "%.0f", item.score)

                // Both branches set all three live views because holders are recycled. Without the
                // else branch, a row that once showed a live anchor would keep its live animation.
                if (item.liveStatus == 1) {
                    holder.onlineAnim?.visibility = View.VISIBLE
                    holder.onlineView?.visibility = View.VISIBLE
                    holder.onlineStroke?.visibility = View.VISIBLE
                } else {
                    holder.onlineAnim?.visibility = View.GONE
                    holder.onlineView?.visibility = View.GONE
                    holder.onlineStroke?.visibility = View.GONE
                }

                holder.avatarView?.run {
                    setAvatarAndCrown(item.avatarUrl ?: "", item.avatarBoxUrl ?: "")
                    // The avatar tap is sent by live status: a live anchor (liveStatus 1) goes to
                    // onPanelHide, and any other anchor goes to onPanelShow. Both receive the
                    // row's item.
                    setOnClickListener(fun(_: View) {
                        if (item.liveStatus == 1) {
                            clickListener?.onPanelHide(RealTimeRankHelper.Type.RealTimeTop5Panel, item)
                        } else {
                            clickListener?.onPanelShow(RealTimeRankHelper.Type.RealTimeTop5Panel, item)
                        }
                    })
                }

                // A tap on the row outside the avatar reports the panel-wide giftRankBean, not the
                // row's item.
                holder.itemView?.setOnClickListener(fun(_: View) {
                    clickListener?.onStateClick(RealTimeRankHelper.Type.RealTimeTop5Panel, giftRankBean)
                })

                // Ranks 1 to 3 each get their own text colour and a matching ring on
                // onlineStroke2; the ring is white when the anchor is live. Every branch sets both
                // the colour and the ring so a recycled holder does not keep the previous rank's
                // styling. For example, a rank-1 row reused for rank 7 turns back to white text.
                when (item.rank) {

                    1L -> {
                        holder.rankText?.setTextColor(ResourceUtils.getColor2(R.color.color_FDCB0A))

                        if (item.liveStatus != 1) {
                            holder.onlineStroke2?.visibility = View.VISIBLE
                            holder.onlineStroke2?.background =
                                ResourceUtils.getDrawable2(R.drawable.bg_fdcb0a_1_ring)
                        } else {
                            holder.onlineStroke2?.visibility = View.VISIBLE
                            holder.onlineStroke2?.background =
                                ResourceUtils.getDrawable2(R.drawable.bg_white_1_ring)
                        }

                    }

                    2L -> {
                        holder.rankText?.setTextColor(ResourceUtils.getColor2(R.color.color_9AD5FF))

                        if (item.liveStatus != 1) {
                            holder.onlineStroke2?.visibility = View.VISIBLE
                            holder.onlineStroke2?.background =
                                ResourceUtils.getDrawable2(R.drawable.bg_9ad5ff_1_ring)
                        } else {
                            holder.onlineStroke2?.visibility = View.VISIBLE
                            holder.onlineStroke2?.background =
                                ResourceUtils.getDrawable2(R.drawable.bg_white_1_ring)
                        }
                    }

                    3L -> {
                        holder.rankText?.setTextColor(ResourceUtils.getColor2(R.color.color_EFBD9B))

                        if (item.liveStatus != 1) {
                            holder.onlineStroke2?.visibility = View.VISIBLE
                            holder.onlineStroke2?.background =
                                ResourceUtils.getDrawable2(R.drawable.bg_efbd9b_1_ring)
                        } else {
                            holder.onlineStroke2?.visibility = View.VISIBLE
                            holder.onlineStroke2?.background =
                                ResourceUtils.getDrawable2(R.drawable.bg_white_1_ring)
                        }
                    }

                    else -> {
                        holder.rankText?.setTextColor(ResourceUtils.getColor2(R.color.white))

                        if (item.liveStatus != 1) {
                            holder.onlineStroke2?.visibility = View.GONE
                        } else {
                            holder.onlineStroke2?.visibility = View.VISIBLE
                            holder.onlineStroke2?.background =
                                ResourceUtils.getDrawable2(R.drawable.bg_white_1_ring)
                        }
                    }


                }

            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RealTimeTopItemViewHolder {
        return RealTimeTopItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.real_time_top5_item_layout, parent, false)
        )
    }

    /**
     * A null list changes nothing but giftRankBean and skips the refresh, so the old rows stay on
     * screen. An empty list clears every row.
     */
    fun setData(newList: ArrayList<SimpleAnchorRankBean>?, bean: GiftRankBean?) {
        giftRankBean = bean
        newList?.let {
            runCatching {
                items?.clear()
                items?.addAll(it)
                // The full refresh is needed because the old and new lists are not compared.
                notifyDataSetChanged()
            }
        }
    }

    fun setClickListener(iClickListener: RealTimeRankHelper.IClickListener?) {
        clickListener = iClickListener
    }

    /**
     * findViewById returns null when the layout lacks an id. Each view is therefore nullable, and
     * every use in onBindViewHolder goes through a safe call.
     */
    class RealTimeTopItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankText: TextView? = itemView.findViewById(R.id.num_text)
        val avatarView: AvatarView? = itemView.findViewById(R.id.avatar_view)
        val onlineAnim: FrameLayout? = itemView.findViewById(R.id.online_anim)
        val onlineView: NiMoAnimationView? = itemView.findViewById(R.id.online_view)
        val onlineStroke: FrameLayout? = itemView.findViewById(R.id.online_stroke)
        val onlineStroke2: FrameLayout? = itemView.findViewById(R.id.online_stroke2)
        val nameText: TextView? = itemView.findViewById(R.id.name_text)
        val rankCoinText: TextView? = itemView.findViewById(R.id.rank_coin_text)
    }

}
