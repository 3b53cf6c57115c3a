/*
 * Shows a dialog that follows a download through a Status state machine. The network callbacks
 * onProgress, onSuccess and onError move the state from WAITING to DOWNLOADING and then to SUCCESS
 * or FAIL. Along the way the dialog swaps between a looping waiting animation, a circular progress
 * view and one-shot success or failure animations. Outcomes reach the nested DownloadListener only
 * when the final animation ends, and a retry only from a tap in the FAIL state. createContentView
 * must run first, because until then every view is null and the safe calls do nothing.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.animation.Animator
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.CircleProgressView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class VideoDownloadDialog(activity: Activity?, private val title: String) : BaseDialog(activity), huya.com.network.download.DownloadListener {

    var progressView: CircleProgressView? = null
        private set
    var animationView: NiMoAnimationView? = null
        private set
    private var titleView: TextView? = null
    var statusView: TextView? = null
        private set
    private var closeView: ImageView? = null
    /**
     * The animator listener and the retry handler read this state to decide which callback, if
     * any, to fire.
     */
    var download: Status = Status.WAITING
        private set

    var listener: DownloadListener? = null

    /**
     * A repeat count of -1 keeps the waiting animation looping, so onAnimationRepeat keeps firing
     * until progress arrives.
     */
    fun showWaiting() {
        download = Status.WAITING
        animationView?.repeatCount = -1
        animationView?.setAnimation("anim/download_waiting/data.json")
        animationView?.playAnimation()
        statusView?.setText(R.string.share_to_fbreels_2)
        statusView?.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.common_text_level1))
    }

    override fun createContentView(activity: Activity?, inflater: LayoutInflater?): View {
        // The inflater must not be null here, or the !! throws.
        val content = inflater!!.inflate(R.layout.share_download_dialog, null)
        progressView = content.findViewById(R.id.progress)
        animationView = content.findViewById(R.id.anim_status)
        titleView = content.findViewById(R.id.tv_title)
        statusView = content.findViewById(R.id.tv_status)
        closeView = content.findViewById(R.id.iv_close)
        titleView?.text = title

        animationView?.setOnClickListener { view -> onRetryClicked(view) }
        animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Only the one-shot success and failure animations end on their own, so the outcome is
            // reported after they finish playing.
            override fun onAnimationEnd(animation: Animator) {
                LogUtil.info("VideoDownloadDialog", "onAnimationEnd")
                if (download === Status.SUCCESS) {
                    if (listener != null) {
                        listener!!.onComplete()
                    }
                } else if (download === Status.FAIL) {
                    if (listener != null) {
                        listener!!.onFailure()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                LogUtil.info("VideoDownloadDialog", "onAnimationCancel")
            }

            // The switch from the waiting loop to the progress ring happens at a loop boundary,
            // once onProgress has set DOWNLOADING, so the current cycle completes first.
            override fun onAnimationRepeat(animation: Animator) {
                LogUtil.info("VideoDownloadDialog", "onAnimationRepeat")
                if (download === Status.DOWNLOADING) {
                    animationView?.cancelAnimation()
                    animationView?.visibility = View.INVISIBLE
                    progressView?.visibility = View.VISIBLE
                    statusView?.setText(R.string.tiktok_share5)
                }
            }
        })
        closeView?.setOnClickListener { view -> onCloseClicked(view) }
        return content
    }

    /**
     * The 100 ms delay lets the status text update before the success animation replaces the
     * progress ring.
     */
    override fun onSuccess() {
        LogUtil.info("VideoDownloadDialog", "onSuccess")
        download = Status.SUCCESS
        statusView?.setText(R.string.tiktok_share6)
        animationView?.postDelayed({ showSuccessAnimation() }, 100)
    }

    /**
     * Values of 0 or less are ignored, as are updates after SUCCESS or FAIL. The first positive
     * value moves WAITING to DOWNLOADING. Example: 50 becomes 0.5f on the ring.
     */
    override fun onProgress(progress: Int) {
        LogUtil.info("VideoDownloadDialog", "onProgress")
        if (progress > 0) {
            if (download === Status.WAITING) {
                download = Status.DOWNLOADING
                statusView?.setText(R.string.share_to_fbreels_2)
                progressView?.progress = progress.toFloat() / 100
            } else if (download === Status.DOWNLOADING) {
                LogUtil.info("VideoDownloadDialog", "DOWNLOADING")
                progressView?.progress = progress.toFloat() / 100
            }
        }
    }

    /**
     * Marks the failure with red status text, then plays the failure animation after the same 100
     * ms delay as the success path.
     */
    override fun onError(code: Int) {
        LogUtil.info("VideoDownloadDialog", "onError")
        download = Status.FAIL
        statusView?.setText(R.string.tiktok_share7)
        statusView?.setTextColor(Color.parseColor("#F72D5C"))
        animationView?.postDelayed({ showFailAnimation() }, 100)
    }

    /**
     * A repeat count of 0 plays the animation once, so onAnimationEnd fires and reports the
     * failure.
     */
    private fun showFailAnimation() {
        progressView?.visibility = View.INVISIBLE
        animationView?.visibility = View.VISIBLE
        animationView?.repeatCount = 0
        animationView?.setAnimation("anim/download_fail/data.json")
        animationView?.playAnimation()
    }

    private fun showSuccessAnimation() {
        progressView?.visibility = View.INVISIBLE
        animationView?.visibility = View.VISIBLE
        animationView?.repeatCount = 0
        animationView?.setAnimation("anim/download_success/data.json")
        animationView?.playAnimation()
    }

    /**
     * The listeners are removed before cancelling, so the cancel cannot trigger any outcome
     * callbacks.
     */
    fun releaseAnimation() {
        animationView?.removeAllAnimatorListeners()
        animationView?.cancelAnimation()
    }

    /**
     * A tap only counts in FAIL. The state stays FAIL until showWaiting or a download callback
     * changes it.
     */
    private fun onRetryClicked(view: View) {
        if (download === Status.FAIL) {
            if (listener != null) {
                listener!!.onRetry()
            }
        }
    }

    /**
     * Only dismisses the dialog; stopping the animations is left to releaseAnimation.
     */
    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    /**
     * Receives the dialog's outcomes, separate from the network DownloadListener that the dialog
     * itself implements.
     */
    interface DownloadListener {
        fun onFailure()

        fun onRetry()

        fun onComplete()
    }

    enum class Status {
        WAITING,
        DOWNLOADING,
        SUCCESS,
        FAIL
    }
}
