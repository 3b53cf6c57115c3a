/*
 * Shows the unopened red-envelope cover. It inflates its layout once at construction, then
 * switches the text and artwork by envelope type on each bindEnvelope call. The close and open
 * views are exposed so the owner can attach its own click handling.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.EnveloperBean
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.ResourceUtils

class EnvelopeCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var nameText: TextView? = null

    private var tipsText: TextView? = null

    private var coverImage: ImageView? = null

    private var openLayout: ViewGroup? = null

    private var openImage: ImageView? = null

    private var closeImage: ImageView? = null
    private var type = LivingEnveloperContainer.Type.NORMAL
    private var envelopeData: EnveloperBean? = null

    init {

        initViews()
    }

    private fun initViews() {
        // Inflates into this view itself, so the child views looked up below are its descendants.
        View.inflate(context, R.layout.living_envelope_cover, this)

        nameText = findViewById(R.id.name_text)
        tipsText = findViewById(R.id.tips_text)
        coverImage = findViewById(R.id.envelope_cover_image)
        openLayout = findViewById(R.id.open_layout)
        openImage = findViewById(R.id.open_image)
        closeImage = findViewById(R.id.close_image)
    }

    fun bindEnvelope(type: LivingEnveloperContainer.Type, envelopeBean: EnveloperBean?) {

        this.type = type
        envelopeData = envelopeBean

        // Kotlin string concatenation writes a missing bean or sender name as [null].
        nameText?.text = "[" + envelopeBean?.senderName + "]"

        // FANS gets the fan-specific tip and artwork; every other type uses the normal set.
        if (type == LivingEnveloperContainer.Type.FANS) {

            tipsText?.text = ResourceUtils.getStringFrom(context, R.string.super_gift_fan_red_envelope)
            coverImage?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan)
            openImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan_open_btn))
        } else {
            tipsText?.text = ResourceUtils.getStringFrom(context, R.string.super_gift_red_envelope)
            coverImage?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope)
            openImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.bg_envelope_open_btn))
        }
    }

    /**
     * Both throw NullPointerException if the inflated layout lacks the matching id.
     */
    fun getCloseView() = closeImage!!
    fun getOpenLayout() = openLayout!!
}
