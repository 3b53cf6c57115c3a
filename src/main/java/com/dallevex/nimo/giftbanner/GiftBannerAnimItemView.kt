/*
 * Builds one row of the public gift banner and drives it. It inflates its layout into the given
 * parent without attaching it, fills sender, avatar, gift icon, count and combo digits from a
 * PublicGiftBannerEvent, and plays a slide-in, hold and slide-out sequence. showBanner binds the
 * content through updateBanner and chains fadeInAnimator, holdAnimator and fadeOutAnimator in one
 * AnimatorSet; a normal end of the slide-out resets state and reports onFinished. scheduleShow
 * binds an event and runs showBanner 200 ms later on the main-thread handler. The flags
 * slideInRunning, scaleRunning, pendingRefresh and isReplacingBanner record which phase is active
 * for the owner and the listeners.
 */
package com.dallevex.nimo.giftbanner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.widget.PathLottieView
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.commons.views.widget.StrokeTextViewV2
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.IGiftBannerRoleAdapter
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.AnimatorUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.StringUtil
import com.calnorel.wup.nimobase.GiftItem

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

/**
 * The callback may be null, in which case the end of a banner is not reported. Only templateType 2
 * lets the hold phase post a FortuneAnimEvent.
 */
class GiftBannerAnimItemView(viewGroup: ViewGroup, giftAnimCallback: GiftAnimCallback?, templateType: Int) {
    private val avatarView: ImageView
    private val bannerComboView: NiMoAnimationView
    private val callback: GiftAnimCallback?
    private val comboBlastView: NiMoAnimationView
    private val comboDigit0View: ImageView
    private val comboDigit1View: ImageView
    private val comboDigit2View: ImageView
    private val comboDigit3View: ImageView
    private val comboTextView: ImageView
    private val comboWrap: LinearLayout
    /**
     * Combo number drawn as digit images. It is 1 after init or reset and is clamped to 1..9999
     * when drawn.
     */
    private var comboScore: Int = 0
    /**
     * True only after updateBanner has bound every view for the current event; reset clears it.
     */
    private var contentBound: Boolean = false
    private val contributeView: ImageView
    /**
     * Gift count of the bound event, copied by bindEvent and returned by getCount.
     */
    private var count: Int = 0
    /**
     * Price level whose looping lottie playComboBanner last handled. A call with the same level
     * does nothing. reset does not clear it, so it carries over between banners.
     */
    private var currentEffectLevel: Int = 0
    private var currentEvent: PublicGiftBannerEvent? = null
    /**
     * Effect level of the bound event; getDisplayPriority returns it for senders other than the
     * current user.
     */
    private var effectLevel: Int = 0
    /**
     * Set to true only while showBanner stops the previous set. During that time the slide-out
     * cancel and end handlers skip reset and do not report onFinished.
     */
    private var isReplacingBanner: Boolean = false
    /**
     * Runs 0 to 1 over 250 ms; its update listener turns the value into the slide-in translation.
     */
    private val fadeInAnimator: ValueAnimator
    /**
     * Runs 0 to 1 over 200 ms; its update listener slides the row out by one screen width.
     */
    private val fadeOutAnimator: ValueAnimator
    private val fortuneView: NiMoAnimationView
    private val giftCountText: StrokeTextViewV2
    private var giftId: Int = 0
    private val giftIconView: PathLottieView
    private val giftInfoText: TextView
    private val handler: Handler
    /**
     * Has no update listener. Its duration is the time the banner stays still, and its start
     * triggers the combo squeeze and the fortune event.
     */
    private val holdAnimator: ValueAnimator
    /**
     * Set to true at the end of init. The owner can change it through setInitialized.
     */
    private var initialized: Boolean = false
    private var isVip: Boolean = false
    /**
     * Key of the last gift icon bound: either the dynamic resource name or the static icon URL.
     * When the key changes, the old icon image is cleared.
     */
    private var lastResourceKey: String? = null
    /**
     * Background level animator from startLevelAnimation or startLevelTransition. Only the latest
     * one is kept for cancelLevelAnimator.
     */
    private var levelAnimator: ValueAnimator? = null
    private val context: Context
    /**
     * True from scheduleShow until dismissRunnable runs or the slide-in ends.
     */
    private var pendingRefresh: Boolean = false
    /**
     * True when RTL support is on and the locale is RTL. It flips the sign of every translation,
     * so the row enters from and leaves toward the opposite sides.
     */
    private var mirrored: Boolean = false
    private var rtlEnabled: Boolean = false
    private var roleAdapter: IGiftBannerRoleAdapter? = null
    /**
     * A new set is built on every showBanner call. seekMainAnimator and stopAnimations act on the
     * latest one.
     */
    private var mainAnimatorSet: AnimatorSet? = null
    private var scaleAnimatorSet: AnimatorSet? = null
    /**
     * True while fadeOutAnimator runs. isAnimating reads it together with slideInRunning.
     */
    private var scaleRunning: Boolean = false
    private val senderText: TextView
    private var senderUid: Long = 0
    private val slashBackgroundView: ImageView
    /**
     * One drawable instance, reused as the background of slashBackgroundView. Its level is
     * animated from 0 to 10000 by the level animators.
     */
    private val slashDrawable: ComboSlashDrawable
    private var slideInRunning: Boolean = false
    private var templateType: Int = 0
    private val userLevelView: NiMoUserLevelView
    private val rootView: View
    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated each time the hold starts.
     */
    private val locationBuffer = IntArray(2)

    /**
     * Shows whatever currentEvent holds when it runs. Several scheduleShow calls within 200 ms
     * therefore show only the last event bound.
     */
    private val dismissRunnable = Runnable {
        this@GiftBannerAnimItemView.pendingRefresh = false
        this@GiftBannerAnimItemView.showBanner(this@GiftBannerAnimItemView.currentEvent)
    }

