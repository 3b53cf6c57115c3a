/*
 * A FrameLayout that wraps a text view, with small setters for background, colour, corner radius
 * and text. binding is public, so callers can also reach the inflated views directly.
 */
package com.dallevex.nimo.businesscard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.personal_view.databinding.ViewLayoutSimpleRoundTextBinding

class SimpleRoundTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = ViewLayoutSimpleRoundTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * setBgResource and setColor both replace the root's background, so the last call wins.
     */
    fun setBgResource(@DrawableRes resId: Int) {
        binding.root.setBackgroundResource(resId)
    }

    fun setColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    fun setRadius(radius: Int) {
        this.setRoundCorners(radius)
    }

    fun setText(text: String) {
        binding.textView.text = text
    }
}
