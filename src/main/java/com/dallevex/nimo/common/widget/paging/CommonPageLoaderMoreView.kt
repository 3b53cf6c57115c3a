/*
 * Uses the same footer mapping as the tips variant, except that showTips sets GONE, so the end of
 * the list leaves no footer. If the footer is not a CommonLoaderMoreView, every call does nothing.
 */
package com.dallevex.nimo.common.widget.paging

import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

class CommonPageLoaderMoreView(recyclerView: SnapPlayRecyclerView) : PageLoadingMoreView {

    private var loaderMoreView: CommonLoaderMoreView? = null

    init {
        val loadMoreFooterView = recyclerView.loadMoreFooterView
        if (loadMoreFooterView is CommonLoaderMoreView) {
            loaderMoreView = loadMoreFooterView
        }
    }

    override fun showTips() {
        loaderMoreView?.status = CommonLoaderMoreView.Status.GONE
    }

    override fun hideLoader() {
        loaderMoreView?.status = CommonLoaderMoreView.Status.GONE
    }

    override fun showLoading() {
        loaderMoreView?.status = CommonLoaderMoreView.Status.LOADING
    }


}
