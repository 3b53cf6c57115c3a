/*
 * Stand-in for com.tencent.kuikly.core.views.Refresh (RefreshView) (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.ContainerAttr
import com.tencent.kuikly.core.base.ViewContainer

/** A pull-to-refresh header of a scroller. */
class RefreshView : ViewContainer<ContainerAttr, RefreshEvent>() {
    var refreshState: RefreshViewState = RefreshViewState.IDLE
        private set

    override fun createAttr(): ContainerAttr = ContainerAttr()
    override fun createEvent(): RefreshEvent = RefreshEvent()
    override fun viewName(): String = "KRRefreshView"

    /** Ends refreshing: the header goes back to idle. */
    fun endRefresh() {
        if (refreshState != RefreshViewState.IDLE) {
            refreshState = RefreshViewState.IDLE
            event.handlers["refreshStateDidChange"]?.invoke(refreshState)
        }
    }
}

/** Adds a pull-to-refresh header. */
fun ScrollerView<*, *>.Refresh(init: RefreshView.() -> Unit) {
    addChild(RefreshView(), init)
}
