/*
 * Animates flower-gift icons over a container: each icon fades in while growing, flies to a target
 * screen point while shrinking, then fades out and is removed. animatorQueue is a pool of reusable
 * animators with free or busy flags, and its size is capped by getMaxConcurrentAnimators. When
 * every slot is busy and the pool is full, requests wait in waitQueue. A single animator per slot
 * runs all three phases in the chain playGift → moveGift → startFadeOut, and each phase clears the
 * previous listeners before adding its own. When a fade-out ends the slot is released and the
 * oldest waiting gift is passed back to playGift.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowInfoFragment
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import java.util.concurrent.LinkedBlockingQueue

/**
 *    DESC : 组队 PK 送花礼物动画
 */
class TeamPkGiftAnimalHelper(private val fragment: LivingShowInfoFragment, private val flowerGiftViewContainer: ViewGroup) {

    /**
     * The list index is the slot number that is carried through all three phases; isFree marks a
     * slot that can be reused.
     */
    private val animatorQueue: ArrayList<FlowerAnimatorQueueBean> = ArrayList()
    /**
     * offer does not block, so a request is dropped once 100 are already waiting.
     */
    private val waitQueue = LinkedBlockingQueue<WaitQueueBean>(100)

    data class WaitQueueBean(val uid: Long, val giftItem: GiftItem, val locationX: Int, val locationY: Int)