    /**
     * onFinished is called only when the slide-out ends normally and no banner replacement is in
     * progress.
     */
    interface GiftAnimCallback {
        fun onFinished()
    }

    /**
     * Views and animators must exist before reset and initListeners run, because the listeners
     * refer to rootView, comboWrap and fortuneView. mirrored is computed with rtlEnabled true.
     */
    init {
        this.templateType = templateType
        // The combo slash drawable starts with the level 2 combo background as its image.
        this.slashDrawable = ComboSlashDrawable(ResourceUtils.getDrawable2(R.drawable.bg_gift_combo_ic_lv2))
        this.handler = Handler(Looper.getMainLooper())
        this.comboScore = 1
        this.count = 1
        this.rtlEnabled = true
        this.context = viewGroup.context
        // attachToRoot is false, so the owner must add rootView to a parent itself.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.nm_room_gift_banner_item, viewGroup, false /* attachToRoot */)
        this.senderText = this.rootView.findViewById<TextView>(R.id.tv_sender)
        this.userLevelView = this.rootView.findViewById<NiMoUserLevelView>(R.id.user_level_view)
        this.slashBackgroundView = this.rootView.findViewById<ImageView>(R.id.iv_combo_slash_background)
        this.comboWrap = this.rootView.findViewById<LinearLayout>(R.id.wrap_gift_combo)
        this.avatarView = this.rootView.findViewById<ImageView>(R.id.iv_avatar)
        this.contributeView = this.rootView.findViewById<ImageView>(R.id.iv_contribute_gift)
        this.fortuneView = this.rootView.findViewById<NiMoAnimationView>(R.id.nav_fortune)
        this.bannerComboView = this.rootView.findViewById<NiMoAnimationView>(R.id.anim_banner_combo)
        this.comboBlastView = this.rootView.findViewById<NiMoAnimationView>(R.id.anim_combo_blast)
        this.giftInfoText = this.rootView.findViewById<TextView>(R.id.tv_gift_info)
        this.giftIconView = this.rootView.findViewById<PathLottieView>(R.id.iv_gift_icon)
        this.giftCountText = this.rootView.findViewById<StrokeTextViewV2>(R.id.tv_gift_count)
        this.comboTextView = this.rootView.findViewById<ImageView>(R.id.iv_combo_text)
        this.comboDigit0View = this.rootView.findViewById<ImageView>(R.id.iv_gift_combo0)
        this.comboDigit1View = this.rootView.findViewById<ImageView>(R.id.iv_gift_combo1)
        this.comboDigit2View = this.rootView.findViewById<ImageView>(R.id.iv_gift_combo2)
        this.comboDigit3View = this.rootView.findViewById<ImageView>(R.id.iv_gift_combo3)
        this.mirrored = this.rtlEnabled && CommonUtil.isRtlLocale(this.context!!)
        this.callback = giftAnimCallback
        this.fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        this.fadeInAnimator.setDuration(250).interpolator = AccelerateDecelerateInterpolator()
        this.holdAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        // Default hold of 2500 ms. setHoldDuration and showBanner overwrite it for each event.
        this.holdAnimator.setDuration(2500)
        this.fadeOutAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        this.fadeOutAnimator.setDuration(200).interpolator = AccelerateInterpolator()
        // reset runs before initialized is set, so the constructor ends with a cleared binding
        // state.
        reset()
        this.initialized = true
        initListeners()
    }

    val isInitialized: Boolean
        get() = this.initialized

    val isPendingRefresh: Boolean
        get() = this.pendingRefresh

    /**
     * Listeners are removed before cancel and end. Stopping a released animator therefore runs
     * none of the handlers, so no reset and no callback.
     */
    private fun releaseAnimator(animator: ValueAnimator?) {
        if (animator != null) {
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
            animator.cancel()
            animator.end()
        }
    }

    /**
     * Removes every listener from the three phase animators, so they report nothing until
     * addAnimatorListeners runs again, as showBanner does. It also stops the main set, the gift
     * lottie, both combo lotties and the level animator.
     */
    fun release() {
        releaseAnimator(this.holdAnimator)
        releaseAnimator(this.fadeInAnimator)
        releaseAnimator(this.fadeOutAnimator)
        stopAnimations()
        cancelGiftIcon()
        // A null token removes every pending callback and message, including a scheduled
        // dismissRunnable.
        this.handler.removeCallbacksAndMessages(null as Any?)
        if (this.animationDrawable != null) {
            this.animationDrawable!!.stop()
        }
        this.animationDrawable = null
        cancelBannerCombo()
        cancelComboBlast()
        cancelLevelAnimator()
    }

    /**
     * Disabling RTL forces the layout direction through CommonUtil. Enabling it leaves the current
     * direction in place and only recomputes mirrored from the locale.
     */
    fun setRtlEnabled(enable: Boolean) {
        this.rtlEnabled = enable
        if (!enable) {
            CommonUtil.applyLayoutDirection(this.rootView!!, enable)
        }
        this.mirrored = enable && CommonUtil.isRtlLocale(this.context!!)
    }

    /**
     * Clears only binding and phase state. View contents, currentEffectLevel and lastResourceKey
     * stay as they are. It also clears the flag held by GiftBannerHelper that updateBanner sets.
     */
    fun reset() {
        this.contentBound = false
        this.slideInRunning = false
        this.scaleRunning = false
        this.effectLevel = 0
        this.comboScore = 1
        this.count = 1
        this.giftId = 0
        this.senderUid = 0
        GiftBannerHelper.setInitialized(false)
        this.currentEvent = null
        cancelScaleAnimator()
    }

    /**
     * Uses INVISIBLE, so the row keeps its layout space.
     */
    fun hide() {
        setRootVisible(false)
    }

