/*
 * Stand-in for com.tencent.kuikly.core.views.TextAttr (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

import com.tencent.kuikly.core.base.Attr
import com.tencent.kuikly.core.base.Color

/** The attributes of a text. */
class TextAttr : Attr() {
    fun text(value: String): TextAttr { set("text", value); return this }
    fun fontSize(value: Float): TextAttr { set("fontSize", value); return this }
    fun fontWeightBold(): TextAttr { set("fontWeight", "bold"); return this }
    fun color(value: Color): TextAttr { set("color", value); return this }
    fun lines(value: Int): TextAttr { set("lines", value); return this }
    fun lineHeight(value: Float): TextAttr { set("lineHeight", value); return this }
}
