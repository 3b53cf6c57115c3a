/*
 * Gives two OnLoadMoreListener callbacks empty default bodies, so implementers need not override
 * them.
 */
package com.dallevex.nimo.commons.views.widget

interface OnSimpleLoadMoreListener : OnLoadMoreListener {
    override fun onPositionChanged(count: Int) {

    }

    override fun onScrollLoad(count: Int, appendCount: Int, haveFooter: Boolean) {

    }

}
