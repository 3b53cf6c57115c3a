package com.dallevex.nimo.common.widget.paging

/**
 * Footer states for a paged list: loading, no more items, or error.
 */
interface PageLoadingMoreView {
    fun showLoading()

    fun showNoMore()

    fun showError()
}
