/*
 * Displays an empty audience seat: construction inflates its layout, applies the seat background
 * drawable and finds two image views that this class never updates afterwards.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.living_room.R

class AudienceEmptySeat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IAudienceEmptySeat {

    private lateinit var primaryImage: ImageView

    private lateinit var secondaryImage: ImageView

    init {
        initView(context,attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating with this as root puts the layout's views inside this seat, which the
        // findViewById calls below rely on.
        View.inflate(context, R.layout.layout_audience_empty_seat,this)
        setBackgroundResource(R.drawable.shape_audience_link_seat_max)

        primaryImage = findViewById(R.id.iv_primary_image)
        secondaryImage = findViewById(R.id.iv_secondary_image)
    }

}
