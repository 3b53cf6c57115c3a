/*
 * Builds the insufficient-level dialog. Two text rows each start with a 16dp icon, a diamond then
 * a clover, drawn in place of a placeholder character and followed by the same gift-experience
 * string. A tracking event is sent each time the view is created. Another is sent when tv4 is
 * clicked, which also dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.payroom

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

/**
 * 付费房间，等级弹窗
 */
class PayRoomLevelDialog(activity: Activity) : BaseDialog(
    activity
) {

    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        val view = inflater.inflate(huya.com.libcommon.R.layout.pay_room_level_view, null, false)
        val tv1 = view.findViewById<TextView>(huya.com.libcommon.R.id.tv1)
        val tv2 = view.findViewById<TextView>(huya.com.libcommon.R.id.tv2)
        view.findViewById<TextView>(huya.com.libcommon.R.id.tv4)
            .apply {
                setOnClickListener {
                    DataTrackerManager.getInstance().track("click/liveroom_insufficient_level", null)
                    dismiss()
                }
            }
        val mDrawableVip = ResourceUtils.getDrawable2(R.drawable.ic_account_unit_diamond)
        // ImageSpan draws the drawable at its bounds, so without a size set here the icon would
        // not appear.
        mDrawableVip.setBounds(0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp16), ResourceUtils.getDimensionPixelSize2(R.dimen.dp16))
        val builder = SpannableStringBuilder("-")
        val imageSpan1 = ImageSpan(mDrawableVip)
        // The span covers only index 0, the '-', so the icon replaces that character. With
        // INCLUSIVE_EXCLUSIVE, text inserted before it would join the span, while the appended
        // text stays outside.
        builder.setSpan(imageSpan1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(" ").append(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.roomtype_paid_level_gift_exp))
        tv1.text = builder

        val leave = ResourceUtils.getDrawable2(R.drawable.incentive_bag_clover)
        leave.setBounds(0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp16), ResourceUtils.getDimensionPixelSize2(R.dimen.dp16))
        val builder2 = SpannableStringBuilder("-")
        val imageSpan2 = ImageSpan(leave)
        builder2.setSpan(imageSpan2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder2.append(" ").append(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.roomtype_paid_level_gift_exp))
        tv2.text = builder2
        DataTrackerManager.getInstance().track("show/liveroom_insufficient_level", null)
        return view
    }
}
