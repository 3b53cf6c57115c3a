/*
 * Lists gift account journal entries, each with a name, a formatted time, a description, a signed
 * and coloured amount, and an icon loaded by URL. The adapter owns its list: replaceData swaps in
 * new entries and addData appends more, and both then call notifyDataSetChanged. Binding reads the
 * entry at a position through safeGetOrNull and hands it to the ViewHolder, together with the
 * click listener.
 */
package com.dallevex.nimo.payments.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.safeGetOrNull
import com.dallevex.nimo.payments.databinding.GiftAccountDetailsItemLayoutBinding
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss_payment.GiftJournalItem

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

import java.text.SimpleDateFormat
import java.util.Date

class GiftAccountDetailsAdapter(private val context: Context) :
    RecyclerView.Adapter<GiftAccountDetailsAdapter.ViewHolder>() {

    /**
     * Created on first access; addData and replaceData copy entries into it rather than keeping
     * the caller's list.
     */
    private val dataList by lazy { mutableListOf<GiftJournalItem>() }

    private var itemDetailClickListener: OnItemDetailClickListener? = null

    interface OnItemDetailClickListener {
        fun onItemClick(view: View, item: GiftJournalItem, position: Int)
    }

    class ViewHolder(
        private val context: Context,
        private val binding: GiftAccountDetailsItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One formatter per ViewHolder, using the default locale and time zone.
         */
        private val dateFormat by lazy {
            SimpleDateFormat("dd/MM/yyyy HH:mm")
        }

        private fun bindItem(item: GiftJournalItem) {
            binding.run {
                status.text = item.name
                // time is in seconds
                title.text = dateFormat.format(Date(item.time * 1000L))


                date.text = item.desc
                var amountStr = item.num.toString()
                // The sign and colour come from opsType: 1 adds a plus sign, while 2 and 11 add a
                // minus sign in different colours. For example, num 5 with type 2 shows "-5".
                // Other types show the bare number and keep whatever colour the view already had.
                when (item.opsType) {
                    1 -> {
                        amountStr = "+$amountStr"
                        binding.amount.setTextColor(ResourceUtils.getColor2(R.color.color_6c47ff))
                    }
                    2 -> {
                        amountStr = "-$amountStr"
                        binding.amount.setTextColor(ResourceUtils.getColor2(R.color.color_999999))
                    }
                    11 -> {
                        amountStr = "-$amountStr"
                        binding.amount.setTextColor(ResourceUtils.getColor2(R.color.color_f72d5c))
                    }
                }
                amount.text = amountStr
                // Loads the icon URL into the row's ImageView, using the context the adapter was
                // given.
                ImageLoadManager.getInstance().with(context).url(item.icon).into(icon)
            }
        }

        fun bind(
            item: GiftJournalItem,
            mItemDetailClickListener: OnItemDetailClickListener?,
            position: Int
        ) {
            bindItem(item)

            // Replaced on every bind, so a tap reports the item and position of the latest
            // binding.
            binding.root.let {
                it.setOnClickListener { _ ->
                    mItemDetailClickListener?.onItemClick(binding.root, item, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun addData(data: MutableList<GiftJournalItem>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When safeGetOrNull gives null, the row is left unbound.
        dataList.safeGetOrNull(position)?.let {
            holder.bind(it, itemDetailClickListener, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            huya.com.libcommon.R.layout.gift_account_details_item_layout,
            parent,
            false
        ).let {
            // The cast requires the layout to produce a GiftAccountDetailsItemLayoutBinding; any
            // other binding type would throw ClassCastException.
            ViewHolder(context, it as GiftAccountDetailsItemLayoutBinding)
        }
    }

    /**
     * Clearing first means the list holds only the new entries, and notifyDataSetChanged then
     * redraws every row.
     */
    fun replaceData(data: MutableList<GiftJournalItem>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

}
