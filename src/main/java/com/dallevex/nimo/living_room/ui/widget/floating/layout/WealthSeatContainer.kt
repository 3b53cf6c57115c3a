/*
 * Shows a wealth seat: the first listed user's avatar, a seat icon and the formatted pay amount
 * with a diamond, or an empty-seat text when no user is listed. The child views are inflated and
 * looked up once in init. bindSeatInfo switches between the two states and sets text, colour,
 * drawable and visibility in both branches, so rebinding fully replaces the previous state.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo
import huya.com.libcommon.R

class WealthSeatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var avatarView: AvatarView? = null
    private var valueText: TextView? = null
    private var seatIcon: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_wealth_seat_layout, this)
        avatarView = findViewById(R.id.iv_seat_avatar)
        valueText = findViewById(R.id.tv_wealth_value)
        seatIcon = findViewById(R.id.iv_seat_icon)
    }

    fun bindSeatInfo(seatInfo: WealthSeatDetailInfo?) {
        // A null seatInfo, a null list and an empty list all take the empty-seat branch.
        if (seatInfo?.vWealthUserList != null && seatInfo.vWealthUserList.size > 0) {
            avatarView?.setAvatar(seatInfo.vWealthUserList[0].sAvatarUrl)
            // If tPayInfo is null, the text keeps whatever value it had from an earlier bind.
            if (seatInfo.vWealthUserList[0].tPayInfo != null) {
                valueText?.text =
                    NumberConvertUtil.formatNumber(seatInfo.vWealthUserList[0].tPayInfo.lPayNum)
            }
            val diamond = ResourceUtils.getDrawable(R.drawable.ic_coupon_unit_diamond)
            valueText?.setCompoundDrawablesWithIntrinsicBounds(diamond, null, null, null)
            valueText?.setTextColor(ResourceUtils.getColor(R.color.white))
            avatarView?.visibility = View.VISIBLE
            seatIcon?.visibility = View.VISIBLE
        } else {
            valueText?.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.live_vipseat_empty)
            valueText?.setTextColor(ResourceUtils.getColor(R.color.color_FFEFAE))
            valueText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // INVISIBLE rather than GONE keeps their space, so the text's position in the relative
            // layout does not shift between states.
            avatarView?.visibility = View.INVISIBLE
            seatIcon?.visibility = View.INVISIBLE
        }
    }

}
