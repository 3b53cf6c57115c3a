/*
 * Turns BoxGiftLayout into a lottery bag. updateLotteryInfo chooses between a progress bar and a
 * countdown by lottery type, wobbles the icon for one status and loads the icon image. It relies
 * on giftImage, loadingBar, progressBar and the countdown helpers from the base class.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import huya.com.libcommon.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimolottery.LotteryInfo
import huya.com.image.manager.ImageLoadManager

class FortuneBagLayout @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : BoxGiftLayout(context, attrs, defStyle) {

    private fun startRotateAnimation() {
        if (giftImage == null) {
            return
        }
        // Swings once between -30 and 30 degrees about the image centre (0.5, 0.5 of its own size)
        // over 300 ms; no repeat count is set.
        val rotateAnimation: RotateAnimation = RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 300
        giftImage.startAnimation(rotateAnimation)
    }

    private fun updateProgress(curNum: Long, targetNum: Long) {
        // Any running countdown is stopped first because this path shows progress instead. A
        // targetNum of 0 or less hides the bar; 3 of 10 shows the bar at 3 out of 10.
        stopCountDown()
        if (targetNum > 0) {
            loadingBar.visibility = View.VISIBLE
            loadingBar.progress = curNum.toInt()
            loadingBar.max = targetNum.toInt()
        } else {
            loadingBar.visibility = View.GONE
        }
    }

    override fun inflateVertical() {
        super.inflateVertical()
        progressBar.progressDrawable = ResourceUtils.getDrawable2(R.drawable.living_room_progress_fortune_bottom)
    }

    override fun getDescription(): String {
        return "Draw"
    }

    public fun updateLotteryInfo(lotteryInfo: LotteryInfo) {
        // Type 1 takes the progress path, and status 2 also starts the rotation. Every other type
        // shows the countdown. The icon is loaded in both cases.
        if (lotteryInfo.lotteryType == 1) {
            if (lotteryInfo.lotteryStatus == 2) {
                startRotateAnimation()
            }
            updateProgress(lotteryInfo.curNum, lotteryInfo.targetNum)
        } else {
            setCountDownText(lotteryInfo.countdown)
        }
        ImageLoadManager.getInstance().with(context).url(lotteryInfo.icon).into(giftImage)
    }
}
