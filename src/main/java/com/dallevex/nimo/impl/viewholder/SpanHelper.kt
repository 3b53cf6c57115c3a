package com.dallevex.nimo.impl.viewholder

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.dallevex.nimo.base.NiMoAppApi

/**
 * Appends decoration images to a message's text for the view holders that share one helper; while
 * disabled it appends nothing. The type is the image span's vertical alignment.
 */
class SpanHelper {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun appendSpan(type: Int, builder: SpannableStringBuilder, bitmap: Bitmap?) {
        if (!enabled || bitmap == null || bitmap.isRecycled) {
            return
        }
        val start = builder.length
        builder.append("0")
        builder.setSpan(ImageSpan(NiMoAppApi.getContext(), bitmap, type), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
