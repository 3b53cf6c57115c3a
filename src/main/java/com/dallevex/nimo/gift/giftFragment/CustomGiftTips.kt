/*
 * Lazily inflates a customized-gift banner from a ViewStub and fills it from a GiftItem and a
 * GetCustomizeGiftProgressRsp. show() inflates and binds the views once, runs setData only when
 * the response is not equal to the last one stored, and then makes the banner visible; hide()
 * stops the countdown, removes pending star callbacks, forgets the stored response and hides the
 * view. setData loads the gift icon and avatar and builds the tip text with a bold nickname and an
 * inline icon. It then styles the banner either in a gray expired look or by the current period
 * level, with a countdown, staggered star lights and an animated progress bar. The timer, the
 * posted star runnables and the progress animator are shared state that setData and hide cancel
 * before anything is restarted.
 */
package com.dallevex.nimo.gift.giftFragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.info.GiftUserCardInfo
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo
import com.dallevex.nimo.gift.constant.GiftConstant
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.utils.UrlUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import com.calnorel.wup.giftlist.CustomizeGiftInfo
import com.calnorel.wup.giftlist.GetCustomizeGiftProgressRsp
import com.calnorel.wup.nimobase.GiftItem
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Render customized gift tips.
 */
class CustomGiftTips(private val viewStub: ViewStub) {
    /**
     * Stays null until the first show(); once it is non-null, bindViews has run and the lateinit
     * views below may be touched.
     */
    private var contentView: View? = null
    /**
     * Every lateinit view is assigned only in bindViews, so reading one before the first show()
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ivAvatar: ImageView
    lateinit var tvTips: TextView
    lateinit var tvMore: TextView
    lateinit var ivGiftIcon: ImageView
    lateinit var ivContentBg: ImageView
    lateinit var progressBar: TextRoundCornerProgressBar
    lateinit var tvTime: TextView
    lateinit var ivTime: ImageView
    lateinit var ivRule: ImageView
    lateinit var div: View
    lateinit var tvProgress: TextView
    lateinit var star1: ImageView
    lateinit var star2: ImageView
    lateinit var star3: ImageView
    lateinit var star4: ImageView
    lateinit var star5: ImageView
    lateinit var tvContentInfo: TextView
    /**
     * Recreated on each animateProgress call and possibly never assigned, so setData checks
     * isInitialized before cancelling it.
     */
    private lateinit var progressAnimator: ValueAnimator
    /**
     * Holds the last response accepted for the shown gift; show() compares against it to skip
     * redundant redraws, and hide() clears it so the next show() always redraws.
     */
    private var progressRsp: GetCustomizeGiftProgressRsp? = null
    private var giftItem: GiftItem? = null

    /**
     * Owned by startCountdown; setData and hide cancel it before the banner is restyled or hidden.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Pattern follows the default locale and time zone; used only to print the end time of an
     * expired gift.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    /**
     * Star runnables that are posted with postDelayed and have not run yet, kept so clearCallbacks
     * can remove them from the view's queue.
     */
    val callbacks = arrayListOf<Runnable>()
    /**
     * Order matches star1 to star5, so index i is the (i+1)-th star lit by updateStars and
     * animateStars.
     */
    val starViews = mutableListOf<ImageView>()
    private val starAnimators = mutableListOf<ValueAnimator>()

    fun show(giftItem: GiftItem, giftProgressRsp: GetCustomizeGiftProgressRsp) {
        if (contentView == null) {
            // A ViewStub can be inflated only once, and the null check also keeps bindViews from
            // appending the stars to starViews a second time.
            contentView = viewStub.inflate()
            bindViews(contentView!!)
        }
        this.giftItem = giftItem

        // 更新进度
        if (giftProgressRsp != progressRsp) {
            // Only a response for this same gift is stored. For another gift, the stars are reset
            // and progressRsp keeps its old value. setData still runs, but its own ID check then
            // skips the whole progress section, leaving the previous styling in place.
            if (giftProgressRsp.tGiftInfo.iGiftID == giftItem.iGiftId) {
                progressRsp = giftProgressRsp
            } else {
                updateStars(0)
            }
            setData(contentView!!, giftItem, giftProgressRsp)
        }
        // Runs even when setData was skipped because the same response arrived again.
        contentView?.visibility = View.VISIBLE
    }

    fun hide() {
        cancelCountdown()
        clearCallbacks()
        // With no stored response, the next show() with an identical response still passes the !=
        // check and redraws.
        progressRsp = null
        contentView?.visibility = View.GONE
    }

