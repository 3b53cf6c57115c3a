/*
 * Renders one live-room card: cover, anchor avatar and name, title, type label, viewer count, a
 * corner tag and an optional seat badge with up to three seat avatars. bind reads the
 * AnchorInfoBean top to bottom and sets the visibility of each optional view on every branch, so
 * recycled holders drop old state. The PK tag and the custom superscript tag share the corner, and
 * at most one of them shows. The seat section walks meetingInfo.vSeat, counting free seats and
 * filling avatar slots in order.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.tagview.ContentTag
import com.dallevex.nimo.common.widget.tagview.PkTagLayout
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class OnlineAnchorViewHolder(itemView: View) : AbsViewHolder(itemView) {

    /**
     * Pixel size of the dp3 dimension, used for the one rounded corner of the superscript tag.
     */
    private val cornerRadius: Float =
        CommonApplication.getContext().resources.getDimension(R.dimen.dp3)

    private var containerLayout: RelativeLayout = itemView.findViewById(R.id.list_online_container)
    private var firstAvatar: AvatarView = itemView.findViewById(R.id.img_head_one)
    private var secondAvatar: AvatarView = itemView.findViewById(R.id.img_head_two)
    private var thirdAvatar: AvatarView = itemView.findViewById(R.id.img_head_three)
    private var seatLayout: View = itemView.findViewById(R.id.list_online_list_num_layout)
    private var seatCountText: TextView = itemView.findViewById(R.id.list_online_num_text)
    private var coverImage: ImageView = itemView.findViewById(R.id.list_online_img)
    private var titleText: TextView = itemView.findViewById(R.id.tv_name)
    private var typeLabelText: TextView = itemView.findViewById(R.id.tv_type_label)
    private var watchCountText: TextView = itemView.findViewById(R.id.list_online_hotness)
    private var anchorNameText: TextView = itemView.findViewById(R.id.list_online_name)
    private var iconImage: ImageView = itemView.findViewById(R.id.list_online_meta_live_icon)
    private var anchorAvatar: AvatarView = itemView.findViewById(R.id.anchor_avatar)
    private var superscriptTag: ContentTag = itemView.findViewById(R.id.list_online_superscript_tv)
    private var pkTagLayout: PkTagLayout = itemView.findViewById(R.id.pk_tag_layout)

    /**
     * Read once when the holder is created; every later bind reuses this value.
     */
    private var isRtl: Boolean = CommonUtil.isRtlLocale()

    @Suppress("UNCHECKED_CAST")
    fun bind(data: AnchorInfoBean) {
        // The placeholder is set first so a reused holder never shows the previous room's cover
        // while the new one loads; with no image entry keyed 2 the placeholder stays.
        coverImage.setImageResource(R.drawable.place_holder_list)
        data.roomImage?.firstOrNull { it.key == 2 }?.let {
            ImageLoadManager.getInstance()
                .with(CommonApplication.getContext())
                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                .url(it.url)
                .into(coverImage)
        }

        anchorAvatar.setAvatarAndCrown(data.anchorImage, data.dynamicAvatarBoxUrl)

        // TextUtils.isEmpty is also true for null, so a missing room name becomes an empty title.
        val title = if (TextUtils.isEmpty(data.roomName)) "" else data.roomName
        val typeLabel = data.typeLabel
        if (!TextUtils.isEmpty(typeLabel)) {
            typeLabelText.visibility = View.VISIBLE
            typeLabelText.text = typeLabel
        } else {
            typeLabelText.visibility = View.GONE
        }

        //pk tag layout
        if ((data.pkSummaryView != null && data.pkSummaryView.score > 0) || (data.teamPKSummaryView != null && data.teamPKSummaryView.pkId > 0)) {
            superscriptTag.visibility = View.GONE
            pkTagLayout.visibility = View.VISIBLE
            pkTagLayout.bind(data.countryCode, data.pkSummaryView, data.teamPKSummaryView)
        } else {
            //优先显示自定义标签
            if (!TextUtils.isEmpty(data.superscriptText) && !"PK".equals(data.superscriptText, true)) {
                superscriptTag.visibility = View.VISIBLE
                pkTagLayout.visibility = View.GONE

                superscriptTag.setContentText(data.superscriptText)
                // The rounded corner moves from the fourth argument to the third in right-to-left
                // locales, mirroring the tag.
                if (!isRtl) {
                    superscriptTag.setCornerRadii(0f, 0f, 0f, this.cornerRadius);
                } else {
                    superscriptTag.setCornerRadii(0f, 0f, this.cornerRadius, 0f);
                }
            } else {
                superscriptTag.visibility = View.GONE
                pkTagLayout.visibility = View.GONE
            }
        }

        titleText.text = title
        anchorNameText.text = data.anchorName
        watchCountText.text = data.watchCount.toString()

        // For template 3 the badge starts at ONMIKE_TOTAL; when seats exist, the loop's free count
        // replaces that text further down.
        if (data.templateType == 3) {
            seatLayout.visibility = View.VISIBLE
            seatCountText.text = ONMIKE_TOTAL.toString()
        } else {
            seatLayout.visibility = View.GONE
        }

        val seatRightIconLayoutParams = seatLayout.layoutParams as RelativeLayout.LayoutParams
        // With no seats, all three avatars are hidden and bind returns here. The badge then keeps
        // its earlier text, with the margin for no avatars.
        if (data.meetingInfo == null || data.meetingInfo.vSeat == null || data.meetingInfo.vSeat.size <= 0) {
            thirdAvatar.visibility = View.GONE
            secondAvatar.visibility = View.GONE
            firstAvatar.visibility = View.GONE
            seatRightIconLayoutParams.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp8)
            return
        }

        // freeNum counts seats with a user and status 0; seats with no seat object or no user are
        // skipped, counting neither as free nor as avatars.
        var freeNum = 0
        var headCount = 0
        val size = data.meetingInfo.vSeat.size
        for (i in 0 until size) {
            val seatInfo = data.meetingInfo.vSeat[i]
            if (seatInfo == null || seatInfo.tUserInfo == null) {
                continue
            }

            // This runs only when slot 0 and the host seat hold a user. It replaces slot 0 of the
            // bean's own vSeat list with the host seat, so later reads at index 0 use the host.
            if (i == 0 && data.meetingInfo.tHostSeat != null && data.meetingInfo.tHostSeat.tUserInfo != null) {
                data.meetingInfo.vSeat.removeAt(0)
                data.meetingInfo.vSeat.add(0, data.meetingInfo.tHostSeat)
            }

            if (data.meetingInfo.vSeat[i].iSeatStatus == 0) {
                freeNum++
            }

            if (!TextUtils.isEmpty(data.meetingInfo.vSeat[i].tUserInfo.sAvatar)) {
                // headCount picks the slot in order; once three avatars are filled, each further
                // seat with an avatar is drawn into thirdAvatar again, so it shows the last such
                // seat.
                val iconAvatar = when (headCount) {
                    0 -> firstAvatar
                    1 -> secondAvatar
                    else -> thirdAvatar
                }

                iconAvatar.setAvatarAndCrown(data.meetingInfo.vSeat[i].tUserInfo.sAvatar, "")

                if (headCount < 3) {
                    headCount++
                }
            }
        }

        thirdAvatar.visibility = if (headCount > 2) View.VISIBLE else View.GONE
        secondAvatar.visibility = if (headCount > 1) View.VISIBLE else View.GONE
        firstAvatar.visibility = if (headCount > 0) View.VISIBLE else View.GONE
        // The margin grows with the avatar count: headCount 2 gives dp8 times 7, and headCount 0
        // gives dp8 times 1, the same as the no-seat return.
        seatRightIconLayoutParams.marginStart =
            ResourceUtils.getDimensionPixelSize2(R.dimen.dp8) * (headCount * 3 + 1)
        seatCountText.text = freeNum.toString()
        // Zero free seats hides the badge, but a nonzero count never shows it again, so for
        // templates other than 3 it stays hidden.
        if (freeNum == 0) {
            seatLayout.visibility = View.GONE
        }
    }

    companion object {
        private const val ONMIKE_TOTAL = 8 //连麦总个数
    }
}
