/*
 * Shows a transparent, cancelable dialog for a gift wall unlock notice that arrives as a
 * Parcelable response; newInstance stores the response under "entity" and onCreate reads it back.
 * The award row is shown only when the response's sapphireAwardStatus is 1, and both the close and
 * confirm buttons only dismiss the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.libpayment.R
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPopupNoticeRsp

class GiftWallLightDialog : BaseDialogFragment() {

    private var closeButton: ImageView? = null
    private var confirmButton: TextView? = null
    private var awardLayout: LinearLayout? = null
    private var rsp: GiftWallGiftUnlockPopupNoticeRsp? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On a rotation or other configuration change, the dialog dismisses itself when
        // canShowDialog returns true for the host activity.
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTransparent)
        isCancelable = true
        this.rsp = arguments?.getParcelable("entity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_light_dialog, null, false)

        closeButton = findChildView(R.id.live_bottom_bar_accept_close) as ImageView?
        confirmButton = findChildView(R.id.live_bottom_bar_accept_cancel) as TextView?
        awardLayout = findChildView(R.id.light_gift_wall_award_lay) as LinearLayout?
        if (awardLayout != null) {
            val root = this.rsp
            // A missing response hides the award row, and so does any status other than 1.
            awardLayout?.visibility = if (root != null && root.sapphireAwardStatus == 1) View.VISIBLE else View.GONE
        }
        // dismissAllowingStateLoss avoids an IllegalStateException when the click lands after the
        // host has saved its state.
        closeButton?.setOnClickListener { dismissAllowingStateLoss() }
        confirmButton?.setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    companion object {

        @JvmStatic
        fun newInstance(giftWallGiftUnlockPopupNoticeRsp: GiftWallGiftUnlockPopupNoticeRsp): GiftWallLightDialog {
            val fragment = GiftWallLightDialog()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putParcelable("entity", giftWallGiftUnlockPopupNoticeRsp)
            fragment.arguments = args
            return fragment
        }
    }
}
