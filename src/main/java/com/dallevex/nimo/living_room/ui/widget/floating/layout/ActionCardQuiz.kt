/*
 * Inflates the quiz action card layout into itself, sets the quiz background drawable, and exposes
 * the title and button text views for callers to fill, holding no other state or logic.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R

class ActionCardQuiz @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var tvTitle: TextView
    var tvBtn: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.living_activity_action_card_quiz, this, true)
        tvTitle = findViewById(R.id.tv_title)
        tvBtn = findViewById(R.id.tv_btn)

        setBackgroundResource(R.drawable.bg_action_card_quiz_question)

    }
}
