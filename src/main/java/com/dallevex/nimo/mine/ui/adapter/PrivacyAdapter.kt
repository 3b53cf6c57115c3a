/*
 * Shows the top-level privacy settings as a RecyclerView with plain rows that open a detail screen
 * and switch rows whose toggles go to a PrivacyActivity.IClickListener. setData supplies the rows
 * and the listener and rebinds everything. getItemViewType picks the row kind from configType,
 * onCreateViewHolder builds the matching layout and holder, and onBindViewHolder fills it. Click
 * and toggle handlers run through companion helpers that read rows from the adapter's own list by
 * the position captured at bind time.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.block.BlockReporter
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.mine.ui.PrivacyActivity
import com.dallevex.nimo.mine.ui.PrivacySubConfigActivity
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean
import com.dallevex.nimo.mine.ui.bean.PrivacySubDataBean

class PrivacyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{

        /**
         * A BlockList row opens the activity registered under the "BLOCK_LIST" tag and records the
         * click. Any other row opens PrivacySubConfigActivity with its configType (0 if null) and
         * content ("" if null).
         */
        private fun handleItemClick(bean:PrivacyDataBean,v:View){
            if (bean.configType == PrivacyDataBean.Type.BlockList.value) {
                PersonalSdk.run { launch(v.context, getActivityClassForTag("BLOCK_LIST")) }
                BlockReporter.reportPrivacySettingClick()
            } else {
                PrivacySubConfigActivity.startActivity(v.context, bean.configType?:0, bean.content?:"")
            }

        }

        /**
         * Reports the configType of the row at position and the subType of the bound item. The
         * state is read back from the cell's switch, not from isChecked. Nothing happens while no
         * listener is set.
         */
        private fun onSwitchChecked(adapter:PrivacyAdapter,mData:MutableList<Any>,position:Int,item: PrivacySubDataBean,holder:RecyclerView.ViewHolder,v:CompoundButton,isChecked:Boolean) {
            adapter.clickListener?.let {
                it.onSwitchChanged(
                    (mData[position] as PrivacyDataBean).configType?:0,
                    item.subType?:"",
                    (holder as ItemSwitchViewHolder).cellView?.getRightSwitchState()?:false
                )
            }
        }
    }

    /**
     * Not reassigned in this class; setData clears and refills this same list.
     */
    private var data:MutableList<Any>? = mutableListOf()

    private var clickListener:PrivacyActivity.IClickListener? = null

    override fun getItemCount(): Int = data?.size?:0

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView:TextView? = itemView.findViewById(R.id.tvTitle)
        val container:ViewGroup? = itemView.findViewById(R.id.container)
    }

    class ItemSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cellView:ItemCellView? = itemView.findViewById(R.id.sub_config_item)
    }

    /**
     * When the row is null, RecyclerView's default type 0 is used. onCreateViewHolder then
     * inflates the switch layout but wraps it in an ItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data?.get(position) as PrivacyDataBean?
        return item?.run {
            // config type 1001 is shown as a switch row
            if (configType == 1001) {
                2
            } else {
                1
            }
        }?:super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.let {
            // runCatching swallows failures such as a row of the wrong bean class, so the holder
            // keeps whatever it showed before.
            runCatching {
                if (holder is ItemViewHolder) {
                    val item = it[position] as PrivacyDataBean
                    holder.titleView?.text = item.content?:""
                    holder.container?.let {
                        // The listener is reassigned on every bind, so a recycled container opens
                        // the item now bound to it.
                        it.setOnClickListener { v->
                            handleItemClick(item,v)
                        }
                    }
                } else if (holder is ItemSwitchViewHolder) {
                    val item = it[position] as PrivacySubDataBean
                    holder.cellView?.setLeftText(item.content)
                    // A null switchOpen shows the switch as on.
                    holder.cellView?.setRightSwitchState(item.switchOpen?:true)
                    // The lambda captures the list and position at bind time.
                    holder.cellView?.setRightSwitchOnCheckedListener { v, isChecked ->
                        onSwitchChecked(
                            this@PrivacyAdapter,
                            it,
                            position,
                            item,
                            holder,
                            v,
                            isChecked
                        )
                    }
                }
            }
        }
    }

    /**
     * Layout and holder are chosen by separate checks. Type 1 gets item_conf_sub_config with
     * ItemViewHolder, and type 2 gets item_conf_config_switch with ItemSwitchViewHolder. Any other
     * type gets the switch layout inside an ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 1) {
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_conf_sub_config, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_conf_config_switch, parent, false)
        }
        return if (viewType == 2) {
            ItemSwitchViewHolder(view)
        } else {
            ItemViewHolder(view)
        }
    }

    /**
     * The listener is replaced even when datas is null; in that case the rows stay as they were.
     * Otherwise the rows are copied into the existing list and every row is rebound, and
     * runCatching discards any exception.
     */
    fun setData(datas:MutableList<Any>?,listener: PrivacyActivity.IClickListener?){
        clickListener = listener
        datas?.let {
            runCatching {
                data?.run {
                    clear()
                    addAll(it)
                }
                notifyDataSetChanged()
            }
        }
    }
}
