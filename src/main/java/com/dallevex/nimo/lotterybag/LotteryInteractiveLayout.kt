/*
 * Shows the lottery bag entry: an animation view and a countdown text, both switched by
 * updateStatus from the given LotteryUiStatus. A Running status starts a once-per-second countdown
 * on an Rx timer and plays the idle animation; Complete stops the countdown and plays the opening
 * animation; Finish plays the opened one. The timer and animation are stopped when the view leaves
 * the window.
 */
package com.dallevex.nimo.lotterybag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.component.buss_views.databinding.LayoutLottreryInteractiveBinding
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class LotteryInteractiveLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object

    private var countDownDisposable: Disposable? = null
    /**
     * Holds the anim view returned by getBagView and the countDown text.
     */
    private var binding: LayoutLottreryInteractiveBinding
    /**
     * Last status passed to updateStatus; null until the first call.
     */
    var uiStatus: LotteryUiStatus? = null

    init {
        binding = LayoutLottreryInteractiveBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns the animation view, for callers that need its on-screen position or size.
     */
    fun getBagView(): View {
        return binding.anim
    }

    /**
     * Formats milliseconds as minutes:seconds with two-digit padding, read as a UTC time so no
     * local offset is added; hours fold into minutes, e.g. 125000 ms gives 02:05 and 3725000 ms
     * gives 62:05.
     */
    private fun formatCountdown(time: Long): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(time)
        val h = calendar[Calendar.HOUR]
        val m = calendar[Calendar.MINUTE] + h * 60
        val mStr = m.toString()
        val mText = if (m < 10) "0$mStr" else mStr
        val s = calendar[Calendar.SECOND]
        val sStr = s.toString()
        val sText = if (s < 10) "0$sStr" else sStr
        return String.format("%1\$s:%2\$s", mText, sText)
    }

    private fun playLottieAnim(lottieAnimFileName : String,imageFile : String) {
        // The image folder is set before the animation file is loaded; a running animation is
        // cancelled so the new one starts from the beginning.
        binding.anim.setImageAssetsFolder(imageFile)
        binding.anim.setAnimation(lottieAnimFileName)
        if (binding.anim.isAnimating){
            binding.anim.cancelAnimation()
        }
        binding.anim.playAnimation()
    }

    private fun cancelCountDown() {
        countDownDisposable?.dispose()
        // Passing 0 hides the text.
        updateCountDownText(0)
    }

    private fun startCountDown(seconds: Int) {
        // interval emits 0, 1, 2 at once and then every second; take(seconds + 1) with seconds -
        // it turns that into seconds down to 0, e.g. 3 gives 3, 2, 1, 0, and 0 hides the text. The
        // earlier timer is disposed first so it stops writing the text; ticks are delivered on the
        // main thread before views are touched.
        countDownDisposable?.dispose()
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(seconds + 1L)
            .map {seconds-it }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateCountDownText(it)
            },{ e->
                LogUtil.error("LotteryInteractiveLayout","startCountDown error: e=$e")
            })
    }

    private fun updateCountDownText(time: Long) {
        // The text is shown only for positive values; seconds are scaled to milliseconds for
        // formatCountdown.
        if (time > 0){
            binding.countDown.setVisible()
        }else {
            binding.countDown.setGone()
        }
        binding.countDown.text = formatCountdown(time * 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing keeps the timer from updating a detached view; listeners are removed before
        // the animation is cancelled.
        countDownDisposable?.dispose()
        binding.anim.removeAllAnimatorListeners()
        binding.anim.cancelAnimation()
    }

    /**
     * Stores the status and applies it; NoActivity only cancels the animation and leaves any
     * countdown running.
     */
    fun updateStatus(status: LotteryUiStatus) {
        uiStatus = status
        when(status){
            is LotteryUiStatus.NoActivity -> {
                binding.anim.cancelAnimation()
            }
            is LotteryUiStatus.Running -> {
                startCountDown(status.time)
                playLottieAnim("anim/lottery_interactive/idle/data.json","anim/lottery_interactive/idle/images")
            }
            is LotteryUiStatus.Complete ->{
                cancelCountDown()
                playLottieAnim("anim/lottery_interactive/opening/data.json","anim/lottery_interactive/opening/images")
            }
            is LotteryUiStatus.Finish ->{
                playLottieAnim("anim/lottery_interactive/opened/data.json","anim/lottery_interactive/opened/images")
            }
        }
    }

}
