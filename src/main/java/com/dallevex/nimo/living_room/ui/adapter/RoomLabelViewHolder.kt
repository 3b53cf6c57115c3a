/*
 * Holds one label chip's binding; bindLabel draws the name and switches text color and background
 * between selected and plain styles, and setClickListener wires taps on the whole row to a
 * callback.
 */
package com.dallevex.nimo.living_room.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.ItemRoomLabelCategoryBinding
import com.dallevex.nimo.utils.ResourceUtils

data class RoomLabelViewHolder(
    val binding: ItemRoomLabelCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Color and background are set in both branches, so a recycled holder never keeps the previous
     * label's selected look.
     */
    fun bindLabel(labelInfo: LabelInfo, selected : Boolean) {
        binding.categoryText.text = labelInfo.name
        binding.categoryText.setTextColor(
            if (selected) ResourceUtils.getColorOrDefault(binding.root.context, R.color.color_bg_label_select)
            else ResourceUtils.getColorOrDefault(binding.root.context, huya.com.libcommon.R.color.common_text_level1)
        )
        binding.rootLayout.setBackgroundResource(
            if (selected) com.dallevex.nimo.libpayment.R.drawable.item_room_category_bg_check
            else com.dallevex.nimo.libpayment.R.drawable.item_room_category_bg
        )
    }

    /**
     * A View holds only one click listener, so each call replaces the callback from an earlier
     * bind.
     */
    fun setClickListener(click: () -> Unit) {
        binding.root.setOnClickListener {
            click()
        }
    }

}
