/*
 * Decides, when the family call icon is tapped in a game or show room, whether to show a guide
 * dialog first or to run the call action at once, and then reports the tap. The two entry points
 * differ only in the eject type passed to DialogEjectManager (6 or 7) and in the preference key
 * written after showing. Java callers reach them through the @JvmStatic wrappers, and the caller's
 * listener receives the call action on either path.
 */
package com.dallevex.nimo.living_room.ui.utils

import android.app.Activity
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.living_room.ui.reporter.FamilyReporter
import com.dallevex.nimo.living_room.ui.widget.dialog.FamilyCallGuideDialog
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp

abstract class FamilyCallDialogUtil {

    companion object {
        @JvmStatic
        fun showInGameRoomCallDialog(activity: Activity, wealthFamilyRoomClumpInfoRsp: GetWealthFamilyRoomClumpInfoRsp?, listener: OnFamilyCallButtonListener) {
            showInGameRoomCall(activity, wealthFamilyRoomClumpInfoRsp, listener)
        }

        @JvmStatic
        fun showInShowRoomCallDialog(activity: Activity, wealthFamilyRoomClumpInfoRsp: GetWealthFamilyRoomClumpInfoRsp?, listener: OnFamilyCallButtonListener) {
            showInShowRoomCall(activity, wealthFamilyRoomClumpInfoRsp, listener)
        }

        /**
         * 检查是否需要弹框通知
         *
         * @return true 需要提示
         */
        private fun canEjectDialog(activity: Activity, ejectType: Int): Boolean {
            return DialogEjectManager.shouldShowFloatingGuide(activity, ejectType)
        }

        /**
         * 显示'直播'页面的跪求敲门弹框
         */
        fun showInGameRoomCall(activity: Activity, wealthFamilyRoomClumpInfoRsp: GetWealthFamilyRoomClumpInfoRsp?, onFamilyCallButtonListener: OnFamilyCallButtonListener) {
            // An invalid activity returns before both the dialog and the report, so nothing is
            // logged for that tap.
            if (CommonViewUtil.isActivityInvalid(activity)) {
                return
            }
            // When ejecting is allowed, the call action runs only from the dialog's button
            // listener, after the dialog is dismissed.
            if (canEjectDialog(activity, 6)) {
                val dialog = FamilyCallGuideDialog(activity)
                dialog.setClumpInfo(wealthFamilyRoomClumpInfoRsp)
                        .setButtonClickListener { guideDialog, _ ->
                            guideDialog.dismiss()
                            onFamilyCallButtonListener.onCallButtonClick()
                        }
                // The shown flag is stored right after show(), before any button tap.
                dialog.show()
                // 记录已弹出
                SharedPreferenceManager.putInt("sp_key_dialog_eject_manager", "sp_value_family_call_in_game_room", 1)
            } else {
                // Without a dialog, the call action runs immediately on the same tap.
                onFamilyCallButtonListener.onCallButtonClick()
            }
            // Reached on both branches, so the icon tap is reported whether or not the guide was
            // shown.
            FamilyReporter.reportFamilyCallUpIconClick()
        }

        /**
         * 显示'秀场'页面的跪求敲门弹框
         */
        fun showInShowRoomCall(activity: Activity, wealthFamilyRoomClumpInfoRsp: GetWealthFamilyRoomClumpInfoRsp?, onFamilyCallButtonListener: OnFamilyCallButtonListener) {
            if (CommonViewUtil.isActivityInvalid(activity)) {
                return
            }
            // Same flow as the game-room variant, with eject type 7 and its own show-room
            // preference key.
            if (canEjectDialog(activity, 7)) {

                val dialog = FamilyCallGuideDialog(activity)
                dialog.setClumpInfo(wealthFamilyRoomClumpInfoRsp)
                        .setButtonClickListener { guideDialog, _ ->
                            guideDialog.dismiss()
                            onFamilyCallButtonListener.onCallButtonClick()
                        }
                dialog.show()
                // 记录已弹出
                SharedPreferenceManager.putInt("sp_key_dialog_eject_manager", "sp_value_family_call_in_show_room", 1)
            } else {
                onFamilyCallButtonListener.onCallButtonClick()
            }
            FamilyReporter.reportFamilyCallUpIconClick()
        }
    }

    interface OnFamilyCallButtonListener {
        /**
         * 呼叫按钮点击事件
         */
        fun onCallButtonClick()
    }
}
