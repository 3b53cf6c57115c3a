/*
 * Lists lottery prize records, one row per winner showing avatar, nickname, prize icon and amount.
 * setRecords replaces the internal list and refreshes every row. onCreateViewHolder inflates the
 * row and stores the parent's context, which onBindViewHolder then passes to the image loader.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class GroupUpRewardAdapter : BaseRcvAdapter<OpenLotteryPrizeRecord, GroupUpRewardAdapter.GroupUpEndViewHolder>() {
    /**
     * Null until the first view holder is created; it is then set from the RecyclerView's context
     * and reused for every image load.
     */
    private var context: Context? = null


    /**
     * Holds its own copy of the elements passed to setRecords, so later changes to the caller's
     * list don't show until setRecords is called again.
     */
    private val records: MutableList<OpenLotteryPrizeRecord> = ArrayList()

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(viewHolder: GroupUpEndViewHolder, position: Int) {
        val winnerInfo = records[position]
        // An empty URL starts no load, so the view is reset to its default image instead.
        if (!TextUtils.isEmpty(winnerInfo.sAvatarUrl)) {
            // The avatar is cropped to a circle, and a failed load shows the avatar placeholder.
            ImageLoadManager.getInstance().with(context).url(winnerInfo.sAvatarUrl).error(R.drawable.place_holder_avatar).asCircle().into(viewHolder.getAvatarView())
        } else {
            viewHolder.getAvatarView().setImageResource(R.drawable.place_holder_avatar)
        }
        viewHolder.getNicknameView().text = winnerInfo.sNickName
        // The amount gets an X prefix; for example, iAmount 3 is shown as X3.
        viewHolder.getAmountView().text = "X" + winnerInfo.iAmount
        // Unlike the avatar, the prize icon shows the banner default while loading, when the load
        // fails and when the URL is empty.
        if (!TextUtils.isEmpty(winnerInfo.sIcon)) {
            ImageLoadManager.getInstance().with(context).url(winnerInfo.sIcon).placeHolder(R.drawable.ic_public_banner_default).error(R.drawable.ic_public_banner_default).into(viewHolder.getIconView())
        } else {
            viewHolder.getIconView().setImageResource(R.drawable.ic_public_banner_default)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GroupUpEndViewHolder {
        context = viewGroup.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_ui_hall_groupup_end, viewGroup, false)
        return GroupUpEndViewHolder(itemView)
    }

    class GroupUpEndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: ImageView
        private val nicknameView: TextView
        private val iconView: ImageView
        private val amountView: TextView

        init {
            avatarView = itemView.findViewById(R.id.iv_avatar)
            nicknameView = itemView.findViewById(R.id.tv_name)
            iconView = itemView.findViewById(R.id.iv_gift_type)
            amountView = itemView.findViewById(R.id.tv_num)
        }

        fun getAvatarView(): ImageView {
            return avatarView
        }

        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getIconView(): ImageView {
            return iconView
        }

        fun getAmountView(): TextView {
            return amountView
        }
    }

    /**
     * A null list is ignored and the rows stay as they were, while an empty list clears every row.
     */
    fun setRecords(pickMeWinnerList: List<OpenLotteryPrizeRecord>?) {
        if (pickMeWinnerList != null) {
            records.clear()
            records.addAll(pickMeWinnerList)
            notifyDataSetChanged()
        }
    }
}
