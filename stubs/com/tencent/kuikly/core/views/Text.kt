/*
 * Stand-in for com.tencent.kuikly.core.views.Text (TextView) (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.DeclarativeBaseView
import com.tencent.kuikly.core.base.ViewContainer
import com.tencent.kuikly.core.base.event.Event

/** A text view. */
class TextView : DeclarativeBaseView<TextAttr, Event>() {
    override fun createAttr(): TextAttr = TextAttr()
    override fun createEvent(): Event = Event()
    override fun viewName(): String = "KRRichTextView"
}

/** Adds a text view. */
fun ViewContainer<*, *>.Text(init: TextView.() -> Unit) {
    addChild(TextView(), init)
}
