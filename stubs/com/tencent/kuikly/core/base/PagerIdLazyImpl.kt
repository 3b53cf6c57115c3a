/*
 * Stand-in for com.tencent.kuikly.core.base.PagerIdLazyImpl (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.base

import kotlin.reflect.KProperty

/** A value made once per page id, on first use. */
class PagerIdLazyImpl<T>(private val creator: (String) -> T) {

    private val values = HashMap<String, T>()

    operator fun getValue(thisRef: IPagerId, property: KProperty<*>): T =
        values.getOrPut(thisRef.pagerId) { creator(thisRef.pagerId) }
}
