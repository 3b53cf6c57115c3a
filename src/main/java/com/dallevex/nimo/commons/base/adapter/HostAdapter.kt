/*
 * Presents several SectionDelegateAdapter instances to one RecyclerView as a single flat list.
 * Sections are kept in order, and rebuildMapping walks them to fill parallel lists that turn each
 * host position into a section index and a local position, while telling each section its starting
 * offset. Creation, binding and view types are then forwarded to the owning section. A section's
 * change passes through its forwarding observer to SectionDataObserver, which raises the same
 * notification on the host. HostDataObserver, registered only while attached, hears that
 * notification and rebuilds the mapping.
 */
package com.dallevex.nimo.commons.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.utils.LogUtil

/**
 * 类描述： 把多个SectionDelegateAdapter的数据转发出来，看效果跟普通adapter一样就好了。
 */
class HostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sum of all section item counts as of the last rebuild, which is also the size of
     * sectionIndices and itemPositions.
     */
    private var itemCount: Int = 0
    private val logTag = "HostAdapter"

    /**
     * Rebuilds the position mapping whenever this adapter's data changes
     * SectionAdapter的数据更新的监听
     */
    private val dataObserver = HostDataObserver()

    /**
     * SectionAdapter 的数据变更,则会更新HostAdapter的Mapping。
     */
    private val sectionObserver: SectionAdapterDataObserver = SectionDataObserver()

    /**
     * 包含的SectionAdapter
     */
    private val sectionAdapters = mutableListOf<SectionDelegateAdapter<*>>()

    /**
     * 与itemCount同容量,存储的是当前位置对应的SectionAdapter的position
     */
    private val sectionIndices = mutableListOf<Int>()

    /**
     * 与itemCount同容量,存储的是当前位置对应的SectionAdapter内部的position
     */
    private val itemPositions = mutableListOf<Int>()

    /**
     * adapter的offset,和onBind里面的position
     */
    private val sectionOffsets = mutableListOf<Int>()

    /**
     * onCreateViewHolder 获取到viewType 不对的时候返回IgnorableViewHolder
     */
    private val invalidViewType = -1

    /**
     * 建立当前展示itemCount和sectionIndices ，itemPositions 之间的mapping，将SectionAdapter的数据加入到该adapter中
     * 总Item = 每个SectionAdpater的Item求和
     * 遍历，其中sectionIndices[下标]=所属的SectionAdapter下标,itemPositions[下标]=对应在SectionAdapter中的Index
     */
    private fun computeItemMapping() {
        // Appends to the lists rather than replacing them, so it must run only after
        // rebuildMapping has cleared them and reset itemCount. Example: section 0 with 3 items and
        // section 1 with 2 gives offsets [0, 3], sectionIndices [0, 0, 0, 1, 1], itemPositions [0,
        // 1, 2, 0, 1] and itemCount 5.
        val size = sectionAdapters.size

        for (i in 0 until size) {
            val adapter = sectionAdapters[i]
            // The running total so far is this section's first host position, and the section adds
            // it to every change it forwards.
            adapter.setPositionOffset(itemCount)

            // set index in adapter 设置当前的下标
            sectionOffsets.add(itemCount)

            // Read once per rebuild, so the mapping reflects each section's size only as of this
            // pass.
            val localItemCount = adapter.itemCount

            // +  set mapping
            for (j in 0 until localItemCount) {
                sectionIndices.add(i)
                itemPositions.add(j)


                itemCount++
            }
        }
    }

    /**
     * rebuild the position mapping of adapters
     * 重构,包括初始化
     */
    private fun rebuildMapping() {
        //清空数据
        with(sectionIndices) {
            this.clear()
        }
        with(itemPositions) {
            this.clear()
        }
        with(sectionOffsets) {
            this.clear()
        }
        //将已经有的数据重新映射
        itemCount = 0
        // Must follow the reset of itemCount, because computeItemMapping counts up from its
        // current value.
        computeItemMapping()
    }

    /**
     * Reports the cached total rather than a live sum over sections.
     */
    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * 重写获取viewtype
     */
    override fun getItemViewType(position: Int): Int {
        var viewType: Int
        // resolveViewType indexes the mapping lists, so a position outside them throws; the error
        // is logged and -1 is returned, which normally matches no section and leads
        // onCreateViewHolder to a placeholder holder.
        try {
            viewType = resolveViewType(position)
        } catch (e: Exception) {
            LogUtil.error(logTag, e.message)
            viewType = invalidViewType
        }

        return viewType
    }

    /**
     * Inserts the section at the given list index and links its observer, but does not rebuild the
     * mapping; its items take part after the next rebuild, on attach or on a host notification.
     */
    fun addSectionAt(pos: Int, adapter: SectionDelegateAdapter<*>) {
        sectionAdapters.add(pos, adapter)
        adapter.setSectionObserver(sectionObserver)
    }

    /**
     * 向Hostadapter目前管理到SectionAdapter中添加，同时设置该SectionAdapter的监听
     */
    fun addSection(adapter: SectionDelegateAdapter<*>) {
        // Appends the section last; as with addSectionAt, the mapping is not rebuilt here.
        sectionAdapters.add(adapter)
        adapter.setSectionObserver(sectionObserver)
    }

    /**
     * Host的adapter绑定了recyclerview后重构一下
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Changes raised before attach trigger no rebuild, so the rebuild right after registering
        // picks up sections added earlier.
        registerAdapterDataObserver(dataObserver)
        rebuildMapping()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders wrap an empty View and have nothing to bind.
        if (viewHolder is IgnorableViewHolder) return
        // With sections of 3 and 2 items, host position 4 becomes section 1, local position 1.
        val index = sectionIndices[position]
        val itemPos = itemPositions[position]
        sectionAdapters[index].onBindViewHolder(viewHolder, itemPos)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The type came from the section's own getItemViewType, so it is passed through unchanged;
        // an unmatched type yields an empty View in an IgnorableViewHolder instead of failing.
        val adapter = findSectionForViewType(type)
        return adapter?.onCreateViewHolder(viewGroup, type) ?: IgnorableViewHolder(View(viewGroup.context))
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Mapping rebuilds stop after detach, while sections keep forwarding their changes to the
        // host.
        unregisterAdapterDataObserver(dataObserver)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * [HostAdapter截取的viewType，]，得到position对应的viewType,sectionIndices是用于解析不同类型的SectionAdapter的下标。
     */
    fun resolveViewType(position: Int): Int {
        // Throws IndexOutOfBoundsException for a position at or beyond the last rebuild's
        // itemCount; getItemViewType catches it.
        val index = sectionIndices[position]
        val itemPos = itemPositions[position]

        return sectionAdapters[index].getItemViewType(itemPos)
    }

    /**
     * 通过viewtype找到对应的sectionAdapter
     */
    fun findSectionForViewType(type: Int): SectionDelegateAdapter<*>? {
        // Returns the first section in list order whose matchesViewType accepts the type, so if
        // two sections claim one type the earlier one creates the holder.
        sectionAdapters.forEach {
            if (it.matchesViewType(type)) {
                return it
            }
        }
        LogUtil.error(logTag, "getSectionAdapterBelong $type null , sectionAdaptes $sectionAdapters ")
        return null
    }

    /**
     * remove a specific adapter
     * 移除某个SectionAdapter
     */
    fun removeSection(adapter: SectionDelegateAdapter<*>) {
        // Removing an absent section does nothing; a removed one gets a null observer so its later
        // changes no longer reach this host. The mapping is not rebuilt here.
        if (sectionAdapters.contains(adapter)) {
            sectionAdapters.remove(adapter)
            adapter.setSectionObserver(null)
        }
    }

    /**
     * 响应HostAdapter的SectionAdapter们的数据变化的监听
     */
    inner class HostDataObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Every host notification rebuilds the whole mapping, since one section growing or
         * shrinking shifts the positions of all sections after it.
         */
        override fun onChanged() {
            rebuildMapping()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            rebuildMapping()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rebuildMapping()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rebuildMapping()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rebuildMapping()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            rebuildMapping()
        }
    }

    class IgnorableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * 转发出的监听
     */
    inner class SectionDataObserver : SectionAdapterDataObserver() {

        override fun onDataSetChanged(sectionAdapter: SectionDelegateAdapter<*>) {
            // A whole-section reset carries no positions, so it becomes a full host reset.
            notifyDataSetChanged()
        }

        override fun onRangeChanged(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {
            // Positions arrive already shifted by the section's offset, so they are host positions
            // and pass on as they are.
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onRangeChangedWithPayload(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int, payload: Any?) {
            notifyItemRangeChanged(positionStart, itemCount, payload)
        }

        override fun onRangeInserted(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)

        }


        override fun onRangeMoved(sectionAdapter: SectionDelegateAdapter<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Moves are raised as a full reset rather than as a move, so the positions and count
            // given here are not used.
            notifyDataSetChanged()
        }

        override fun onRangeRemoved(sectionAdapter: SectionDelegateAdapter<*>, positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }
}
