/*
 * Stand-in for com.tencent.kuikly.core.views.View (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.ContainerAttr
import com.tencent.kuikly.core.base.ViewContainer
import com.tencent.kuikly.core.base.event.Event

/** A plain container view. */
class ViewView : ViewContainer<ContainerAttr, Event>() {
    override fun createAttr(): ContainerAttr = ContainerAttr()
    override fun createEvent(): Event = Event()
    override fun viewName(): String = "KRView"
}

/** Adds a container view. */
fun ViewContainer<*, *>.View(init: ViewView.() -> Unit) {
    addChild(ViewView(), init)
}
