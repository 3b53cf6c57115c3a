/*
 * Shows the gift-wall summary as a count/total text with a fixed label. Its icon is one of three
 * states, chosen by totalGiftCount.
 */
package com.dallevex.nimo.businesscard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.personal_impl.databinding.ViewLayoutBusinessFunctionBinding
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class BusinessGiftWallLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = ViewLayoutBusinessFunctionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindGiftWall(availableTotalGiftCount: Int, totalGiftCount: Int) {

        // The count comes first, so 3 of 10 reads "3/10".
        val text = "$totalGiftCount/$availableTotalGiftCount"

        // A count of zero or less picks the unlit icon. A count from 1 to availableTotalGiftCount
        // minus one picks the in-progress icon. Any count at or above the total picks the complete
        // icon, so 10/10 and 12/10 both show complete. When the total is 1 or less, the middle
        // range is empty.
        val iconRes = when {
            totalGiftCount <= 0 -> R.drawable.businesscard_icon_gift_wall_unlight

            totalGiftCount in 1 until availableTotalGiftCount -> R.drawable.business_card_icon_gift_wall_lighting

            else -> R.drawable.business_card_icon_light_complete
        }

        binding.secondText.text = ResourceUtils.getString(R.string.card_profile_giftwall)
        binding.firstText.text = text
        ImageLoadManager.getInstance()
            .with(context)
            .res(iconRes)
            .into(binding.icon)
    }
}
