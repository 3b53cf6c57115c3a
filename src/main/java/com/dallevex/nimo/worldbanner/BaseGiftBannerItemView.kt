/*
 * Base for a world gift banner item that inflates a layout chosen by the subclass, loads the digit
 * icon resource ids and drives the banner's slide-in, hold and slide-out. A subclass implements
 * bindEvent, fills the text and lottie views, calls startBannerAnimation to build the sequence,
 * and then starts it through getAnimatorSet. When the slide-out ends or is cancelled, the
 * animators are released and the PlayEndListener is told. roomType and landscape are stored but
 * never read here.
 */
package com.dallevex.nimo.worldbanner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimogameassist.view.MarqueeTextView
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil

abstract class BaseGiftBannerItemView(
    parent: ViewGroup,
    private val roomType: Int,
    private val landscape: Boolean,
    private val listener: PlayEndListener?,
    private val roleAdapter: IWorldBannerRoleAdapter?
) {
    private val context = parent.context
    private val iconSize = DensityUtil.dip2px(context, 14f)
    /**
     * Index n holds the icon resource id for digit n, in the order of the typed array. The list
     * stays empty if the array has no entries.
     */
    private val sendCountIconIds: MutableList<Int> = ArrayList()
    private var rootView: ViewGroup? = null
    private var lottieView: PathLottieView? = null
    private var infoTextView: MarqueeTextView? = null
    private var enterAnimator: ValueAnimator? = null
    private var exitAnimator: ValueAnimator? = null
    private var displayAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null

    init {
        val iconTypedArray = context.resources.obtainTypedArray(R.array.nm_gift_send_count_icon)
        if (iconTypedArray.length() > 0) {
            sendCountIconIds.clear()
            for (i in 0 until iconTypedArray.length()) {
                sendCountIconIds.add(iconTypedArray.getResourceId(i, 0))
            }
        }
        iconTypedArray.recycle()

        // The view is inflated without being attached to parent, so the owner must add
        // getRootView() to a container itself.
        rootView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false) as ViewGroup
        lottieView = rootView?.findViewById(R.id.world_lottie_view)
        infoTextView = rootView?.findViewById(R.id.tv_world_info)
        CommonUtil.applyLayoutDirection(rootView, true)
        CommonUtil.applyRtlRotation(lottieView)
    }

    abstract fun getLayoutResId(): Int
    abstract fun bindEvent(event: WorldGiftBannerEvent)

    /**
     * Only builds the three animators and the AnimatorSet; nothing runs until the set is started.
     * Each call overwrites the fields holding the previous animators. Example: a 120 ms slide from
     * enterFromX to bannerX, a 5000 ms hold, then a 120 ms slide to exitToX, about 5.24 s in all.
     */
    protected fun startBannerAnimation(bannerX: Float, enterFromX: Float, exitToX: Float) {
        enterAnimator = ValueAnimator.ofFloat(enterFromX, bannerX).apply { duration = 120 }
        // Its values are never read; it only fills the 5000 ms hold between the two slides.
        displayAnimator = ValueAnimator.ofInt(0, 100).apply { duration = 5000 }
        exitAnimator = ValueAnimator.ofFloat(bannerX, exitToX).apply { duration = 120 }

        enterAnimator!!.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            rootView?.translationX = value
        }
        enterAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                rootView?.visibility = View.VISIBLE
            }
        })
        exitAnimator!!.addUpdateListener { animation: ValueAnimator ->
            rootView?.translationX = animation.animatedValue as Float
        }
        exitAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Finishing and cancelling both release the animators and notify the listener, so the
            // owner gets onPlayEnd either way.
            override fun onAnimationEnd(animation: Animator) {
                releaseAnimators()
                listener?.onPlayEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                releaseAnimators()
                listener?.onPlayEnd()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet = AnimatorSet()
        // Chains enter, then display, then exit, so the three run strictly one after another.
        animatorSet!!.play(enterAnimator).before(displayAnimator)
        animatorSet!!.play(displayAnimator).before(exitAnimator)
    }

    /**
     * Listeners are removed before cancel() and end(). Because of this, calling it from outside
     * fires neither the exit's end callback nor its cancel callback, and onPlayEnd is not called.
     * The display animator is only detached, and the lottie view loses its background, its running
     * animation and its listeners.
     */
    fun releaseAnimators() {
        enterAnimator?.run { removeAllUpdateListeners(); removeAllListeners(); cancel(); end(); enterAnimator = null }
        exitAnimator?.run { removeAllUpdateListeners(); removeAllListeners(); cancel(); end(); exitAnimator = null }
        displayAnimator?.run { removeAllListeners(); removeAllUpdateListeners(); displayAnimator = null }
        lottieView?.run { setBackgroundResource(0); cancelAnimation(); removeAllAnimatorListeners() }
    }

    protected fun getContext(): Context = context
    protected fun getIconSize(): Int = iconSize
    fun getRootView(): ViewGroup? = rootView
    fun setRootView(rootView: ViewGroup?) { this.rootView = rootView }
    protected fun getAnimatorSet(): AnimatorSet? = animatorSet
    protected fun getLottieView(): PathLottieView? = lottieView
    protected fun getInfoTextView(): MarqueeTextView? = infoTextView
    protected fun getSendCountIconIds(): MutableList<Int> = sendCountIconIds
    protected fun getPlayEndListener(): PlayEndListener? = listener
    protected fun getRoleAdapter(): IWorldBannerRoleAdapter? = roleAdapter

    interface PlayEndListener {
        fun onPlayEnd()
    }

    companion object
}
