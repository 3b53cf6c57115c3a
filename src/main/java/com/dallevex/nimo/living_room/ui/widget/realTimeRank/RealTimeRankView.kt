/*
 * A ConstraintLayout that inflates the rank badge layout and switches it between a rank-result
 * label, a countdown image, a timed reminder or distance message, and a plain rank number. Each
 * show method stores the GiftRankBean and clears pending delayed tasks. It then toggles which
 * child views are visible and applies either the No.1 style or the default style. The reminder and
 * distance states post a Runnable that calls back into the RealTimeRankHelper given to
 * setRealRankHelper after 3 or 5 seconds; if no helper is set, the task has no effect.
 * widthAdjusted records that rankText's width was overridden, so showRankNumber knows it can
 * restore wrap-content sizing.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimogameassist.view.MarqueeTextView
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import kotlin.math.abs

/**
 * 实时礼物排行榜控件
 */
class RealTimeRankView : ConstraintLayout {

    companion object {
        private const val TAG = "RealTimeRankView"
    }

    // 状态值
    private var rankBean: GiftRankBean? = null
    /**
     * Receives the callbacks from the two delayed tasks; it stays null until setRealRankHelper is
     * called.
     */
    private var rankHelper: RealTimeRankHelper? = null

    // 尺寸
    private var defaultMarginEnd = ResourceUtils.getDimensionPixelSize2(R.dimen.dp94)
    /**
     * showRank sets rankText's width to rankTextWidth and its end margin to fullWidth.
     */
    private var rankTextWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.dp78)
    /**
     * The end margin that showRankNumber restores when it undoes a width override.
     */
    private var rankMarginEnd = ResourceUtils.getDimensionPixelSize2(R.dimen.dp8)
    private var fullWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.dp24)

    // drawable
    private var whiteDownIcon = ResourceUtils.getDrawable2(R.drawable.real_time_white_down)
    /**
     * updateDownIcon uses the white icons unless the bean has rank 1 with rankStatus 1, in which
     * case it uses the no1 icons; showCountdown picks between the two countdown images by the same
     * test.
     */
    private var whiteUpIcon = ResourceUtils.getDrawable2(R.drawable.real_time_white_up)
    private var countDownNo1Icon = ResourceUtils.getDrawable2(R.drawable.real_time_count_down_no1)
    private var countDownIcon = ResourceUtils.getDrawable2(R.drawable.real_time_count_down)
    private var no1DownIcon = ResourceUtils.getDrawable2(R.drawable.real_time_no1_down)
    private var no1UpIcon = ResourceUtils.getDrawable2(R.drawable.real_time_no1_up)

    // View
    private var rootView: View? = null
    /**
     * Found by id in the constructor; these are nullable because findViewById returns null if the
     * layout lacks the id.
     */
    private var rankContainer: FrameLayout? = null
    private var defaultBg: FrameLayout? = null
    private var rankText: MarqueeTextView? = null
    private var rankTextMarquee: MarqueeTextView? = null
    private var levelIcon: ImageView? = null
    private var rankIcon: ImageView? = null
    private var panelIcon: ImageView? = null
    private var rankTimeImage: ImageView? = null

    // 任务
    private var rankHideTask: Runnable? = null
    /**
     * Posted with postDelayed (remind after 3000 ms in showRemind, rank after 5000 ms in
     * showRankMessage) and removed in removeHideCallbacks.
     */
    private var remindHideTask: Runnable? = null

    // 状态标志
    private var hasText = false
    /**
     * showRank and showCountdown set this to true when they override rankText's width;
     * showRankNumber clears it only if the params are FrameLayout.LayoutParams.
     */
    private var widthAdjusted = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as the root attaches the layout's views to this view, and inflate then
        // returns this view, so rootView refers to the view itself.
        rootView = View.inflate(context, R.layout.real_time_rank_layout, this)
        rankContainer = rootView?.findViewById(R.id.real_time_rank_layout)
        defaultBg = rootView?.findViewById(R.id.real_time_rank_default_bg)
        rankText = rootView?.findViewById(R.id.real_time_rank_text)
        rankTextMarquee = rootView?.findViewById(R.id.real_time_rank_text_marquee)
        levelIcon = rootView?.findViewById(R.id.real_time_rank_level)
        rankIcon = rootView?.findViewById(R.id.real_time_rank_icon)
        panelIcon = rootView?.findViewById(R.id.real_time_pannel_icon)
        rankTimeImage = rootView?.findViewById(R.id.rank_time_img)

        // Each task defers the next state change to the helper rather than changing views itself.
        rankHideTask = Runnable {
            rankHelper?.refreshFromNotice()
        }

        remindHideTask = Runnable {
            rankHelper?.updateUiAfterBeforeFinishTips()
        }
    }

    /**
     * Each block hides the marquee text and removes one runnable, each inside its own runCatching,
     * so a failure in the first block does not skip the second; removing a runnable that was never
     * posted does nothing.
     */
    private fun removeHideCallbacks() {
        rankHideTask?.let {
            runCatching {
                rankTextMarquee?.runCatching { visibility = GONE }
                removeCallbacks(it)
            }
        }
        remindHideTask?.let {
            runCatching {
                rankTextMarquee?.runCatching { visibility = GONE }
                removeCallbacks(it)
            }
        }
    }

    /**
     * When true, shows levelIcon, hides rankIcon and uses the bg_ffee55_to_ffc700 background with
     * color_6D48FF text on both labels; when false, shows rankIcon and uses the other background
     * with white text.
     */
    private fun applyRankStyle(isNo1: Boolean) {
        if (isNo1) {
            levelIcon?.visibility = VISIBLE
            rankIcon?.visibility = GONE
            rankContainer?.background = ResourceUtils.getDrawable2(R.drawable.bg_ffee55_to_ffc700)
            rankText?.setTextColor(ResourceUtils.getColor2(R.color.color_6D48FF))
            rankTextMarquee?.setTextColor(ResourceUtils.getColor2(R.color.color_6D48FF))
        } else {
            levelIcon?.visibility = GONE
            rankIcon?.visibility = VISIBLE
            rankContainer?.background = ResourceUtils.getDrawable2(R.drawable.bg_6d48ff_to_8a60ff)
            rankText?.setTextColor(ResourceUtils.getColor2(R.color.white))
            rankTextMarquee?.setTextColor(ResourceUtils.getColor2(R.color.white))
        }
    }

    /** 取消所有延时隐藏任务 */
    fun cancelHideTasks() {
        // This is the public entry point for removeHideCallbacks, so it also hides the marquee
        // text.
        runCatching {
            removeHideCallbacks()
        }
    }

    /**
     * The bean is stored before the null check, so a null call clears rankBean and a later
     * updateDownIcon falls back to the white icons.
     */
    fun showRank(giftRankChange: GiftRankBean?) {
        this.rankBean = giftRankChange
        if (giftRankChange == null) return

        runCatching {
            removeHideCallbacks()
            rankText?.runCatching {
                visibility = VISIBLE
                layoutParams?.let {
                    // Only FrameLayout.LayoutParams are changed, and widthAdjusted is set only in
                    // that case; reassigning layoutParams asks for a new layout pass.
                    if (it is FrameLayout.LayoutParams) {
                        it.width = rankTextWidth
                        it.marginEnd = fullWidth
                        widthAdjusted = true
                        layoutParams = it
                    }
                }
                text = ResourceUtils.getString2(R.string.hour_rank_result1)
            }
            rankTimeImage?.runCatching { visibility = GONE }
            panelIcon?.runCatching {
                visibility = VISIBLE
                background = whiteDownIcon
            }
            rankTextMarquee?.runCatching { visibility = GONE }

            // For example, rankStatus 1 with rank 1 gives the No.1 style, while rankStatus 0 with
            // rank 1 gives the default style.
            val isNo1Rank = giftRankChange.rankStatus == 1 && giftRankChange.rank == 1
            applyRankStyle(isNo1Rank)
        }
    }

    /**
     * 显示倒计时图标
     */
    fun showCountdown(giftRankChange: GiftRankBean?) {
        this.rankBean = giftRankChange
        if (giftRankChange == null) return

        runCatching {
            removeHideCallbacks()
            // This runs after rankBean is updated, so the arrow icon matches the new bean; it also
            // makes panelIcon visible.
            updateDownIcon(true, "showBeforeFinish")

            rankText?.runCatching { visibility = VISIBLE }
            rankTimeImage?.runCatching {
                if (giftRankChange.rankStatus == 1 && giftRankChange.rank == 1) {
                    setImageDrawable(countDownNo1Icon)
                } else {
                    setImageDrawable(countDownIcon)
                }
                visibility = VISIBLE
            }
            rankTextMarquee?.runCatching { visibility = GONE }
            rankText?.runCatching {
                // Unlike showRank, any params type has its width set here, and widthAdjusted
                // becomes true.
                layoutParams?.let {
                    it.width = defaultMarginEnd
                    widthAdjusted = true
                    layoutParams = it
                }
            }

            val isNo1Rank = giftRankChange.rankStatus == 1 && giftRankChange.rank == 1
            applyRankStyle(isNo1Rank)
        }
    }

    /**
     * 显示提醒文案，3 秒后交给 helper 处理
     */
    fun showRemind(giftRankChange: GiftRankBean?) {
        this.rankBean = giftRankChange
        if (giftRankChange == null) return

        runCatching {
            // This must run before the marquee is shown again, because it hides the marquee.
            removeHideCallbacks()

            rankText?.runCatching { visibility = GONE }
            rankTimeImage?.runCatching { visibility = GONE }
            panelIcon?.runCatching { visibility = GONE }
            // This visibility change is outside the inner runCatching, so a failure here aborts
            // the rest of the outer block, including the post.
            rankTextMarquee?.visibility = VISIBLE
            rankTextMarquee?.runCatching {
                text = ResourceUtils.getString2(R.string.hour_rank_remind1)
                hasText = true
            }

            val isNo1Rank = giftRankChange.rankStatus == 1 && giftRankChange.rank == 1
            applyRankStyle(isNo1Rank)

            // Callbacks were just cleared, so at most one task is pending; after 3000 ms it calls
            // updateUiAfterBeforeFinishTips on the helper.
            remindHideTask?.let { postDelayed(it, 3 * 1000L) }
        }
    }

    /**
     * Both panel types get the same background. Any other type, or isShow false, hides defaultBg;
     * a null type with isShow true leaves it as it was.
     */
    fun updatePanel(isShow: Boolean, type: RealTimeRankHelper.Type?) {
        if (!isShow) {
            defaultBg?.visibility = GONE
            return
        }
        type?.let {
            runCatching {
                when (type) {
                    is RealTimeRankHelper.Type.RealTimeCountDownPanel -> {
                        defaultBg?.runCatching {
                            visibility = VISIBLE
                            background =
                                ResourceUtils.getDrawable2(R.drawable.bg_80_black_2_top_bg)
                        }
                    }
                    is RealTimeRankHelper.Type.RealTimeTop5Panel -> {
                        defaultBg?.runCatching {
                            visibility = VISIBLE
                            background =
                                ResourceUtils.getDrawable2(R.drawable.bg_80_black_2_top_bg)
                        }
                    }
                    else -> {
                        defaultBg?.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * 显示排名距离文案，5 秒后交给 helper 处理
     */
    fun showRankMessage(giftRankChange: GiftRankBean?) {
        this.rankBean = giftRankChange
        if (giftRankChange == null) return

        runCatching {
            removeHideCallbacks()

            rankText?.runCatching { visibility = GONE }
            rankTimeImage?.runCatching { visibility = GONE }
            panelIcon?.runCatching { visibility = GONE }
            rankTextMarquee?.runCatching {
                visibility = VISIBLE
                // The text is chosen as follows. With rankStatus 1 and rank 1, enter1 is filled
                // with the absolute distance. With rankStatus 1 and another rank, enter2 is
                // filled; for example, rank 3 and distance -120 give "3" and "120". Any other
                // rankStatus shows rule9.
                val ruleText = ResourceUtils.getString2(R.string.hour_rank_rule9)
                text = if (giftRankChange.rankStatus == 1) {
                    if (giftRankChange.rank == 1) {
                        ResourceUtils.getString2(R.string.hour_rank_enter1).formatSafely(
                            abs(giftRankChange.distance).toString()
                        )
                    } else {
                        ResourceUtils.getString2(R.string.hour_rank_enter2).formatSafely(
                            giftRankChange.rank.toString(),
                            abs(giftRankChange.distance).toString()
                        )
                    }
                } else {
                    ruleText
                }
                hasText = true
            }

            val isNo1Rank = giftRankChange.rankStatus == 1 && giftRankChange.rank == 1
            applyRankStyle(isNo1Rank)

            // After 5000 ms, refreshFromNotice on the helper decides what replaces this message.
            rankHideTask?.let { postDelayed(it, 5 * 1000L) }
        }
    }

    /**
     * 显示当前排名
     */
    fun showRankNumber(giftRankChange: GiftRankBean?) {
        this.rankBean = giftRankChange
        if (giftRankChange == null) return

        runCatching {
            removeHideCallbacks()

            rankText?.runCatching { visibility = VISIBLE }
            rankTimeImage?.runCatching { visibility = GONE }
            panelIcon?.runCatching { visibility = GONE }
            rankTextMarquee?.runCatching { visibility = GONE }
            rankText?.runCatching {
                // For example, rankStatus 1 with rank 7 shows "No.7", and any other rankStatus
                // shows enter3.
                if (giftRankChange.rankStatus == 1) {
                    text = "No." + giftRankChange.rank
                } else {
                    text = ResourceUtils.getString2(R.string.hour_rank_enter3)
                }

                // This undoes the width override from showRank or showCountdown by restoring
                // wrap-content width and rankMarginEnd.
                if (widthAdjusted) {
                    layoutParams?.let {
                        if (it is FrameLayout.LayoutParams) {
                            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            it.marginEnd = rankMarginEnd
                            widthAdjusted = false
                            layoutParams = it
                        }
                    }
                }
            }

            val isNo1Rank = giftRankChange.rankStatus == 1 && giftRankChange.rank == 1
            applyRankStyle(isNo1Rank)
        }
    }

    /**
     * 显示等待文案
     */
    fun showWaiting() {
        // This changes only the text; it does not cancel tasks or change visibility.
        rankText?.runCatching {
            text = ResourceUtils.getString2(R.string.hour_rank_waiting)
        }
    }

    /**
     * 显示倒计时时间
     */
    fun showTime(time: String?) {
        // A null time shows an empty label.
        rankText?.runCatching {
            text = time.orEmpty()
        }
    }

    /**
     * 更新向下/向上图标
     */
    fun updateDownIcon(isPanelShowing: Boolean, from: String?) {
        LogUtil.info(TAG, "RealTimeRankView : updateDownIcon isPanelShowing: $isPanelShowing, from: $from")

        panelIcon?.runCatching {
            visibility = VISIBLE
            val bean = rankBean
            // The icon is chosen from the last stored bean, not from a parameter.
            if (bean != null && bean.rank == 1 && bean.rankStatus == 1) {
                if (isPanelShowing) {
                    background = no1DownIcon
                } else {
                    background = no1UpIcon
                }
            } else {
                if (isPanelShowing) {
                    background = whiteDownIcon
                } else {
                    background = whiteUpIcon
                }
            }
        }
    }

    /**
     * Must be set before a posted task fires for that task to reach the helper.
     */
    fun setRealRankHelper(realTimeRankHelper: RealTimeRankHelper?) {
        this.rankHelper = realTimeRankHelper
    }
}
