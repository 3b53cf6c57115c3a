/*
 * Shows a confirm-unfollow text dialog and forwards its button taps to a caller-supplied
 * DialogButtonClickListener. The dialog dismisses itself before the listener runs, and a null
 * listener means a tap only closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.utils

import android.app.Activity
import android.view.View
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

object CommonDialogUtil {

    fun showUnFollowDialog(activity: Activity, listener: DialogButtonClickListener?) {
        // An invalid activity returns at once, so no dialog is built and the listener never fires.
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return
        }
        val dialog = CommonTextDialog(activity)
        dialog.setPositiveText(ResourceUtils.getString(R.string.never_mind))
            .setNegativeText(ResourceUtils.getString(R.string.unfollow))
            .setMessage(ResourceUtils.getString(R.string.unfollow_dialog))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                // The positive button carries the never-mind text, so it maps to onCancelClick,
                // not to confirm.
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    listener?.onCancelClick(view)
                }

                // The negative button is the unfollow action, so it is the one reported as
                // onConfirmClick.
                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    listener?.onConfirmClick(view)
                }

            })
            .show()
    }

    interface DialogButtonClickListener {
        /**
         * 取消按钮点击事件
         *
         * @param view 点击的视图
         */
        fun onCancelClick(view: View)

        /**
         * 确认按钮点击事件
         *
         * @param view 点击的视图
         */
        fun onConfirmClick(view: View)
    }
}
