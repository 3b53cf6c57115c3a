/*
 * Live room card for a birthday or anniversary task, showing the task level, rank, a progress
 * count and bar, and a send button. The constructor inflates the layout into this view, caches the
 * child views and wires clicks to the optional ClickListener. setBirthdayInfo then fills
 * everything from one panel data object and can be called again to refresh the card. Levels above
 * 5 switch the card to a circle style that also shows the rank.
 */
package com.dallevex.nimo.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.views.widget.BirthdayProgressView
import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoData
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class ActionCardBirthday @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Fill color for the progress bar. It is read only when setBirthdayInfo runs, so a change
     * takes effect on the next call.
     */
    var color = Color.parseColor("#FFFF75C5")

    /**
     * Track color for the progress bar, passed to the bar together with color.
     */
    var bgColor = Color.parseColor("#FF3E074E")
    var clickListener: ClickListener? = null

    lateinit var tvBtn: TextView
    lateinit var ivLevel: ImageView
    lateinit var ivLevelCircle: ImageView
    lateinit var ivCircle: ImageView
    lateinit var tvRank: TextView
    lateinit var tvProgress: TextView
    lateinit var viewProgress: BirthdayProgressView

    private val numberFormat: DecimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat

    init {
        LayoutInflater.from(context).inflate(R.layout.living_room_action_card_birthday, this, true)
        tvBtn = findViewById(R.id.tv_join)
        ivLevel = findViewById(R.id.iv_task_level)
        ivLevelCircle = findViewById(R.id.iv_task_level_circle)
        ivCircle = findViewById(R.id.iv_circle)
        tvRank = findViewById(R.id.tv_rank)
        tvProgress = findViewById(R.id.tv_progress)
        viewProgress = findViewById(R.id.view_progress)

        // The trailing " -" reserves one character, which the span below replaces with the arrow
        // image.
        val spannable = SpannableStringBuilder(ResourceUtils.getString2(R.string.send) + " -")
        val arrow = ResourceUtils.getDrawable2(R.drawable.ic_birthday_btn_end)
        // The arrow gets fixed 12dp square bounds before it is placed in the span, so the span has
        // a known size.
        arrow.setBounds(0, 0,
                DensityUtil.dip2px(context, 12f),
                DensityUtil.dip2px(context, 12f))
        spannable.setSpan(
                CenterAlignImageSpan(arrow),
                spannable.length - 1,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvBtn.text = spannable

        setBackgroundResource(R.drawable.bg_action_card_birthday)
        // Taps are ignored while clickListener is null. The button and the rank view have their
        // own listeners, so a tap on them goes to onJoin or onRank instead of onCardClick.
        this.setOnClickListener {
            clickListener?.onCardClick()
        }

        tvBtn.setOnClickListener {
            clickListener?.onJoin()
        }

        tvRank.setOnClickListener {
            clickListener?.onRank()
        }

        // 保留一位小数
        numberFormat.roundingMode = RoundingMode.DOWN
        numberFormat.applyPattern("#.#")
    }

    private fun applyCircleStyle(isCircle: Boolean) {
        ivLevelCircle.visibility = if (isCircle) View.VISIBLE else View.GONE
        ivCircle.visibility = if (isCircle) View.VISIBLE else View.GONE
        tvRank.visibility = if (isCircle) View.VISIBLE else View.GONE
        ivLevel.visibility = if (isCircle) View.GONE else View.VISIBLE
    }

    fun setBirthdayInfo(info: BirthdayActivityPanelInfoData) {
        // 背景
        if (info.type == 1) {
            setBackgroundResource(R.drawable.bg_action_card_birthday)
        } else {
            setBackgroundResource(R.drawable.bg_action_card_anniversary)
        }

        // Levels 6 and above use the circle style, which shows the circle images and the rank and
        // hides the plain level image; levels up to 5 do the reverse.
        val circleMode = info.taskLevel > 5
        // 等级和排名
        applyCircleStyle(circleMode)

        val level = info.taskLevel
        // Any level outside 1 to 4, such as 0 or 7, uses the level 5 image; in circle mode this
        // image is hidden anyway.
        ivLevel.setImageResource(when (level) {
            1 -> R.drawable.ic_birthday_level_1
            2 -> R.drawable.ic_birthday_level_2
            3 -> R.drawable.ic_birthday_level_3
            4 -> R.drawable.ic_birthday_level_4
            else -> R.drawable.ic_birthday_level_5
        })
        tvRank.text = "NO." + info.rank

        // 进度
        tvProgress.text = info.curTaskValue.roundToInt().toString() + "/" + info.targetTaskValue.roundToInt()
        // With a zero target the bar is not updated and keeps its previous state. Otherwise 12.6 /
        // 30.0 passes 0.42 as the fraction.
        if (info.targetTaskValue != 0.0) {
            viewProgress.updateProgress((info.curTaskValue / info.targetTaskValue).toFloat(), color, bgColor)
        }

    }


    interface ClickListener {
        fun onJoin()
        fun onRank()
        fun onCardClick()
    }
}
