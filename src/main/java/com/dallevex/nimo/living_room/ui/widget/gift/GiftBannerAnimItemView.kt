/*
 * Drives one gift banner row in a live room. It inflates the banner layout, binds a
 * PublicGiftBannerEvent's sender, gift text, icon, background and digit images, and plays a
 * slide-in, hold and slide-out sequence. showBanner builds an AnimatorSet that runs
 * fadeInAnimator, then mainAnimator for the display time, then fadeOutAnimator; when the slide-out
 * ends normally the bookkeeping is reset and GiftAnimCallback.onFinished is called. showGiftEvent
 * refreshes a banner already on screen by restarting the hold phase and pulsing the combo count,
 * while effect levels of 2 and up add a fire ring that a delayed Runnable hides again. All timers
 * share one main-thread Handler, and the three ValueAnimators are reused across banners, so their
 * listeners are stripped and re-added on every show.
 */
package com.dallevex.nimo.living_room.ui.widget.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.calnorel.wup.nimobase.GiftItem
import com.dallevex.nimo.event.PublicGiftBannerEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil
import com.dallevex.nimo.livingroom.utils.StringUtil
import com.dallevex.nimo.utils.AnimatorUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

/**
 * Wraps an inflated row rather than being a View itself. bannerView is inflated with attachToRoot
 * false, so viewGroup only supplies the context and layout params, and the owner must add
 * bannerView to a parent. callback may be null, and then finishing is silent.
 */
class GiftBannerAnimItemView(viewGroup: ViewGroup, private val callback: GiftAnimCallback?) {

    companion object {
        /**
         * Start and end values of the three ValueAnimators; the slide listeners read animatedValue
         * as a fraction in this range.
         */
        private const val VALUE_MIN = 0f
        private const val VALUE_MAX = 1f

        // 入场动画
        private const val FADE_IN_DURATION_MS = 250L


        // 出场
        private const val FADE_OUT_DURATION_MS = 200L

        // 持续动画
        private const val MIN_DISPLAY_DURATION_MS = 2500L
        /**
         * Effect level from which the fire ring appears and the display is stretched to
         * LONG_DISPLAY_DURATION_MS; level 3 and above (BIG_FIRE_LEVEL) gets the larger ring.
         */
        private const val FIRE_MIN_LEVEL = 2
        private const val BIG_FIRE_LEVEL = 3
        /**
         * Int rather than Long, so each use converts with toLong(); it is both the minimum display
         * time for fire-level events and the delay before the fire is hidden.
         */
        private const val LONG_DISPLAY_DURATION_MS = 6000

        // 燃烧光环
        private const val BIG_FIRE_WIDTH_DP =
                100 // Do not specify fire height, it will be scaled to keep ratio

        // 连击以及燃烧
        private const val COMBO_SCALE_DURATION_MS = 250

        /**
         * Evaluates to 125 ms, half of COMBO_SCALE_DURATION_MS.
         */
        private const val DEFAULT_FIRE_DELAY_MS = COMBO_SCALE_DURATION_MS / 2

        /**
         * Delay before dismissRunnable re-shows the banner after dismissEvent.
         */
        private const val HIDE_DELAY_MS = 200

        /**
         * Total time budget for a stepped combo count-up; animateComboRange divides it by the
         * target count, so a target of 6 gives 123 ms per step by integer division.
         */
        private const val COMBO_STEP_TOTAL_MS = 738L
    }


    //绑定状态
    @Volatile
    var isBannerBound = false
    /**
     * 礼物ID
     */
    var giftId = 0
    /**
     * userId, comboNumber and giftCount, like giftId, mirror the last event passed to
     * applyEventState; resetState returns them to 0, 1 and 1.
     */
    var userId = 0L
    var comboNumber = 1
    var giftCount = 1
    /**
     * Set and cleared only by the fade-in and fade-out listeners; isSliding() reports either flag.
     */
    var isSlidingIn = false
    var isSlidingOut = false
    /**
     * Set by dismissEvent and cleared when dismissRunnable runs or fade-in ends; resetState does
     * not touch it.
     */
    var isHiding = false
    private var currentEvent: PublicGiftBannerEvent? = null
    /**
     * Cached from GiftBannerHelper in applyEventState; getDisplayPriority ranks such senders above
     * every effect level.
     */
    private var isFlaggedUser = false
    private var effectLevel = 0
    /**
     * True only while showBanner cancels the previous AnimatorSet, so fade-out listeners that fire
     * during that cancel skip resetState and the finish callback.
     */
    private var isReplacingBanner = false

    private var context: Context? = viewGroup.context

    /**
     * 燃烧
     */
    private var fireDrawable: AnimationDrawable? = null

    /**
     * Rebuilt on every showBanner; holds the fade-in, hold and fade-out chain and is also seeked
     * by syncComboAnimatorTime.
     */
    private var comboAnimatorSet: AnimatorSet? = null

