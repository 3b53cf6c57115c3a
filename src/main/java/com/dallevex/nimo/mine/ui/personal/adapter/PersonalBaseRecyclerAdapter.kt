/*
 * Keeps a generic item list for a RecyclerView and offers two ways to change it: replaceItems
 * swaps the whole list and redraws everything, while appendItems adds to the end and reports only
 * the inserted range. Subclasses supply view creation and binding, and read the data through
 * getItems and a Context through getContext4. BaseViewHolder calls bindView from its constructor,
 * so subclasses look up child views once per holder.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalBaseRecyclerViewFragment

/**
 * @Description 用户个人信息页列表对象
 */
abstract class PersonalBaseRecyclerAdapter<T>(private val context: Context, private val from: Int) : RecyclerView.Adapter<PersonalBaseRecyclerAdapter.BaseViewHolder>() {

    companion object{

    }

    private val items: MutableList<T> = ArrayList()
    private var itemClickListener : PersonalBaseRecyclerViewFragment.IOnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the live backing list, not a copy; changes made through it reach the RecyclerView
     * only if the caller notifies.
     */
    fun getItems(): MutableList<T> {
        return items
    }

    fun getContext4(): Context{
        return context
    }

    /**
     * 替换数据源
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(data: ArrayList<T>?) {
        if(data != null){
            runCatching {
                this.items.clear()
                this.items.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    fun setItemClickListener(listener : PersonalBaseRecyclerViewFragment.IOnItemClickListener?){
        itemClickListener = listener
    }

    fun appendItems(data: ArrayList<T>?){
        if(data != null){
            runCatching {
                val startSize = this.items.size
                for(d in data){
                    this.items.add(d)
                }
                // Example: with 5 existing items and 3 appended, this reports 3 insertions
                // starting at position 5; an empty list reports nothing.
                val endSize = data.size
                if(endSize > 0){
                    notifyItemRangeInserted(startSize, endSize)
                }
            }
        }
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val rootView : View = itemView

        /**
         * This runs before the subclass's own property initializers, so bindView cannot read them,
         * and values it assigns to properties declared with initializers are overwritten
         * afterwards.
         */
        init {
            bindView(itemView)
        }

        /**
         * 构造时调用，绑定子视图
         */
        abstract fun bindView(view: View)
    }
}
