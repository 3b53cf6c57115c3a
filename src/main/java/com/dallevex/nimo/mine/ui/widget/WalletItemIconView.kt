/*
 * An icon that, while the first-recharge flag is true, keeps flipping between the wallet and
 * recharge images around the Y axis; otherwise it shows a still default wallet image. updateView
 * sets the flag and picks the mode. A flip turns the shown face from 0 to 90 degrees, hides it,
 * then turns the other face in from -90 to 0. The end of that second half posts the next flip
 * after 2000 ms. cancelAnimations stops both animators, removes their listeners and drops any
 * pending flip, and it runs before each flip, when switching to the default image and on detach.
 */
package com.dallevex.nimo.mine.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import huya.com.libcommon.R
import com.dallevex.nimo.utils.LogUtil

class WalletItemIconView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var walletImage: ImageView
    private lateinit var rechargeImage: ImageView
    private lateinit var defaultWalletImage: ImageView

    /**
     * 正面的View
     */
    private lateinit var visibleImage: ImageView

    /**
     * 背面的View
     */
    private lateinit var goneImage: ImageView

    private var visibleAnimator: ObjectAnimator? = null
    private var goneAnimator: ObjectAnimator? = null

    private var isFirstCharge: Boolean = false

    /**
     * The runnable is held in a field so that removeCallbacks can remove the same instance that
     * postDelayed queued.
     */
    private var flipRunnable: Runnable? = Runnable {
        startFlipAnimation()
    }

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.layout_wallet_item_icons, this)
        walletImage = (findViewById(R.id.im_wallet_icon))
        rechargeImage = (findViewById(R.id.im_recharge_icon))
        defaultWalletImage = (findViewById(R.id.im_default_wallet_icon))
        visibleImage = walletImage
        goneImage = rechargeImage
        // isFirstCharge is still false here, so the view starts on the default wallet image with
        // no animation.
        updateView("initView", isFirstCharge)
    }

    /**
     * 启动翻转
     */
    private fun startFlipAnimation() {
        cancelAnimations()

        // The faces are chosen from the current visibility, so each flip swaps them. If the wallet
        // image is GONE, the recharge image is showing and is the one turned out.
        if (walletImage.visibility == View.GONE) {
            visibleImage = rechargeImage
            goneImage = walletImage
        } else {
            goneImage = rechargeImage
            visibleImage = walletImage
        }

        visibleAnimator = ObjectAnimator.ofFloat(visibleImage, "rotationY", 0f, 90f)
        goneAnimator = ObjectAnimator.ofFloat(goneImage, "rotationY", -90f, 0f)
        visibleAnimator?.apply {
            duration = 800
            interpolator = AccelerateInterpolator()
        }

        goneAnimator?.apply {
            duration = 800
            interpolator = DecelerateInterpolator()
        }

        // After the first half, the old face is hidden and the other face is shown as it turns in,
        // so only one face is visible at a time.
        visibleAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibleImage.visibility = View.GONE
                goneAnimator?.start()
                goneImage.visibility = View.VISIBLE
            }
        })
        goneAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                scheduleFlip()
            }
        })
        visibleAnimator?.start()
    }

    private fun scheduleFlip() {
        postDelayed(flipRunnable, 2000)
    }

    private fun cancelAnimations() {
        visibleAnimator?.cancel()
        goneAnimator?.cancel()
        visibleAnimator?.removeAllListeners()
        goneAnimator?.removeAllListeners()

        // The callbacks are removed after the cancels. Cancelling a running animator also fires
        // its end listener, so a flip that listener posts is dropped as well.
        removeCallbacks(flipRunnable)
    }

    fun updateView(from: String, isFirstRecharge: Boolean) {
        isFirstCharge = isFirstRecharge
        LogUtil.info("WalletItemIconView", "WalletItemIconView : updateView from: $from, isFirstRecharge: $isFirstRecharge")
        if (isFirstCharge) {
            walletImage.visibility = View.VISIBLE
            rechargeImage.visibility = View.GONE
            defaultWalletImage.visibility = View.GONE
            startFlipAnimation()
        } else {

            // 取消动画
            cancelAnimations()

            // A flip can leave the wallet image turned to 90 degrees, so its rotation is reset
            // before the images are hidden and the animators are released.
            walletImage.rotationY = 0f
            walletImage.visibility = View.GONE
            rechargeImage.visibility = View.GONE
            defaultWalletImage.visibility = View.VISIBLE
            visibleAnimator = null
            goneAnimator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels the loop, so attaching again reapplies the stored flag and restarts
        // the flipping when the flag is true.
        updateView("onAttachedToWindow", isFirstCharge)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
    }

    /**
     * This only stores the flag. The images change at the next attach or the next updateView call.
     */
    fun setFirstCharge(isFirstCharge: Boolean) {
        this.isFirstCharge = isFirstCharge
    }
}
