/*
 * Binds a list of show items into anchor rows with an avatar, nickname, bio, time range,
 * live-status styling and a follow or followed icon, with no divider above the first row and none
 * below the last. Taps on a row or on its follow button go to the OnCardItemListener set through
 * setOnCardItemListener, which decides what following or unfollowing means. When that work is
 * done, the owner calls updateFollowStatus, which writes the new state into the item and rebinds
 * that one row, so the next tap reads the new value.
 */
package com.dallevex.nimo.living_room.ui.livehouse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

import java.text.SimpleDateFormat
import java.util.Locale

class LiveHouseCardAnchorAdapter : BaseRcvAdapter<LiveHouseShowItemInfo, RecyclerView.ViewHolder>() {

    private var listener: OnCardItemListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, pos: Int) {
        val item = dataList[pos]
        // The cast holds because onCreateViewHolder only ever creates AnchorInfoViewHolder.
        val holder = baseViewHolder as AnchorInfoViewHolder
        // 主播头像
        holder.avatar.setAvatar(item.sAvatar)
        // 主播昵称
        holder.nicknameView.text = item.sNickname
        // 主播简介
        holder.bioView.text = item.sBio

        // 直播开始结束时间
        val sDate = TimeUtils.formatWithLocalZone(item.lStartTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
        // Each bind builds new "HH:mm" formatters in the device locale, so a show from 20:00 to
        // 21:30 reads "20:00 - 21:30".
        val eDate = TimeUtils.formatWithLocalZone(item.lEndTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
        var timeString = sDate + " - " + eDate
        holder.timeView.text = timeString

        // 直播状态底色色块颜色
         if (item.iLiveStatus == 1) {        // 直播中
            // 背景
            holder.background.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_circle_color_622df7)
            // 直播icon
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.ic_lottie_live), null, null, null)
            // The padding only spaces the live icon from the text. Any iLiveStatus other than 1
            // takes the grey branch, which clears the icon, so a recycled row never keeps the icon
            // of a live row it showed before.
            holder.timeView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp2)
            // 时间颜色
            holder.timeView.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_622df7))
        } else {              // 未直播
            // 背景
            holder.background.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_circle_color_e5e5e5)
            // 直播icon
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds (null, null, null, null)
            // 时间颜色
            holder.timeView.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_666666))
        }

        // 设置分割线
        // topDivider is R.id.divider and divider is R.id.v_divider, two separate views.
        // Both are set on every bind. 第一个没有分割线
        holder.topDivider.visibility = if (pos == 0) View.INVISIBLE else View.VISIBLE
        // 中间有分割线，最后没有分割线
        holder.divider.visibility = if (pos == itemCount - 1) View.INVISIBLE else View.VISIBLE

        // 是否已关注
        if (item.iIsFollow == 0) {
            // A value of 0 means not followed; any other value shows the followed icon.
            holder.followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_follow)
        } else {
            holder.followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_had_follow)
        }

        // Both listeners are set again on every bind, so each one captures this row's item and
        // pos. The follow lambda reads item.iIsFollow at tap time, so after updateFollowStatus
        // marks the item as followed, a tap on the same row asks to unfollow.
        holder.itemView.setOnClickListener{
            listener?.onItemClick(item, pos, it)
        }
        holder.followButton.setOnClickListener{
            if (item.iIsFollow == 0) {
                listener?.onFollowClick(item, pos, it)
            } else {
               listener?.onUnfollowClick(item, pos, it)
            }
        }
    }

    /**
     * Despite its name, the second parameter is RecyclerView's view type. It is never read, so
     * every row uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        var itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.card_model_living_room_team_live_house_anchor_list_item, viewGroup, false)
        val holder = AnchorInfoViewHolder(itemView)
        return holder
    }

    inner class AnchorInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder. Because holders are recycled, onBindViewHolder sets
         * each of these views on every bind rather than relying on the layout's defaults.
         */
        val topDivider:View = itemView.findViewById(R.id.divider)
        val background: View = itemView.findViewById(R.id.background)
        val divider: View = itemView.findViewById(R.id.v_divider)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val avatar: AvatarView = itemView.findViewById(R.id.avatar_cover)
        val followButton: ImageView = itemView.findViewById(R.id.img_follow_anchor)
        val nicknameView: TextView = itemView.findViewById(R.id.tv_program_name)
        val bioView: TextView = itemView.findViewById(R.id.tv_program_description)

    }

    fun setOnCardItemListener(listener: OnCardItemListener?) {
        this.listener = listener
    }

    /**
     * Scans the rows in order and updates only the first one whose lUid equals anchorId, then
     * rebinds it through notifyItemChanged. If no row matches, nothing changes. The follow flag is
     * changed in place on the list's own item object.
     */
    fun updateFollowStatus(anchorId: Long, isFollow: Boolean) {
        val size = dataList.size
        for (pos in 0 until size) {
            var info = dataList[pos]
            if (anchorId == info.lUid) {
                info.iIsFollow = if (isFollow) 1 else 0
                notifyItemChanged(pos)
                break
            }
        }
    }

    interface OnCardItemListener {
        /** 取消关注主播 */
        fun onUnfollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View)

        /** 关注主播 */
        fun onFollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View)

        /** 点击主播条目 */
        fun onItemClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View)
    }
}
