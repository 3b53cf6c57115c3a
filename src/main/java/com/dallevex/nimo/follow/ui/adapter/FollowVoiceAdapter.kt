/*
 * Shows voice rooms as cards in a recycler list: each Card's first LiveRoomView fills a
 * VoiceViewHolder with a cover, anchor name, theme, viewer count, up to three seat avatars and a
 * free-seat badge. The adapter binds the card, then sets a click listener on every row that
 * forwards the view, card and position to itemClickListener only when one is set. Inside bindCard,
 * cover, badge and avatars are worked out in order, and later steps can override earlier ones.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager

class FollowVoiceAdapter : BaseRcvAdapter<Card, RecyclerView.ViewHolder>(){


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each entry is cast to Card, so dataList must hold only Card objects or binding throws.
        val cardList = dataList[position] as Card
        if (viewHolder is VoiceViewHolder) {
            viewHolder.bindCard(cardList, position)
        }
        // The listener is set for every holder, even one that is not a VoiceViewHolder.
        viewHolder.itemView.setOnClickListener { v -> dispatchItemClick(this, cardList, position, v)  }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val foundView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_voice_layout, viewGroup, false)
        return VoiceViewHolder(foundView)
    }

    private fun dispatchItemClick(holder: FollowVoiceAdapter, bean: Card, pos: Int, view: View) {
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(view, bean, pos)
        }
    }

    class VoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cover: ImageView
        private val name: TextView
        private val theme: TextView
        private val viewerCount: TextView
        private val avatarFirst: AvatarView
        private val avatarSecond: AvatarView
        private val avatarThird: AvatarView

        private val badgeContainer: View
        private val seatCountText: TextView
        private val seatIcon: ImageView

        init {
            cover = itemView.findViewById(R.id.iv_cover)
            name = itemView.findViewById(R.id.tv_title)
            theme = itemView.findViewById(R.id.tv_theme)
            viewerCount = itemView.findViewById(R.id.tv_viewer_count)

            avatarFirst = itemView.findViewById(R.id.participant_avatar_first)
            avatarSecond = itemView.findViewById(R.id.participant_avatar_second)
            avatarThird = itemView.findViewById(R.id.participant_avatar_third)

            badgeContainer = itemView.findViewById(R.id.rc_free_seat)
            seatCountText = itemView.findViewById(R.id.tv_seat)
            seatIcon = itemView.findViewById(R.id.seat_count_icon)
        }

        /**
         * Restyles the badge on each bind; the seat icon follows night mode as it is at bind time,
         * so a switch only shows on rows bound afterwards.
         */
        private fun applyBadgeStyle(){
            badgeContainer.setBackgroundResource(R.drawable.shape_follow_voice_badge_seat_count_bg)
            seatCountText.setTextColor(ResourceUtils.getColorCompat(huya.com.libcommon.R.color.common_text_level1))
            if (NightShiftManager.getInstance().isNightMode){
                seatIcon.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_seat_count_cover)
            }else{
                seatIcon.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_seat_count_follow)
            }
        }


        fun bindCard(card: Card?, position: Int) {
            // Returns early on a null card, a missing or empty room list, or a null first room,
            // leaving every view with whatever an earlier bind set.
            if (card == null || card.liveRoomView == null || card.liveRoomView.size <= 0) return
            val bean = card.liveRoomView[0]
            if (bean == null) return
            val liveRoomView = bean as LiveRoomView
            // The anchor avatar is the default cover; every screenshot with key 2 replaces it, so
            // the last such screenshot in the list wins.
            var avatarPath = liveRoomView.anchorAvatarUrl
            if (liveRoomView.roomScreenshots != null && liveRoomView.roomScreenshots.size != 0) {
                val roomScreenshotList = liveRoomView.roomScreenshots
                for (roomScreenshot in roomScreenshotList) {
                    if (roomScreenshot != null && roomScreenshot.screenshotKey == 2) {
                        avatarPath = roomScreenshot.url
                    }
                }
            }

            // An empty or null path shows the list placeholder directly without starting a load;
            // loads use the same placeholder while pending and on error.
            if (TextUtils.isEmpty(avatarPath)) {
                cover.setImageResource(huya.com.libcommon.R.drawable.place_holder_list)
            } else {
                val bid = ImageLoadManager.getInstance().with(itemView.context)
                        .setAnimationType(1)
                        .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                        .url(avatarPath)
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_list)
                        .rectRoundCorner(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp4))
                        .error(huya.com.libcommon.R.drawable.place_holder_list)
                bid.into(cover)
            }

            name.text = liveRoomView.anchorName
            viewerCount.text = NumberConvertUtil.convertViewerNum(liveRoomView.viewerNum)
            val titleName = liveRoomView.roomTheme
            CommonUtil.setTextDirectionForLocale(theme)
            theme.text = titleName
            applyBadgeStyle()
            // Template 3 shows the badge with a starting text of 8; the seat block below may
            // replace that text with the free count or hide the badge, but it never shows a badge
            // that this step hid.
            if (liveRoomView.templateType == 3) {
                badgeContainer.visibility = View.VISIBLE
                seatCountText.text = "8"
            } else {
                badgeContainer.visibility = View.GONE
            }

            // The cast requires the badge's parent to be a RelativeLayout.
            val layoutParams = badgeContainer.layoutParams as RelativeLayout.LayoutParams

            if (liveRoomView.meetingInfo != null && liveRoomView.meetingInfo.vSeat != null && liveRoomView.meetingInfo.vSeat.size > 0) {
                var freeSeat = 0
                var realSeat = 0
                val seatSize = liveRoomView.meetingInfo.vSeat.size
                // Seats with no user info are skipped; at index 0, when vSeat[0] has user info,
                // the host seat is used instead if it also has user info, so its status and avatar
                // count in place of the first seat.
                for (i in 0 until seatSize) {
                    if (liveRoomView.meetingInfo.vSeat[i] != null && liveRoomView.meetingInfo.vSeat[i].tUserInfo != null) {
                        val seat = if (i == 0 && liveRoomView.meetingInfo.tHostSeat != null && liveRoomView.meetingInfo.tHostSeat.tUserInfo != null) {
                            liveRoomView.meetingInfo.tHostSeat
                        } else {
                            liveRoomView.meetingInfo.vSeat[i]
                        }
                        // A seat with status 0 adds to freeSeat.
                        if (seat.iSeatStatus == 0) {
                            freeSeat++
                        }
                        if (!TextUtils.isEmpty(seat.tUserInfo.sAvatar)) {
                            // Avatars fill first, second, third in order; realSeat stops at 3, so
                            // from the third avatar on each later one is written into avatarThird
                            // and the last one wins.
                            when (realSeat) {
                                0 -> {
                                    avatarFirst.setAvatar(seat.tUserInfo.sAvatar)
                                }
                                1 -> {
                                    avatarSecond.setAvatar(seat.tUserInfo.sAvatar)
                                }
                                else -> avatarThird.setAvatar(seat.tUserInfo.sAvatar)
                            }
                            if (realSeat < 3) {
                                realSeat++
                            }
                        }
                    }
                }
                // Each slot is visible only if that many avatars were found, e.g. realSeat = 2
                // shows first and second and hides third.
                avatarThird.visibility = if (realSeat > 2) View.VISIBLE else View.GONE
                avatarSecond.visibility = if (realSeat > 1) View.VISIBLE else View.GONE
                avatarFirst.visibility = if (realSeat > 0) View.VISIBLE else View.GONE

                // The badge is pushed from the start side by three dp8 widths per shown avatar:
                // realSeat = 2 gives 3 × 2 = 6 times the dp8 pixel size.
                layoutParams.marginStart = 3 * realSeat * ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp8)

                seatCountText.text = freeSeat.toString()
                // Zero free seats hides the badge even for template 3.
                if (freeSeat == 0){
                    badgeContainer.visibility = View.GONE
                }
            } else {
                // Without seat data all avatars are hidden and the badge margin resets, since a
                // recycled row may still hold values from a room that had seats.
                avatarThird.visibility = View.GONE
                avatarSecond.visibility = View.GONE
                avatarFirst.visibility = View.GONE
                layoutParams.marginStart = 0
            }
        }
    }
}
