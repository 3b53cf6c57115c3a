/*
 * Renders a live-room level badge from a show-level panel response and a Status. bind stores both
 * values, paints the backgrounds and stage icon from the current level, then picks what the text
 * and score chip show for that status. refresh repeats the last bind with the stored values. In
 * the INIT and NORMAL states the score chip is shown, and a posted callback hides it again 3
 * seconds later after rereading the stored status. A LEVEL_UP or FULL_LEVEL bind shows its message
 * once and then stores NORMAL, so a later refresh draws the normal badge.
 */
package com.dallevex.nimo.living_room.ui.widget.doublemothtask

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank.databinding.ViewDoubleMonthTaskLevelBinding
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp
import com.calnorel.wup.showlevelservant.ShowLevel
import huya.com.image.manager.ImageLoadManager

class DoubleMonthTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: ViewDoubleMonthTaskLevelBinding =
            ViewDoubleMonthTaskLevelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last status passed to bind, read back by refresh and by the delayed hide callback; bind
     * overwrites it with NORMAL after showing a level-up message.
     */
    private var status: Status = Status.NO_SHOW


    /**
     * Last response passed to bind, kept so refresh can redraw without a new response.
     */
    private var showLevelPanel: GetShowLevelPanelRsp? = null

    init {
        binding.container.setRoundCorners(DensityUtil.dpToPx(context, 10f))
        binding.levelLayout.setRoundCorners(DensityUtil.dpToPx(context, 10f))
        binding.tvUpgradeScore.setRoundCorners(DensityUtil.dpToPx(context, 10f))
    }

    /**
     * Builds a left-to-right two-color gradient with rounded corners for the level block; the
     * radius is set in pixels directly, with no dp conversion.
     */
    private fun createBackground(startColor: Int, endColor: Int): GradientDrawable {
        return GradientDrawable().apply {
            cornerRadius = 10f
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(startColor, endColor)
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    fun refresh() {
        bind(status, showLevelPanel)
    }


    fun bind(status: Status, showLevelPanelRsp: GetShowLevelPanelRsp?) {
        this.status = status
        this.showLevelPanel = showLevelPanelRsp
        // Both levels come from the same nested path, and any null link yields null; a null
        // current level skips the styling below and leaves the earlier backgrounds and icon in
        // place.
        val curShowLevelInfo: ShowLevel? = showLevelPanel?.showLevelActPanel?.myShowLevelInfo?.curShowLevel
        val nextShowLevelInfo: ShowLevel? = showLevelPanel?.showLevelActPanel?.myShowLevelInfo?.nextShowLevel
        curShowLevelInfo?.let {

            binding.container.setBackgroundColor(Color.parseColor("#40000000"))

            // The gradient runs from the level's highColor on the left to its lowColor on the
            // right, each parsed through parseColorOrDefault.
            binding.levelLayout.background = createBackground(
                    startColor = ResourceUtils.parseColorOrDefault(it.highColor),
                    endColor = ResourceUtils.parseColorOrDefault(it.lowColor))
            ImageLoadManager.getInstance().with(context).url(it.stageIcon).into(binding.icon)
        }
        when (status) {
            Status.NO_SHOW -> {
                setGone()
            }
            Status.INIT, Status.NORMAL -> {
                binding.tvContent.text = "${curShowLevelInfo?.stageName} ${curShowLevelInfo?.subLevel}"

                var upgradeScore: Int? = null
                // Shows the points still needed when there is a next level with a nonzero level
                // value, or when the current level is 0; otherwise shows the user's rank. For
                // example, next level 5 gives the levelUpScore template, while next level 0 with
                // current level 8 gives NO. followed by levelScoreRank.
                val ss = when {
                    (nextShowLevelInfo != null && nextShowLevelInfo.level != 0) || curShowLevelInfo?.level == 0 -> {
                        // A missing levelUpScore becomes an empty template argument.
                        val upgradeScore = showLevelPanelRsp?.showLevelActPanel?.myShowLevelInfo?.levelUpScore?.toString() ?: ""
                        val format = "${ResourceUtils.getString(R.string.upgrad_tips5)}>"
                        SpannedStringBuilder()
                                .setContext(context)
                                .setTemplate(format)
                                .setArg1(upgradeScore)
                                .setColor1(R.color.color_ffb44a)
                                .setArgCount(1)
                                .setBold(false)
                                .buildSpannable()
                    }
                    else -> {
                        upgradeScore = showLevelPanelRsp?.showLevelActPanel?.myShowLevelInfo?.levelScoreRank
                        val text = "NO.$upgradeScore"
                        SpannableString(text).apply {
                            val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ffb44a))
                            // The span covers the whole text, so the NO. prefix is colored along
                            // with the rank.
                            setSpan(colorSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                    }
                }
                binding.tvUpgradeScore.apply {
                    text = ss
                    setVisible()
                }
                // Hide the score again after 3 seconds unless the status has changed meanwhile
                postDelayed({
                    // Reads the field, not the captured parameter, so a bind to NO_SHOW within the
                    // 3 seconds leaves the chip untouched.
                    val currentStatus = this@DoubleMonthTaskView.status
                    if (currentStatus == Status.INIT || currentStatus == Status.NORMAL) {
                        binding.tvUpgradeScore.apply {
                            text = ""
                            setGone()
                        }
                    }
                }, 3000)
            }
            Status.LEVEL_UP, Status.FULL_LEVEL -> {
                binding.tvContent.text = if (status == Status.FULL_LEVEL) {
                    ResourceUtils.getString(R.string.upgrad_tips3, curShowLevelInfo?.stageName, curShowLevelInfo?.subLevel)
                } else {
                    ResourceUtils.getString(R.string.upgrad_tips4, curShowLevelInfo?.stageName, curShowLevelInfo?.subLevel)
                }
                binding.tvUpgradeScore.apply {
                    setGone()
                }
                // Stores NORMAL without redrawing, so the level-up text stays until the next bind
                // or refresh.
                this.status = Status.NORMAL
            }
        }
    }

    enum class Status {
        NO_SHOW,
        INIT,
        NORMAL,
        LEVEL_UP,
        FULL_LEVEL
    }
}
