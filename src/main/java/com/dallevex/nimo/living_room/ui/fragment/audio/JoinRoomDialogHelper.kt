/*
 * Builds the join button text for a voice room and shows the dialog that confirms joining it. The
 * dialog lets the join go ahead only after RechargePanelFragment's balance check passes. A
 * successful join and a close of the dialog are each reported to RoomClubJoinReporter.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.utils.runIfFragmentAdded
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment
import com.dallevex.nimo.living_room.ui.reporter.RoomClubJoinReporter
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceJoinRoomDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ResourceUtils

/**
 * Joined wins over cost; a cost of 0 gives the free text; otherwise the fee string gets the cost
 * in its second placeholder, and "%1$s" becomes a 16dp diamond image, so a cost of 50 shows the
 * diamond icon next to 50.
 */
fun buildJoinText(hasJoined: Boolean, costNum: Long): CharSequence {

    if (hasJoined) {
        return ResourceUtils.getString(R.string.voiceroom_home_joined)
    }

    // Built every time, but returned only when costNum is 0.
    val spannableStringBuilder = TextHelper.SpannableBuilderPartMode(ResourceUtils.getString(R.string.voiceroom_home_join_free))
            .build()
    if (costNum != 0L) {
        val replaceSecondPlaceholder = TextHelper.replaceSecondPlaceholder(ResourceUtils.getString(R.string.voiceroom_home_join_fee), costNum.toString())
        return TextHelper.SpannableBuilderPartMode(replaceSecondPlaceholder)
                .imagePart("%1\$s", ResourceUtils.getDrawable2(huya.com.libcommon.R.drawable.gift_dialog_bottom_diamond), ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16), ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp16))
                .build()
    }
    return spannableStringBuilder
}

fun showJoinRoomDialog(
    fragment: Fragment,
    childFragmentManager: FragmentManager,
    activity: Activity,
    costDiamond: Long,
    joinText: CharSequence?,
    roomTheme: String?,
    joinRoomCallback: () -> Unit
) {
    fragment.runIfFragmentAdded {
        // Falls back to an empty string when there is no RoomBean or no screenshot.
        val roomScreenshot = (LivingRoomManager.getInstance().roomBeanProperty?.propertiesValue as RoomBean?)
            ?.roomScreenshot ?: ""
        val dialog = VoiceJoinRoomDialog(activity, roomScreenshot)
        dialog.setJoinCallback {
            // joining only goes on when the diamond cost can be paid
            if (RechargePanelFragment.checkBalanceAndShowRecharge(costDiamond, childFragmentManager,
                    "" + LivingRoomManager.getInstance().anchorId, "116")) {
                // The callback and the "join" report run only when the balance check returns true.
                joinRoomCallback()
                RoomClubJoinReporter.reportMemberJoinConfirm("join")
            }
        }
        // The negative button is hidden, so closing the dialog is the cancel.
        dialog.setCloseClickListener { closed, _ ->
            RoomClubJoinReporter.reportMemberJoinConfirm("cancel")
            closed?.dismiss()
        }
        // The join text is used as the positive button label.
        dialog.setPositiveText(joinText)
        dialog.setNegativeVisible(false)
        dialog.setMessage(roomTheme)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
