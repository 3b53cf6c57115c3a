/*
 * Picks the footer adapter for a list. Only COMMON_PAGE_LOADER_MORE_WITH_END_TIPS gets the tips
 * view; every other type, including END_HIDE, gets the view that hides the footer at the end.
 */
package com.dallevex.nimo.common.widget.paging

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView

object PageLoadingMoreViewFactory {

    fun createView(
        recyclerView: SnapPlayRecyclerView,
        viewType: LoadingMoreViewType
    ): PageLoadingMoreView {
        return when (viewType) {
            LoadingMoreViewType.COMMON_PAGE_LOADER_MORE_WITH_END_TIPS -> CommonPageLoaderMoreTipsView(
                recyclerView
            )
            else -> CommonPageLoaderMoreView(recyclerView)
        }
    }

    enum class LoadingMoreViewType {
        COMMON_PAGE_LOADER_MORE_WITH_END_HIDE,
        COMMON_PAGE_LOADER_MORE_WITH_END_TIPS

    }
}
