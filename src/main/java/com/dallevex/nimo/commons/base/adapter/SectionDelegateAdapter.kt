/*
 * Base adapter for one section: an optional header, a list of content items and an optional
 * footer, in that order. A header or footer exists exactly when its data is non-null, and view
 * typing and binding use that to tell the three row kinds apart, shifting content positions down
 * by one when a header is present. Subclasses supply the create and bind methods for each kind.
 * Each notification this adapter raises goes through forwardingObserver, which adds positionOffset
 * and passes it to the section observer set by a host.
 */
package com.dallevex.nimo.commons.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 类描述：RecyclerView 的Adapter装饰的基类，实现了添加Header ，Footer 的功能。
 */
abstract class SectionDelegateAdapter<T : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Types derive from this instance's hashCode, so each instance has its own three values, and
     * Int addition wraps on overflow. A host uses matchesViewType with these to route holder
     * creation back to this section.
     */
    @JvmField
    val headerViewType: Int = hashCode() + 1
    @JvmField
    val footerViewType: Int = hashCode() + 2
    @JvmField
    val contentViewType: Int = hashCode() + 3
    /**
     * Non-null means the header row exists; the value itself is handed to onBindHeaderViewHolder.
     */
    private var headerData: Any? = null
    private var footerData: Any? = null

    private var contentItems: MutableList<T> = mutableListOf()
    /**
     * This section's first position in the host list, written by the host on each mapping rebuild
     * and 0 until then.
     */
    private var positionOffset: Int = 0
    /**
     * While null, notifications still reach local observers but go no further.
     */
    private var sectionObserver: SectionAdapterDataObserver? = null

    /**
     * 绑定内部的数据监听转发到SectionAdapterDataObserver
     */
    private val forwardingObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            sectionObserver?.onDataSetChanged(this@SectionDelegateAdapter)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Example: with positionOffset 3, a change at local position 1 is reported as host
            // position 4.
            sectionObserver?.onRangeChanged(this@SectionDelegateAdapter, positionStart + positionOffset, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            sectionObserver?.onRangeInserted(this@SectionDelegateAdapter, positionStart + positionOffset, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            sectionObserver?.onRangeMoved(this@SectionDelegateAdapter, fromPosition + positionOffset, toPosition + positionOffset, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            sectionObserver?.onRangeRemoved(this@SectionDelegateAdapter, positionStart + positionOffset, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            sectionObserver?.onRangeChangedWithPayload(this@SectionDelegateAdapter, positionStart + positionOffset, itemCount, payload)
        }
    }

    /**
     * 初始化时绑定监听
     */
    init {
        // Runs after forwardingObserver's initializer because initializers and init blocks execute
        // in declaration order; placed above it, this would see the property uninitialized.
        registerAdapterDataObserver(forwardingObserver)
    }

    open fun setItems(addList: MutableList<T>) {
        // Copies into the existing list, so later edits to the caller's list do not affect this
        // section; the reset is forwarded as onDataSetChanged.
        contentItems.clear()
        contentItems.addAll(addList)
        notifyDataSetChanged()
    }

    /**
     * header Data
     */
    open fun setHeaderData(data: Any?) {
        // The header is always local position 0. An existing header is reported as changed, a new
        // one as inserted, and a header cleared with null as removed.
        val hadHeader = hasHeader()
        this.headerData = data

        if (hadHeader) {
            if (hasHeader()) notifyItemChanged(0) else notifyItemRemoved(0)
        } else if (hasHeader()) {
            notifyItemRangeInserted(0, 1)
        }
    }

    /**
     * 设置sectionObserver
     */
    fun setSectionObserver(observer: SectionAdapterDataObserver?) {
        sectionObserver = observer
    }

    /**
     * 改变offset
     */
    fun setPositionOffset(positionOffset: Int) {
        this.positionOffset = positionOffset
    }

    override fun getItemCount(): Int {
        // Example: a header, two content items and a footer give 4.
        return (if (hasHeader()) 1 else 0) +
                (if (hasFooter()) 1 else 0) +
                contentItems.size
    }

    /**
     * header footer viewType
     */
    override fun getItemViewType(position: Int): Int {
        // With header, two items and footer (count 4), position 0 is the header, 3 the footer and
        // 1 to 2 content. With only a footer, position 0 is the footer.
        return when {
            hasHeader() && position == 0 -> headerViewType
            hasFooter() && position == itemCount - 1 -> footerViewType
            else -> contentViewType
        }
    }

    /**
     * 追加数据
     */
    fun appendItems(addList: MutableList<T>) {
        // New items go after existing content and before any footer; with a header and two items
        // they start at local position 3.
        val insertPosition = contentItems.size + if (hasHeader()) 1 else 0
        contentItems.addAll(addList)
        notifyItemRangeInserted(insertPosition, addList.size)
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        // Read before clearing because afterwards getItemCount returns 0 and the removal would
        // cover no rows.
        val itemCount = itemCount
        headerData = null
        footerData = null
        contentItems.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        if (itemViewType == headerViewType) {

            onBindHeaderViewHolder(viewHolder, headerData)
        } else if (itemViewType == footerViewType) {
            onBindFooterViewHolder(viewHolder, footerData)
        } else {
            var realPosition = position


            if (hasHeader()) {
                // With a header, local position 1 maps to contentItems[0].
                realPosition--
            }

            onBindContentViewHolder(viewHolder, realPosition, contentItems[realPosition])
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        
        return if (type == headerViewType) {
            // A null returned by a create method throws NullPointerException through the !!
            // operator.
            onCreateHeaderViewHolder(viewGroup)!!
        } else if (type == footerViewType) {
            onCreateFooterViewHolder(viewGroup)!!
        } else {
            onCreateContentViewHolder(viewGroup)!!
        }
    }

    /**
     * 清除除header和footer外的所有数据
     */
    fun clearItems() {

        // Removal starts after the header and covers only content rows, leaving header and footer
        // in place.
        val headerDeltaPosition = if (hasHeader()) 1 else 0
        val start = headerDeltaPosition

        val size = contentItems.size
        contentItems.clear()
        notifyItemRangeRemoved(start, size)
    }

    abstract fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?

    abstract fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?

    abstract fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?


    abstract fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: T)

    abstract fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?)

    abstract fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?)


    /**
     * another public methodes
     */
    fun getContentList(): MutableList<T> {
        // Returns the backing list itself, so edits made through it raise no notification and
        // reach no host.
        return contentItems

    }

    /**
     * Returns the same list as getContentList.
     */
    fun getItems(): MutableList<T> {
        return contentItems
    }

    fun getSectionObserver(): SectionAdapterDataObserver? {
        return sectionObserver
    }

    fun getPositionOffset(): Int {
        return positionOffset
    }


    fun hasFooter(): Boolean {
        return footerData != null
    }

    fun hasHeader(): Boolean {
        return headerData != null
    }

    /**
     * Open so a subclass that returns other types from getItemViewType can claim them for host
     * routing.
     */
    open fun matchesViewType(type: Int): Boolean {
        return type == headerViewType || type == contentViewType || type == footerViewType
    }
}
