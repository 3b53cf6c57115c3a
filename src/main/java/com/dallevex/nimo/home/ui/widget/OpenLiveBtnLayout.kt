/*
 * Shows the go-live button and switches it to a download progress state while the streamer_assist
 * feature module installs. On attach it registers with the event bus and resets to the open-live
 * state; on detach it unregisters. Install events for that module drive showDownloadProgress and
 * onDownloadFinished, which toggle the progress bar, the arrow, the open-live icon and whether the
 * layout is clickable. The public show and set methods change the icon or progress directly,
 * outside that event path.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.isGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.event.FeatureInstallStateEvent
import com.dallevex.nimo.home.databinding.LayoutOpenLiveBtnBinding
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.manager.ImageLoadManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenLiveBtnLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutOpenLiveBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        LogUtil.info("OpenLiveBtnLayout", "OpenLiveBtnLayout init")

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusManager.registerSafely(this)

        // Because this reset follows registration, every reattach starts clickable with the
        // progress hidden, even if a download was under way.
        showOpenLiveState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastInstallEvent(event: FeatureInstallStateEvent) {
        // Events for other modules are ignored. Status 2 is handled as progress and 5 as finished,
        // and any other status changes nothing.
        if ("streamer_assist" == event.moduleName) {
            when (event.status) {
                2 -> {
                    showDownloadProgress(event.progress)
                }
                5 -> {
                    onDownloadFinished()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusManager.unregisterSafely(this)
    }

    /**
     * 开播按钮
     */
    private fun showOpenLiveState() {
        isClickable = true
        binding.progressDownload.setGone()
        binding.ivDownloadArrow.setGone()
        binding.ivOpenLive.setVisible()
    }

    /**
     * 开播按钮，下载中状态
     */
    private fun showDownloadingState() {
        // Clicks stay disabled until showOpenLiveState restores them.
        isClickable = false
        binding.progressDownload.setVisible()
        binding.ivOpenLive.setGone()
        // The arrow image loads only on the first progress event after the arrow was hidden, not
        // on every update.
        if (binding.ivDownloadArrow.isGone()) {
            binding.ivDownloadArrow.setVisible()
            ImageLoadManager
                    .getInstance()
                    .with(context)
                    .res(R.drawable.home_download_arrow_bottom)
                    .into(binding.ivDownloadArrow)
        }
    }

    private fun onDownloadFinished() {
        LogUtil.info("OpenLiveBtnLayout", " featureDownloadFinish")
        showOpenLiveState()
    }

    private fun showDownloadProgress(progress: Float) {
        LogUtil.info("OpenLiveBtnLayout", " featureDownloading: progress=$progress")
        binding.progressDownload.setProgress(progress)
        showDownloadingState()
    }

    fun showDefaultIcon() {
        binding.ivOpenLive.setImageResource(com.dallevex.nimo.home.R.drawable.ic_go_live)
        // Hides only the progress, leaving clickability and the arrow as they were.
        binding.progressDownload.visibility = GONE
    }

    fun showDownloadIcon() {
        binding.ivOpenLive.setImageResource(com.dallevex.nimo.home.R.drawable.home_download_blue)
    }

    /**
     * Shows the progress without hiding the open-live icon or disabling clicks, unlike the
     * event-driven downloading state.
     */
    fun setInstallingStatus(progress: Float) {
        binding.progressDownload.setProgress(progress)
        binding.progressDownload.visibility = VISIBLE
    }


    companion object
}
