/*
 * Stand-in for com.tencent.kuikly.core.layout.FlexAlign (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.layout

/** How children align across the main axis. */
enum class FlexAlign { AUTO, FLEX_START, CENTER, FLEX_END, STRETCH }
