/*
 * Binds pick-me winners to rows that show an avatar, a nickname and a message, plus one shared
 * encouragement gift that appears on every row when present. updateData replaces the winners and
 * the award together and redraws the list. The adapter keeps its own winners list and counts rows
 * from it, not from its base class. The context used for image loading is taken from the parent
 * each time a view holder is created.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.duowan.NimoStreamer.PMEncourageAward
import com.duowan.NimoStreamer.PickMeWinner
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class PickMeRewardAdapter : BaseRcvAdapter<PickMeWinner, PickMeRewardAdapter.PickMeEndViewHolder>() {

    private val winners = arrayListOf<PickMeWinner>()

    private var encourageAward: PMEncourageAward? = null

    /**
     * Set in onCreateViewHolder, so it is already filled by the time any row is bound.
     */
    private var context: Context? = null

    override fun getItemCount() = winners.size

    override fun onBindViewHolder(viewHolder: PickMeEndViewHolder, position: Int) {
        val item = winners[position]
        // Winners with no participant still bind every view, with an empty message.
        val participant = item.tPickMePartic
        // The avatar is drawn as a circle, and the placeholder avatar is used when the URL fails
        // to load.
        ImageLoadManager.getInstance()
            .with(context)
            .url(item.sAvatarUrl)
            .error(R.drawable.place_holder_avatar)
            .asCircle()
            .into(viewHolder.getAvatarView())

        viewHolder.getNicknameView().text = item.sNickName

        if (participant?.sMessage != null) {
            viewHolder.getMessageView().text = participant?.sMessage
        } else {
            viewHolder.getMessageView().text = ""
        }

        //判断是否有礼物
        viewHolder.getRewardContainer().visibility = View.GONE
        // The container is hidden just before this because holders are reused; without that reset,
        // a row could keep a gift from an earlier bind. The same award appears on every row.
        encourageAward?.let{
            viewHolder.getRewardContainer().visibility = View.VISIBLE
            // If the gift id is not found or has no resource, an empty URL is passed, and the
            // default banner drawable serves as both placeholder and error image.
            val giftItem = GiftDataListManager.getInstance().getGiftItem(it.iGiftId)
            val giftUrl = if (giftItem != null && giftItem.tGiftResource != null) {
                giftItem.tGiftResource.sIcon
            } else {
                ""
            }
            ImageLoadManager.getInstance()
                .with(context)
                .url(giftUrl)
                .placeHolder(R.drawable.ic_public_banner_default)
                .error(R.drawable.ic_public_banner_default)
                .into(viewHolder.getGiftIconView())
            // For example, an iGiftNum of 5 shows as x5.
            viewHolder.getGiftCountView().text = "x${it.iGiftNum}"
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PickMeEndViewHolder {
        context = viewGroup.context
        val inflateView = LayoutInflater.from(context).inflate(R.layout.item_winner, viewGroup, false)
        return PickMeEndViewHolder(inflateView)
    }

    /**
     * A null list is ignored entirely, so the award passed with it is dropped too and the old rows
     * stay. An empty list clears the rows and the award is still stored.
     */
    fun updateData(pickMeWinnerList: List<PickMeWinner>?, encourageAward: PMEncourageAward?) {
        if (pickMeWinnerList != null) {
            this.winners.clear()
            this.winners.addAll(pickMeWinnerList)
            this.encourageAward = encourageAward
            notifyDataSetChanged()
        }
    }


    /**
     * Each view is looked up once into a non-null property, so the item layout must contain all
     * six ids or construction fails.
     */
    class PickMeEndViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val avatarView: ImageView = itemView.findViewById(R.id.iv_user_icon)

        private val nicknameView: TextView = itemView.findViewById(R.id.tv_nickname)

        private val messageView: TextView = itemView.findViewById(R.id.tv_message)

        /**
         * 鼓励礼物
         */
        private val rewardContainer: View = itemView.findViewById(R.id.player_ending_item_gift_container)

        private val giftIconView: ImageView = itemView.findViewById(R.id.iv_gift_icon)

        private val giftCountView: TextView = itemView.findViewById(R.id.tv_gift_count)


        fun getMessageView(): TextView {
            return messageView
        }

        fun getAvatarView(): ImageView {
            return avatarView
        }

        fun getNicknameView(): TextView {
            return nicknameView
        }

        fun getGiftIconView(): ImageView {
            return giftIconView
        }

        fun getRewardContainer(): View {
            return rewardContainer
        }

        fun getGiftCountView(): TextView {
            return giftCountView
        }
    }
}
