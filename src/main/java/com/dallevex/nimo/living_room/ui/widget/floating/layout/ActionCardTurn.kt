/*
 * Inflates the turn action card layout into itself, sets its background drawable, and exposes only
 * the title text view for callers to fill.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R

class ActionCardTurn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.living_activity_action_card_turn, this, true)
        tvTitle = findViewById(R.id.tv_title)


        // The background goes on this card itself, not on an inflated child view.
        setBackgroundResource(R.drawable.bg_action_card_turn)
    }
}
