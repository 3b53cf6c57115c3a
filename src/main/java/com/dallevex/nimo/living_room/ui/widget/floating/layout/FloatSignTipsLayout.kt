/*
 * Shows a tip bubble whose text greets the current host by anchor name, inside a rounded, shadowed
 * frame. The text is bound once during construction from LivingRoomManager's host room. The shadow
 * is built in init but applied only once the view has a non-zero size, so the frame appears only
 * after layout.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowWrapper
import com.dallevex.nimo.living_room.databinding.LivingFloatSignActivityTipsBinding
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

class FloatSignTipsLayout @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var binding: LivingFloatSignActivityTipsBinding
    private lateinit var shadowBuilder: ShadowWrapper.Builder

    var anchorName: String? = null

    init{
        // Inflating with attachToParent true adds the bound layout as this FrameLayout's child.
        // bindText and the shadow builder both read binding, so this must run first.
        binding = LivingFloatSignActivityTipsBinding.inflate(LayoutInflater.from(context), this, true)
        bindText()

        val dp2 = resources.getDimensionPixelSize(R.dimen.dp2).toFloat()
        shadowBuilder = ShadowWrapper.Builder(binding.tipsContainer)
                .shadowColor(ResourceUtils.getColor2(R.color.black_transparency_10_percent))
                .setShadow(dp2, dp2, dp2)
                .hideTopShadow(false)
                .cornerRadius(resources.getDimensionPixelSize(R.dimen.dp8).toFloat())
                .build()
    }

    private fun bindText() {
        // anchorName's initializer runs before init, so on the construction-time call it is still
        // null and is filled from the host room. A missing room or name yields an empty string,
        // not null, in the formatted text.
        if (null == anchorName) {
            val hostRoom = LivingRoomManager.getInstance().hostRoomProperty?.value as RoomBean?
            anchorName = hostRoom?.anchorName ?: ""
        }

        binding.tipsText.setRoundCorners(ResourceUtils.getDimensionPixelSize2(R.dimen.dp8))
        binding.tipsText.text = ResourceUtils.getFormattedString(com.dallevex.nimo.libpayment.R.string.streamer_live_signin1, anchorName)
    }

    fun isMultiLine(): Boolean {
        // lineCount is zero until the text has been laid out, so this returns false before layout.
        return binding.tipsText.lineCount > 1
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // The shadow is applied only once both dimensions are positive, and is applied again on
        // every later size change.
        if (w > 0 && h > 0) {
            shadowBuilder.apply()
        }
    }
}
