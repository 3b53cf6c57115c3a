/*
 * Stand-in for com.tencent.kuikly.core.views.RefreshViewState (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.views

/** Where a pull-to-refresh header is. */
enum class RefreshViewState { IDLE, PULLING, REFRESHING }
