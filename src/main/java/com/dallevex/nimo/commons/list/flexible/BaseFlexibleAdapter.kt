/*
 * Backs a RecyclerView with one list of FlexibleBean entries, each holding a view type and a data
 * object. The list starts empty, and subclasses fill it through getItems and create a holder for
 * each view type. Binding hands each entry's data and position to its holder, with this adapter
 * set as the holder's click listener.
 */
package com.dallevex.nimo.commons.list.flexible

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 简单实现灵活高效的adapter
 * 功能可扩展至headerview、footerview(未实现)
 * <p>
 *     使用方法：1，继承自BaseFlexibleAdapter
 *              2，重写onCreateViewHolder把viewType对应的viewHolder实现
 *              3，调用addItem 和 addItems添加数据就可以了
 */
abstract class BaseFlexibleAdapter : RecyclerView.Adapter<FlexViewHolder>(), FlexViewHolder.ItemClickListenerFromViewHolder {

    private var items: MutableList<FlexibleBean>? = null

    init {
        items = ArrayList()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Returns the entry's viewType, which RecyclerView passes to the subclass's onCreateViewHolder
     * to pick a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.viewType ?: 0
    }

    fun inflateItemView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    protected fun getItems(): MutableList<FlexibleBean>? {
        return items
    }

    override fun onBindViewHolder(holder: FlexViewHolder, position: Int) {
        holder.setItemClickListener(this)
        val bean = items?.get(position)
        holder.bind(bean?.data, position)
    }

    companion object
}
