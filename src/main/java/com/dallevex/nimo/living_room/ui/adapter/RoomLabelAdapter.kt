/*
 * Shows LabelInfo entries as selectable chips. The selected label is held by reference, and each
 * bind compares it by identity, so only the very same instance is highlighted. An equal copy is
 * not. setSelectedLabel redraws every row. A tap forwards the holder's root view, the label and
 * its bound position to the base adapter's itemClickListener.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.ItemRoomLabelCategoryBinding

class RoomLabelAdapter : BaseRcvAdapter<LabelInfo, RoomLabelViewHolder>() {

    private var selectedLabel: LabelInfo? = null

    /**
     * If no itemClickListener is set, the tap is ignored.
     */
    private fun notifyItemClick(adapter: RoomLabelAdapter, holder: RoomLabelViewHolder, info: LabelInfo, i: Int) {
        adapter.itemClickListener?.onItemClick(holder.binding.root, info, i)
    }

    override fun onBindViewHolder(roomLabelViewHolder: RoomLabelViewHolder, position: Int) {
        // Ignores positions past the end of the list; a null entry is also skipped, leaving the
        // recycled holder as it was.
        if (position > mDataList.lastIndex) return
        mDataList[position]?.let { info ->
            roomLabelViewHolder.bindLabel(info, selectedLabel === info)
            // The position captured here is the one reported on click, so it stays as of the
            // latest bind.
            roomLabelViewHolder.setClickListener { notifyItemClick(this@RoomLabelAdapter, roomLabelViewHolder, info, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomLabelViewHolder {
        val itemBinding: ItemRoomLabelCategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_room_label_category,
            parent,
            false
        )
        return RoomLabelViewHolder(itemBinding)
    }

    /**
     * An unset data list counts as zero items.
     */
    override fun getItemCount() = mDataList?.size ?: 0

    fun setSelectedLabel(value: LabelInfo?) {
        selectedLabel = value
        notifyDataSetChanged()
    }

    fun getSelectedLabel() = selectedLabel
}
