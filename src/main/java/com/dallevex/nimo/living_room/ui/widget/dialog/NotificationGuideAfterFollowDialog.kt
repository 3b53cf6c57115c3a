/*
 * Bottom dialog shown after following an anchor, with an image loaded from the argument, a guide
 * text and a close icon. The guide text records the after-follow source, reports the open and
 * dismisses. The close icon reports the close and dismisses. The show is reported once setupViews
 * has wired both listeners.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.homepage.util.NotificationCheck
import com.dallevex.nimo.tracker.NotificationCoinReporter
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class NotificationGuideAfterFollowDialog:BaseBottomDialogFragment() {
    private var anchorAvatar: String = "";
    companion object {
        @JvmStatic
        fun newInstance(anchorName: String): NotificationGuideAfterFollowDialog {
            val dialog = NotificationGuideAfterFollowDialog()
            val bundle = Bundle()
            bundle.putString("anchorAvatar", anchorName)
            dialog.arguments = bundle
            return dialog
        }
    }
    override fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // A missing key leaves the URL as "".
            anchorAvatar = it.getString("anchorAvatar", "")
        }
    }

    override fun getLayoutId() = R.layout.notification_guide_after_follow

    override fun setupViews() {
        // Height is fixed to the dp325 dimension before the views are bound.
        setHeight(ResourceUtils.getDimensionPixelSize2(R.dimen.dp325))
        val avatar = contentView?.findViewById<ImageView>(R.id.iv_nimo_logo)
        contentView?.findViewById<ImageView>(R.id.bg_2)?.setExtendedRoundCorners(ResourceUtils.getDimensionPixelSize2(R.dimen.dp8))
        // Loads the stored URL into iv_nimo_logo.
        ImageLoadManager.getInstance().with(context).url(anchorAvatar).into(avatar)
        contentView?.findViewById<TextView>(R.id.tv_guide)?.apply {
            setOnClickListener {
                // The source is set to the after-follow source before the click is reported; both buttons
                // then only report and dismiss.
                NotificationCheck.setCurrentFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.afterFollowSource)
                NotificationCoinReporter.reportAfterFollowOpen()
                dismissAllowingStateLoss()
            }
        }
        contentView?.findViewById<ImageView>(R.id.iv_close)?.apply {
            setOnClickListener {
                NotificationCoinReporter.reportAfterFollowClose()
                dismissAllowingStateLoss()
            }
        }

        // Reported on every setupViews call, after the click listeners are set.
        NotificationCoinReporter.reportAfterFollowShow()
    }



}
