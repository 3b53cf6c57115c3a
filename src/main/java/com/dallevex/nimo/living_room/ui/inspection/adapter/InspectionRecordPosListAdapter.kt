/*
 * Lists integer values as selectable rows and keeps at most one of them selected. The selection is
 * stored as the value itself, not as a row index, so selectPosition must look values up in the
 * list to find which rows to redraw. A tap on an unselected row calls selectPosition, which
 * refreshes the old and new rows and then notifies the listener.
 */
package com.dallevex.nimo.living_room.ui.inspection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class InspectionRecordPosListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a value from items, not an adapter position; -1 means nothing is selected, as long as
     * -1 is not in the list.
     */
    private var selectedPos = -1
    private val items = mutableListOf<Int>()
    private var onSelectListener: OnRecordPosSelectListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemHolder = holder as PosItemViewHolder
        itemHolder.textView.text = String.format(ResourceUtils.getString(R.string.streamer_inspection_11), item)
        // The row is compared by its value, so if the list holds duplicate values, every row with
        // the selected value shows as selected.
        val isSelected = selectedPos == item
        itemHolder.textView.isSelected = isSelected
        itemHolder.textView.setTextColor(ResourceUtils.getColor2(if (isSelected) huya.com.libcommon.R.color.common_text_purple else huya.com.libcommon.R.color.common_text_level2))
        itemHolder.itemView.setOnClickListener { onItemClick(item, it) }
    }

    /**
     * Tapping the row that is already selected does nothing, so the listener is not called twice
     * for the same value.
     */
    private fun onItemClick(pos: Int, view: View) {
        if (selectedPos != pos)
            selectPosition(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_inspection_item_record_pos_list, parent, false)
        return PosItemViewHolder(view)
    }

    fun setOnSelectListener(listener: OnRecordPosSelectListener?) {
        onSelectListener = listener
    }

    /**
     * Example: with items [3, 5, 7] and 5 selected, selectPosition(7) finds old index 1 and new
     * index 2, redraws both rows and reports 7. A value that is not in items is still stored, but
     * no row is redrawn for it and the listener is not called.
     */
    fun selectPosition(dataPos: Int) {
        val oldAdapterPos = items.indexOf(selectedPos)
        selectedPos = dataPos
        val newAdapterPos = items.indexOf(dataPos)
        if (oldAdapterPos != -1)
            notifyItemChanged(oldAdapterPos)
        if (newAdapterPos != -1) {
            notifyItemChanged(newAdapterPos)
            onSelectListener?.onPosSelected(dataPos)
        }
    }

    /**
     * Keeps selectedPos as it is, so a value that is still present stays highlighted after the
     * reload.
     */
    fun setData(list: List<Int>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    class PosItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView as TextView
    }

    interface OnRecordPosSelectListener {
        fun onPosSelected(pos: Int)
    }
}
