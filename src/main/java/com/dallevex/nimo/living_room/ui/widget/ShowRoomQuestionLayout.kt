/*
 * Shows a questionnaire overlay one question at a time, using at most two page views that swap
 * roles on every move. The visible page fades and slides out, then the hidden one is bound to the
 * new question and slides in. A horizontal drag of at least 32dp, or picking an option on any
 * question but the last, starts a move; the question index wraps at both ends and drives the pager
 * indicator. Answers sit in a map keyed by question id that is passed to the pages, and submit
 * turns it into an ordered list for the listener. isAnimationRunning keeps a second move from
 * starting while one plays.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.base.viewcache.viewToActivity
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.ui.adapter.ShowRoomQuestionAdapter
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice
import com.calnorel.wup.questionnaireservant.OptionConfig
import com.calnorel.wup.questionnaireservant.QuestionConfig
import huya.com.libcommon.R
import huya.com.libcommon.utils.SystemUI
import kotlin.math.abs

class ShowRoomQuestionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : TranslationHoleOverlayView(context, attrs, defStyle) {

    private var headerImage: ImageView? = null
    var closeImage: ImageView? = null
    private var contentContainer: ViewGroup? = null
    private var pageContainer: FrameLayout? = null
    private var pagerIndicator: PagerIndicatorView? = null
    private var submitButton: TextView? = null
    private var tipView: ViewGroup? = null
    
    private var notice: ContentQuestionnaireNotice? = null
    private val questions = arrayListOf<QuestionConfig>()
    /**
     * Question id to selected option position; submit treats 0 as no answer.
     */
    private val answers = hashMapOf<Int, Int>()
    private var clickListener: IOnClickListener? = null
    private var questionnaireType = 0

    /**
     * Position in pageViews (0 or 1) of the page now on screen; getViewsToShow flips it each time
     * it is called.
     */
    private var nextIndex = 0
    /**
     * Index in questions of the question now shown, moved with wrap-around by slidePages.
     */
    private var currentIndex = 0

    /**
     * Holds one page for a single question, else exactly two that alternate.
     */
    private val pageViews = mutableListOf<View>()

    private val animDuration = 300L
    /**
     * 32dp in pixels, used both as the swipe threshold and as how far pages slide; e.g. 96px at
     * density 3.
     */
    private val slideDistance = 32 * resources.displayMetrics.density
    private val margin = DensityUtil.dip2px(context, 2f)

    /**
     * Set when a page change starts and cleared only when the incoming page's animation ends;
     * while set, swipes and auto-advance are ignored.
     */
    private var isAnimationRunning = false
    
    /**
     * Runs after the fields above, so margin is ready for the header sizing; it also assigns the
     * lateinit selectListener that setupPages needs.
     */
    init {
        initViews()
    }

    /**
     * Created on first use, inside setupPages, and the same instance is passed to every page
     * through bindQuestion.
     */
    private val gestureDetector: CustomGestureDetector by lazy {
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // onScroll keeps firing through a drag, so once a move has started the flag makes
                // the rest of that drag return false.
                if (isAnimationRunning || e1 == null) {
                    LogUtil.info("ShowRoomQuestionLayout", "ShowRoomQuestionLayout : onScroll isAnimationRunning")
                    return false
                }
                // Positive when the finger has moved left from where the gesture began; e.g. down
                // at 500px and now at 380px gives 120px, past a 96px threshold, so the next
                // question comes in from the right.
                val diffX = e1.x - e2.x
                if (abs(diffX) < slideDistance) {
                    return false
                }
                if (diffX >= slideDistance) {
                    val nextIndex = this@ShowRoomQuestionLayout.nextIndex
                    getViewsToShow(true, nextIndex, gestureDetector.label).let {
                        slidePages(it, true)
                    }
                } else if (-diffX >= slideDistance) {
                    val nextIndex = this@ShowRoomQuestionLayout.nextIndex
                    getViewsToShow(false, nextIndex, gestureDetector.label).let {
                        slidePages(it, false)
                    }
                }
                // Returns true once the threshold is crossed, even when a single page makes
                // slidePages do nothing.
                return true
            }
        }
        CustomGestureDetector(context, gestureListener)
    }

    private lateinit var selectListener: ShowRoomQuestionAdapter.ISelectListener

    /**
     * Updates the question index and indicator first, then runs the out-then-in animation; fewer
     * than two views (one question) means nothing moves.
     */
    private fun slidePages(viewsToShow: Array<ShowRoomQuestionPageView>, isLeftSlide: Boolean) {
        if (viewsToShow.size <= 1) {
            return
        }
        val outAnimationSet = createFadeOutAnimation(isLeftSlide)
        val inAnimationSet = createFadeInAnimation(isLeftSlide)

        // Left slide goes forward and right slide goes back, wrapping at both ends: with 3
        // questions, forward from 2 gives 0 and back from 0 gives 3 - 1 = 2.
        val nextDataPosition = if (isLeftSlide) {
            (if (currentIndex + 1 >= questions.size) 0 else currentIndex + 1)
        } else {
            (if (currentIndex - 1 < 0) questions.size else currentIndex) - 1
        }
        // Must be set before startFadeAnimation, because the hide listener binds the incoming page
        // to currentIndex rather than to the passed position.
        currentIndex = nextDataPosition
        pagerIndicator?.setSelectedPosition(nextDataPosition)

        isAnimationRunning = true
        startFadeAnimation(outAnimationSet, inAnimationSet, viewsToShow[0], viewsToShow[1], nextDataPosition)
    }

    /**
     * Rebuilds the page views from scratch for a new question list; a count of 0 leaves the old
     * pages alone.
     */
    private fun setupPages(questionCount: Int) {
        if (questionCount == 0) {
            return
        }
        if (pageViews.size > 0) {
            pageContainer?.removeAllViews()    
        }
        pageViews.clear()
        if (questionCount > 1) {
            pageViews.add(0, ShowRoomQuestionPageView(context).also {
                it.tag = "view 0"
            })
            pageViews.add(1, ShowRoomQuestionPageView(context).also {
                it.tag = "view 1"
            })
        } else {
            pageViews.add(0, ShowRoomQuestionPageView(context).also {
                it.tag = "view 0"
            })
        }
        currentIndex = 0
        // Adding in reverse puts view 0 in last, on top in the FrameLayout, so it is the one seen;
        // view 1 starts hidden at alpha 0, and both are bound to question 0.
        for (index in pageViews.size - 1 downTo 0) {
            pageContainer?.addView(pageViews[index], FrameLayout.LayoutParams(-1, -1))
            if (pageViews.size > 1 && index == 1) {
                (pageViews[index] as ShowRoomQuestionPageView).alpha = 0f
                (pageViews[index] as ShowRoomQuestionPageView).visibility = View.INVISIBLE
            }
            (pageViews[index] as ShowRoomQuestionPageView).bindQuestion(
                currentIndex,
                notice,
                gestureDetector,
                answers,
                selectListener)
        }
        // nextIndex restarts at 0, so the next slide treats view 0 as visible.
        nextIndex = 0
    }

    /**
     * Incoming half of a move: fades from 0.5 to 1 while sliding from slideDistance away into
     * place, from the right on a forward move and from the left on a back move, over 300ms.
     */
    private fun createFadeInAnimation(isFromRightToLeft: Boolean): Animation {
        val alpha = AlphaAnimation(0.5f, 1.0f).apply {
            fillAfter = false
        }
        val translationX = if (isFromRightToLeft) {
            slideDistance
        } else {
            -slideDistance
        }
        val translate = TranslateAnimation(translationX, 0f, 0f, 0f).apply {
            fillAfter = false
        }
        return AnimationSet(true).apply {
            addAnimation(alpha)
            addAnimation(translate)
            // fillAfter is off, so nothing sticks when the animation ends; the end listener in
            // startFadeAnimation sets the final alpha, visibility and translation itself.
            fillAfter = false
            duration = animDuration
        }
    }

    /**
     * Chains the two 300ms halves so a move takes about 600ms: the incoming page is rebound and
     * started only once the outgoing animation has finished and that page has been hidden.
     */
    private fun startFadeAnimation(
        hideAnimation: Animation,
        showAnimation: Animation,
        outView: ShowRoomQuestionPageView,
        inView: ShowRoomQuestionPageView,
        nextDataPosition: Int
    ) {
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Leaves the pair in the resting state the next move expects: outgoing hidden at alpha
            // 0, incoming fully shown, neither translated, and the flag cleared so input works
            // again.
            override fun onAnimationEnd(animation: Animation?) {
                outView.clearAnimation()
                outView.alpha = 0f
                outView.visibility = View.INVISIBLE
                outView.setTranslationX(0f)

                inView.clearAnimation()
                inView.alpha = 1f
                inView.visibility = View.VISIBLE
                inView.setTranslationX(0f)

                isAnimationRunning = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                outView.alpha = 0f
                outView.visibility = View.INVISIBLE
                inView.visibility = View.VISIBLE
                inView.alpha = 0.5f
                inView.bindQuestion(currentIndex, notice, gestureDetector, answers, selectListener)
                inView.startAnimation(showAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        outView.startAnimation(hideAnimation)
    }

    /**
     * Outgoing half, the mirror of the fade-in: fades from 1 to 0 while sliding slideDistance to
     * the left on a forward move and to the right on a back move.
     */
    private fun createFadeOutAnimation(isFromRightToLeft: Boolean): AnimationSet {
        val translationX = if (isFromRightToLeft) {
            -slideDistance
        } else {
            slideDistance
        }
        val alpha = AlphaAnimation(1.0f, 0.0f).apply {
            fillAfter = false
        }
        val translate = TranslateAnimation(0f, translationX, 0f, 0f).apply {
            fillAfter = false
        }
        return AnimationSet(true).apply {
            addAnimation(alpha)
            addAnimation(translate)
            fillAfter = false
            duration = animDuration
        }
    }

    /**
     * Returns the visible page and the other one, in that order, and flips nextIndex to the page
     * about to appear; e.g. with nextIndex 0 it returns [view 0, view 1] and leaves nextIndex at
     * 1. An empty array means there is only one page, and from only goes to the log.
     */
    private fun getViewsToShow(
        isLeftSlide: Boolean,
        nowPosition: Int,
        from: String
    ): Array<ShowRoomQuestionPageView> {
        if (pageViews.isEmpty() || pageViews.size == 1) {
            return arrayOf()
        }
        val nextPosition = if (nowPosition == 0) 1 else 0
        nextIndex = nextPosition
        LogUtil.debugWithTag("ShowRoomQuestionLayout", "ShowRoomQuestionLayout : getViewsToShow nowPosition: $nowPosition, nextPosition: $nextPosition, from: $from")
        return arrayOf(
            pageViews[nowPosition] as ShowRoomQuestionPageView,
            pageViews[nextPosition] as ShowRoomQuestionPageView
        )
    }

    /**
     * Finds the child views and wires the close and submit buttons, then sizes the header and
     * creates the option listener; it runs from init, before any notice exists.
     */
    private fun initViews() {
        inflate(context, R.layout.layout_show_room_question, this)
        headerImage = findViewById(R.id.header_image)
        closeImage = findViewById(R.id.close_image)
        contentContainer = findViewById(R.id.content_container)
        pageContainer = findViewById(R.id.page_container)
        pagerIndicator = findViewById(R.id.pager_indicator)
        submitButton = findViewById(R.id.submit_button)
        tipView = findViewById(R.id.tip_container)
        setupClickListeners()
        // 头图高度取可用屏高的 0.32，宽度按屏幕宽高比缩放
        val statusBarHeight = if (!DensityUtil.hasStatusBar(context)) 0 else SystemUI.getStatusBarHeight()
        val screenWidth = SystemUI.getScreenRealWidth(viewToActivity())
        val screenHeight = SystemUI.getScreenRealHeight(viewToActivity()) - statusBarHeight
        val layoutParams = headerImage?.layoutParams as ConstraintLayout.LayoutParams?
        val imageHeight = screenHeight.toFloat() * 0.32f
        // Reduces to 0.32 times the screen width; with a 1080 x 2400 screen and an 80px status
        // bar, height is 0.32 x 2320 = 742.4px and width is 345.6px, leaving 367px on each side.
        val imageWidth = screenWidth.toFloat() / screenHeight.toFloat() * imageHeight
        if (layoutParams != null) {
            // Pulls the header up by one margin and by 0.32 of the status bar height; the height
            // below drops the same status-bar share, while width and height each gain margin on
            // both sides.
            layoutParams.topMargin = CommonUtil.getStatusBarHeight(context) + DensityUtil.dip2px(context, 10f) - margin - (statusBarHeight * 0.32).toInt()
        }
        if (layoutParams != null) {
            layoutParams.marginStart = ((screenWidth.toFloat() - imageWidth) / 2).toInt()
        }
        if (layoutParams != null) {
            layoutParams.marginEnd = ((screenWidth.toFloat() - imageWidth) / 2).toInt()
        }
        if (layoutParams != null) {
            layoutParams.width = imageWidth.toInt() + margin + margin
        }
        if (layoutParams != null) {
            layoutParams.height = imageHeight.toInt() + margin + margin - (statusBarHeight * 0.32).toInt()
        }
        // Called by pages when an option is picked; records the choice, then advances to the next
        // question unless this is the last one or a move is already playing.
        selectListener = object : ShowRoomQuestionAdapter.ISelectListener {
            override fun onOptionSelected(questionId: Int, selectedPosition: Int, optionConfig: OptionConfig) {
                answers[questionId] = selectedPosition
                if (!isAnimationRunning && currentIndex < questions.size - 1) {
                    // Set right away, not only in slidePages, so a swipe or a second pick before
                    // the posted slide runs cannot start another move; getViewsToShow also flips
                    // nextIndex now, not when the post runs.
                    isAnimationRunning = true
                    val nextIndex = this@ShowRoomQuestionLayout.nextIndex
                    getViewsToShow(true, nextIndex, gestureDetector.label).let {
                        post {
                            slidePages(it, true)
                        }
                    }
                }
                // 已有答案记录时高亮提交按钮
                if (answers.size > 0) {
                    submitButton?.background = resources.getDrawable(R.drawable.bg_6c47ff_22_radius)
                    submitButton?.setTextColor(ResourceUtils.getColor2(R.color.white))
                } else {
                    submitButton?.background = resources.getDrawable(R.drawable.bg_ffffff_0_radius_20_alpha)
                    submitButton?.setTextColor(ResourceUtils.getColor2(R.color.white_transparency_40_percent))
                }
            }
        }

        // Makes the overlay itself clickable, so taps on its empty area are consumed instead of
        // reaching views behind it.
        setOnClickListener {
        }
    }

    private fun setupClickListeners() {
        closeImage?.setOnClickListener {
            // A missing notice reports questionnaire id 0, both here and in the tracking data.
            clickListener?.onClose(notice?.iQuestionnaireId ?: 0, questionnaireType)
            val data = hashMapOf(
                    "room_id" to LivingRoomManager.getInstance().currentRoomId.toString(),
                    "survey_id" to (notice?.iQuestionnaireId ?: 0).toString(),
                    "showtype" to "showlive"
            )
            DataTrackerManager.getInstance().track("click/questionnaire_popup_close", data)
        }

        submitButton?.setOnClickListener {
            // Builds one entry per question in question order, with 0 where no choice is stored;
            // e.g. ids 5, 7, 9 with answers {5: 2, 9: 1} give [2, 0, 1].
            val list = arrayListOf<Int>()
            questions.forEach {
                if (answers.containsKey(it.iId)) {
                    list.add(answers[it.iId] ?: 0)
                } else {
                    list.add(0)
                }
            }
            var isAllEmpty = true
            list.forEach {
                if (it != 0) {
                    isAllEmpty = false
                }
            }
            // An all-zero list counts as nothing answered and is cleared, so neither onSubmit nor
            // the tracking event fires.
            if (isAllEmpty) {
                list.clear()
            }
            if (list.size > 0) {
                clickListener?.onSubmit(
                    notice?.iQuestionnaireId ?: 0,
                    list,
                    questionnaireType
                )
                val data = hashMapOf(
                        "room_id" to LivingRoomManager.getInstance().currentRoomId.toString(),
                        "survey_id" to (notice?.iQuestionnaireId ?: 0).toString(),
                        "showtype" to "showlive"
                )
                DataTrackerManager.getInstance().track("click/questionnaire_popup", data)
            }
        }
    }

    // 显示提示，2 秒后仍可见则隐藏并回调关闭
    fun showTip() {
        tipView?.visibility = View.VISIBLE
        tipView?.postDelayed({
            if (tipView?.visibility == View.VISIBLE) {
                tipView?.visibility = View.GONE
                clickListener?.onClose(notice?.iQuestionnaireId ?: 0, questionnaireType)
            }
        }, 2000)

        // The tracking event is sent at once, not when the tip closes.
        val data = hashMapOf(
                "room_id" to LivingRoomManager.getInstance().currentRoomId.toString(),
                "survey_id" to (notice?.iQuestionnaireId ?: 0).toString(),
                "showtype" to "showlive"
        )
        DataTrackerManager.getInstance().track("show/success_sumbit_questionnaire_page", data)
    }

    /**
     * Fades the whole overlay in and raises the content panel from one screen height below its
     * place to 0, all over 600ms; contentContainer must exist or the !! throws.
     */
    fun playEnterAnimation() {
        val screenHeight = CommonUtil.getScreenHeight(context)
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        alphaAnimator.duration = 600

        val contentTranslationYAnimator = ObjectAnimator.ofFloat(
                contentContainer!!,
                "translationY",
                screenHeight.toFloat(),
                0f
        )
        val bgAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

        contentTranslationYAnimator.duration = 600
        bgAlphaAnimator.duration = 600

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            alphaAnimator,
            contentTranslationYAnimator,
            bgAlphaAnimator
        )

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // End and cancel both force the final alpha and offset, so an interrupted entrance
            // still leaves the panel fully shown and in place.
            override fun onAnimationEnd(animation: Animator) {
                this@ShowRoomQuestionLayout.alpha = 1f
                contentContainer?.translationY = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
                this@ShowRoomQuestionLayout.alpha = 1f
                contentContainer?.translationY = 0f
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Stores the notice and type, then, only when it has at least one question, replaces the
     * question list, rebuilds the pages from question 0, seeds an answer of 0 for every question
     * id and resets the indicator; a null or empty notice replaces notice and type but keeps the
     * old pages.
     */
    fun setNotice(data: ContentQuestionnaireNotice?, type: Int) {
        notice = data
        questionnaireType = type
        if (notice != null && notice!!.vQuestion != null && notice!!.vQuestion.size > 0) {
            questions.clear()
            questions.addAll(notice!!.vQuestion)
            val size = notice!!.vQuestion.size
            setupPages(size)

            notice?.vQuestion?.forEach {
                answers[it.iId] = 0
            }

            pagerIndicator?.setup(size, 0)
        }
    }

    fun setIOnClickListener(onClickListener: IOnClickListener?) {
        clickListener = onClickListener
    }

    /**
     * Callbacks to the host; questionId carries the questionnaire id (0 when there is no notice)
     * and vOptionId the per-question list built by submit.
     */
    interface IOnClickListener {
        fun onClose(questionId: Int, type: Int)
        fun onShow(questionId: Int, type: Int)
        fun onSubmit(questionId: Int, vOptionId: ArrayList<Int>, type: Int)
    }
}
