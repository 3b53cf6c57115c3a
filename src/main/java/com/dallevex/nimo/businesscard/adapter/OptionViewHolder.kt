/*
 * Draws one bottom tab, dims it to 60% when it is not selected, loads its icon, and sends show and
 * click events for it. The show event is deduplicated by tab text through the set the adapter
 * passes in, and bind adds to that set.
 */
package com.dallevex.nimo.businesscard.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.businesscard.AnchorCardReporter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.personal_impl.databinding.BusinessCardItemOptionBinding

import huya.com.image.manager.ImageLoadManager

/**
 * 名片底部选项卡ViewHolder
 */
class OptionViewHolder(
    private val binding: BusinessCardItemOptionBinding,
    private val itemClickListener: OptionViewAdapter.OnItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        context: Context,
        option: OptionBean,
        isSelect: Boolean,
        anchorId: Long,
        reportItem: HashSet<String>
    ) {
        if (isSelect) {
            binding.nameText.alpha = 1f
            binding.iconView.alpha = 1f
            binding.root.setBackgroundResource(R.drawable.bg_option_select)
        } else {
            binding.nameText.alpha = 0.6f
            binding.iconView.alpha = 0.6f
            binding.root.setBackgroundResource(R.drawable.bg_option_unselect)
        }
        // The set is keyed by tab text, so two tabs with the same text share one show report.
        if (!reportItem.contains(option.value)) {
            AnchorCardReporter.reportBottomTabShow(anchorId,option.value)
            reportItem.add(option.value)
        }
        binding.nameText.text = option.value
        ImageLoadManager.getInstance().with(context).res(option.imgResId).into(binding.iconView)
        binding.root.setOnClickListener {
            // adapterPosition is read at click time, so it gives the row's current place, or
            // NO_POSITION if the row is being removed.
            itemClickListener?.onItemClick(option, adapterPosition)
            AnchorCardReporter.reportBottomTabClick(anchorId,option.value)
        }
    }
}
