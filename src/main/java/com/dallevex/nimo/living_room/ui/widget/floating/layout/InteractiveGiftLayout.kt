/*
 * Adapts the box gift layout for the "Draw" gift type. It uses its own progress drawable in
 * vertical layout, plays or cancels the gift animation by status, shows the box count reduced by
 * one, and restarts the animation when a countdown begins.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View

import huya.com.libcommon.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class InteractiveGiftLayout @JvmOverloads constructor(
        context: Context ,
        attrs: AttributeSet? = null ,
        defStyleAttr: Int = 0 ,
) : BoxGiftLayout(context , attrs , defStyleAttr) {

    override fun inflateVertical() {
        super.inflateVertical()
        progressBar.progressDrawable = ResourceUtils.getDrawable2(R.drawable.progress_gift_box_draw)
    }

    override fun getDescription(): String = "Draw"

    override fun updateBoxIcon(status: Int , num: Int , giftIcon: String?) {
        LogUtil.debugWithTag(
                "InteractiveGiftLayout" ,
                "updateView: island:${landscape} status:${status} num:${num}"
        )
        // Statuses 2 and 3 animate and show the count; 3 also reveals the status text and
        // countdown background. Any other status stops the animation.
        when (status) {
            2 -> {
                giftImage.playAnimation()
                setBoxNum(num)
            }
            3 -> {
                giftImage.playAnimation()
                setBoxNum(num)
                statusText.visibility = View.VISIBLE
                setCountDownRecBg(getDescription())
            }
            else -> {
                giftImage.cancelAnimation()
            }
        }
    }

    override fun setBoxNum(num: Int) {
        // The displayed count is one less than num; num 1 shows 0 and hides the badge, num 3 shows
        // 2.
        super.setBoxNum(num - 1)
        if (num - 1 < 1) {
            boxNumText.visibility = View.GONE
        } else {
            boxNumText.visibility = View.VISIBLE
        }
    }

    override fun setCountDownText(second: Long?) {
        // Any running countdown is stopped before the parent handles the new value.
        stopCountDown()
        super.setCountDownText(second)

        giftImage?.apply {
            // A null second counts as 0, so the animation starts only for a positive countdown and
            // only when not already running.
            if (!this.isAnimating && (second ?: 0L) > 0L) {
                this.playAnimation()
            }
        }
    }
}
