/*
 * Stand-in for com.tencent.kuikly.core.base.ViewContainer (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.base

import com.tencent.kuikly.core.base.event.Event

/** What a page's body builds: the children of a container. */
typealias ViewBuilder = ViewContainer<*, *>.() -> Unit

/** A view with children. */
abstract class ViewContainer<A : ContainerAttr, E : Event> : DeclarativeBaseView<A, E>() {

    val children = ArrayList<DeclarativeBaseView<*, *>>()

    fun <T : DeclarativeBaseView<*, *>> addChild(child: T, init: T.() -> Unit) {
        children.add(child)
        child.init()
    }
}