    private fun bindViews(customizeGiftTips: View) {
        ivAvatar = customizeGiftTips.findViewById(R.id.iv_icon)
        tvTips = customizeGiftTips.findViewById(R.id.tv_tips)
        tvMore = customizeGiftTips.findViewById(R.id.tv_detail)
        ivGiftIcon = customizeGiftTips.findViewById(R.id.iv_gift_icon)
        ivContentBg = customizeGiftTips.findViewById(R.id.iv_bg_content)
        progressBar = customizeGiftTips.findViewById(R.id.progress_bar)
        tvTime = customizeGiftTips.findViewById(R.id.tv_time)
        ivTime = customizeGiftTips.findViewById(R.id.iv_time)
        ivRule = customizeGiftTips.findViewById(R.id.iv_rule)
        div = customizeGiftTips.findViewById(R.id.tv_div)
        tvProgress = customizeGiftTips.findViewById(R.id.tv_custom_progress)
        star1 = customizeGiftTips.findViewById(R.id.iv_star_1)
        star2 = customizeGiftTips.findViewById(R.id.iv_star_2)
        star3 = customizeGiftTips.findViewById(R.id.iv_star_3)
        star4 = customizeGiftTips.findViewById(R.id.iv_star_4)
        star5 = customizeGiftTips.findViewById(R.id.iv_star_5)
        tvContentInfo = customizeGiftTips.findViewById(R.id.tv_info)
        starViews.add(star1)
        starViews.add(star2)
        starViews.add(star3)
        starViews.add(star4)
        starViews.add(star5)

        // 创建星星动画
        starAnimators.add(createPulseAnimator(star1))
        starAnimators.add(createPulseAnimator(star2))
        starAnimators.add(createPulseAnimator(star3))
        starAnimators.add(createPulseAnimator(star4))
        starAnimators.add(createPulseAnimator(star5))

        // In right-to-left locales the content background is mirrored by a negative horizontal
        // scale; this is checked only once, when the views are bound.
        if (CommonUtil.isRtlLocale()) {
            ivContentBg.scaleX = -1f
        } else {
            ivContentBg.scaleX = 1f
        }
    }

    /**
     * Pending runnables are removed from the view's message queue and the list is emptied; if
     * contentView is null nothing is removed but the list is still cleared.
     */
    private fun clearCallbacks() {
        if (callbacks.isNotEmpty()) {
            callbacks.forEach {
                contentView?.removeCallbacks(it)
            }
        }
        callbacks.clear()
    }

    /**
     * Resets all stars to unlit, then lights the first starCount; the size check caps it at five.
     * For example, 3 lights stars one to three, while 0 or a negative count leaves all of them
     * unlit.
     */
    private fun updateStars(starCount: Int) {
        for (star in starViews) {
            star.setImageResource(R.drawable.ic_star)
        }
        for (i in 0 until starCount) {
            if (i < starViews.size) {
                starViews[i].setImageResource(R.drawable.ic_star_light)
            }
        }
    }

    /**
     * Unlike updateStars, stars light one by one: star i lights after i*300 ms and pulses. For
     * example, progression 3 lights stars at 0, 300 and 600 ms; a value of 0 or less schedules
     * nothing.
     */
    private fun animateStars(progression: Int) {
        for (star in starViews) {
            star.setImageResource(R.drawable.ic_star)
        }
        for (i in 0 until progression) {
            val callable = object : Runnable {
                override fun run() {
                    // Self-removal keeps the list limited to runnables that are still pending.
                    callbacks.remove(this)
                    starViews[i].setImageResource(R.drawable.ic_star_light)
                    startPulse(starViews[i])
                }
            }
            callbacks.add(callable)
            contentView?.postDelayed(callable, i * 300L)
        }
    }

    /**
     * Returns an unstarted animator that scales the view from 1 up to 1.8 and back to 1 over 300
     * ms.
     */
    private fun createPulseAnimator(view: View): ValueAnimator {
        val animator = ValueAnimator.ofFloat(1f, 1.8f, 1f)
        animator.duration = 300
        animator.addUpdateListener { valueAnim ->
            view.scaleX = valueAnim.animatedValue as Float
            view.scaleY = valueAnim.animatedValue as Float
        }
        return animator
    }

