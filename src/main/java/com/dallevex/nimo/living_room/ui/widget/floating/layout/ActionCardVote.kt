/*
 * Inflates the vote action card and shows its countdown. Callers either set preformatted text or
 * pass a time. TimeUtils.formatMinutesSecondsUtc formats a positive time as minutes and seconds,
 * and the end-of-activity string replaces it at zero or below.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class ActionCardVote @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var tvBtn: TextView
    var countdownText: TextView

    /**
     * Passes the text straight through, so a null value leaves the time view empty.
     */
    fun setCountdownText(formatText: String?) {
        countdownText.text = formatText
    }

    fun setCountdownText(time: Long) {
        if (time > 0){
            countdownText.text = TimeUtils.formatMinutesSecondsUtc(time)
        }else{
            var str = ResourceUtils.getString2(R.string.float_activity_end)
            countdownText.text = str
        }
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.living_activity_action_card_vote, this, true)
        tvBtn = findViewById(R.id.tv_btn)
        countdownText = findViewById(R.id.tv_time)

        setBackgroundResource(R.drawable.bg_action_card_vote)

    }

}