    private fun createGiftView(giftItem: GiftItem): ImageView? {

        // Returns null when the fragment is detached, hidden or has no view; playGift reacts to
        // null by cancelling every animation and waiting request.
        if (!fragment.isAdded || !fragment.isVisible || fragment.context == null || fragment.view == null) return null

        if (fragment.view !is RelativeLayout) return null

        val view = ImageView(fragment.context).apply {
            // The icon is a 78dp square centred in the container, so the fly phase starts from the
            // container's centre.
            layoutParams = FrameLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.dp78), ResourceUtils.getDimensionPixelSize(R.dimen.dp78)).apply {
                gravity = Gravity.CENTER
            }
        }

        flowerGiftViewContainer.addView(view)
        ImageLoadManager.getInstance().with(fragment.context).url(giftItem.tGiftResource.sIcon).into(view)

        return view
    }

    private fun getMaxConcurrentAnimators(): Int {
        val swFlowerCount = ABTestManager.getInstance().maxFlowerCount
        // An A/B value of -1 means unset; any other value is used as given.
        if (swFlowerCount != -1) {
            return swFlowerCount
        }
        // Fallback cap by API level: 23 or lower gives 2, 24 gives 4, 25–26 give 6, and newer
        // levels give 8.
        return if (Build.VERSION.SDK_INT <= 23) 2
        else if (Build.VERSION.SDK_INT <= 24) 4
        else if (Build.VERSION.SDK_INT <= 26) 6
        else 8
    }

    /**
     * Third phase: after a 600ms pause, alpha falls from 1 to 0 over 300ms on the same animator.
     */
    private fun startFadeOut(animator: ValueAnimator, flowerGift: ImageView, index: Int) {
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()

        animator.duration = 300
        animator.addUpdateListener { animation -> updateFadeAlpha(flowerGift, animation) }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Removes the icon and frees the slot, then hands the oldest waiting gift to playGift,
            // which can take the slot that was just freed.
            override fun onAnimationEnd(animation: Animator) {
                flowerGiftViewContainer.removeView(flowerGift)
                val bean = releaseSlot(index)
                bean?.let {
                    playGift(it.uid, bean.giftItem, bean.locationX, bean.locationY)
                }
            }

        })
        animator.startDelay = 600L
        animator.start()
    }

    private fun isLinkModeActive(): Boolean {
        // Gifts play only while the anchor link manager reports room status 5.
        return AnchorLinkManager.getInstance().roomStatus == 5
    }

    /**
     * Second phase: after a 300ms delay, a 500ms flight toward the target point.
     */
    private fun moveGift(animator: ValueAnimator, flowerGift: ImageView, locationX: Int, locationY: Int, queueIndex: Int) {
        val bean = FlowerLocationBean(0f, 0f)
        //减去自身宽高的一半，使礼物中心落在目标点
        val endX = locationX - ResourceUtils.getDimensionPixelSize(R.dimen.dp39)
        val endY = locationY - ResourceUtils.getDimensionPixelSize(R.dimen.dp39)


        animator.removeAllUpdateListeners()
        animator.removeAllListeners()

        animator.duration = 500
        animator.startDelay = 300L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startFadeOut(animator, flowerGift, queueIndex)
            }

            // The distance is measured when the animation starts, from the icon's on-screen
            // position with scale reset to 1. For example, endX 500 and a left edge at 200 give
            // moveX 300.
            override fun onAnimationStart(animation: Animator) {
                flowerGift.scaleX = 1f
                flowerGift.scaleY = 1f
                val array = IntArray(2)
                flowerGift.getLocationOnScreen(array)
                bean.moveX = (endX - array[0]).toFloat()
                bean.moveY = (endY - array[1]).toFloat()
            }
        })

        animator.addUpdateListener { animation ->
            continueMoveGift(animation, flowerGift, bean)
        }
        animator.start()
    }

    /**
     * Reuses the slot's animator, except on API 23 or lower and on one device model, where a new
     * one replaces it. index must not exceed the pool size; an index equal to the size appends a
     * new slot.
     */
    fun obtainAnimator(index: Int): ValueAnimator {
        if (index >= animatorQueue.size) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animatorQueue.add(FlowerAnimatorQueueBean(animator, false))
        } else if (Build.VERSION.SDK_INT <= 23) {
            val bean = animatorQueue[index]
            val animator = ValueAnimator.ofFloat(0f, 1f)
            bean.animator = animator
        } else if (Build.MODEL == "OPPO A73"){
            val bean = animatorQueue[index]
            val animator = ValueAnimator.ofFloat(0f, 1f)
            bean.animator = animator
        }
        // The slot is marked busy here, not in findAvailableSlot.
        animatorQueue[index].isFree = false
        val animator = animatorQueue[index].animator
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        return animator
    }


    /**
     * Returns the first free slot, otherwise the next new index if the pool is below the cap,
     * otherwise -1 after queuing the request. For example, with a cap of 2 and both slots busy, it
     * returns -1 and the gift waits.
     */
    fun findAvailableSlot(uid: Long, giftItem: GiftItem, locationX: Int, locationY: Int): Int {
        var findIndex = -1
        for (index in animatorQueue.indices) {
            if (animatorQueue[index].isFree) {
                findIndex = index
                break
            }
        }

        if (findIndex == -1 && animatorQueue.size < getMaxConcurrentAnimators()) {
            findIndex = animatorQueue.size
        }

        if (findIndex == -1) {
            //加入执行队列
            waitQueue.offer(WaitQueueBean(uid, giftItem, locationX, locationY))
        }

        return findIndex
    }

    fun clear() {
        cancelAll()
        // Dropping the pool means the next gifts create fresh animators.
        animatorQueue.clear()
    }

    /**
     * 取消所有动画
     */
    fun cancelAll() {
        // Listeners are removed before cancel so that the end callback fired by cancel cannot
        // start the next phase or release the slot.
        animatorQueue.forEach {
            it.animator.removeAllUpdateListeners()
            it.animator.removeAllListeners()
            it.animator.cancel()
            it.isFree = true
        }
        waitQueue.clear()
    }

    fun playGift(uid: Long, giftItem: GiftItem, locationX: Int, locationY: Int) {
        if (!isLinkModeActive()) {
            return
        }
        // (0, 0) is treated as having no target, and the gift is neither played nor queued.
        if (locationX == 0 && locationY == 0) {
            return
        }
        val queueIndex = findAvailableSlot(uid, giftItem, locationX, locationY)
        if (locationX != 0 && queueIndex != -1) {
            // If the icon cannot be created, every running and waiting gift is discarded.
            val giftView: ImageView = createGiftView(giftItem) ?: kotlin.run {
                cancelAll()
                return
            }
            val animator = obtainAnimator(queueIndex)


            // First phase: 500ms with no delay, fading in while scaling from 0 to 2.
            animator.duration = 500L
            animator.startDelay = 0L


            //渐显并放大
            animator.addUpdateListener { animation ->
                updateScaleAlpha(giftView, animation)
            }

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    moveGift(animator, giftView, locationX, locationY, queueIndex)
                }
            })
            animator.start()
        }

    }

    /**
     * Listeners are cleared before cancel for the same reason as in cancelAll; returns the oldest
     * waiting request, or null when none is waiting.
     */
    fun releaseSlot(index: Int): TeamPkGiftAnimalHelper.WaitQueueBean? {
        animatorQueue[index].isFree = true
        animatorQueue[index].animator.removeAllUpdateListeners()
        animatorQueue[index].animator.removeAllListeners()
        animatorQueue[index].animator.cancel()
        return waitQueue.poll()
    }


    companion object {

        /**
         * A fraction of 0.5 gives alpha 0.5 and scale 1.
         */
        private fun updateScaleAlpha(it: ImageView, animation: ValueAnimator) {
            val value = animation.animatedFraction
            it.alpha = value
            it.scaleX = 2 * value
            it.scaleY = 2 * value
        }

        private fun updateFadeAlpha(it: ImageView, animation: ValueAnimator) {
            it.alpha = 1 - animation.animatedFraction
        }

        /**
         * The scale shrinks from 2 to 0.7 during the flight; at a fraction of 0.5 the scale is
         * 1.35 and the icon has moved half of moveX and moveY.
         */
        private fun continueMoveGift(animation: ValueAnimator, flowerGift: ImageView, bean: FlowerLocationBean) {
            val faction = animation.animatedFraction
            //放大控制
            val scale = (2 - faction * 1.3).toFloat()
            flowerGift.scaleX = scale
            flowerGift.scaleY = scale
            //x,y轴上的常规位移
            flowerGift.translationX = bean.moveX!! * faction
            flowerGift.translationY = bean.moveY!! * faction
        }
    }
}
