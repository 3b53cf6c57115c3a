/*
 * Stand-in for com.tencent.kuikly.core.views.Image (ImageView) (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.DeclarativeBaseView
import com.tencent.kuikly.core.base.ViewContainer
import com.tencent.kuikly.core.base.event.Event

/** An image view. */
class ImageView : DeclarativeBaseView<ImageAttr, Event>() {
    override fun createAttr(): ImageAttr = ImageAttr()
    override fun createEvent(): Event = Event()
    override fun viewName(): String = "KRImageView"
}

/** Adds an image view. */
fun ViewContainer<*, *>.Image(init: ImageView.() -> Unit) {
    addChild(ImageView(), init)
}
