package com.dallevex.nimo.common.widget.paging

/**
 * Footer states for a paged list: loading, no more items (tips), or hidden after an error.
 */
interface PageLoadingMoreView {
    fun showLoading()

    fun showTips()

    fun hideLoader()
}
