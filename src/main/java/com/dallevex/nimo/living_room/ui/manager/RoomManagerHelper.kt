/*
 * Shows two moderation confirmation dialogs and passes the user's choice to the
 * ShowUserInfoViewModel given at construction. The manager dialog picks a grant or revoke text
 * template and fills in the nickname. On confirm it sends one of four view-model requests, chosen
 * by grant versus revoke and audio versus other room. The ban dialog sends the chosen duration
 * together with the room's anchor id and room id. Both dialogs send nothing when the room bean is
 * null.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.view.View
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.usercard.ui.UserCardBanTimeDialog
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.CommonApplication

class RoomManagerHelper(showUserInfoViewModel: ShowUserInfoViewModel) {

    /**
     * Callers can read this but not replace it; the dialog callbacks read it when a button is
     * clicked, not when the dialog is built.
     */
    var viewModel: ShowUserInfoViewModel? = showUserInfoViewModel
        private set

    fun showSetManagerDialog(
            activity: Activity,
            roomBean: RoomBean?,
            setRoomManager: Boolean,
            udbId: Long,
            nickName: String,
            isAudioRoom: Boolean
    ) {
        // The grant template is the default and is overwritten with the revoke template when
        // setRoomManager is false; either one receives nickName as its format argument.
        val format = ResourceUtils.getString(R.string.manager_set_text)
        var message = String.format(format, nickName)
        if (!setRoomManager) {
            val formatCancel = ResourceUtils.getString(R.string.manager_cancel_text)
            message = String.format(formatCancel, nickName)
        }
        CommonTextDialog(activity)
                .setMessage(message)
                .setPositiveText(ResourceUtils.getStringFrom(CommonApplication.getContext(), R.string.confirm))
                .setNegativeText(ResourceUtils.getStringFrom(CommonApplication.getContext(), R.string.cancel))
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    // The dialog is dismissed before the null check, so with a null room the
                    // dialog still closes but no request is sent.
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                        if (roomBean == null) {
                            return
                        }
                        // Grant in an audio room calls setRoomManager, grant elsewhere calls
                        // addRoomManager, revoke in an audio room calls fireRoomManager, and
                        // revoke elsewhere calls requestRoomOperation; the first argument is 1 for
                        // audio rooms and 0 otherwise.
                        if (setRoomManager) {
                            if (isAudioRoom) {
                                viewModel?.setRoomManager(1, roomBean.id, udbId)
                            } else {
                                viewModel?.addRoomManager(0, roomBean.id, udbId)
                            }
                        } else {
                            if (isAudioRoom) {
                                viewModel?.fireRoomManager(1, roomBean.id, udbId)
                            } else {
                                viewModel?.requestRoomOperation(0, roomBean.id, udbId)
                            }
                        }
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show()
    }

    fun showForbidTimeDialog(activity: Activity, roomBean: RoomBean?, userId: Long) {
        if (CommonViewUtil.isActivityUnavailable(activity)) return
        val dialog = UserCardBanTimeDialog(activity)
        dialog.setOnClickListener(object : UserCardBanTimeDialog.IOnClickListener {
            // Changing the selection sends nothing; only confirm triggers a request.
            override fun onTimeSelected(time: Long, udbUserIdToBan: Long) {}
            // Uses the user id reported back by the dialog, not the userId argument, and sends
            // anchor id, target, room id and the selected time.
            override fun onConfirm(time: Long, udbUserIdToBan: Long) {
                if (roomBean != null) {
                    viewModel?.queryForbidUserMessage(roomBean.anchorId, udbUserIdToBan, roomBean.id, time)
                }
            }
        })
        dialog.showForUser(userId)
    }

}
