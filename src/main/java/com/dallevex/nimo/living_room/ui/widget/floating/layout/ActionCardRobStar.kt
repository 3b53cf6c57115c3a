/*
 * Inflates the RobStar action card layout into itself and applies its background drawable; it
 * keeps no view references, so callers must look up any child views themselves.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R

class ActionCardRobStar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.living_activity_action_card_rob_star, this, true)

        setBackgroundResource(R.drawable.bg_action_card_rob_star)

    }

}
