/*
 * A RecyclerView adapter for a list of strings in which rows can be chosen, in single- or
 * multi-choice mode. Selected rows are drawn bold with a mode-specific check icon. The selection
 * is kept as a list of positions that `select`, `deselect`, `clearSelection` and
 * `setSelectedPositions` change, each then refreshing the affected rows. A row click is handed
 * entirely to the intercept listener if one is set. Otherwise it toggles selection so that a lone
 * selected row stays selected, then reports to the click listener.
 */
package com.dallevex.nimo.common.widget.choice

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.component.buss_views.R

/**
 * @Description    业务层弹窗选择对话框适配器
 *
 */
class ChoiceAdapter(private val singleChoice: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list does not notify the adapter, so the caller must refresh afterwards.
     */
    private var items: MutableList<String> = mutableListOf()

    /**
     * Indices into `items`. `select` never adds a duplicate and keeps at most one entry in
     * single-choice mode. `setSelectedPositions` copies its input as given.
     */
    private val selectedPositions = arrayListOf<Int>()

    private var clickListener: OnItemChoiceClickListener? = null

    /** 拦截条目点击，设置后点击由其处理，不再执行选择逻辑*/
    private var interceptListener: OnItemChoiceClickInterceptListener? = null

    private var selectable = true

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setItems(items: MutableList<String>) {
        this.items = items
    }

    fun setOnItemChoiceClickInterceptListener(interceptListener: OnItemChoiceClickInterceptListener?) {
        this.interceptListener = interceptListener
    }

    fun setOnItemChoiceClickListener(clickListener: OnItemChoiceClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Returns the live list, so callers who change it also change the adapter's state without any
     * redraw.
     */
    fun getSelectedPositions(): ArrayList<Int> {
        return selectedPositions
    }

    fun setSelectedPositions(value: ArrayList<Int>) {
        selectedPositions.clear()
        selectedPositions.addAll(value)
        notifyDataSetChanged()
    }

    fun select(pos: Int) {
        if (pos < 0 || pos >= items.size || selectedPositions.contains(pos)) {
            return
        }
        // The previously selected row changes too, so every row is refreshed, not only `pos`.
        if (singleChoice) {
            selectedPositions.clear()
            selectedPositions.add(pos)
            notifyDataSetChanged()
        } else {
            selectedPositions.add(pos)
            notifyItemChanged(pos)
        }
    }

    fun deselect(pos: Int) {
        if (pos < 0 || pos >= items.size || !selectedPositions.contains(pos)) {
            return
        }
        if (singleChoice) {
            // Clears every entry, but only row `pos` is redrawn.
            selectedPositions.clear()
        } else {
            selectedPositions.remove(pos)
        }
        notifyItemChanged(pos)
    }

    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the item root's own layout parameters from XML are not
        // applied.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_choice_item, null)
        return ChoiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Worked out at bind time and captured by the click lambda below, so it holds the state
        // from when the row was last bound.
        val isSelected = selectedPositions.contains(position)
        (holder as ChoiceViewHolder).run {
            if (isSelected) {
                getTextView().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                getIconView().setImageResource(if (singleChoice) R.drawable.ic_hashtag_check else R.drawable.ic_choose)
                getIconView().visibility = View.VISIBLE
            } else {
                getTextView().typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // INVISIBLE keeps the icon's space, so the text does not shift between states.
                getIconView().visibility = View.INVISIBLE
            }
            getTextView().text = items[position]
        }
        holder.itemView.setOnClickListener {
            handleItemClick(position, isSelected, it)
        }
    }

    private fun handleItemClick(position: Int, isSelected: Boolean, view: View) {
        // The `return` leaves `handleItemClick` itself, so when intercepting, neither the
        // selection nor the click listener is touched.
        interceptListener?.run {
            onInterceptItemClick(view, position, isSelected)
            return
        }
        // 至少保留一个选中项
        if (isSelected) {
            // With selection [0, 2], clicking 2 deselects it. With only [2], the click changes
            // nothing, yet the listener below still fires.
            if (selectedPositions.size > 1) {
                deselect(position)
            }
        } else {
            select(position)
        }
        // `isSelected` is the state before this click.
        clickListener?.onItemChoice(view, position, isSelected)
    }

    class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.tv_choice_text)
        private val iconView: ImageView = itemView.findViewById(R.id.iv_choice_icon)
        fun getTextView(): TextView = textView
        fun getIconView(): ImageView = iconView
    }

    /** 拦截条目点击，设置后点击由其处理，不再执行选择逻辑*/
    interface OnItemChoiceClickInterceptListener {
        fun onInterceptItemClick(v: View, pos: Int, isSelected: Boolean)
    }


    interface OnItemChoiceClickListener {
        fun onItemChoice(v: View, pos: Int, isSelected: Boolean)
    }
}
