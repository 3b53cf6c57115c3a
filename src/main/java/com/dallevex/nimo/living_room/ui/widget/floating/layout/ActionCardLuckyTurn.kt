/*
 * Inflates the lucky-turn card layout into itself, sets its background drawable, and exposes the
 * btn text view through tvBtn for callers.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R

class ActionCardLuckyTurn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : ConstraintLayout(context, attrs) {

    var tvBtn: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_action_card_lucky_turn, this, true)
        tvBtn = findViewById(R.id.btn)
        setBackgroundResource(R.drawable.bg_action_card_lucky_turn)
    }
}
