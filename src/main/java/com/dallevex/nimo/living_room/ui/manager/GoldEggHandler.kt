/*
 * Reports box-gift award outcomes to the user and to analytics through static helpers in the
 * companion object; the interface itself declares no members. takeActionWithAwardRsp is the main
 * path. It resolves a FragmentActivity from the context and branches on the response code. It then
 * records a success or failure event and picks a toast, a spanned-text dialog or a draw dialog
 * according to the award type or code. trackBoxGiftClick records taps on the box separately from
 * any response, and showLastBoxGiftAwardInfo lists earlier awards in a dialog. No state is kept
 * between calls, and every dialog is built and shown in a single chain.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnorel.wup.boxgift.BoxGiftAwardData
import com.dallevex.nimo.common.widget.dialog.CommonSpannedTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftLastAwardDialog
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp

interface GoldEggHandler {

    companion object {
        /**
         * Builds the "luxurygift_box_success" event. Award types 1 and 2 are sent as they are,
         * while 3 and 4 are swapped: type 3 goes out as "4" and type 4 as "3". Any other type
         * leaves the "type" key out, but rewardID and giftid are always sent.
         */
        private fun trackBoxGiftSuccess(iAwardId: Int, giftId: Int, iAwardType: Int) {
            val map = HashMap<String, String>()
            when (iAwardType) {
                1, 2 -> map["type"] = iAwardType.toString()
                3 -> map["type"] = "4"
                4 -> map["type"] = "3"
            }
            map["rewardID"] = iAwardId.toString()
            map["giftid"] = giftId.toString()
            DataTrackerManager.getInstance().track("luxurygift_box_success", map)
        }

        /**
         * Close-click adapter for the last-award dialog; it only dismisses the dialog and ignores
         * the clicked view.
         */
        private fun dismissDialog(dialog: BaseCenterContentDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Records a tap on the box gift. roomType 1 maps to "game" and every other value to
         * "show", and isLand chooses between the fullscreen and halfscreen place. A null giftId is
         * sent as the text "null" because of toString(). Only status 3 and status 2 add a "status"
         * key; any other status sends the event without one.
         */
        fun trackBoxGiftClick(roomType: Int, giftId: Int?, isLand: Boolean, status: Int) {
            val map = HashMap<String, String>()
            if (roomType == 1) {
                map["type"] = "game"
            } else {
                map["type"] = "show"
            }

            if (isLand) {
                map["place"] = "mobile_fullscreen"
            } else {
                map["place"] = "mobile_halfscreen"
            }
            map["giftid"] = giftId.toString()
            when (status) {
                3 -> {
                    //领取
                    map["status"] = "receive"
                }
                2 -> {
                    //计数
                    map["status"] = "count"
                }
            }
            DataTrackerManager.getInstance().track("luxurygift_box_click", map)
        }

        /**
         * Returns without showing anything when either argument is null. An empty list still opens
         * the dialog. The list is expected to hold BoxGiftAwardData elements.
         */
        fun showLastBoxGiftAwardInfo(activity: Activity?, awardList: List<*>?) {
            if (activity == null || awardList == null) {
                return
            }
            // Only the positive button is visible. Both button callbacks and the close icon simply
            // dismiss the dialog, and show() runs last, after every setter in the chain.
            BoxGiftLastAwardDialog(activity, awardList as MutableList<BoxGiftAwardData>)
                    .setTitleText(ResourceUtils.getString(R.string.push_goldegg1))
                    .setNegativeVisible(false)
                    .setPositiveText(ResourceUtils.getString(R.string.push_goldegg5))
                    .setButtonClickListener(object : BaseCenterContentDialog.DialogButtonClickListener {
                        override fun onPositiveClick(dialog: BaseCenterContentDialog, view: View) {
                            dialog.dismiss()
                        }

                        override fun onNegativeClick(dialog: BaseCenterContentDialog, view: View) {
                            dialog.dismiss()
                        }
                    })
                    .setCloseVisible(true)
                    .setCloseClickListener { dialog, view -> dismissDialog(dialog, view) }
                    .show()
        }


        fun takeActionWithAwardRsp(context: Context?, getBoxGiftAwardRsp: GetBoxGiftAwardRsp, currentNickName: String?, currentAvatarUrl: String?) {
            // If the context does not resolve to a FragmentActivity, the method returns before any
            // tracking or UI. The 1604 branch depends on this activity's supportFragmentManager.
            val activity = context.contextToActivity() as? FragmentActivity ?: return
            // iCode 0 is the success path, and 1604 opens the draw dialog without any tracking.
            // Every other code is tracked as a failure under its numeric value and shows a generic
            // toast.
            when (getBoxGiftAwardRsp.iCode) {
                0 -> {
                    val senderName = getBoxGiftAwardRsp.sSenderName
                    val iAwardType: Int = getBoxGiftAwardRsp.iAwardType
                    // The success event is sent before the award-type switch, so it is recorded
                    // even for types that have no branch below and therefore show nothing.
                    trackBoxGiftSuccess(getBoxGiftAwardRsp.iAwardId,
                            getBoxGiftAwardRsp.iGiftId, iAwardType)
                    // Types 1 to 4 each get their own feedback; any other value produces no UI.
                    when (iAwardType) {
                        1 -> {
                            val string =
                                    ResourceUtils.getString(R.string.biggift_collect_coin_info)
                            // Type 1 gets a transient toast rather than a dialog. The template's
                            // first argument is the sender name and the second is the localized
                            // award name, each drawn in its own color.
                            ToastUtil.showSpannableToast(R.layout.toast_transient_notification, R.id.message, SpannedStringBuilder().setContext(activity).setTemplate(string).setArg1(senderName)
                                    .setColor1(R.color.color_ff1e1e1e)
                                    .setArg2(getBoxGiftAwardRsp.sAwardNameLang)
                                    .setColor2(R.color.common_btn_color_yellow)
                                    .setArgCount(2)
                                    .buildSpannable())
                        }

                        // Type 3 dialog: the negative button, labeled with the "look" string,
                        // tracks a click and opens the message center but does not dismiss the
                        // dialog. The positive button only dismisses.
                        3 -> {
                            val info =
                                    ResourceUtils.getString(R.string.biggift_collect_point_info)

                            CommonSpannedTextDialog(activity)
                                    .setSpannedText(SpannedStringBuilder().setContext(activity)
                                            .setTemplate(info).setArg1(senderName)
                                            .setColor1(R.color.common_text_color_blue)
                                            .setArg2(getBoxGiftAwardRsp.sAwardNameLang)
                                            .setColor2(R.color.common_text_color_dark_grey)
                                            .setArgCount(2).setBold(true).buildSpannable())
                                    .setNegativeText(ResourceUtils.getString(R.string.biggift_point_info_look))
                                    .setPositiveText(ResourceUtils.getString(R.string.biggift_point_info_know))
                                    .setButtonClickListener(object :
                                            BaseCommonDialog.DialogButtonClickListener {
                                        override fun onPositiveClick(
                                                dialog: BaseCommonDialog,
                                                view: View
                                        ) {
                                            dialog.dismiss()
                                        }

                                        override fun onNegativeClick(
                                                dialog: BaseCommonDialog,
                                                view: View
                                        ) {
                                            DataTrackerManager.getInstance().track("card_pops_look_click", null)
                                            val bundle = Bundle()
                                            bundle.putInt("display_type", 2)
                                            // The target activity is named by a string, so
                                            // renaming or moving that class is not caught at
                                            // compile time; display_type 2 travels as an extra in
                                            // the bundle.
                                            PageFly.startPageWithExtras(activity, "com.dallevex.nimo.im.ui.ImMessageCenterActivity", bundle)
                                        }
                                    })
                                    .show()
                        }

                        // Types 2 and 4 share the diamond template. The negative button is hidden
                        // and its callback is empty, so the only visible action is the positive
                        // button, which dismisses.
                        2 -> {
                            val info = ResourceUtils.getString(R.string.biggift_collect_diamond_info)
                            CommonSpannedTextDialog(activity)
                                    .setSpannedText(SpannedStringBuilder().setContext(activity)
                                            .setTemplate(info).setArg1(senderName)
                                            .setColor1(R.color.common_text_color_dark_grey)
                                            .setArg2(getBoxGiftAwardRsp.sAwardNameLang)
                                            .setColor2(R.color.common_text_color_blue)
                                            .setArgCount(2).setBold(true).buildSpannable())
                                    .setNegativeVisible(false)
                                    .setButtonClickListener(object :
                                            BaseCommonDialog.DialogButtonClickListener {
                                        override fun onPositiveClick(
                                                dialog: BaseCommonDialog,
                                                view: View
                                        ) {
                                            dialog.dismiss()
                                        }

                                        override fun onNegativeClick(
                                                dialog: BaseCommonDialog,
                                                view: View
                                        ) {
                                        }
                                    })
                                    .setPositiveText(ResourceUtils.getString(R.string.biggift_point_info_know))
                                    .show()
                        }

                        // Built the same way as the type 2 branch, with the same template, colors
                        // and buttons, so the two types look alike.
                        4 -> {
                            val info = ResourceUtils.getString(R.string.biggift_collect_diamond_info)
                            CommonSpannedTextDialog(activity)
                                    .setSpannedText(SpannedStringBuilder().setContext(activity)
                                            .setTemplate(info).setArg1(senderName)
                                            .setColor1(R.color.common_text_color_dark_grey)
                                            .setArg2(getBoxGiftAwardRsp.sAwardNameLang)
                                            .setColor2(R.color.common_text_color_blue)
                                            .setArgCount(2).setBold(true).buildSpannable())
                                    .setNegativeVisible(false)
                                    .setButtonClickListener(object :
                                            BaseCommonDialog.DialogButtonClickListener {
                                        override fun onPositiveClick(
                                                dialog: BaseCommonDialog,
                                                view: View
                                        ) {
                                            dialog.dismiss()
                                        }

                                        override fun onNegativeClick(
                                                dialog: BaseCommonDialog,
                                                view: View
                                        ) {
                                        }
                                    })
                                    .setPositiveText(ResourceUtils.getString(R.string.biggift_point_info_know))
                                    .show()

                        }
                    }
                }
                1604 -> {
                    // Shown as a fragment dialog under the tag "BoxGiftInTheDrawDialog". The
                    // caller's nickname and avatar are passed through unchanged and may be null.
                    BoxGiftInTheDrawDialog.newInstance(currentNickName, currentAvatarUrl).show(activity.supportFragmentManager, "BoxGiftInTheDrawDialog")

                }
                else -> {
                    val map = HashMap<String, String>()
                    // The raw code becomes the failure reason; for example, iCode 1001 is sent as
                    // reason "1001".
                    map["reason"] = getBoxGiftAwardRsp.iCode.toString()
                    DataTrackerManager.getInstance().track("luxurygift_box_fail", map)
                    // The toast text carries no spans; wrapping it in SpannableString only matches
                    // the toast helper's parameter type.
                    ToastUtil.showSpannableToast(R.layout.toast_transient_notification, R.id.message, SpannableString(ResourceUtils.getString(R.string.biggift_collect_nothing_info)))
                }
            }
        }
    }
}
