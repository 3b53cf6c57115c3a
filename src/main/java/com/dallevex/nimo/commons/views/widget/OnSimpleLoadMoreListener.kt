package com.dallevex.nimo.commons.views.widget

/**
 * Empty defaults let implementers override only the callbacks they need.
 */
interface OnSimpleLoadMoreListener : OnLoadMoreListener {
    fun onPageLoadDefault(count: Int) {

    }

    fun onPageLoadStateDefault(count: Int, appendCount: Int, haveFooter: Boolean) {

    }

}
