/*
 * Inflates the rocket game action card into itself, applies its background, and exposes the title
 * and button text views for callers to set.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R

class ActionCardRocketGame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var tvTitle: TextView
    var tvBtn: TextView

    init {
        // Inflating with attachToRoot true adds the layout's views under this card, which lets the
        // findViewById calls below resolve them.
        LayoutInflater.from(context)
            .inflate(R.layout.living_activity_action_card_rocket_game, this, true)
        tvTitle = findViewById(R.id.tv_title)
        tvBtn = findViewById(R.id.tv_btn)

        setBackgroundResource(R.drawable.bg_action_card_rocket_game)

    }
}
