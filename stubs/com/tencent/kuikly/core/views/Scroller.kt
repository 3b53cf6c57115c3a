/*
 * Stand-in for com.tencent.kuikly.core.views.Scroller and ScrollerView (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.ContainerAttr
import com.tencent.kuikly.core.base.ViewContainer
import com.tencent.kuikly.core.base.event.Event

/** A scrolling container. */
open class ScrollerView<A : ContainerAttr, E : Event> : ViewContainer<A, E>() {
    @Suppress("UNCHECKED_CAST")
    override fun createAttr(): A = ContainerAttr() as A
    @Suppress("UNCHECKED_CAST")
    override fun createEvent(): E = Event() as E
    override fun viewName(): String = "KRScrollView"
}

/** Adds a scrolling container. */
fun ViewContainer<*, *>.Scroller(init: ScrollerView<ContainerAttr, Event>.() -> Unit) {
    addChild(ScrollerView<ContainerAttr, Event>(), init)
}
