package com.dallevex.nimo.commons.views.widget

/**
 * Empty defaults let implementers override only the callbacks they need.
 */
interface OnSimpleLoadMoreListener : OnLoadMoreListener {
    override fun onPageLoadDefault(count: Int) {

    }

    override fun onPageLoadStateDefault(count: Int, appendCount: Int, haveFooter: Boolean) {

    }

}
