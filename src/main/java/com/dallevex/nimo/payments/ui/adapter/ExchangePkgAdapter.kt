/*
 * Shows exchange packages as rows that pair a source amount with a destination amount, each text
 * getting a left icon picked by its currency code. Rows are bound from the dataList of
 * BaseRcvAdapter. A tap on the source text goes to that base class's itemClickListener, along with
 * the package and its position.
 */
package com.dallevex.nimo.payments.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss_payment.ExchangePackageView

import huya.com.libcommon.R

class ExchangePkgAdapter : BaseRcvAdapter<ExchangePackageView, ExchangePkgAdapter.PkgViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: PkgViewHolder, position: Int) {
        // A position past the end of dataList yields null, and that row is left as it was.
        val item = if (position < dataList.size) dataList[position] else null
        item?.let {
            holder.destText.text = it.destAmount.toString()
            holder.srcText.text = it.srcAmount.toString()
            // Currency codes: 1002 diamond, 1003 coin, 3008 chips
            when (it.srcCurrency) {
                // The drawable goes in the left slot; passing null for top, right and bottom
                // clears those slots.
                1002 -> holder.srcText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable2(R.drawable.ic_account_unit_diamond), null, null, null
                )
                1003 -> holder.srcText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable2(R.drawable.ic_account_unit_coin), null, null, null
                )
                3008 -> holder.srcText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable2(R.drawable.ic_account_unit_chips), null, null, null
                )
            }

            when (it.destCurrency) {
                1002 -> holder.destText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable2(R.drawable.ic_account_unit_diamond), null, null, null
                )
                1003 -> holder.destText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable2(R.drawable.ic_account_unit_coin), null, null, null
                )
                3008 -> holder.destText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtils.getDrawable2(R.drawable.ic_account_unit_chips), null, null, null
                )
            }


            // Only srcText takes clicks; the listener captures the position given at bind time.
            holder.srcText.setOnClickListener { _ ->
                itemClickListener?.onItemClick(holder.srcText, it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkgViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(huya.com.libcommon.R.layout.item_layout_exchange_pkg, parent, false)
        return PkgViewHolder(view)
    }

    /**
     * Looks up both TextViews once per inflated row, so binding needs no findViewById.
     */
    class PkgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val destText: TextView = itemView.findViewById(huya.com.libcommon.R.id.dest_text)

        val srcText: TextView = itemView.findViewById(huya.com.libcommon.R.id.src_text)

    }
}