    fun setRoleAdapter(adapter: IGiftBannerRoleAdapter?) {
        this.roleAdapter = adapter
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun setSlideInRunning(isSlideInRunning: Boolean) {
        this.slideInRunning = isSlideInRunning
    }

    fun setScaleRunning(isScaleRunning: Boolean) {
        this.scaleRunning = isScaleRunning
    }

    /**
     * True during the slide-in or the slide-out. The hold phase alone does not count.
     */
    fun isAnimating(): Boolean {
        return this.slideInRunning || this.scaleRunning
    }

    fun isContentBound(): Boolean {
        return this.contentBound
    }

    fun setPendingRefresh(pendingRefresh: Boolean) {
        this.pendingRefresh = pendingRefresh
    }

    fun getTemplateType(): Int {
        return this.templateType
    }

    fun setTemplateType(templateType: Int) {
        this.templateType = templateType
    }

    /**
     * Returns 0 with no bound event, 1000 when the sender is the current user, and effectLevel
     * otherwise. Example: effectLevel 3 from another user gives 3; the same gift sent by the
     * current user gives 1000.
     */
    fun getDisplayPriority(): Int {
        return if (this.currentEvent == null) 0 else if (this.isVip) 1000 else this.effectLevel
    }

    fun getGiftId(): Int {
        return this.giftId
    }

    fun getCount(): Int {
        return this.count
    }

    fun getSenderUid(): Long {
        return this.senderUid
    }

    /**
     * Returns a new empty event, never null, when nothing is bound.
     */
    fun getEvent(): PublicGiftBannerEvent {
        return if (this.currentEvent == null) PublicGiftBannerEvent() else this.currentEvent!!
    }

    fun getRootView(): View {
        return this.rootView
    }

    fun setRootVisible(visible: Boolean) {
        this.rootView!!.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun initListeners() {
        addAnimatorListeners()
    }

    /**
     * Existing listeners are removed before new ones are added. Calling this on every showBanner
     * therefore keeps exactly one set of handlers per animator.
     */
    private fun addAnimatorListeners() {
        this.fadeInAnimator.removeAllUpdateListeners()
        this.fadeInAnimator.addUpdateListener { animation ->
            val translation = -((animation.animatedValue as Float) - 1.0f) * DensityUtil.getScreenWidth(context!!)
            if (mirrored) {
                rootView!!.translationX = -translation
            } else {
                rootView!!.translationX = translation
            }
        }
        this.fadeInAnimator.removeAllListeners()
        this.fadeOutAnimator.removeAllListeners()
        // Marks the slide-in phase and uses a hardware layer while the row moves.
        this.fadeInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setSlideInRunning(true)
                AnimatorUtil.enableHardwareLayer(getRootView())
            }

            // The end of the slide-in also ends a pending refresh and makes sure the row is
            // visible.
            override fun onAnimationEnd(animation: Animator) {
                setSlideInRunning(false)
                setPendingRefresh(false)
                setRootVisible(true)
                AnimatorUtil.disableHardwareLayer(getRootView())
            }
        })
        this.holdAnimator.removeAllListeners()
        // The hold start begins the combo squeeze. In some cases it also tells subscribers where
        // to play the fortune animation.
        this.holdAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                startComboScaleNormal()
                // The event is posted only when all of these hold: template 2, a visible fortune
                // view (updateBanner shows it for effectType 1), and a sender that is the
                // logged-in user.
                if (templateType == 2 && fortuneView!!.visibility == View.VISIBLE
                    && currentEvent != null && currentEvent!!.senderUid == UserMgr.getInstance().getUdbUserId()
                ) {
                    // Sends the fortune view's horizontal center and top edge on screen, the prize
                    // count, and the hold duration so the animation can match it.
                    fortuneView!!.getLocationOnScreen(locationBuffer)
                    EventBusManager.postIfHasSubscriber(
                        FortuneAnimEvent(
                            locationBuffer[0] + fortuneView!!.width / 2,
                            locationBuffer[1],
                            currentEvent!!.prizeCount,
                            holdAnimator.duration
                        )
                    )
                }
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        })
        this.fadeOutAnimator.removeAllUpdateListeners()
        // v maps to -v × screen width: 0 at the start and minus the full width at the end. The row
        // leaves on the side opposite to where it entered.
        this.fadeOutAnimator.addUpdateListener { animation ->
            val translation = -(animation.animatedValue as Float) * DensityUtil.getScreenWidth(context!!)
            if (mirrored) {
                rootView!!.translationX = -translation
            } else {
                rootView!!.translationX = translation
            }
        }
        // This listener tracks the slide-out and sets scaleRunning. The slide-in listener above
        // sets slideInRunning.
        this.fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
            // A cancelled slide-out resets state but never calls notifyCallback. Only a normal end
            // reports onFinished. Neither handler resets or reports while showBanner replaces the
            // banner.
            override fun onAnimationCancel(animation: Animator) {
                // The cancel comes from showBanner replacing the banner, so the new event's state
                // must survive.
                if (isReplacingBanner) {
                    return
                }
                // A slide-out that ends early clears the binding and stops the gift lottie without
                // notifying the callback.
                reset()
                cancelGiftIcon()
            }

            override fun onAnimationStart(animation: Animator) {
                setScaleRunning(true)
                comboWrap.clearAnimation()
                // A hardware layer is used during the slide-out and dropped again in
                // onAnimationEnd.
                AnimatorUtil.enableHardwareLayer(getRootView())
            }

            // The end always clears scaleRunning. Reset, icon stop and the finished callback run
            // only when no replacement is in progress.
            override fun onAnimationEnd(animation: Animator) {
                setScaleRunning(false)
                if (!isReplacingBanner) {
                    reset()
                    cancelGiftIcon()
                    notifyCallback()
                }
                AnimatorUtil.disableHardwareLayer(getRootView())
            }
        })
    }

    /**
     * Updates text, background, combo and timing for a new event without rebuilding the set.
     * Avatar, sender name and count text are not touched. A null event or a null propsItem returns
     * without any change.
     */
    fun show(event: PublicGiftBannerEvent?) {
        if (event == null) {
            return
        }
        val displayTime = event.displayTime
        val propsItem = event.propsItem ?: return
        bindEvent(event)
        updateGiftText(event, propsItem)
        applyLevelBackground(event)
        // A combo pattern gets the pop animation; otherwise the digits get the squeeze animation.
        if (event.comboPatternLevel > 0) {
            startComboPopAnimator(null)
        } else {
            startComboScaleNormal()
        }
        // Unlike showBanner, there is no 2500 ms floor here: a displayTime of 1000 gives a 1000 ms
        // hold. Only values of 0 or less fall back to 2500.
        prepareTiming(displayTime.toLong())
    }

    private fun prepareTiming(totalPlayTime: Long) {
        setHoldDuration(totalPlayTime)
        seekMainAnimator(totalPlayTime)
    }

    /**
     * AnimatorSet.setCurrentPlayTime exists from API 26. Seeking a started set to 250 ms puts it
     * at the end of the slide-in, so the hold starts over with its new duration.
     */
    private fun seekMainAnimator(totalPlayTime: Long) {
        if (Build.VERSION.SDK_INT >= 26 && totalPlayTime > 0 && this.mainAnimatorSet != null && this.mainAnimatorSet!!.isStarted) {
            this.mainAnimatorSet!!.currentPlayTime = 250L
        }
    }

    /**
     * Values of 0 or less become 2500 ms. Rewinding to 0 restarts the hold from its beginning.
     */
    private fun setHoldDuration(totalPlayTime: Long) {
        var holdDuration = totalPlayTime
        if (holdDuration <= 0) {
            holdDuration = 2500
        }
        this.holdAnimator.setDuration(holdDuration)
        this.holdAnimator.setCurrentPlayTime(0)
    }

    /**
     * Cancelling a set that is in its slide-out reaches fadeOutAnimator's cancel and end handlers.
     * showBanner wraps this call in isReplacingBanner so those handlers keep the new event.
     * Exceptions are only printed.
     */
    private fun stopAnimations() {
        try {
            if (this.mainAnimatorSet != null) {
                this.mainAnimatorSet!!.cancel()
            }
            if (this.mainAnimatorSet != null) {
                this.mainAnimatorSet!!.end()
            }
            this.rootView!!.clearAnimation()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Binds the event at once, so the getters already report it. The show is delayed by 200 ms,
     * and each call replaces the previous pending runnable. Example: calls at 0, 100 and 150 ms
     * lead to one showBanner at 350 ms with the third event.
     */
    fun scheduleShow(event: PublicGiftBannerEvent?) {
        if (event == null) {
            return
        }
        this.pendingRefresh = true
        // A zero hold duration, rewound to 0, leaves no waiting time in the running sequence for
        // the old event.
        this.holdAnimator.setDuration(0)
        this.holdAnimator.setCurrentPlayTime(0)

        bindEvent(event)
        this.handler.removeCallbacks(this.dismissRunnable)
        this.handler.postDelayed(this.dismissRunnable, 200L)
    }

    fun showBanner(event: PublicGiftBannerEvent?) {
        if (event == null) {
            return
        }
        // Returns without showing when there is no context or when the context's activity is
        // invalid.
        if (context == null) {
            return
        }
        if (CommonViewUtil.isActivityInvalid(if (context == null) null else context!!.contextToActivity())) {
            return
        }
        // currentEvent is set before updateBanner, which binds it again through bindEvent.
        this.currentEvent = event
        // updateBanner returns true on failure, which only happens when propsItem is null. The
        // state is then reset and no callback is sent.
        if (updateBanner(event)) {
            LogUtil.debugWithTag(TAG, "update gift banner failed " + event)
            reset()
            return
        }
        val displayTime = event.displayTime
        // Floors the hold at 2500 ms. Example: displayTime 1800 gives 2500, and 4000 stays 4000.
        val totalPlayTime = if (displayTime < 2500) 2500L else displayTime.toLong()
        this.holdAnimator.setDuration(totalPlayTime)
        isReplacingBanner = true
        stopAnimations()
        isReplacingBanner = false
        // The stopped set may have left the row partly translated, so translation goes back to 0
        // first.
        resetTranslation()
        setRootVisible(true)
        setComboTextVisible(true)
        addAnimatorListeners()
        this.mainAnimatorSet = AnimatorSet()
        // AnimatorSet.setInterpolator applies to every child. For this run, all three phases use
        // AccelerateInterpolator instead of the interpolators set in init.
        this.mainAnimatorSet!!.interpolator = AccelerateInterpolator()
        // Builds the chain slide-in, then hold, then slide-out. The set has no listener of its
        // own; each phase reports through its own animator.
        this.mainAnimatorSet!!.play(this.fadeInAnimator).before(this.holdAnimator)
        this.mainAnimatorSet!!.play(this.holdAnimator).before(this.fadeOutAnimator)
        this.mainAnimatorSet!!.start()
        // Draws the digits from event.comboScore, which bindEvent has already copied into
        // comboScore.
        showComboDigits(event.comboScore)
        if (event.comboPatternLevel > 0) {
            startComboPopAnimator(null)
        }
    }

    /**
     * A zero-duration ObjectAnimator from 0 to 0 sets translationX to 0 through the property
     * animation system.
     */
    private fun resetTranslation() {
        val slideInAnimator = ObjectAnimator.ofFloat(this.rootView, View.TRANSLATION_X, *floatArrayOf(0.0f, 0.0f))
        slideInAnimator.duration = 0
        slideInAnimator.start()
        rootView!!.clearAnimation()
    }

    /**
     * Over 575 ms the combo wrap grows from 1x to 1.8x at 250 ms (fraction about 0.435), falls
     * back to 1x at 375 ms (about 0.652) and stays there until the end. The callers shown all pass
     * a null listener.
     */
    private fun startComboPopAnimator(listener: AnimatorListenerAdapter?) {
        // Redraws the digits from the stored comboScore before the pop animation starts.
        showComboDigits(this.comboScore)
        val duration: Long = 575
        val halfScaleStart = 250f / duration.toFloat()
        val scaleEnd = 375f / duration.toFloat()
        val scaleValueX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0.0f, 1f),
            Keyframe.ofFloat(halfScaleStart, 1.8f),
            Keyframe.ofFloat(scaleEnd, 1.0f),
            Keyframe.ofFloat(1.0f, 1.0f)
        )
        val holderY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0.0f, 1f),
            Keyframe.ofFloat(halfScaleStart, 1.8f),
            Keyframe.ofFloat(scaleEnd, 1.0f),
            Keyframe.ofFloat(1.0f, 1.0f)
        )
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.comboWrap, *arrayOf(scaleValueX, holderY))
        scaleAnimator.duration = duration.toLong()
        scaleAnimator.interpolator = LinearInterpolator()
        if (listener != null) {
            scaleAnimator.addListener(listener)
        }
        scaleAnimator.start()
    }

    /**
     * Runs the 675 ms squeeze after redrawing the digits. The listener passed has no overrides.
     */
    private fun startComboScaleNormal() {
        showComboDigits(this.comboScore)
        startComboScaleAnimator(675L, object : AnimatorListenerAdapter() {

        })
    }

    /**
     * @param duration total length of the squeeze animation
     * @param listener optional listener added to the animator
     */
    private fun startComboScaleAnimator(duration: Long, listener: AnimatorListenerAdapter?) {
        // The key fractions are fixed to a 675 ms base, so any other duration stretches the same
        // shape. At 675 ms the scale stays 1 until 100 ms, shrinks to 0.3 at 350 ms, returns to 1
        // at 475 ms and holds until 675 ms.
        val scaleStartEnd = 100f / 675f
        val scaleMaxEnd = 350f / 675f
        val scaleBackEnd = 475f / 675f
        val scaleXValueHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0.0f, 1f),
            Keyframe.ofFloat(scaleStartEnd, 1f),
            Keyframe.ofFloat(scaleMaxEnd, 0.3f),
            Keyframe.ofFloat(scaleBackEnd, 1f),
            Keyframe.ofFloat(1.0f, 1f)
        )
        val scaleYValueHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0.0f, 1f),
            Keyframe.ofFloat(scaleStartEnd, 1f),
            Keyframe.ofFloat(scaleMaxEnd, 0.3f),
            Keyframe.ofFloat(scaleBackEnd, 1f),
            Keyframe.ofFloat(1.0f, 1f)
        )
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.comboWrap, *arrayOf(scaleXValueHolder, scaleYValueHolder))
        scaleAnimator.duration = duration
        scaleAnimator.interpolator = LinearInterpolator()
        if (listener != null) {
            scaleAnimator.addListener(listener)
        }
        scaleAnimator.start()
    }

    private fun cancelScaleAnimator() {
        if (scaleAnimatorSet != null) {
            scaleAnimatorSet!!.cancel()
        }
    }

    /**
     * Acts only on a running animator. Its cancel listener then snaps the background to the target
     * level drawable, so an interrupted sweep never leaves a half-drawn background.
     */
    private fun cancelLevelAnimator() {
        if (levelAnimator?.isRunning == true) {
            levelAnimator?.cancel()
            levelAnimator?.end()
        }
    }

    /**
     * Returns true on failure and false on success. Success happens only when propsItem is
     * present. Only then are contentBound and the helper flag set.
     */
    private fun updateBanner(event: PublicGiftBannerEvent): Boolean {
        if (event.propsItem == null) {
            LogUtil.debugWithTag(TAG, "update gift banner failed, propsItem=null")
            return true
        }
        applyLevelBackground(event)
        val propsItem = event.propsItem
        giftId = propsItem.iGiftId
        bindEvent(event)
        val context = rootView!!.context
        // The sender name is cut to 10 characters with an ellipsis by StringUtil.
        senderText!!.text = StringUtil.truncateWithEllipsis(event.senderName, 10)

        // Count text and its stroke color follow the price level. Non-positive counts leave the
        // previous text.
        updateCountText(event.giftPriceLevel, event.count)
        updateGiftText(event, propsItem)
        // A missing or empty avatar URL loads the circle placeholder as the image itself.
        if (event.senderAvatar.isNullOrEmpty()) {
            ImageLoadManager.getInstance().with(context).
                    placeHolder(R.drawable.place_holder_avatar_circle).
                    error(R.drawable.place_holder_avatar_circle).
                    res(R.drawable.place_holder_avatar_circle).into(avatarView!!)
        } else {
            ImageLoadManager.getInstance().with(context).
                    placeHolder(R.drawable.place_holder_avatar_circle).
                    error(R.drawable.place_holder_avatar_circle).
                    url(event.senderAvatar).into(avatarView!!)
        }

        // The contributor badge is removed from the layout (GONE) when not needed.
        contributeView!!.visibility = if (event.isContributeUser) View.VISIBLE else View.GONE
        // effectType 1 is the fortune layout: count, combo label, digits and gift icon are hidden,
        // and a fortune lottie plays instead.
        if (event.effectType == 1) {
            giftCountText.visibility = View.GONE
            setComboTextVisible(false)
            giftIconView.visibility = View.GONE
            when (event.fortuneRatio) {
                // Each listed ratio has its own asset folder. Example: ratio 50 loads
                // anim/fortune_effect_ratio_x50/data.json, while ratio 3 falls to the ratio_other
                // folder.
                1, 2, 5, 10, 20, 50, 100, 200, 500 -> {
                    fortuneView!!.setAnimation("anim/fortune_effect_ratio_x" + event.fortuneRatio + "/data.json")
                    fortuneView!!.setImageAssetsFolder("anim/fortune_effect_ratio_x" + event.fortuneRatio + "/images/")
                    fortuneView!!.visibility = View.VISIBLE
                    fortuneView!!.playAnimation()
                }
                else -> {
                    fortuneView!!.setAnimation("anim/fortune_effect_ratio_other/data.json")
                    fortuneView!!.setImageAssetsFolder("anim/fortune_effect_ratio_other/images/")
                    fortuneView!!.visibility = View.VISIBLE
                    fortuneView!!.playAnimation()
                }
            }
        } else {
            // Normal gift layout: the count is shown, the combo label and digits are hidden until
            // showComboDigits, and the fortune view is removed.
            giftCountText.visibility = View.VISIBLE
            setComboTextVisible(false)
            fortuneView!!.visibility = View.GONE
            if (propsItem.tGiftResource != null) {
                var dynamicResource =
                    if (propsItem.tGiftResource != null) propsItem.tGiftResource.sDynamicResource else null
                // resource is null when no roleAdapter is set.
                var resource = roleAdapter?.giftFilePathBySourceName(dynamicResource)
                // 资源变更，清除旧背景
                if (!dynamicResource.equals(lastResourceKey, false)) {
                    giftIconView!!.setBackgroundResource(0)
                    giftIconView!!.setImageResource(0)
                }
                //本地缓存的礼物文件完整
                if (FileUtil.isNonEmptyFile(resource?.json)) {
                    // Int.MAX_VALUE repeats make the gift lottie loop for the whole banner.
                    giftIconView!!.setRepeatCount(Int.MAX_VALUE)
                    giftIconView!!.visibility = View.VISIBLE
                    giftIconView!!.setResource(resource?.json, resource?.imagesFolder)
                    lastResourceKey = dynamicResource
                } else {
                    // 使用静态图片作为礼物显示（考虑动态礼物下资源不全，或错误的情况）
                    giftIconView!!.visibility = View.VISIBLE
                    lastResourceKey = propsItem.tGiftResource.sIcon  // 静态的url作为key

                    // Uses the static icon URL, with the default banner icon while loading and on
                    // error.
                    ImageLoadManager.getInstance().with(context)
                            .placeHolder(R.drawable.ic_public_banner_default)
                            .error(R.drawable.ic_public_banner_default)
                            .url(lastResourceKey).into(giftIconView!!)

                    // 将失败情况告知外部
                    roleAdapter?.feedbackSourceFileNotFound(giftId, propsItem.sGiftName, dynamicResource,
                            event.senderUid, event.recipientId, event.roomId)
                }
            } else {
                // With no gift resource at all, the icon is cleared so no previous gift shows.
                giftIconView!!.setBackgroundResource(0)
                giftIconView!!.setImageResource(0)
            }
        }
        contentBound = true
        GiftBannerHelper.setInitialized(true)
        return false
    }

    /**
     * Any running level animation is cancelled first. An upgrade (previous level above 0 and
     * current level higher) plays a transition. Otherwise the background is set directly, the
     * looping lottie for the level plays, and a combo pattern adds the sweep and the blast.
     * Example: previous level 2 and level 4 gives a transition. Previous level 0, level 3 and
     * pattern 1 gives the static background, the level 3 lottie, the sweep and the blast.
     */
    private fun applyLevelBackground(event: PublicGiftBannerEvent?) {
        LogUtil.debugWithTag(TAG, "event.giftPriceLevel=" + event?.giftPriceLevel
                + ", giftPriceLevelPre=" + event?.giftPriceLevelPre + ", event.comboPatternLevel=" + event?.comboPatternLevel)
        // 取消正在进行中的动画
        cancelLevelAnimator()
        // Helper tables are indexed from 0, so the index is level - 1; a null event gives -1. A
        // result of -1 falls back to the level 1 background.
        var backgroundRes = GiftBannerHelper.getBackgroundRes(event?.giftPriceLevel?.minus(1) ?: -1)
        if (backgroundRes == -1) {
            backgroundRes = R.drawable.bg_gift_banner_lv1
        }
        // Elvis binds tighter than the comparisons, so both sides compare levels with null read as
        // 0.
        if (event?.giftPriceLevelPre ?: 0 > 0 && event?.giftPriceLevel ?: 0 > event?.giftPriceLevelPre ?: 0) {
            startLevelTransition(event)
        } else {
            slashDrawable.setDestDrawable(ResourceUtils.getDrawable2(backgroundRes))
            slashBackgroundView!!.background = slashDrawable
            playComboBanner(event?.giftPriceLevel ?: 0)
            if (event?.comboPatternLevel ?: 0 > 0) {
                startLevelAnimation(event)
                playComboBlast(event?.comboPatternLevel ?: 0)
            } else {
                slashDrawable.setDestDrawable(ResourceUtils.getDrawable2(backgroundRes))
                slashBackgroundView!!.background = slashDrawable
            }
        }
    }

    private var animationDrawable: AnimationDrawable? = null

    /**
     * Sweeps the current level background in by animating the slash drawable's level from 0 to
     * 10000 over 750 ms, with no previous drawable.
     */
    private fun startLevelAnimation(event: PublicGiftBannerEvent?) {
        var i = GiftBannerHelper.getBackgroundRes(event?.giftPriceLevel?.minus(1) ?: -1)
        if (i == -1) {
            i = R.drawable.bg_gift_banner_lv1
        }
        slashDrawable.setDrawables(ResourceUtils.getDrawable2(i), null)
        slashBackgroundView!!.background = slashDrawable
        // The "level" property reaches the drawable through its setLevel method.
        levelAnimator = ObjectAnimator.ofInt(slashDrawable, "level", *intArrayOf(0, 10000))
        if (levelAnimator != null) {
            levelAnimator?.setDuration(750)
        }
        levelAnimator?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                levelAnimator?.removeAllListeners()
            }

            // A cancelled sweep snaps straight to the final background.
            override fun onAnimationCancel(animation: Animator) {
                levelAnimator?.removeAllListeners()
                slashDrawable.setDestDrawable(ResourceUtils.getDrawable2(i))
                slashBackgroundView!!.background = slashDrawable
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        levelAnimator?.start()
    }

    /**
     * Sweeps from the previous level background to the new one. The previous level's lottie plays
     * during the sweep; at the end the lottie switches to the new level and the blast plays.
     * Example: previous level 2 and level 3 plays lottie index 1 first, then index 2.
     */
    private fun startLevelTransition(event: PublicGiftBannerEvent?) {
        var i = GiftBannerHelper.getBackgroundRes(event?.giftPriceLevel?.minus(1) ?: -1)
        if (i == -1) {
            i = R.drawable.bg_gift_banner_lv1
        }
        var j = GiftBannerHelper.getBackgroundRes(event?.giftPriceLevelPre?.minus(1) ?: -1)
        if (j == -1) {
            j = R.drawable.bg_gift_banner_lv1
        }
        slashDrawable.setDrawables(ResourceUtils.getDrawable2(j), ResourceUtils.getDrawable2(i))
        slashBackgroundView!!.background = slashDrawable
        levelAnimator = ObjectAnimator.ofInt(slashDrawable, "level", *intArrayOf(0, 10000))
        if (levelAnimator != null) {
            levelAnimator?.duration = 750
        }
        levelAnimator?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                levelAnimator?.removeAllListeners()
                // With a null event the default 1 stops any looping lottie, because levels of 1 or
                // less play none.
                playComboBanner(event?.giftPriceLevel ?: 1)
                playComboBlast(event?.comboPatternLevel ?: 0)
            }

            // A cancel only sets the final background. The lottie stays at the previous level and
            // no blast plays.
            override fun onAnimationCancel(animation: Animator) {
                levelAnimator?.removeAllListeners()
                slashDrawable.setDestDrawable(ResourceUtils.getDrawable2(i))
                slashBackgroundView!!.background = slashDrawable
            }

            override fun onAnimationStart(animation: Animator) {
                playComboBanner(event?.giftPriceLevelPre ?: 1)
            }

        })
        levelAnimator?.start()
    }

    /**
     * Fortune text is built in the background and set only when the icon bitmap load finishes:
     * tag, optional " recipient ", then " 0" whose "0" is replaced by the icon, then " X" and the
     * count. Other effects show the tag plus a name cut to 5 characters.
     */
    private fun updateGiftText(event: PublicGiftBannerEvent?, propsItem: GiftItem) {
        val tag = ResourceUtils.getString(R.string.gift_effect_public_send)
        if (event?.effectType == 1) {
            val builder = SpannableStringBuilder(tag)
            if (shouldShowFortuneRecipient()) {
                builder.append(" ").append(event?.recipientNick).append(" ")
            }
            // A gift item without a resource loads the default banner icon instead.
            ImageLoadManager.getInstance().with(context).
                    url(propsItem.tGiftResource?.sIcon).res(R.drawable.ic_public_banner_default).asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                // On failure the default banner icon is decoded from resources and used in the
                // same position.
                override fun onFail(pMsg: String?, pFailDrawable: Drawable?) {
                    val image = VerticalImageSpan(NiMoAppApi.getApplication(),
                            BitmapFactory.decodeResource(context?.resources, R.drawable.ic_public_banner_default), true)
                    builder.append(" 0")
                    // The span covers only the last character, the "0" just appended, so the icon
                    // replaces it.
                    builder.setSpan(image, builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" X" + event?.count)
                    giftInfoText?.setText(builder)
                }

                override fun onSuccess(pImageBitmap: Bitmap?) {
                    // The loaded bitmap is scaled by BitmapUtils to the pixel size of 12 dp before
                    // it is used as a span.
                    val bitmap: Bitmap = BitmapUtils.scaleBitmap(pImageBitmap, DensityUtil.dip2px(NiMoAppApi.getApplication(), 12f))
                    val image = VerticalImageSpan(NiMoAppApi.getApplication(), bitmap, true)
                    builder.append(" 0")
                    builder.setSpan(image, builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" X" + event?.count)
                    giftInfoText?.setText(builder)
                }
            })
        } else {
            // Shows the recipient only when the adapter asks for it and a nickname exists;
            // otherwise the gift name is shown.
            if (shouldShowRecipient() && !TextUtils.isEmpty(event?.recipientNick)) {
                val name = StringUtil.truncateWithEllipsis(event?.recipientNick, 5)
                val giftText = "$tag $name"
                giftInfoText!!.setText(giftText)
            } else {
                val name = StringUtil.truncateWithEllipsis(propsItem.sGiftName, 5)
                val giftText = "$tag $name"
                giftInfoText!!.setText(giftText)
            }
        }
    }

    /**
     * Without a roleAdapter the recipient is not shown.
     */
    private fun shouldShowRecipient(): Boolean {
        return roleAdapter?.needShowRecipient() ?: false
    }

    private fun shouldShowFortuneRecipient(): Boolean {
        return roleAdapter?.needShowRecipientForFortune() ?: false
    }

    /**
     * Hides every digit in both cases; showComboDigits brings them back.
     */
    private fun setComboTextVisible(visible: Boolean) {
        this.comboTextView!!.visibility = if (visible) View.VISIBLE else View.GONE
        hideComboDigits()
    }

    /**
     * Clamps to 1..9999, so splitDigits returns at most four digits, one for each digit view.
     * Example: 12345 becomes 9999, and 0 becomes 1. Empty or null digit lists leave only the combo
     * label visible.
     */
    private fun showComboDigits(comboNum: Int) {
        val comboNum2 = clampCount(comboNum)
        hideComboDigits()
        this.comboTextView!!.visibility = View.VISIBLE
        val currentDigits = GiftBannerHelper.splitDigits(comboNum2)
        if (currentDigits == null || currentDigits.size == 0) {
            return
        }
        for (i in currentDigits.indices) {
            bindComboDigit(i, currentDigits[i])
        }
    }

    /**
     * The index selects one of the four digit views; any other index is ignored.
     */
    private fun bindComboDigit(digitIndex: Int, num: Int) {
        val digitResId = GiftBannerHelper.getNumIconRes(num)
        when (digitIndex) {
            3 -> setDigitImage(digitResId, this.comboDigit3View)
            2 -> setDigitImage(digitResId, this.comboDigit2View)
            1 -> setDigitImage(digitResId, this.comboDigit1View)
            0 -> setDigitImage(digitResId, this.comboDigit0View)
        }
    }

    private fun setDigitImage(numResId: Int, imageView: ImageView?) {
        imageView?.run {
            this.visibility = View.VISIBLE
            this.setImageResource(numResId)
        }
    }

    private fun hideComboDigits() {
        this.comboDigit0View!!.visibility = View.GONE
        this.comboDigit1View!!.visibility = View.GONE
        this.comboDigit2View!!.visibility = View.GONE
        this.comboDigit3View!!.visibility = View.GONE
    }

    /**
     * Stops the gift icon lottie. Every reset path of the slide-out calls it.
     */
    private fun cancelGiftIcon() {
        giftIconView.cancelAnimation()
    }

    /**
     * The stroke color comes from the helper at level - 1. A result of -1 keeps the current
     * stroke. Example: a count of 12000 displays "9999".
     */
    private fun updateCountText(giftPriceLevel: Int, giftCountNum: Int) {
        if (giftCountNum <= 0) {
            return
        }
        val colorRes = GiftBannerHelper.getColorRes(giftPriceLevel - 1)
        if (colorRes != -1) {
            giftCountText.setStrokeColor(colorRes, 1.0f)
        }
        val count = clampCount(giftCountNum)
        giftCountText.setText(count.toString())
    }

    /**
     * Keeps counts in 1..9999. Example: 0 or -5 gives 1, and 10000 gives 9999.
     */
    private fun clampCount(count: Int): Int {
        return when {
            count > 9999 -> 9999
            count <= 0 -> 1
            else -> count
        }
    }

    private fun notifyCallback() {
        val tempCallback = this.callback
        if (tempCallback != null) {
            tempCallback.onFinished()
        }
    }

    /**
     * Levels of 1 or less stop the loop and record the level. An empty lottie path returns without
     * recording it, so the next call with the same level tries again. The one-time listener hides
     * the view and removes itself when the animation ends.
     */
    private fun playComboBanner(pLevel: Int) {
        if (currentEffectLevel == pLevel) {
            return
        }
        // 取消动画
        cancelBannerCombo()
        if (pLevel <= 1) {
            currentEffectLevel = pLevel
            return
        }
        // 取动画
        val pif = GiftBannerHelper.getDiamondLottie(pLevel - 1)
        if (pif.isNullOrEmpty()) {
            return
        }
        currentEffectLevel = pLevel
        // Assets are looked up as pif + "images" and pif + "data.json".
        bannerComboView!!.setImageAssetsFolder(pif + "images")
        bannerComboView!!.setAnimation(pif + "data.json")
        bannerComboView!!.repeatCount = ValueAnimator.INFINITE
        bannerComboView!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                bannerComboView!!.visibility = View.GONE
                bannerComboView!!.removeAnimatorListener(this)
            }
        })
        bannerComboView!!.visibility = View.VISIBLE
        bannerComboView!!.playAnimation()
    }

    private fun cancelBannerCombo() {
        bannerComboView!!.cancelAnimation()
    }

    /**
     * Plays the blast lottie once for pattern levels above 0, using helper index level - 1. Its
     * one-time listener hides the view when the animation ends.
     */
    private fun playComboBlast(pLevel: Int) {
        if (pLevel <= 0) {
            return
        }

        val pif = GiftBannerHelper.getBlastLottie(pLevel - 1)
        if (pif.isNullOrEmpty()) {
            return
        }
        //显示爆气特效
        comboBlastView!!.setImageAssetsFolder(pif + "images")
        comboBlastView!!.setAnimation(pif + "data.json")
        comboBlastView!!.repeatCount = 0
        comboBlastView!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                comboBlastView!!.visibility = View.GONE
                comboBlastView!!.removeAnimatorListener(this)
            }
        })
        comboBlastView!!.visibility = View.VISIBLE
        comboBlastView!!.playAnimation()
    }

    private fun cancelComboBlast() {
        comboBlastView!!.cancelAnimation()
    }

    /**
     * Copies the event's identifiers into fields for the getters and for the priority. A null
     * event clears currentEvent but keeps the other fields. giftId changes only when propsItem
     * exists. isVip is recomputed from senderUid.
     */
    private fun bindEvent(event: PublicGiftBannerEvent?) {
        currentEvent = event
        val tempEvent = event ?: return
        val propsItem = tempEvent.propsItem
        if (propsItem != null) {
            giftId = propsItem.iGiftId
        }
        effectLevel = tempEvent.effectLevel
        comboScore = tempEvent.comboScore
        count = tempEvent.count
        senderUid = tempEvent.senderUid
        isVip = GiftBannerHelper.isCurrentUser(senderUid)
    }

    companion object {
        /**
         * Log tag passed to LogUtil.debugWithTag.
         */
        private val TAG = "dq-gift"
    }
}
