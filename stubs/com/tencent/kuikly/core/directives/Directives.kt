/*
 * Stand-in for com.tencent.kuikly.core.directives vif, vfor and vforIndex (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.directives

import com.tencent.kuikly.core.base.ViewContainer

/** Builds the children when the condition holds (evaluated once: nothing re-renders here). */
fun ViewContainer<*, *>.vif(condition: () -> Boolean, creator: ViewContainer<*, *>.() -> Unit) {
    if (condition()) creator()
}

/** Builds children for each item of the list. */
fun <T> ViewContainer<*, *>.vfor(itemList: () -> List<T>, creator: ViewContainer<*, *>.(T) -> Unit) {
    for (item in itemList()) creator(item)
}

/** Builds children for each item, with its index and the list's size. */
fun <T> ViewContainer<*, *>.vforIndex(itemList: () -> List<T>, creator: ViewContainer<*, *>.(T, Int, Int) -> Unit) {
    val items = itemList()
    items.forEachIndexed { index, item -> creator(item, index, items.size) }
}