    /**
     * The fire-hide, fire-start and dismiss Runnables are all posted here, and release removes
     * every one of them at once.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Bounded to 100 entries; showGiftEvent empties it whenever a fire-level event arrives.
     */
    private val pendingEvents: Queue<PublicGiftBannerEvent> = LinkedBlockingQueue(100)
    /**
     * Inflated row that the owner places in its container; every view field below is looked up
     * inside it.
     */
    val bannerView: View
    private val senderText: TextView
    private val backgroundImage: ImageView
    private val giftCountWrap: LinearLayout
    private val comboContainer: RelativeLayout
    private val giftComboWrap: LinearLayout
    private val fortuneDiamText: TextView
    private val comboFireImage: ImageView
    private val avatarImage: ImageView
    private val fortuneAnimView: NiMoAnimationView
    private val giftInfoText: TextView
    private val giftIconView: PathLottieView
    private val giftCountDigit0: ImageView
    private val giftCountDigit1: ImageView
    private val giftCountDigit2: ImageView
    private val giftCountDigit3: ImageView
    private val comboDigit0: ImageView
    private val comboDigit1: ImageView
    private val comboDigit2: ImageView
    private val comboDigit3: ImageView

    private var isRtl = false

    /**
     * Runs before the animator properties below are initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order; it may only touch views and context.
     */
    init {
        bannerView =
                LayoutInflater.from(context)
                        .inflate(
                                R.layout.nm_room_gift_banner_item,
                                viewGroup,
                                false
                        )
        // GiftBannerHelper is initialised with this row's context before any of its lookups are
        // used.
        GiftBannerHelper.init(
                context
        )

        bannerView.apply {
            senderText = findViewById(R.id.tv_sender)
            Log.d("dq-gift-k", "it=$this,tvSender=$senderText")
            backgroundImage = findViewById(R.id.gift_view_background)
            giftCountWrap = findViewById(R.id.wrap_gift_count)
            comboContainer = findViewById(R.id.wrap_combo_container)
            giftComboWrap = findViewById(R.id.wrap_gift_combo)
            fortuneDiamText = findViewById(R.id.txt_fortune_diam_num)
            comboFireImage = findViewById(R.id.iv_combo_fire)
            avatarImage = findViewById(R.id.iv_avatar)
            fortuneAnimView = findViewById(R.id.nav_fortune)
            giftInfoText = findViewById(R.id.tv_gift_info)
            giftIconView = findViewById(R.id.iv_gift_icon)
            giftCountDigit0 = findViewById(R.id.iv_gift_count_num0)
            giftCountDigit1 = findViewById(R.id.iv_gift_count_num1)
            giftCountDigit2 = findViewById(R.id.iv_gift_count_num2)
            giftCountDigit3 = findViewById(R.id.iv_gift_count_num3)
            comboDigit0 = findViewById(R.id.iv_gift_combo0)
            comboDigit1 = findViewById(R.id.iv_gift_combo1)
            comboDigit2 = findViewById(R.id.iv_gift_combo2)
            comboDigit3 = findViewById(R.id.iv_gift_combo3)
        }


        // Under a right-to-left layout the background is turned 180 degrees and both slide
        // listeners negate their offset, so the banner enters and leaves from the mirrored side.
        isRtl = CommonUtil.isLayoutRtl(context)

        if (isRtl) {
            backgroundImage.rotation = 180f
        }
        // Auto play is off, so the icon animation starts only when updateBannerContent calls
        // playFromFile.
        giftIconView.autoPlay = false

    }

    // 动画
    private val fadeInAnimator: ValueAnimator =
            ValueAnimator.ofFloat(VALUE_MIN, VALUE_MAX)
                    .apply {
                        // Slide-in length; the fade-in update listener maps its fraction to a
                        // translation from one screen width to 0.
                        duration = FADE_IN_DURATION_MS
                        interpolator = AccelerateDecelerateInterpolator()
                    }


    /**
     * Hold phase between slide-in and slide-out; showBanner, setMainDuration and dismissEvent
     * rewrite its duration for each event.
     */
    private val mainAnimator: ValueAnimator =
            ValueAnimator.ofFloat(VALUE_MIN, VALUE_MAX)
                    .apply {
                        duration = MIN_DISPLAY_DURATION_MS
                    }

    /**
     * Slide-out length; its end listener is where a normally finished banner resets and notifies
     * callback.
     */
    private val fadeOutAnimator: ValueAnimator =
            ValueAnimator.ofFloat(VALUE_MIN, VALUE_MAX)
                    .apply {
                        duration = FADE_OUT_DURATION_MS
                        interpolator = AccelerateInterpolator()
                    }

    // 状态
    var isReady = false

    /**
     * Must stay after the three animator properties, because bindListeners attaches listeners to
     * them and an earlier call would reach them before they are assigned.
     */
    init {
        resetState()
        isReady = true
        bindListeners()
    }

    /**
     * Implemented by the owner to learn that a banner has slid out normally; it is not called on
     * cancel or release.
     */
    interface GiftAnimCallback {
        fun onFinished()
    }




    /**
     * Non-positive durations fall back to MIN_DISPLAY_DURATION_MS. Resetting currentPlayTime
     * restarts the hold phase from its beginning, so a new event gives a full new hold instead of
     * adding to the elapsed part.
     */
    private fun setMainDuration(duration: Long) {
        var duration = duration
        if (duration <= 0) {
            duration = MIN_DISPLAY_DURATION_MS
        }
        mainAnimator.duration = duration
        mainAnimator.currentPlayTime = 0
    }

