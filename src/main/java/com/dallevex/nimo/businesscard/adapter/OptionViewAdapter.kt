/*
 * Shows the card's bottom tabs in a RecyclerView with one tab highlighted. updateItems swaps the
 * list and the anchor id, setSelectedOption changes the highlight, and both redraw all rows. Every
 * holder gets the same reported set, so each tab text is reported as shown once per adapter and
 * not again on each rebind.
 */
package com.dallevex.nimo.businesscard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.personal_impl.databinding.BusinessCardItemOptionBinding

/**
 * 名片底部选项卡适配器
 */
class OptionViewAdapter(private val context: Context): RecyclerView.Adapter<OptionViewHolder>() {

    private val items = arrayListOf<OptionBean>()
    /**
     * This is compared with ==, which on the data class OptionBean matches by field values, so an
     * equal bean from a new list stays highlighted.
     */
    private var selectedOption: OptionBean? = null
    private var itemClickListener: OnItemClickListener? = null
    private var anchorId: Long = 0L
    //名片模块底部选项卡已经上报的选项
    private val reportedItems = hashSetOf<String>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding =
            DataBindingUtil.inflate<BusinessCardItemOptionBinding>(
                LayoutInflater.from(context),
                R.layout.business_card_item_option,
                parent,
                false
            )
        // The listener is captured here, so a listener set after rows exist reaches only holders
        // created later.
        return OptionViewHolder(binding, itemClickListener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(context, items[position],selectedOption == items[position],anchorId,reportedItems)
    }

    fun updateItems(anchorId: Long,list: List<OptionBean>) {
        this.anchorId = anchorId
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OptionViewAdapter.OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setSelectedOption(option: OptionBean) {
        selectedOption = option
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(option: OptionBean, adapterPosition: Int)
    }

}
