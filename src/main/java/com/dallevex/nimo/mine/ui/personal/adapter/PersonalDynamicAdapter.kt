/*
 * Shows profile feed entries in a RecyclerView and hands the drawing of each row to a
 * PersonalDynamicHelper. updateItems wraps incoming feed objects in BusinessInformationFeedVo and
 * appends them to the inherited item list. It also stores the click listener, which
 * onBindViewHolder passes to the helper for every row.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal.view.base.PersonalDynamicHelper
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

/**
 * @Description 个人主页动态列表
 */
class PersonalDynamicAdapter : BasePersonalDynamicAdapter() {

    private var clickListener : IPersonalDynamicClick? = null
    private var helper : PersonalDynamicHelper? = PersonalDynamicHelper()

    init {
        setItems(ArrayList())
    }

    override fun getItemCount(): Int {
        LogUtil.debugWithTag("PersonalDynamicAdapter", "PersonalDynamicAdapter : getItemCount size : ${this.getItems()?.size ?: 0}")
        return this.getItems()?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.getItems()?.let {
            runCatching {
                // Positions outside the list are skipped instead of throwing, and runCatching
                // swallows any error from the helper.
                if(position in 0 until it.size){
                    helper?.bindViewHolder(holder, position, it[position], clickListener)
                }
            }
        }
    }

    fun updateItems(newData: List<InformationFeedVo?>?, iOnClickListener: IPersonalDynamicClick?){
        clickListener = iOnClickListener
        if(newData != null){
            runCatching {
                if(this.getItems() == null){
                    setItems(ArrayList())
                }

                // Example: with 10 items and newData [a, null, b], nulls are dropped, so 2 items
                // are added and reported as inserted at 10. When the list was empty or nothing
                // non-null arrived, the whole list is refreshed instead.
                val itemCount = this.getItems()?.size ?: 0
                val newCount = newData.count { it != null }
                for(vo in newData){
                    vo?.let {
                        this.getItems()?.add(BusinessInformationFeedVo(it))
                    }
                }
                if(itemCount > 0 && newCount > 0){
                    this.notifyItemRangeInserted(itemCount, newCount)
                }else{
                    this.notifyDataSetChanged()
                }
            }
        }
    }
}
