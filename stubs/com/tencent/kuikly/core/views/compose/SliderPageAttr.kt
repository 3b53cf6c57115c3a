/*
 * Stand-in for com.tencent.kuikly.core.views.compose.SliderPageAttr (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views.compose

import com.tencent.kuikly.core.base.ContainerAttr
import com.tencent.kuikly.core.base.ViewContainer

/** The attributes of a paging slider, with its pages. */
class SliderPageAttr : ContainerAttr() {
    var pageItemWidth: Float = 0f
    var pageItemHeight: Float = 0f
    var loopPlayIntervalTimeMs: Int = 0
    internal var pageCreators: List<ViewContainer<*, *>.() -> Unit> = emptyList()

    /** One page per item, built by creator. */
    fun <T> initSliderItems(items: List<T>, creator: ViewContainer<*, *>.(T) -> Unit) {
        pageCreators = items.map { item -> { creator(item) } }
    }
}
