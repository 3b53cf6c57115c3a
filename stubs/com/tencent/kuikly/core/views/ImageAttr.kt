/*
 * Stand-in for com.tencent.kuikly.core.views.ImageAttr (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.Attr

/** The attributes of an image. */
class ImageAttr : Attr() {
    fun src(value: String): ImageAttr { set("src", value); return this }
    fun resizeCover(): ImageAttr { set("resize", "cover"); return this }
}
