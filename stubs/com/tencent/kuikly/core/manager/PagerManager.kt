/*
 * Stand-in for com.tencent.kuikly.core.manager.PagerManager (Kuikly core, the declarative UI runtime that Kuikly pages are written in; not
 * served on any registry). A host engine stand-in: pages build their view tree in memory (attributes
 * and event handlers are kept, directives run once), but nothing is rendered, as the Kuikly render
 * side here is an empty page too.
 */
package com.tencent.kuikly.core.manager

import com.tencent.kuikly.core.pager.Pager

/** The open pages, by id. */
object PagerManager {

    private val pagers = HashMap<String, Pager>()

    fun putPager(pagerId: String, pager: Pager) {
        pager.pagerId = pagerId
        pagers[pagerId] = pager
    }

    fun getPager(pagerId: String): Pager =
        pagers[pagerId] ?: throw IllegalStateException("no page $pagerId")
}
