/*
 * Inflates the Pickme action card into this ConstraintLayout, keeps its title, time and button
 * views, and renders a countdown in the time view. Callers pass the remaining time to
 * setCountdownText, which picks the text and its size and hands both to updateText.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class ActionCardPickme @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var tvTitle: TextView
    var tvTime: TextView
    var tvBtn: TextView

    /**
     * Sets the size with COMPLEX_UNIT_DIP, so the text is sized in dp and does not follow the
     * user's font scale.
     */
    private fun updateText(formatText: String, textSize: Float) {
        tvTime.text = formatText
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }

    fun setCountdownText(time: Long) {
        var text: String? = TimeUtils.formatMinutesSecondsUtc(time)

        // A positive time that still formats as 00:00 is shown blank rather than as a zero clock;
        // a time of 0 or less shows the end string at 8 instead of 9.
        if (text == "00:00" && time > 0){
            text = ""
        }
        if (time <= 0) {
            text = ResourceUtils.getString2(R.string.float_activity_end)
        }
        val textSize = if (time > 0) 9f else 8f
        updateText(text!!, textSize)
    }

    fun setProgress(progress: Int) {
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.living_activity_action_card_pickme, this, true)
        tvTitle = findViewById(R.id.tv_title)
        tvTime = findViewById(R.id.tv_time)
        tvBtn = findViewById(R.id.tv_btn)

        setBackgroundResource(R.drawable.bg_action_card_pickme)

    }

}
