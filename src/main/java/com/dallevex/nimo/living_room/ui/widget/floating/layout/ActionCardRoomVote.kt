/*
 * Inflates the room vote action card and shows a rank and a countdown on it. Callers either push
 * preformatted countdown text or pass a time, which TimeUtils.formatClock formats while it is
 * positive; at zero or below, the end-of-activity string is shown instead.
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

class ActionCardRoomVote @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var tvBtn: TextView
    var countdownText: TextView
    var rankText: TextView

    fun setRankInfo(rank: Long) {
        // Both -1 and any rank above 99 show NO.99+; for example, rank 7 shows NO.7 and rank 120
        // shows NO.99+.
        if (rank == -1L || rank > 99) {
            rankText.text = "NO.99+"
        } else {
            rankText.text = "NO.$rank"
        }
    }

    fun setCountdownText(formatText: String?) {
        countdownText.text = formatText
    }

    fun setCountdownText(time: Long) {
        if (time > 0){
            countdownText.text = TimeUtils.formatClock(time)
        }else{
            var str = ResourceUtils.getString2(R.string.float_activity_end)
            countdownText.text = str
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.living_activity_action_card_room_vote, this, true)
        tvBtn = findViewById(R.id.tv_btn)
        countdownText = findViewById(R.id.tv_time)
        rankText = findViewById(R.id.tv_rank)

        setBackgroundResource(R.drawable.bg_action_card_room_vote)

    }

}
