/*
 * A frame view holding an inflated entrance layout with a marquee text and a badge count.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dallevex.nimo.mine.databinding.ViewVipCustomerEntranceBinding

class VipCustomerEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewVipCustomerEntranceBinding = ViewVipCustomerEntranceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A TextView marquee scrolls only while selected. Posting the change delays it until the
     * view's queued message runs, after the current layout work.
     */
    fun selectEntrance() {
        post {
            binding.marqueeText.isSelected = true
        }
    }

    /**
     * Zero or negative counts hide the badge and clear it. A count of 5 shows "5", and 150 shows
     * "99+".
     */
    fun setBadgeCount(count: Int) {
        if (count <= 0) {
            binding.titleText.visibility = View.GONE
            binding.titleText.text = ""
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = if (count > 99) "99+" else "$count"
        }
    }
}
