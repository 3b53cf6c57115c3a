/*
 * Shows a dialog confirming a custom gift activation. createView inflates its layout, rounds the
 * background view's corners, loads the gift icon from iconUrl and closes the dialog when OK is
 * tapped.
 */
package com.dallevex.nimo.gift.giftFragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

/**
 * 定制礼物激活成功
 */
class CustomGiftActiveSuccessDialog(activity: Activity, private val iconUrl: String): BaseDialog(activity) {

    companion object {

        /**
         * Kept in the companion with the dialog passed in; the clicked view is unused.
         */
        private fun onOkClick(dialog: CustomGiftActiveSuccessDialog, view: View) {
            dialog.dismiss()
        }
    }

    override fun createView(
        activity: Activity?,
        inflater: LayoutInflater
    ): View {
        val dialogContainer = inflater.inflate(R.layout.dialog_custom_gift_active_success, null, false)
        val iconView = dialogContainer.findViewById<ImageView>(R.id.iv_icon)
        val ivBg =  dialogContainer.findViewById<View>(R.id.iv_bg)

        // The corner radius is the dp16 dimension converted to pixels.
        ivBg.setExtendedRoundCorners(ResourceUtils.getDimensionPixelSize2(R.dimen.dp16))
        // Loads iconUrl into the icon view, with the given activity as the load context.
        ImageLoadManager.getInstance().with(activity)
            .url(iconUrl).into(iconView)
        dialogContainer.findViewById<TextView>(R.id.btn_ok).setOnClickListener { onOkClick(this, it) }

        return dialogContainer
    }

}
