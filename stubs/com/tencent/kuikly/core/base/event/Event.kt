/*
 * Stand-in for com.tencent.kuikly.core.base.event.Event (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.base.event

/** The event handlers of a view, kept by name. */
open class Event {

    val handlers = LinkedHashMap<String, (Any?) -> Unit>()

    fun click(handler: (Any?) -> Unit) {
        handlers["click"] = handler
    }

    fun register(name: String, handler: (Any?) -> Unit) {
        handlers[name] = handler
    }
}

/** Runs when the view appears on screen. */
fun Event.didAppear(handler: (Any?) -> Unit) {
    register("didAppear", handler)
}
