/*
 * Shows a rating prompt that sends a user who likes the app to the app store and a user who
 * dislikes it to the feedback screen. Each choice is tracked through FiveStarTrack. createView
 * builds the layout, wires four buttons to private handlers, and records the show time and a show
 * event. Each handler tracks its choice where applicable, runs its action, then dismisses.
 */
package com.dallevex.nimo.common.widget.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.homepage.data.AppScoreHelper
import com.dallevex.nimo.homepage.data.FiveStarTrack
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils

class AppScoreDialog(activity: Activity) : BaseDialog(activity) {

    override fun createView(activity: Activity?, inflater: LayoutInflater?): View {
        val view = inflater!!.inflate(R.layout.dialog_score, null, false)

        var message = ResourceUtils.getString2(R.string.store_score_title)

        // For this flavor the brand phrase in the message is rewritten, matched case-insensitively
        // with any whitespace between its words, and the logo image is swapped.
        if (FlavorManager.getFlavorConfig().flavorName == "lite") {
            message = message!!.replace("nimo\\s+tv".toRegex(RegexOption.IGNORE_CASE), "Nimo TV Lite")

            view.findViewById<ImageView>(R.id.logo).setImageResource(R.drawable.icon_nimo)
        }

        view.findViewById<TextView>(R.id.tv_tips)?.text       = message
        view.findViewById<TextView>(R.id.btn_like)?.setOnClickListener { onLikeClick() }
        view.findViewById<TextView>(R.id.btn_dislike)?.setOnClickListener { onUnlikeClick() }
        view.findViewById<TextView>(R.id.btn_next)?.setOnClickListener { onNextClick() }
        view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { onCloseClick() }
        setWidthDp(319)
        // The show time and the show event are recorded each time the view is built, not when the
        // user acts.
        AppScoreHelper.saveShowTime()

        FiveStarTrack.trackShow()

        return view!!
    }

    /**
     * Closing dismisses without a tracking event, unlike the other three buttons.
     */
    private fun onCloseClick() {
        dismiss()
    }

    private fun onUnlikeClick() {
        FiveStarTrack.trackButtonClick("unlike")
        openFeedback()
        dismiss()
    }

    private fun openFeedback() {
        // Opens the feedback screen by its class name through PageFly.
        PageFly.startPage(activity, "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity")
    }

    private fun onLikeClick() {
        FiveStarTrack.trackButtonClick("like")
        openStore()
        dismiss()
    }

    private fun openStore() {

        val intent = Intent(Intent.ACTION_VIEW)

        try {
            // Tries the store app's market scheme first and falls back to the web store page. If
            // neither intent resolves, nothing opens.
            intent.data = Uri.parse("market://details?id=${activity.packageName}")
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                val httpIntent = Intent(Intent.ACTION_VIEW)
                httpIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                if (httpIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(httpIntent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The app is marked as scored even when no store page opened or an exception was caught
        // above.
        AppScoreHelper.markGoodScored()
    }


    private fun onNextClick() {
        FiveStarTrack.trackButtonClick("next")
        dismiss()
    }
}