    /**
     * AnimatorSet.setCurrentPlayTime exists only from API 26, hence the version check. Seeking the
     * running set to FADE_IN_DURATION_MS places it just after the slide-in, so the banner stays in
     * place while the hold restarts. On older devices only mainAnimator is rewound.
     */
    private fun syncComboAnimatorTime(duration: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && duration > 0 && comboAnimatorSet != null && comboAnimatorSet!!.isStarted) {
            comboAnimatorSet?.currentPlayTime = FADE_IN_DURATION_MS
        }
    }

    fun isSliding(): Boolean {
        return isSlidingIn || isSlidingOut
    }


    /**
     * Refreshes a banner that is already showing. Example: stored effectLevel 1, event level 2 and
     * durationMs 3000 give a combo count-up, the small fire, an emptied pendingEvents queue and a
     * 6000 ms hold. Unlike showBanner, it enforces MIN_DISPLAY_DURATION_MS only through
     * setMainDuration's fallback for non-positive values.
     */
    fun showGiftEvent(giftBannerEvent: PublicGiftBannerEvent?) {
        if (giftBannerEvent == null) {
            return
        }
        val event = giftBannerEvent
        // 效果等级提升时播放连击动画
        val isNeedCombo = event.effectLevel - effectLevel >= 1
        val isShowFireAnimation = event.effectLevel >= FIRE_MIN_LEVEL
        LogUtil.log(
                "dq-gift",
                "isShowFireAnimation=" + isShowFireAnimation + ", event.effectLevel=" + event.effectLevel
        )
        var duration = event.durationMs
        //更新Event状态
        applyEventState(event)
        // Event state is already applied when propsItem is null, but nothing is redrawn or
        // re-timed in that case.
        val item: GiftItem = event.propsItem ?: return
        bindGiftText(event, item)
        // 礼物背景
        loadBackground(event)
        // 燃烧动画
        if (isShowFireAnimation) {
            // 保证最低时长
            if (duration < LONG_DISPLAY_DURATION_MS) {
                duration = LONG_DISPLAY_DURATION_MS.toLong()
            }
            pendingEvents.clear()
            showFireForLevel(event.effectLevel)
        }

        if (isNeedCombo) {
            animateComboFromEvent(event)
        }

        // 更新展示动画的时长，并同步动画进度
        applyMainDuration(duration)

        // Each call ends with one 675 ms pulse of the current comboNumber, started at once
        // alongside any count-up begun above.
        startComboScaleNormalAnimator()
    }

    /**
     * With extraFlag 1 the text is giftInfo followed by a gift icon and " X" plus the count;
     * otherwise it is giftInfo plus a name passed through StringUtil.truncate with limit 5.
     */
    private fun bindGiftText(
            event: PublicGiftBannerEvent,
            item: GiftItem
    ) {
        val giftInfo = ResourceUtils.getString(com.dallevex.nimo.R.string.gift_effect_public_send)
        if (event.extraFlag == 1) {

            val style = SpannableStringBuilder(giftInfo)
            // The icon bitmap comes from the effect resource cache and falls back to the bundled
            // default when missing or already recycled, so a recycled bitmap is not drawn.
            var drawable: Bitmap? = item.tGiftResource?.let { GiftEffectResourceMgr.getInstance().getBitmap(it.sIcon) }
            if (drawable == null || drawable.isRecycled) {
                drawable = BitmapFactory.decodeResource(
                        context?.resources,
                        com.dallevex.nimo.R.drawable.ic_public_banner_default
                )
            }
            // Target size is the dp12 dimension in pixels, or 0 when context is null.
            val dimension = context?.resources?.getDimension(com.dallevex.nimo.R.dimen.dp12)?.toInt() ?: 0
            drawable = BitmapUtils.scaleBitmap(drawable, dimension)
            //换成ImageSpan
            val iconSpan =
                    VerticalImageSpan(NiMoApplication.getContext(), drawable, true)
            // The appended "0" is only a placeholder character, and the span set on the last
            // character draws the icon in its place. For a count of 3 the text reads giftInfo, a
            // space, the icon, then " X3".
            style.append(" 0")
            style.setSpan(iconSpan, style.length - 1, style.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            style.append(" X" + event.count)
            giftInfoText.text = style
        } else {
            val manager = LivingRoomManager.getInstance()
            // Room type 3 with a non-empty jumpUrl shows that URL, truncated, in place of the gift
            // name.
            if (manager.getRoomType() == 3 && !TextUtils.isEmpty(event.jumpUrl)) {
                giftInfoText.text =
                        "$giftInfo ${StringUtil.truncate(
                                event.jumpUrl,
                                5
                        )}"
            } else {
                giftInfoText.text =
                        "$giftInfo ${StringUtil.truncate(item.sGiftName, 5)}"
            }
        }
    }

    /**
     * Order matters: mainAnimator is rewound first, then the running set is seeked past the
     * slide-in.
     */
    private fun applyMainDuration(duration: Long) {
        setMainDuration(duration)
        syncComboAnimatorTime(duration)
    }

    /**
     * Removing any pending comboHideRunnable before posting restarts the 6000 ms countdown, so a
     * stream of fire-level events keeps the fire visible until 6 s after the last one.
     */
    private fun showFireForLevel(level: Int) {
        applyFireLevel(level)
        mainHandler.removeCallbacks(comboHideRunnable)
        mainHandler.postDelayed(comboHideRunnable, LONG_DISPLAY_DURATION_MS.toLong())
    }

    /**
     * This and the two Runnables below are initialised after both init blocks, so init code must
     * not post them.
     */
    private val comboHideRunnable: Runnable = Runnable {
        setFireVisible(false)
        AnimatorUtil.endAnimation(comboFireImage)
    }

    /**
     * Posted when a big fire starts; 750 ms later it swaps the intro list for the looping list on
     * the same ImageView.
     */
    private val fireStartRunnable: Runnable = Runnable {
        comboFireImage.setImageResource(com.dallevex.nimo.R.drawable.nm_room_gift_banner_fire_big_looper_list)
        fireDrawable = comboFireImage.drawable as AnimationDrawable?
        fireDrawable?.start()
    }

    /**
     * Posted by dismissEvent. When it fires, it re-runs showBanner with whatever currentEvent
     * holds at that moment, which starts a fresh slide-in.
     */
    private val dismissRunnable: Runnable = Runnable {
        isHiding = false
        showBanner(currentEvent)
    }

    /**
     * Counts up from effectType to comboScore only when the target is higher and the sender is not
     * flagged; flagged senders keep the static count.
     */
    private fun animateComboFromEvent(event: PublicGiftBannerEvent?) {
        if (event == null) {
            return
        }
        val prevEffect = event.effectType
        val targetCombo = event.comboScore
        if (targetCombo > prevEffect && !GiftBannerHelper.isFlaggedUser(
                        event.senderUid
                )
        ) {
            animateComboRange(prevEffect, targetCombo)
        }
    }

    private fun setFireVisible(visible: Boolean) {
        comboFireImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Stops the previous drawable at its first frame before another list replaces it.
     */
    private fun resetFireDrawable() {
        fireDrawable?.apply {
            selectDrawable(0)
            stop()
        }
    }

    /**
     * Level 3 or higher uses a 100 dp wide ring whose height is the width times a fixed factor
     * (300 px wide gives 228 px tall after toInt truncation), and starts the intro list. Lower
     * levels use a fixed 48 x 40 dp ring with the small list.
     */
    private fun applyFireLevel(level: Int) {
        LogUtil.log("dq-gift", "gift Level=$level")
        setFireVisible(true)
        AnimatorUtil.beginAnimation(comboFireImage)
        resetFireDrawable()
        val layoutParams = comboFireImage.layoutParams as RelativeLayout.LayoutParams
        if (level >= BIG_FIRE_LEVEL) {
            layoutParams.width = DensityUtil.dip2px(
                    context,
                    BIG_FIRE_WIDTH_DP.toFloat()
            )
            layoutParams.height =
                    (layoutParams.width * 0.76296294f).toInt()
            comboFireImage.layoutParams = layoutParams
            comboFireImage.requestLayout()
            comboFireImage.setImageResource(com.dallevex.nimo.R.drawable.nm_room_gift_banner_fire_big_list)
            fireDrawable = comboFireImage.drawable as AnimationDrawable?
            fireDrawable?.start()
            // Cancels an earlier pending swap, so only the latest big fire switches to the loop,
            // 750 ms (three combo scale durations) after this call.
            mainHandler.removeCallbacks(fireStartRunnable)
            mainHandler.postDelayed(
                    fireStartRunnable,
                    (COMBO_SCALE_DURATION_MS * 3).toLong()
            )
        } else {
            layoutParams.width = DensityUtil.dip2px(
                    context,
                    48f
            )
            layoutParams.height = DensityUtil.dip2px(
                    context,
                    40f
            )
            comboFireImage.layoutParams = layoutParams
            comboFireImage.requestLayout()
            comboFireImage.setImageResource(com.dallevex.nimo.R.drawable.nm_room_gift_banner_fire_little_list)
            fireDrawable = comboFireImage.drawable as AnimationDrawable?
            fireDrawable?.start()
        }
    }

    /**
     * Draws first, plays one scale pulse for it, and recurses from the pulse's end listener until
     * last is drawn. Example: first 3, last 6 and comboNumber 6 give 3, 4, 5, 6, each pulse 738 /
     * 6 = 123 ms long. No pulse plays once first passes last or exceeds comboNumber, though first
     * is still drawn before that check.
     */
    private fun animateComboRange(first: Int, last: Int) {
        updateComboCount(first)
        if (first > last || first > comboNumber) {
            return
        }
        startComboScaleAnimator(
                (COMBO_STEP_TOTAL_MS / last),
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (first < last) {
                            animateComboRange(first + 1, last)
                        }
                    }
                }
        )
    }

    /**
     * Draws the stored comboNumber and plays one 675 ms pulse; its listener only delegates to the
     * adapter defaults.
     */
    private fun startComboScaleNormalAnimator() {
        updateComboCount(comboNumber)
        startComboScaleAnimator(
                675L,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                }
        )
    }

    /**
     * Keyframes are fractions of 675 ms: scale 1, up to 1.2 at 100 ms, down to 0.3 at 350 ms, back
     * to 1 at 475 ms, then held. Shorter durations compress them proportionally; at 123 ms the
     * turns land near 18, 64 and 87 ms. Each call builds a new ObjectAnimator on giftComboWrap and
     * does not cancel earlier ones.
     */
    private fun startComboScaleAnimator(
            duration: Long,
            listener: AnimatorListenerAdapter?
    ) {
        val fraction1 = 100 / 675f
        val fraction2 = 350 / 675f
        val fraction3 = 475 / 675f
        val scaleX =
                PropertyValuesHolder.ofKeyframe(
                        View.SCALE_X,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(fraction1, 1.2f),
                        Keyframe.ofFloat(fraction2, 0.3f),
                        Keyframe.ofFloat(fraction3, 1f),
                        Keyframe.ofFloat(1f, 1f)
                )
        val scaleY =
                PropertyValuesHolder.ofKeyframe(
                        View.SCALE_Y,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(fraction1, 1.2f),
                        Keyframe.ofFloat(fraction2, 0.3f),
                        Keyframe.ofFloat(fraction3, 1f),
                        Keyframe.ofFloat(1f, 1f)
                )
        val animator =
                ObjectAnimator.ofPropertyValuesHolder(giftComboWrap, scaleX, scaleY)
        animator.duration = duration
        // Linear, so the keyframe timing above is kept as written.
        animator.interpolator = LinearInterpolator()

        if (listener != null) {
            animator.apply { addListener(listener) }
        }
        animator.start();

    }

    /**
     * Counts of zero or below are drawn as 1.
     */
    private fun updateComboCount(count: Int) {
        var count = count
        if (count <= 0) {
            count = 1
        }

        updateDigitViews(giftComboWrap, true, count)
        updateComboMargin(count)
    }

    /**
     * Shifts the combo block by digit count, in dp: under 10 gives -20, under 100 gives -15, under
     * 1000 gives -5, under 10000 gives 5, and anything larger gives 2. A combo of 57 therefore
     * gets a -15 dp start margin.
     */
    private fun updateComboMargin(count: Int) {
        val value: Int
        if (count < 10) {
            value = -20
        } else if (count < 100) {
            value = -15
        } else if (count < 1000) {
            value = -5
        } else if (count < 10000) {
            value = 5
        } else {
            value = 2
        }
        val layoutParams = comboContainer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart = DensityUtil.dip2px(context, value.toFloat())
        comboContainer.layoutParams = layoutParams
        comboContainer.requestLayout()
    }

    /**
     * Non-positive counts leave the previous digit images on screen.
     */
    private fun updateGiftCountDisplay(count: Int) {
        if (count > 0) {
            updateDigitViews(giftCountWrap, false, count)
        }
    }


    /**
     * Collapses the hold phase to zero length and records event as current. After HIDE_DELAY_MS,
     * dismissRunnable rebuilds the banner from it; a second call within 200 ms replaces the
     * pending post. A null event does nothing.
     */
    fun dismissEvent(event: PublicGiftBannerEvent?) {
        if (event != null) {
            isHiding = true
            mainAnimator.duration = 0
            mainAnimator.currentPlayTime = 0
            applyEventState(event)
            mainHandler.removeCallbacks(dismissRunnable)
            mainHandler.postDelayed(dismissRunnable, HIDE_DELAY_MS.toLong())
        }
    }

    /**
     * 横幅优先级：标记用户最高，否则取效果等级
     */
    fun getDisplayPriority(): Int {
        // After resetState clears currentEvent the priority is 0, even if isFlaggedUser is still
        // set from the last sender.
        if (currentEvent == null) {
            return 0
        }
        return if (isFlaggedUser) 1000 else effectLevel
    }

    /**
     * Starts a banner for event from scratch. It does nothing for a null event, a null context or
     * a destroyed Activity, and a failed bind (no propsItem) resets state and shows nothing. The
     * display time is at least 2500 ms, and at least 6000 ms from effect level 2: durationMs 1000
     * at level 1 gives 2500, and 4000 at level 3 gives 6000.
     */
    fun showBanner(event: PublicGiftBannerEvent?) {
        if (event == null) {
            return
        }
        val context = this.context ?: return
        if (context is Activity && CommonViewUtil.isActivityDestroyed(context)) {
            return
        }
        currentEvent = event

        // updateBannerContent returns true on failure, so the true branch is the error path.
        var duration = if (updateBannerContent(event)) {
            LogUtil.log(
                    "dq-gift",
                    "update gift banner failed $event"
            )
            resetState()
            return
        } else {
            event.durationMs
        }

        // enforce min / long display duration

        if (duration < MIN_DISPLAY_DURATION_MS) {
            duration = MIN_DISPLAY_DURATION_MS
        }

        val isShowFireAnimation = event.effectLevel >= FIRE_MIN_LEVEL
        if (isShowFireAnimation && duration < LONG_DISPLAY_DURATION_MS) {
            duration = LONG_DISPLAY_DURATION_MS.toLong()
        }

        mainAnimator.duration = duration

        // reset previous banner animation
        isReplacingBanner = true
        // The old set gets cancel followed by end, with isReplacingBanner true around both, so a
        // running old fade-out neither resets this row nor reports onFinished.
        comboAnimatorSet?.cancel()
        comboAnimatorSet?.end()
        isReplacingBanner = false

        // Puts the row back at translationX 0 and makes it visible before the new slide-in begins.
        bannerView.clearAnimation()
        resetBannerTranslation()
        setBannerVisible(true)
        comboContainer.visibility = View.VISIBLE

        // Listeners are stripped and re-added on the reused animators so they do not stack up
        // across banners.
        setupAnimatorListeners()
        comboAnimatorSet = AnimatorSet()
        // The set applies its interpolator to its child animations when started, replacing the
        // interpolators set on the individual animators.
        comboAnimatorSet?.interpolator = AccelerateInterpolator()

        // Chain: slide-in for 250 ms, hold for duration, slide-out for 200 ms; the second play()
        // adds fadeOutAnimator after mainAnimator in the same set.
        comboAnimatorSet?.play(fadeInAnimator)?.before(mainAnimator)

        //fadeOutAnimator 在mainAnimator 走完后，立刻执行。
        comboAnimatorSet?.play(mainAnimator)?.before(fadeOutAnimator)
        comboAnimatorSet?.start()

        // 燃烧动画
        if (isShowFireAnimation) {
            showFireForLevel(event.effectLevel)
        }

        // combo
        updateComboCount(event.comboScore)
        // The count-up runs only when effectLevel exceeds event.type by at least 1 and type is
        // positive; otherwise comboScore stays as drawn just above.
        val comboNeeded = event.effectLevel - event.type >= 1
        if (comboNeeded && event.type > 0) {
            animateComboFromEvent(event)
        }
    }

    private fun resetBannerTranslation() {
        // A zero-length animator snaps translationX to 0, undoing any offset left by an
        // interrupted slide.
        val animator = ObjectAnimator.ofFloat(bannerView, View.TRANSLATION_X, 0f, 0f)
        animator.duration = 0L
        animator.start()
        bannerView.clearAnimation()
    }

    fun setBannerVisible(visible: Boolean) {
        bannerView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Hides the row and its fire at once, without touching animators or state.
     */
    fun hideBanner() {
        setBannerVisible(false)
        setFireVisible(false)
    }

    /**
     * Binds every view from event and returns true only when propsItem is null. On success it
     * marks the row bound and tells GiftBannerHelper a banner is loaded.
     */
    private fun updateBannerContent(event: PublicGiftBannerEvent): Boolean {
        if (event.propsItem == null) {
            LogUtil.log(
                    "dq-gift",
                    "update gift banner failed, propsItem=null"
            )
            return true
        }
        loadBackground(event)
        val item: GiftItem = event.propsItem
        giftId = item.iGiftId

        applyEventState(event)

        val viewContext = bannerView.context

        val senderName =
                StringUtil.truncate(
                        event.senderName,
                        10
                )
        senderText.text = senderName

        updateGiftCountDisplay(event.count)


        bindGiftText(event, item)

        ImageLoadManager.getInstance().with(viewContext)
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle).url(event.senderAvatarUrl)
                .into(avatarImage)

        // extraFlag 1 switches to the fortune layout: count, combo and gift icon are hidden, and
        // jumpType 1 to 4 picks the asset folder for fortuneAnimView and shows the diamond count.
        // Any other jumpType leaves the diamond text hidden and fortuneAnimView as it was.
        if (event.extraFlag == 1) {
            giftCountWrap.visibility = View.GONE
            comboContainer.visibility = View.GONE
            fortuneDiamText.visibility = View.GONE
            fortuneDiamText.text = event.fortuneDiamondNum.toString()
            giftIconView.visibility = View.GONE
            when {
                event.jumpType == 1 -> {
                    fortuneAnimView.setAnimation("anim/fortune_effect_level1/data.json")
                    fortuneAnimView.setImageAssetsFolder("anim/fortune_effect_level1/images/")
                    fortuneAnimView.visibility = View.VISIBLE
                    fortuneDiamText.visibility = View.VISIBLE
                    fortuneAnimView.playAnimation()
                }
                event.jumpType == 2 -> {
                    fortuneAnimView.setAnimation("anim/fortune_effect_level2/data.json")
                    fortuneAnimView.setImageAssetsFolder("anim/fortune_effect_level2/images/")
                    fortuneAnimView.visibility = View.VISIBLE
                    fortuneDiamText.visibility = View.VISIBLE
                    fortuneAnimView.playAnimation()
                }
                event.jumpType == 3 -> {
                    fortuneAnimView.setAnimation("anim/fortune_effect_level3/data.json")
                    fortuneAnimView.setImageAssetsFolder("anim/fortune_effect_level3/images/")
                    fortuneAnimView.visibility = View.VISIBLE
                    fortuneDiamText.visibility = View.VISIBLE
                    fortuneAnimView.playAnimation()
                }
                event.jumpType == 4 -> {
                    fortuneAnimView.setAnimation("anim/fortune_effect_super/data.json")
                    fortuneAnimView.setImageAssetsFolder("anim/fortune_effect_super/images/")
                    fortuneAnimView.visibility = View.VISIBLE
                    fortuneDiamText.visibility = View.VISIBLE
                    fortuneAnimView.playAnimation()
                }
            }
        } else {
            giftCountWrap.visibility = View.VISIBLE
            comboContainer.visibility = View.VISIBLE
            fortuneDiamText.visibility = View.GONE
            fortuneAnimView.visibility = View.GONE
            // Clears the previous gift icon first, so a gift without resources shows no leftover
            // icon.
            giftIconView.setBackgroundResource(0)
            giftIconView.setImageResource(0)
            if (item.tGiftResource != null) {
                val path: GiftAnimationEffectPath =
                        GiftResourceUtil.getEffectPath(
                                item.tGiftResource.sDynamicResource
                        )
                giftIconView.visibility = View.VISIBLE
                // A downloaded animation plays looping at 0.41 scale; otherwise the static icon
                // URL is loaded, with the default banner image as placeholder and error.
                if (path.isFileExist()) {
                    giftIconView.setScale(0.41f)
                    giftIconView.repeatCount = Int.MAX_VALUE
                    giftIconView.playFromFile(path.json, path.imagesFolder)
                } else {
                    val iconUrl = item.tGiftResource.sIcon
                    ImageLoadManager.getInstance().with(viewContext).url(iconUrl)
                            .placeHolder(com.dallevex.nimo.R.drawable.ic_public_banner_default)
                            .error(com.dallevex.nimo.R.drawable.ic_public_banner_default).into(giftIconView)
                }
            }


        }

        isBannerBound = true
        //设置弹幕是否加载完成
        GiftBannerHelper.setBannerLoaded(
                true
        )

        return false
    }

    /**
     * Prefers a non-empty cached file for animationResource and falls back to loading it by URL;
     * both paths show the default background while loading and on error.
     */
    private fun loadBackground(event: PublicGiftBannerEvent) {
        val imgUrl = event.animationResource
        val cachePath = GiftResourceUtil.getCachePath(imgUrl)
        val isExist = FileUtil.isFileExist(cachePath)
        if (!TextUtils.isEmpty(cachePath) && isExist) {
            ImageLoadManager.getInstance().with(backgroundImage.context)
                    .file(cachePath)
                    .error(com.dallevex.nimo.R.drawable.nm_room_gift_banner_bg)
                    .placeHolder(com.dallevex.nimo.R.drawable.nm_room_gift_banner_bg)
                    .into(backgroundImage)
        } else {
            ImageLoadManager.getInstance().with(backgroundImage.context)
                    .url(imgUrl)
                    .error(com.dallevex.nimo.R.drawable.nm_room_gift_banner_bg)
                    .placeHolder(com.dallevex.nimo.R.drawable.nm_room_gift_banner_bg)
                    .into(backgroundImage)
        }

    }

    /**
     * 更新礼物数量或连击数的数字图片
     */
    private fun updateDigitViews(
            container: LinearLayout?,
            isCombo: Boolean,
            count: Int
    ) {
        if (container == null) {
            return
        }
        // Each target set is hidden first, so fewer digits than before leave no leftovers. Digit i
        // of splitDigits goes to view i, and only positions 0 to 3 exist. Any exception is caught
        // and ignored. container itself is only null-checked; isCombo picks the views.
        try {
            if (isCombo) {
                hideComboDigits()
                showXSign()
            } else {
                giftCountDigit0.visibility = View.GONE
                giftCountDigit1.visibility = View.GONE
                giftCountDigit2.visibility = View.GONE
                giftCountDigit3.visibility = View.GONE
            }
            val digits: IntArray? = GiftBannerHelper.splitDigits(
                    count
            )
            if (digits != null && digits.isNotEmpty()) {
                for (i in digits.indices) {
                    val digit = digits[i]
                    if (isCombo) {
                        showComboDigit(i, digit)
                    } else {
                        showGiftCountDigit(i, digit)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun hideComboDigits() {
        comboDigit0.visibility = View.GONE
        comboDigit1.visibility = View.GONE
        comboDigit2.visibility = View.GONE
        comboDigit3.visibility = View.GONE
    }

    /**
     * The X sign is looked up inside giftComboWrap on each call and skipped if absent.
     */
    private fun showXSign() {
        val sign = giftComboWrap.findViewById<ImageView>(R.id.iv_gift_number_x)
        sign?.let {
            it.visibility = View.VISIBLE
            it.setImageResource(com.dallevex.nimo.R.drawable.combo_num_x)
        }
    }

    private fun showGiftCountDigit(
            position: Int,
            digit: Int
    ) {
        val res: Int =
                GiftBannerHelper.getGiftCountDigitRes(
                        digit
                )
        when (position) {
            0 -> giftCountDigit0.setDigitImage(res)
            1 -> giftCountDigit1.setDigitImage(res)
            2 -> giftCountDigit2.setDigitImage(res)
            3 -> giftCountDigit3.setDigitImage(res)
        }
    }

    private fun showComboDigit(
            position: Int,
            digit: Int
    ) {
        val res: Int =
                GiftBannerHelper.getComboDigitRes(
                        digit
                )
        when (position) {
            0 -> comboDigit0.setDigitImage(res)
            1 -> comboDigit1.setDigitImage(res)
            2 -> comboDigit2.setDigitImage(res)
            3 -> comboDigit3.setDigitImage(res)
        }
    }

    /**
     * Extension that accepts a null view; it shows the digit view and sets its image.
     */
    private fun ImageView?.setDigitImage(resId: Int) {
        this?.apply {
            visibility = View.VISIBLE
            setImageResource(resId)
        }
    }


    private fun cancelGiftIconAnimation() {
        giftIconView.cancelAnimation()
    }


    /**
     * Copies event fields into the row's bookkeeping. currentEvent is replaced even with null,
     * while the other fields then keep their values; giftId changes only when propsItem is
     * present.
     */
    private fun applyEventState(event: PublicGiftBannerEvent?) {
        currentEvent = event
        if (event == null) {
            return
        }
        val propsItem = event.propsItem
        if (propsItem != null) {
            giftId = propsItem.iGiftId
        }
        effectLevel = event.effectLevel
        comboNumber = event.comboScore
        giftCount = event.count
        userId = event.senderUid
        isFlaggedUser = GiftBannerHelper.isFlaggedUser(
                userId
        )
    }


    /**
     * Reset internal bookkeeping for reuse.
     */
    fun resetState() {
        isBannerBound = false
        isSlidingIn = false
        isSlidingOut = false
        effectLevel = 0
        comboNumber = 1
        giftCount = 1
        giftId = 0
        userId = 0L
        // Also clears the shared loaded flag in GiftBannerHelper; isHiding, isFlaggedUser and the
        // views are left unchanged.
        GiftBannerHelper.setBannerLoaded(false)
        currentEvent = null
    }

    fun bindListeners() {
        setupAnimatorListeners()
    }

    /**
     * Can be called before every show: it first removes the existing listeners, so each reused
     * animator holds only the set added here.
     */
    private fun setupAnimatorListeners() {
        fadeInAnimator.removeAllUpdateListeners()
        fadeInAnimator.removeAllListeners()
        mainAnimator.removeAllListeners()
        fadeOutAnimator.removeAllUpdateListeners()
        fadeOutAnimator.removeAllListeners()
        // Fraction 0 gives an offset of one screen width and 1 gives 0, so in left-to-right
        // layouts the row slides in from the right. At 0.25 on a 1080 px screen it sits 810 px to
        // the right.
        fadeInAnimator.addUpdateListener { animation ->
            var offsetX =
                    -((animation.animatedValue as Float) - 1) * DensityUtil.getScreenWidth(
                            context
                    )
            offsetX = if (isRtl) -offsetX else offsetX
            bannerView.translationX = offsetX
        }

        fadeInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                isSlidingIn = true
                AnimatorUtil.beginAnimation(bannerView)
            }

            // Clearing isHiding here ends the hide started by dismissEvent once the new slide-in
            // has finished.
            override fun onAnimationEnd(animator: Animator) {
                isSlidingIn = false
                isHiding = false
                bannerView.apply {
                    visibility = View.VISIBLE
                    AnimatorUtil.endAnimation(this)
                }
            }
        })

        mainAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Each time the hold phase begins, the combo count pulses once.
                startComboScaleNormalAnimator()
            }

            override fun onAnimationEnd(animation: Animator) {

            }
        })

        // Fraction 0 to 1 moves the row from 0 to minus one screen width, sliding out to the left,
        // or to the right under RTL.
        fadeOutAnimator.addUpdateListener { animation ->
            var offsetX = -(animation.animatedValue as Float) * DensityUtil.getScreenWidth(
                    context
            )
            offsetX = if (isRtl) -offsetX else offsetX
            bannerView.translationX = offsetX
        }

        fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                isSlidingOut = true
                giftComboWrap.clearAnimation()
                AnimatorUtil.beginAnimation(bannerView)
            }

            // Android also delivers onAnimationEnd after a cancel, so both callbacks check
            // isReplacingBanner; only a normal finish outside a replacement reports onFinished.
            override fun onAnimationEnd(animator: Animator) {
                isSlidingOut = false
                if (!isReplacingBanner) {
                    resetState()
                    cancelGiftIconAnimation()
                    notifyCallback()
                }
                AnimatorUtil.endAnimation(bannerView)
            }

            // A cancel outside a replacement resets the row without notifying callback.
            override fun onAnimationCancel(animation: Animator) {
                if (isReplacingBanner) {
                    return
                }
                resetState()
                cancelGiftIconAnimation()
            }
        })
    }

    /**
     * Listeners are removed before cancelling, so fade-out neither resets nor notifies during
     * teardown. The handler queue is then emptied and the fire drawable dropped; a later
     * showBanner re-adds the listeners.
     */
    fun release() {
        cancelAnimator(mainAnimator)
        cancelAnimator(fadeInAnimator)
        cancelAnimator(fadeOutAnimator)
        cancelComboAnimation()
        cancelGiftIconAnimation()
        mainHandler.removeCallbacksAndMessages(null)
        fireDrawable?.stop()
        fireDrawable = null
    }

    private fun cancelComboAnimation() {
        comboAnimatorSet?.cancel()
        comboAnimatorSet?.end()
        bannerView.clearAnimation()

    }

    /**
     * Listeners are removed first, so neither cancel nor end reaches the slide listeners.
     */
    private fun cancelAnimator(animator: ValueAnimator?) {
        if (animator != null) {
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            animator.cancel()
            animator.end()
        }
    }


    /**
     * Hides the combo block and all combo digits immediately.
     */
    fun hideComboContainer(isFadeOut: Boolean) {
        comboContainer.visibility = View.GONE
        hideComboDigits()

    }

    /**
     * Does nothing when no callback was supplied.
     */
    private fun notifyCallback() {
        callback?.onFinished()
    }


}
