/*
 * Inflates the wealth seat badge and renders it from a WealthSeatDetailInfo. The first user in
 * vWealthUserList is shown as the seat holder, with avatar, crown and paid amount next to a
 * diamond icon. A null info or an empty list switches to the empty-seat text in another colour,
 * with the avatar and crown hidden.
 */
package com.dallevex.nimo.live_view.wishactivity.wealthseat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo

class WealthSeatContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var avatarView: AvatarView? = null
    private var seatCountView: TextView? = null
    private var crownView: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.anchor_wish_wealth_seat_container, this)
        avatarView = findViewById(R.id.iv_avatar)
        seatCountView = findViewById(R.id.tv_seat_count_cur)
        crownView = findViewById(R.id.iv_avatar_crown)
    }

    fun bindSeatInfo(wealthSeatDetailInfo: WealthSeatDetailInfo?) {
        val users = wealthSeatDetailInfo?.vWealthUserList
        // The elvis operator binds before the comparison, so a null info, a null list or an empty
        // list all give 0 and take the empty branch.
        if (users?.size?:0 > 0) {
            avatarView?.setAvatar(users!![0].sAvatarUrl)
            // Without pay info the count text is not set, so it keeps whatever it showed before,
            // while still getting the diamond icon and white colour.
            if (users!![0].tPayInfo != null) {
                seatCountView?.text = NumberConvertUtil.formatCountCompactK(users[0].tPayInfo.lPayNum)
            }
            val diamond: Drawable? = ResourceUtils.getDrawable2(R.drawable.ic_coupon_unit_diamond)
            seatCountView?.setCompoundDrawablesWithIntrinsicBounds(diamond, null, null, null)
            seatCountView?.setTextColor(ResourceUtils.getColor2(R.color.white))

            avatarView?.visibility = View.VISIBLE
            crownView?.visibility = View.VISIBLE
        } else {
            seatCountView?.text = ResourceUtils.getString2(R.string.live_vipseat_empty)
            seatCountView?.setTextColor(ResourceUtils.getColor2(R.color.color_FFEFAE))
            seatCountView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // INVISIBLE rather than GONE keeps the avatar and crown occupying space, so the layout
            // does not shift between the two states.
            avatarView?.visibility = View.INVISIBLE
            crownView?.visibility = View.INVISIBLE
        }
    }
}
