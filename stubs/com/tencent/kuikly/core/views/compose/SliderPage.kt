/*
 * Stand-in for com.tencent.kuikly.core.views.compose.SliderPage (SliderPageView) (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views.compose

import com.tencent.kuikly.core.base.ViewContainer

/** A paging slider. */
class SliderPageView : ViewContainer<SliderPageAttr, SliderPageEvent>() {
    override fun createAttr(): SliderPageAttr = SliderPageAttr()
    override fun createEvent(): SliderPageEvent = SliderPageEvent()
    override fun viewName(): String = "KRSliderPageView"
}

/** Adds a paging slider; its pages are built once its attributes are set. */
fun ViewContainer<*, *>.SliderPage(init: SliderPageView.() -> Unit) {
    addChild(SliderPageView()) {
        init()
        attr.pageCreators.forEach { it(this) }
    }
}
