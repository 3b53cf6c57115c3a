/*
 * Shows a download dialog that implements the network DownloadListener and turns its progress,
 * success and error callbacks into a small state machine. The state starts as WAITING, moves to
 * DOWNLOADING on the first positive progress, and ends in SUCCESS or FAIL. A Lottie animation view
 * and a circular progress view take turns: a looping waiting animation is shown first, the
 * progress ring replaces it during download, and a one-shot success or fail animation follows. The
 * nested DownloadListener hears onComplete or onFailed only when that final animation ends, and
 * hears onRetry only when the animation is tapped after a failure. The views exist only after
 * createView runs.
 */
package com.dallevex.nimo.share

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.CircleProgressView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class VideoDownloadDialog(activity: Activity?, private val title: String) :
    BaseDialog(activity), huya.com.network.download.DownloadListener {

    var progressView: CircleProgressView? = null
        private set
    var animationView: NiMoAnimationView? = null
        private set
    private var titleView: TextView? = null
    var statusView: TextView? = null
        private set
    private var closeView: ImageView? = null
    var listener: DownloadListener? = null
    /**
     * Read by the animation callbacks and click handlers, so every transition must set it before
     * the animation it depends on is played.
     */
    var status: Status = Status.WAITING
        private set

    enum class Status {
        WAITING, DOWNLOADING, SUCCESS, FAIL
    }

    interface DownloadListener {
        fun onComplete()

        fun onFailed()

        fun onRetry()
    }

    override fun createView(activity: Activity?, inflater: LayoutInflater?): View {
        val view = inflater!!.inflate(R.layout.share_download_dialog, null)
        progressView = view.findViewById(R.id.progress)
        animationView = view.findViewById(R.id.animation_loading)
        titleView = view.findViewById(R.id.tv_title)
        statusView = view.findViewById(R.id.tv_status)
        closeView = view.findViewById(R.id.iv_close)
        titleView?.text = title
        animationView?.setOnClickListener {
           onRetryClicked(it)
        }
        animationView?.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            // Only SUCCESS and FAIL notify the listener, so an animation that ends while WAITING
            // or DOWNLOADING reports nothing.
            override fun onAnimationEnd(animation: Animator) {
                LogUtil.debugWithTag("devlog", "onAnimationEnd")
                if(status == Status.SUCCESS){
                    listener?.onComplete()
                }else if(status == Status.FAIL){
                    listener?.onFailed()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                LogUtil.debugWithTag("devlog", "onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
               LogUtil.debugWithTag("devlog", "onAnimationRepeat")
                // The waiting loop is swapped for the progress ring only at a loop boundary, so
                // the ring appears at the first repeat after downloading has begun.
                if(status == Status.DOWNLOADING){
                    animationView?.cancelAnimation()
                    animationView?.visibility = View.INVISIBLE
                    progressView?.visibility = View.VISIBLE
                    statusView?.setText(R.string.tiktok_share5)
                }
            }

        })
        closeView?.setOnClickListener {
            onCloseClicked(it)
        }

        return view
    }

    // Tapping the animation only retries after a failed download
    private fun onRetryClicked(view: View){
        if(status == Status.FAIL){
            listener?.onRetry()
        }
    }

    private fun onCloseClicked(view: View){
        dismiss()
    }

    override fun onProgress(progress: Int) {
        LogUtil.debugWithTag("devlog", "onProgress")
        // Zero or negative progress is ignored, so the dialog stays WAITING until real progress
        // arrives; progress is divided by 100, so 45 becomes 0.45 on the ring.
        if(progress > 0){
            when (status) {
                Status.WAITING -> {
                    status = Status.DOWNLOADING
                    statusView?.setText(R.string.share_to_fbreels_2)
                    progressView?.setProgress(progress.toFloat()/100)
                }
                Status.DOWNLOADING -> {
                    LogUtil.debugWithTag("devlog", "DOWNLOADING")
                    progressView?.setProgress(progress.toFloat()/100)
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    override fun onSuccess() {
        LogUtil.debugWithTag("devlog", "onSuccess")
        status = Status.SUCCESS
        statusView?.setText(R.string.tiktok_share6)
        // The success animation is posted through animationView, so if that view is null it never
        // plays and onComplete is never delivered.
        animationView?.postDelayed({showSuccessAnimation()}, 100)
    }

    override fun onError(errorCode: Int) {
        LogUtil.debugWithTag("devlog", "onError")
        status = Status.FAIL
        statusView?.setText(R.string.tiktok_share7)
        // This red text stays until showWaitingState restores the normal color.
        statusView?.setTextColor(Color.parseColor("#F72D5C"))
        animationView?.postDelayed({showFailAnimation()}, 100)

    }

    private fun showFailAnimation(){
        progressView?.visibility = View.INVISIBLE
        animationView?.visibility = View.VISIBLE
        // With no repeats the animation plays once, so onAnimationEnd fires and passes the final
        // status on to the listener.
        animationView?.repeatCount = 0
        animationView?.setAnimation("anim/download_fail/data.json")
        animationView?.playAnimation()
    }

    private fun showSuccessAnimation(){
        progressView?.visibility = View.INVISIBLE
        animationView?.visibility = View.VISIBLE
        animationView?.repeatCount = 0
        animationView?.setAnimation("anim/download_success/data.json")
        animationView?.playAnimation()
    }

    /**
     * Resets the state and text color, so it can bring the dialog back from FAIL, and starts the
     * waiting animation looping forever until onAnimationRepeat sees DOWNLOADING.
     */
    fun showWaitingState(){
        status = Status.WAITING
        animationView?.repeatCount = ValueAnimator.INFINITE
        animationView?.setAnimation("anim/download_waiting/data.json")
        animationView?.playAnimation()
        statusView?.setText(R.string.share_to_fbreels_2)
        statusView?.setTextColor(ResourceUtils.getColor2(R.color.common_text_level1))
    }

    fun stopAnimation(){
        // Listeners are removed before cancelling, so stopping the animation cannot set off
        // onComplete or onFailed through onAnimationEnd.
        animationView?.removeAllAnimatorListeners()
        animationView?.cancelAnimation()
    }


}
