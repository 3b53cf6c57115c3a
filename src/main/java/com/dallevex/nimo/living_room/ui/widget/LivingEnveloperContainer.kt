/*
 * Overlays a live room with a red envelope popup and a strip of scrolling award notices, and
 * builds its children only on first use. addBarrage and showEnvelopeCover each create the mask,
 * guideline, scroll container and envelope views when the guideline is not yet attached, then
 * attach the child they need. The scroll container hangs below the guideline, whose height
 * fraction follows the landscape flag. addEnvelopeData records the current item and arms a
 * main-thread timer that runs reset. showEnvelopeCover binds that item to the envelope view and
 * routes its open and result callbacks to the listener given to setClickListener. All public
 * methods share the landscape flag, the current item and the pending reset, and they touch views,
 * so they belong on the main thread.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.dallevex.nimo.EnveloperBean
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice

class LivingEnveloperContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "LivingEnveloperContainer"
    }

    /**
     * Picks the Lottie asset folder when the envelope views are built, and is passed unchanged to
     * the envelope view and the listener callbacks.
     */
    enum class Type {
        NORMAL,
        FANS
    }

    private var lottieView: PathLottieView? = null
    private var envelopeView: EnvelopeView? = null
    /** 滚动容器 */
    private var scrollContainer: LivingScrollContainer? = null
    /** 背景遮罩*/
    private var maskView: View? = null
    private var guideline: Guideline? = null

    /** 是否横屏 */
    private var landscape: Boolean = false

    /**
     * The container hands its own implementation of this to the envelope view; it handles
     * onDismiss itself by hiding and forwards only onOpen and onResult to the listener stored
     * here.
     */
    interface IOnClickListener {
        fun onDismiss(type: Type, data: EnveloperBean?)

        fun onOpen(type: Type, data: EnveloperBean?)

        fun onResult(type: Type, data: EnveloperBean?)
    }

    private var clickListener: IOnClickListener? = null


    /**
     * The create methods fill these before the matching add methods read them; calling an add
     * method first throws because the lateinit field is still unset.
     */
    private lateinit var guideLineParams: LayoutParams
    private lateinit var scrollContainerParams: LayoutParams
    private lateinit var envelopeLayoutParams: LayoutParams
    private lateinit var lottieParams: LayoutParams

    /**
     * Taken from the item in addEnvelopeData and cleared by reset; otherwise addBarrage only
     * writes it to the log.
     */
    private var currentUniqueId: String? = null

    // 横竖屏底部比例，显示的比例不一样
    private var guidePercent: Float = 0.21f
    /**
     * Only createEnvelopeView reads this, so a type set later by addEnvelopeData does not change
     * views that are already built.
     */
    private var envelopeType = Type.NORMAL
    private var currentGiftItem: EnveloperBean? = null

    // 默认显示48s
    private var showTime = 48

    /**
     * Main-thread handler for hideRunnable; reset and detaching from the window drop its
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val hideRunnable = Runnable {
        reset()
    }

    /**
     * Adds the animation first so the envelope view, added after it, draws on top of it.
     */
    private fun addEnvelopeViews() {
        addView(lottieView, lottieParams)
        addView(envelopeView, envelopeLayoutParams)
    }

    private fun addGuideline() {
        addView(guideline, guideLineParams)
    }

    private fun addScrollContainer() {
        addView(scrollContainer, scrollContainerParams)
    }

    private fun createEnvelopeView() {
        envelopeView = EnvelopeView(context)
            .apply {
                id = View.generateViewId()
            }
        // Takes the container's current pixel size; before the first layout both are 0, which
        // ConstraintLayout treats as match-constraints, so the envelope then stretches between the
        // four parent edges.
        envelopeLayoutParams = LayoutParams(width, height).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        lottieView = PathLottieView(context)
            .apply {
                id = View.generateViewId()
            }
        // The asset set is chosen once, here; a new type only takes effect if the envelope views
        // are created again.
        if (envelopeType == Type.FANS) {
            lottieView?.setAnimation("anim/fans_envelope/data.json")
            lottieView?.setImageAssetsFolder("anim/fans_envelope/images/")
        } else {
            lottieView?.setAnimation("anim/normal_envelope/data.json")
            lottieView?.setImageAssetsFolder("anim/normal_envelope/images/")
        }
        lottieView?.loop(false)
        lottieView?.scaleType = ImageView.ScaleType.CENTER_CROP

        // A zero size with all four edges tied to the parent makes the animation fill the
        // container.
        lottieParams = LayoutParams(0, 0).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
    }

    private fun createGuideline() {
        guideline = Guideline(context)
                .apply {
                    id = View.generateViewId()
                }
        guideLineParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            orientation = LayoutParams.HORIZONTAL
            // Copies the field that updateGuidePercent sets just before this in createMaskView, so
            // a new guideline starts at the fraction for the current orientation.
            guidePercent = this@LivingEnveloperContainer.guidePercent
        }
    }


    private fun createScrollContainer() {
        scrollContainer = LivingScrollContainer(context)
            .apply {
                id = View.generateViewId()
            }
        scrollContainerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Needs createGuideline to have run first, because the guideline id anchors the top of
            // the strip; with a null guideline the !! throws.
            topToBottom = guideline!!.id
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
    }


    /**
     * Attaches only the mask, added first so it sits beneath later children, and creates fresh
     * guideline, scroll container and envelope views that the callers attach themselves.
     */
    private fun createMaskView() {
        maskView = FrameLayout(context)
            .apply {
                id = View.generateViewId()
            }
        maskView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        maskView?.setBackgroundColor(
            ResourceUtils.getColor2(R.color.black_transparency_60_percent)
        )
        maskView?.setOnClickListener {
            onMaskClicked(it)
        }
        addView(maskView)
        // Starts hidden; showEnvelopeCover makes it visible, and hideEnvelope or reset hide it
        // again.
        maskView?.visibility = View.GONE

        updateGuidePercent()

        createGuideline()
        createScrollContainer()
        createEnvelopeView()
    }


    /**
     * Landscape puts the guideline at 37.6% of the height and portrait at 21%. An attached
     * guideline has its params rewritten and reassigned so it lays out again, while a detached one
     * leaves the value in the field for createGuideline.
     */
    private fun updateGuidePercent() {
        guidePercent = if (landscape) {
            0.376f
        } else {
            0.21f
        }
        guideline?.let {
            if (it.parent != null) {
                guideLineParams = it.layoutParams as LayoutParams
                guideLineParams.guidePercent = guidePercent
                it.layoutParams = guideLineParams
            }
        }
    }


    private fun onMaskClicked(view: View) {
    }


    /**
     * 播放弹幕
     * @param isLand 是否横屏
     */
    fun addBarrage(isLand: Boolean, giftRedBagAwardNotice: GiftRedBagAwardNotice) {
        LogUtil.info(
            TAG,
            "addBarrage, uniqueId is not same, notice uniqueId : " +
                    "${giftRedBagAwardNotice.uniqueId}, currentUniqueId: $currentUniqueId"
        )
        // An orientation change moves the guideline before the notice is queued.
        if (landscape != isLand) {
            LogUtil.info(TAG,"updateGuideHeightPercent")
            landscape = isLand
            updateGuidePercent()
        }
        // A guideline with no parent means nothing has been built yet, so the whole child set is
        // created.
        if (guideline?.parent == null) {
            createMaskView()
            addGuideline()
        }
        // Covers a strip that exists but was never attached, as after showEnvelopeCover built the
        // children.
        if (scrollContainer?.parent == null) {
            if (scrollContainer == null) {
                createScrollContainer()
            }
            addScrollContainer()
        }
        // Passes the orientation along so the strip can recompute its timing.
        scrollContainer?.addData(isLand, giftRedBagAwardNotice)
    }

    /**
     * 播放红包动画
     */
    fun addEnvelopeData(isLand: Boolean, type: Type, nowGiftItem: EnveloperBean) {
        LogUtil.info(
            TAG,
            "addEnvelopeData, " +
                    " currentIndex: ${nowGiftItem.currentIndex} ;" +
                    "uniqueId: ${nowGiftItem.uniqueId}"
        )
        // Only records state and arms the timer; nothing appears until showEnvelopeCover runs.
        currentGiftItem = nowGiftItem
        landscape = isLand
        envelopeType = type
        currentUniqueId = nowGiftItem.uniqueId
        // Adds 30 seconds to the item's show time; for example, 18 becomes 48, which is posted as
        // 48000 ms.
        showTime = nowGiftItem.showTime + 30
        // 移除并添加延时关闭
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, showTime * 1000L)
    }

    /**
     * 显示红包动画
     * @param type 红包类型
     */
    fun showEnvelopeCover(type: Type, nowGiftItem: EnveloperBean) {

        LogUtil.info(
            TAG,
            "showEnvelopeCover, " +
                    " currentIndex: ${nowGiftItem.currentIndex} ;" +
                    "uniqueId: ${nowGiftItem.uniqueId}"
        )
        currentGiftItem = nowGiftItem
        if (guideline?.parent == null) {
            createMaskView()
            addGuideline()
        }
        if (envelopeView?.parent == null) {
            if (envelopeView == null) {
                createEnvelopeView()
            }
            addEnvelopeViews()
        }
        // Uses the landscape flag last set by addBarrage, addEnvelopeData or updateLandscape.
        envelopeView?.setData(
            landscape,
            type,
            nowGiftItem,
            object : IOnClickListener {
                override fun onDismiss(type: Type, data: EnveloperBean?) {
                    hideEnvelope()
                }

                // Tells the listener first, then starts the one-shot Lottie animation behind the
                // envelope.
                override fun onOpen(type: Type, data: EnveloperBean?) {
                    clickListener?.onOpen(type, data)
                    lottieView?.playAnimation()
                }

                override fun onResult(type: Type, data: EnveloperBean?) {
                    clickListener?.onResult(type, data)
                }

            })
        maskView?.visibility = View.VISIBLE
        envelopeView?.hide()
    }

    /**
     * 隐藏红包动画
     */
    fun hideEnvelope() {
        // Leaves the scroll strip and any pending reset untouched.
        envelopeView?.visibility = View.GONE
        maskView?.visibility = View.GONE
    }

    /**
     * 重置动画控件，不播放
     */
    fun reset() {
        // Unlike hideEnvelope, this also empties the notice strip and cancels the auto-close
        // timer, so an armed timer does not run again.
        maskView?.visibility = View.GONE
        envelopeView?.visibility = View.GONE
        scrollContainer?.clear()
        currentUniqueId=""
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * 处理口令抽奖结果
     */
    fun handleLotteryResult(type: Type, nowGiftItem: EnveloperBean) {
        nowGiftItem.apply {
            // Codes 0 and 4400 both go on to show the result. Any other code, or a missing
            // response (which makes both comparisons true), shows the error text and closes the
            // envelope.
            if (lotteryGiftRedBagRsp?.code != 0 && lotteryGiftRedBagRsp?.code != 4400) {
                ToastUtil.showShortText(lotteryGiftRedBagRsp?.errMsg)
                hideEnvelope()
                // Leaves only the apply block, which here is the whole method body.
                return@apply
            }
            envelopeView?.showResult(type, nowGiftItem)
        }
    }


    /**
     * 更新横竖屏状态，会停止滚动
     */
    fun updateLandscape(island: Boolean) {
        if (landscape != island) {
            LogUtil.info(TAG,"updateGuideHeightPercent")
            landscape = island
            updateGuidePercent()
        }
        // Landscape always closes the envelope, even when the orientation did not change.
        if (landscape) {
            hideEnvelope()
        }
        // Stops the running notice animations in every case; queued notices keep polling.
        scrollContainer?.cancelAnimations()
    }

    fun setClickListener(listener: IOnClickListener) {
        this.clickListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending auto-close, so a container detached before the timer fires is not
        // reset by it.
        handler.removeCallbacksAndMessages(null)
    }
}
