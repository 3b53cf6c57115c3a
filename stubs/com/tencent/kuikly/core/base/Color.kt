/*
 * Stand-in for com.tencent.kuikly.core.base.Color (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.base

/** A colour as 0xAARRGGBB. */
class Color(val hexColor: Long) {

    companion object {
        val WHITE = Color(0xFFFFFFFF)
        val BLACK = Color(0xFF000000)
        val GRAY = Color(0xFF808080)
        val TRANSPARENT = Color(0x00000000)
    }
}
