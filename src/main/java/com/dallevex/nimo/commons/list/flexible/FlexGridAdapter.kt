/*
 * Grid version of the flexible adapter, whose entries also carry a span size so that one row can
 * hold several cells. Subclasses add entries, and the cached GridLayoutManager asks each entry how
 * many columns it fills.
 */
package com.dallevex.nimo.commons.list.flexible

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 一行多个的adapter
 */
abstract class FlexGridAdapter : BaseFlexibleAdapter() {

    private var gridLayoutManager: GridLayoutManager? = null

    protected fun addItem(viewType: Int, spanCount: Int) {
        getItems()?.add(FlexibleBean(viewType, null, spanCount))
    }

    protected fun addItems(viewType: Int, list: List<Any>?, spanCount: Int) {
        if (list != null) {
            for (data in list) {
                getItems()?.add(FlexibleBean(viewType, data, spanCount))
            }
        }
    }

    /**
     * Only the first call builds the manager; later calls return the same one and ignore the new
     * context and spanCount.
     */
    fun getGridLayoutManager(context: Context, spanCount: Int): GridLayoutManager? {
        if (gridLayoutManager == null) {
            gridLayoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return getItems()?.get(position)?.spanSize ?: 1
                    }
                }
            }
        }
        return gridLayoutManager
    }
}
