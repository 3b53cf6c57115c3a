/*
 * Stand-in for com.tencent.kuikly.core.views.compose.SliderPageEvent (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views.compose

import com.tencent.kuikly.core.base.event.Event

/** The events of a paging slider. */
class SliderPageEvent : Event() {
    fun pageIndexDidChanged(handler: (Any?) -> Unit) {
        register("pageIndexDidChanged", handler)
    }
}
