/*
 * Binds show items into program cards with a cover image, nickname, a comment chosen by the
 * current language, a time range, live-status styling and a follow or followed icon. Taps go to
 * the OnCardItemListener set through setOnCardItemListener. updateFollowStatus writes a new follow
 * state into the matching item and rebinds that row. On every bind, parseData turns the item's
 * sComment into a language map, and the comment lookup falls back to a fixed key when the current
 * language has no text.
 */
package com.dallevex.nimo.living_room.ui.livehouse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.widget.NiMoFitScaleImageView
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

import huya.com.image.manager.ImageLoadManager

import java.text.SimpleDateFormat
import java.util.Locale

class LiveHouseCardProgramAdapter : BaseRcvAdapter<LiveHouseShowItemInfo, RecyclerView.ViewHolder>() {

    private var listener: OnCardItemListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, pos: Int) {
        val item = dataList[pos]
        // The cast holds because onCreateViewHolder only creates AnchorInfoViewHolder.
        val holder = baseViewHolder as AnchorInfoViewHolder
        // 主播昵称
        holder.nicknameView.setText(item.sNickname)
        // sComment holds a JSON object that maps language keys to text, e.g. {"1033":"Tonight's
        // show"}. Blank or malformed input ends in the catch, and commentView is cleared.
        try {
            //从字符串解析成Map集合
            val sComment = item.sComment
            val mapLanguage = parseData(sComment)
            //匹配当前选中语言
            var comment = mapLanguage[LanguageUtil.getCurrentLanguage()]
            // A missing key and an empty string both fall through to the fallback. If the fallback
            // key is also absent, comment is null and the TextView shows no text.
            if (comment.isNullOrEmpty()) {
                //没有则回退到 "1033"
                val liveComment = mapLanguage["1033"]
                comment = liveComment
            }
            holder.commentView.text = comment
        } catch (e: Exception) {
            holder.commentView.text = ""
            // Clearing the text here matters because holders are recycled; without it, the comment
            // from the row shown before would stay visible.
            e.printStackTrace()
        }

        // 直播开始结束时间
        val sDate = TimeUtils.formatWithLocalZone(item.lStartTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
        // Both times use "HH:mm" in the device locale, so a show from 20:00 to 21:30 reads "20:00
        // - 21:30".
        val eDate = TimeUtils.formatWithLocalZone(item.lEndTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
        var timeString = sDate + " - " + eDate
        holder.timeView.text = timeString

        // 直播状态底色色块颜色
        if (item.iLiveStatus == 1) {        // 直播中
            // 背景
            holder.background.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_circle_color_622df7)
            // 直播icon
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.ic_lottie_live), null, null, null)
            // Only iLiveStatus 1 is styled as live. The last row (pos == itemCount - 1) takes its
            // own branch, but that branch sets the same grey background, no icon and grey text as
            // any other row that is not live.
            holder.timeView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp2)
            // 时间颜色
            holder.timeView.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_622df7))
        } else if (pos == itemCount - 1) {              // 未直播
            // 背景
            holder.background.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_circle_color_e5e5e5)
            // 直播icon
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // 时间颜色
            holder.timeView.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_666666))
        } else {              // 未直播
            // 背景
            holder.background.background = ResourceUtils.getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_circle_color_e5e5e5)
            // 直播icon
            holder.timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // 时间颜色
            holder.timeView.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_666666))
        }

        // 是否已关注
        if (item.iIsFollow == 0) {
            // A value of 0 shows the follow icon and any other value shows the followed icon,
            // which matches the choice the follow button makes when tapped.
            holder.followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_follow)
        } else {
            holder.followButton.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_had_follow)
        }

        // 封面图片
        ImageLoadManager.getInstance().with(holder.itemView.context)
                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                .url(item.sImg)
                .placeHolder(huya.com.libcommon.R.drawable.place_holder_list)
                .error(huya.com.libcommon.R.drawable.place_holder_list)
                .into(holder.coverImage)

        // Before loading, the cover URL passes through the list-cover URL replacement, and the
        // same place_holder_list drawable is used as both placeholder and error image. The
        // listeners below capture this bind's item and pos. The follow tap reads iIsFollow at tap
        // time, so it switches to unfollow once updateFollowStatus marks the item as followed.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(item, pos, it)
        }
        holder.followButton.setOnClickListener {
            if (item.iIsFollow == 0) {
                listener?.onFollowClick(item, pos, it)
            } else {
                listener?.onUnfollowClick(item, pos, it)
            }
        }
    }

    /**
     * Despite its name, the second parameter is RecyclerView's view type. It is never read, so
     * every card shares one layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.card_model_living_room_team_live_house_guideline_three_program_item, viewGroup, false)
        val holder = AnchorInfoViewHolder(itemView)
        return holder
    }

    inner class AnchorInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background: View = itemView.findViewById(R.id.background)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val coverImage: NiMoFitScaleImageView = itemView.findViewById(R.id.item_image)
        val followButton: ImageView = itemView.findViewById(R.id.img_follow_anchor)
        val nicknameView: TextView = itemView.findViewById(R.id.tv_program_name)
        val commentView: TextView = itemView.findViewById(R.id.tv_program_description)
    }

    fun setOnCardItemListener(listener: OnCardItemListener?) {
        this.listener = listener
    }

    /**
     * Updates only the first row whose lUid equals anchorId, changing that item in place and
     * rebinding it. With no match, the list is left unchanged.
     */
    fun updateFollowStatus(anchorId: Long, isFollow: Boolean) {
        val size = dataList.size
        for (pos in 0 until size) {
            val info = dataList[pos]
            if (anchorId == info.lUid) {
                info.iIsFollow = if (isFollow) 1 else 0
                notifyItemChanged(pos)
                break
            }
        }
    }

    private fun parseData(data: String): Map<String, String> {
        val gmapBuilder = GsonBuilder()
        val gson: Gson = gmapBuilder.create()
        // A new Gson is built on each call, which means once per bind. The anonymous TypeToken
        // subclass carries the Map<String, String> type to Gson at runtime, so values come back as
        // strings.
        val map: Map<String, String> = gson.fromJson(data, object : TypeToken<Map<String, String>>() {}.type)
        return map
    }

    interface OnCardItemListener {
        /** 取消关注主播 */
        fun onUnfollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View)

        /** 关注主播 */
        fun onFollowClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View)

        /** 点击节目条目 */
        fun onItemClick(itemInfo: LiveHouseShowItemInfo, pos: Int, v: View)
    }
}
