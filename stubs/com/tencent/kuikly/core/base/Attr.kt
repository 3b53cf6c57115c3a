/*
 * Stand-in for com.tencent.kuikly.core.base.Attr (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.base

import com.tencent.kuikly.core.layout.FlexAlign
import com.tencent.kuikly.core.layout.FlexDirection
import com.tencent.kuikly.core.layout.FlexJustifyContent
import com.tencent.kuikly.core.layout.FlexWrap

/** The attributes of a view, kept by name. */
open class Attr {

    val props = LinkedHashMap<String, Any?>()

    fun size(width: Float, height: Float): Attr {
        props["width"] = width
        props["height"] = height
        return this
    }

    fun width(value: Float): Attr = set("width", value)

    fun height(value: Float): Attr = set("height", value)

    fun margin(top: Float = Float.NaN, left: Float = Float.NaN, bottom: Float = Float.NaN, right: Float = Float.NaN): Attr =
        set("margin", listOf(top, left, bottom, right))

    fun padding(top: Float = Float.NaN, left: Float = Float.NaN, bottom: Float = Float.NaN, right: Float = Float.NaN): Attr =
        set("padding", listOf(top, left, bottom, right))

    fun borderRadius(value: Float): Attr = set("borderRadius", value)

    fun border(value: Border): Attr = set("border", value)

    fun overflow(clip: Boolean): Attr = set("overflow", clip)

    fun backgroundColor(value: Color): Attr = set("backgroundColor", value)

    fun flex(value: Float): Attr = set("flex", value)

    fun flexDirection(value: FlexDirection): Attr = set("flexDirection", value)

    fun flexWrap(value: FlexWrap): Attr = set("flexWrap", value)

    fun justifyContent(value: FlexJustifyContent): Attr = set("justifyContent", value)

    fun alignItems(value: FlexAlign): Attr = set("alignItems", value)

    fun alignSelfCenter(): Attr = set("alignSelf", FlexAlign.CENTER)

    fun allCenter(): Attr {
        props["justifyContent"] = FlexJustifyContent.CENTER
        props["alignItems"] = FlexAlign.CENTER
        return this
    }

    fun positionAbsolute(): Attr = set("position", "absolute")

    fun absolutePosition(top: Float = Float.NaN, left: Float = Float.NaN, bottom: Float = Float.NaN, right: Float = Float.NaN): Attr =
        set("absolutePosition", listOf(top, left, bottom, right))

    protected fun set(name: String, value: Any?): Attr {
        props[name] = value
        return this
    }
}