    /**
     * Builds and starts a fresh animator on every call with the same 1 to 1.8 to 1 curve; neither
     * hide nor setData cancels it.
     */
    private fun startPulse(view: View) {
        val animator = ValueAnimator.ofFloat(1f, 1.8f, 1f)
        animator.addUpdateListener { valueAnim ->
            view.scaleX = valueAnim.animatedValue as Float
            view.scaleY = valueAnim.animatedValue as Float
        }
        animator.duration = 300
        animator.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * Levels 1 to 4 each have their own color, 5 and above share one, and 0 or negative levels
     * fall back to white.
     */
    private fun getTipsTextColor(level: Int): Int {
        return when {
            level == 1 -> Color.WHITE
            level == 2 -> Color.parseColor("#FFE1F7FF")
            level == 3 -> Color.parseColor("#FFDCF0FF")
            level == 4 -> Color.parseColor("#FFFBC8FF")
            level >= 5 -> Color.parseColor("#FFFFE876")
            else -> Color.WHITE
        }
    }

    /**
     * Level 0 or below uses the level0 drawable, 1 to 4 their own, and anything above 4 the level5
     * drawable; the button and content mappings below use the same ranges.
     */
    private fun getTipsBackgroundRes(level: Int): Int {
        return when {
            level <= 0 -> R.drawable.gift_tips_customize_level0
            level == 1 -> R.drawable.gift_tips_customize_level1
            level == 2 -> R.drawable.gift_tips_customize_level2
            level == 3 -> R.drawable.gift_tips_customize_level3
            level == 4 -> R.drawable.gift_tips_customize_level4
            else -> R.drawable.gift_tips_customize_level5
        }
    }

    private fun getButtonTextColor(level: Int): Int {
        return when {
            level <= 0 -> Color.parseColor("#FF347EB3")
            level == 1 -> Color.parseColor("#FF6972FF")
            level == 2 -> Color.parseColor("#FF1E6085")
            level == 3 -> Color.parseColor("#FF355B9A")
            level == 4 -> Color.parseColor("#FF9A38A1")
            else -> Color.parseColor("#FF0D1152")
        }
    }

    private fun getButtonBackgroundRes(level: Int): Int {
        return when {
            level <= 0 -> R.drawable.gift_tips_customize_btn_level0
            level == 1 -> R.drawable.gift_tips_customize_btn_level1
            level == 2 -> R.drawable.gift_tips_customize_btn_level2
            level == 3 -> R.drawable.gift_tips_customize_btn_level3
            level == 4 -> R.drawable.gift_tips_customize_btn_level4
            else -> R.drawable.gift_tips_customize_btn_level5
        }
    }

    private fun getContentBackgroundRes(level: Int): Int {
        return when {
            level <= 0 -> R.drawable.bg_customize_content_level0
            level == 1 -> R.drawable.bg_customize_content_level1
            level == 2 -> R.drawable.bg_customize_content_level2
            level == 3 -> R.drawable.bg_customize_content_level3
            level == 4 -> R.drawable.bg_customize_content_level4
            else -> R.drawable.bg_customize_content_level5
        }
    }

    /**
     * Any running timer is cancelled first; for 0 or fewer seconds no timer starts and the
     * caller's text stays. Ticks come every second and show whole seconds left, truncated: 89999
     * ms remaining shows 89 s. onFinish shows zero.
     */
    private fun startCountdown(remainSeconds: Long) {
        countDownTimer?.cancel()
        if (remainSeconds <= 0) {
            return
        }
        // 开启倒计时
        countDownTimer = object : CountDownTimer(remainSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvTime.text = TimeUtils.formatDurationDhms(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                tvTime.text = TimeUtils.formatDurationDhms(0)
            }
        }.also { it.start() }
    }

    /**
     * Timer and star callbacks are cancelled first so that ticks or star lights left over from a
     * previous gift cannot overwrite the new state.
     */
    private fun setData(customizeGiftTips: View, giftItem: GiftItem, giftProgressRsp: GetCustomizeGiftProgressRsp?) {
        cancelCountdown()
        clearCallbacks()

        //  礼物图标
        ImageLoadManager.getInstance().with(customizeGiftTips.context).url(giftItem.tGiftResource.sIcon).into(ivGiftIcon)
        // 头像
        ImageLoadManager.getInstance().with(customizeGiftTips.context).url(giftItem.sCustomizeAvatar).asCircle().into(ivAvatar)

        // 文本
        ImageLoadManager.getInstance().with(customizeGiftTips.context).url(giftItem.tGiftResource.sIcon)
            .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                // A null or recycled bitmap leaves tvTips with whatever text it had before.
                override fun onSuccess(t: Bitmap?) {
                    t?.run {
                        if (isRecycled) {
                            return@run
                        }
                        val drawable: Drawable = BitmapDrawable(customizeGiftTips.context.resources, this)
                        // The icon is forced into a square of the dp20 dimension so it fits in the
                        // text line.
                        val iconWidth = ResourceUtils.getDimensionPixelSizeFrom(customizeGiftTips.context, R.dimen.dp20)
                        drawable.setBounds(0, 0, iconWidth, iconWidth)

                        val tip = ResourceUtils.getFormattedStringFrom(customizeGiftTips.context,
                                R.string.gift_customized, giftItem.sCustomizeNick)
                        val span = SpannableStringBuilder()
                        span.append(tip)
                        if (!TextUtils.isEmpty(giftItem.sCustomizeNick)) {
                            // Case-sensitive search; only the first occurrence of the nickname in
                            // the formatted string is made bold.
                            val start = tip.indexOf(giftItem.sCustomizeNick, 0, false)
                            if (start >= 0) {
                                span.setSpan(StyleSpan(Typeface.BOLD), start, start + giftItem.sCustomizeNick.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                        span.append('-')   // Keep one placeholder char for the center-aligned image span
                        val imageSpan = CenterAlignImageSpan(drawable)
                        // The image span covers exactly the placeholder character just appended,
                        // so the icon sits between the tip and the gift description.
                        span.setSpan(imageSpan, span.length - 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span.append(giftItem.sGiftDesc)
                        tvTips.text = span
                    }
                }

                // Builds the same text as onSuccess, but without the inline icon.
                override fun onFail(msg: String, drawable: Drawable) {
                    val span = SpannableStringBuilder()
                    val tip = ResourceUtils.getFormattedStringFrom(customizeGiftTips.context,
                            R.string.gift_customized, giftItem.sCustomizeNick)
                    span.append(tip)
                    if (!TextUtils.isEmpty(giftItem.sCustomizeNick)) {
                        val start = tip.indexOf(giftItem.sCustomizeNick, 0, false)
                        if (start >= 0) {
                            span.setSpan(StyleSpan(Typeface.BOLD), start, start + giftItem.sCustomizeNick.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    span.append(giftItem.sGiftDesc)
                    tvTips.text = span
                }
            })

        // Listeners are replaced on each setData, so they always capture the gift currently shown.
        tvMore.setOnClickListener { showUserCard(giftItem, customizeGiftTips, it) }
        ivRule.setOnClickListener { openRulePage(customizeGiftTips, it) }

        //  更新进度
        if (giftProgressRsp?.tGiftInfo != null) {
            val tGiftInfo: CustomizeGiftInfo = giftProgressRsp.tGiftInfo
            if (tGiftInfo.iGiftID == giftItem.iGiftId) {
                // A status of 0 selects the gray expired style and hides the progress row and
                // progress bar.
                if (tGiftInfo.iStatus == 0) {
                    // 过期
                    customizeGiftTips.setBackgroundResource(R.drawable.gift_tips_customize_gray)
                    ivContentBg.setImageResource(R.drawable.bg_customize_content_gray)
                    tvTips.setTextColor(ResourceUtils.getColorOrDefault(customizeGiftTips.context, R.color.white))
                    tvMore.setBackgroundResource(R.drawable.gift_tips_customize_btn_gray)
                    tvMore.setTextColor(Color.parseColor("#FF666666"))
                    // The end timestamp is multiplied by 1000, so it is read as seconds and passed
                    // to Date as milliseconds.
                    tvTime.text = dateFormat.format(Date(giftProgressRsp.lEndTimestamp * 1000))
                    ivTime.setImageResource(R.drawable.ic_custom_gift_time)
                    tvContentInfo.text = ResourceUtils.getStringFrom(customizeGiftTips.context, R.string.gift_customized_banner_tips_expired)
                    tvContentInfo.setTextColor(Color.WHITE)
                    div.visibility = View.GONE
                    tvProgress.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    updateStars(0)
                } else {
                    // Stars are capped at five, while the style helpers take the uncapped period,
                    // where anything above 4 already maps to the top level.
                    animateStars(giftProgressRsp.iNowPeriod.coerceAtMost(5))
                    customizeGiftTips.setBackgroundResource(getTipsBackgroundRes(giftProgressRsp.iNowPeriod))
                    ivContentBg.setImageResource(getContentBackgroundRes(giftProgressRsp.iNowPeriod))
                    tvTips.setTextColor(getTipsTextColor(giftProgressRsp.iNowPeriod))
                    tvMore.setBackgroundResource(getButtonBackgroundRes(giftProgressRsp.iNowPeriod))
                    tvMore.setTextColor(getButtonTextColor(giftProgressRsp.iNowPeriod))
                    // Text is set immediately so it is correct even when lRemainSec is 0 or
                    // negative and startCountdown starts no timer.
                    tvTime.text = TimeUtils.formatDurationDhms(giftProgressRsp.lRemainSec)
                    ivTime.setImageResource(R.drawable.real_time_count_down)
                    startCountdown(giftProgressRsp.lRemainSec)
                    // Periods 4 and above use a different fill color for the progress bar.
                    if (giftProgressRsp.iNowPeriod >= 4) {
                        progressBar.setProgressColor(Color.parseColor("#FFFFE14D"))
                    } else {
                        progressBar.setProgressColor(Color.WHITE)
                    }
                    // 进度
                    if (this::progressAnimator.isInitialized) {
                        progressAnimator.cancel()
                    }
                    // The positive-target check prevents division by zero. The rate is a
                    // percentage; for example, now 30 of target 120 gives 25.0, animated from 0.
                    // At 100 or more, the bar is set full without animation and the success text
                    // is shown.
                    if (tGiftInfo.iTargetProgress > 0) {
                        val rate = (tGiftInfo.iNowProgress * 1f / tGiftInfo.iTargetProgress) * 100
                        if (rate >= 100) {
                            tvContentInfo.text = ResourceUtils.getStringFrom(customizeGiftTips.context, R.string.gift_customized_task_seccess)
                            progressBar.progress = 100f
                        } else {
                            val text = ResourceUtils.getStringFrom(customizeGiftTips.context, R.string.gift_customized_banner_tips)!!
                            // Highlights the first occurrence of the literal "30" in the banner
                            // text, two characters long; if it is absent, the text stays plain.
                            val start = text.indexOf("30", 0, false)
                            val span = SpannableStringBuilder(text)
                            if (start >= 0) {
                                span.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFE876")), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            tvContentInfo.text = span
                            animateProgress(rate)
                        }
                    } else {
                        // With no positive target the bar is emptied and the normal banner text is
                        // shown.
                        progressBar.progress = 0f
                        val text = ResourceUtils.getStringFrom(customizeGiftTips.context, R.string.gift_customized_banner_tips)!!
                        val start = text.indexOf("30", 0, false)
                        val span = SpannableStringBuilder(text)
                        if (start >= 0) {
                            span.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFE876")), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        tvContentInfo.text = span
                    }
                    // Produces "now/target" with the now part colored. For example, 30 and 120
                    // give "30/120", with the span covering indexes 0 to 2.
                    val text = String.format("%1\$s/%2\$s", tGiftInfo.iNowProgress, tGiftInfo.iTargetProgress)
                    val span = SpannableStringBuilder(text)
                    val start = 0
                    val end = start + tGiftInfo.iNowProgress.toString().length
                    span.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFE876")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvProgress.text = span
                    // 不同等级，颜色区间不同
                    if (giftProgressRsp.iNowPeriod >= 5) {
                        tvContentInfo.setTextColor(Color.parseColor("#FFFFE876"))
                    } else {
                        tvContentInfo.setTextColor(Color.WHITE)
                    }
                    // Restores the views that the expired branch hides.
                    div.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showUserCard(giftItem: GiftItem, customizeGiftTips: View, view: View) {
        // Only a positive UID opens the user card, and nothing happens when giftEvent is null.
        if (giftItem.lCustomizeUID > 0) {
            // 查看定制用户信息
            GiftManager.instance.giftEvent?.apply {
                showUserCardDialog(GiftUserCardInfo(customizeGiftTips.context, giftItem.lCustomizeUID, "from_gift_panel_tips"))
            }
        }
    }

    private fun openRulePage(customizeGiftTips: View, it: View) {
        val url = UrlUtil.appendCommonParams(GiftConstant.customGiftUrl)
        // The banner's context must be a FragmentActivity, or this cast throws.
        GiftManager.instance.showWebPage(GiftWebPageInfo((customizeGiftTips.context as FragmentActivity)
                .supportFragmentManager, url, "bottom_of_gift_custom_tag"))
    }

    /**
     * Replaces the field with a new animator that runs from 0 to the given percentage over 500 ms
     * with ease-in-out; setData cancels the previous one before calling this.
     */
    private fun animateProgress(progress: Float) {
        progressAnimator = ValueAnimator.ofFloat(0f, progress)
        progressAnimator.interpolator = AccelerateDecelerateInterpolator()
        progressAnimator.duration = 500
        progressAnimator.addUpdateListener { valueAnim ->
            progressBar.progress = valueAnim.animatedValue as Float
        }
        progressAnimator.start()
    }
}
